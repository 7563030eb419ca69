// Stand-in for the Kakao SDK (a sign-in service, not served, not rebuilt here): where the SDK finds the app's context.
package com.kakao.auth;

import android.content.Context;

public interface IApplicationConfig {
    Context getApplicationContext();
}
