// Stand-in for the Kakao SDK (a sign-in service, not served, not rebuilt here): the header that tells the server about the device and the app.
package com.kakao.util.helper;

import android.os.Build;

import com.kakao.auth.KakaoSDK;

import java.util.Locale;

public class SystemInfo {
    public static String getKAHeader() {
        return "os=android-" + Build.VERSION.SDK_INT
                + "; lang=" + Locale.getDefault().toLanguageTag()
                + "; device=" + Build.MODEL
                + "; package=" + KakaoSDK.getApplicationContext().getPackageName();
    }
}
