// Stand-in for the Kakao SDK (a sign-in service, not served, not rebuilt here): the one session.
// There is no KakaoTalk here: open() asks for it with startActivityForResult, and whoever plays it
// answers with RESULT_OK and the extras access_token, user_id and nickname; any other answer is a
// cancel. The token and its user are kept in the app's SharedPreferences, so a login outlasts a
// restart. Callbacks run at once, on the caller's thread.
package com.kakao.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.kakao.util.exception.KakaoException;

import java.util.ArrayList;
import java.util.List;

public class Session {
    private static final int LOGIN_REQUEST_CODE = 0x4b41;
    private static final Session currentSession = new Session();

    private final List<ISessionCallback> callbacks = new ArrayList<>();

    public static Session getCurrentSession() {
        return currentSession;
    }

    /** The kept token, its user ("user_id", "nickname") and the users signed up to this app. */
    public static SharedPreferences store() {
        return KakaoSDK.getApplicationContext().getSharedPreferences("kakao_session", Context.MODE_PRIVATE);
    }

    public void addCallback(ISessionCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(ISessionCallback callback) {
        callbacks.remove(callback);
    }

    /** With a kept token, tells the callbacks that the session is open. */
    public boolean checkAndImplicitOpen() {
        if (getAccessToken() == null) {
            return false;
        }
        for (ISessionCallback callback : new ArrayList<>(callbacks)) {
            callback.onSessionOpened();
        }
        return true;
    }

    public void open(AuthType authType, Activity activity) {
        activity.startActivityForResult(new Intent("com.kakao.talk.action.LOGIN"), LOGIN_REQUEST_CODE);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LOGIN_REQUEST_CODE) {
            return false;
        }
        String token = data == null ? null : data.getStringExtra("access_token");
        if (resultCode != Activity.RESULT_OK || token == null) {
            for (ISessionCallback callback : new ArrayList<>(callbacks)) {
                callback.onSessionOpenFailed(new KakaoException("KakaoTalk login was cancelled"));
            }
            return true;
        }
        store().edit()
                .putString("access_token", token)
                .putLong("user_id", data.getLongExtra("user_id", 0))
                .putString("nickname", data.getStringExtra("nickname"))
                .apply();
        return checkAndImplicitOpen();
    }

    public String getAccessToken() {
        return store().getString("access_token", null);
    }
}
