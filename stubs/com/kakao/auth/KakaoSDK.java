// Stand-in for the Kakao SDK (a sign-in service, not served, not rebuilt here): keeps the app's adapter for the other calls.
package com.kakao.auth;

public class KakaoSDK {
    private static KakaoAdapter adapter;

    public static void init(KakaoAdapter kakaoAdapter) {
        adapter = kakaoAdapter;
    }

    public static KakaoAdapter getAdapter() {
        return adapter;
    }
}
