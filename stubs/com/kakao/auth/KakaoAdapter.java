// Stand-in for the Kakao SDK (a sign-in service, not served, not rebuilt here): the app's hook that hands the SDK its context.
package com.kakao.auth;

public abstract class KakaoAdapter {
    public abstract IApplicationConfig getApplicationConfig();
}
