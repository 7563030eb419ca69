// Stand-in for the Kakao SDK (a sign-in service, not served, not rebuilt here): the SDK's log, to logcat.
package com.kakao.util.helper.log;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("KakaoSDK", message);
    }
}
