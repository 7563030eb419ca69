// Stand-in for the Kakao SDK (a sign-in service, not served, not rebuilt here): keeps the app's adapter for the other calls.
package com.kakao.auth;

import android.content.Context;

public class KakaoSDK {
    private static KakaoAdapter adapter;

    public static void init(KakaoAdapter kakaoAdapter) {
        adapter = kakaoAdapter;
    }

    /** The app's context, as the adapter gives it. */
    public static Context getApplicationContext() {
        return adapter.getApplicationConfig().getApplicationContext();
    }
}
