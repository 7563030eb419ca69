// Stand-in for the Kakao SDK (a sign-in service, not served, not rebuilt here): the user requests,
// answered from the session's kept user at once, on the caller's thread. With no network they fail
// as a client error.
package com.kakao.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.kakao.auth.ApiResponseCallback;
import com.kakao.auth.ErrorCode;
import com.kakao.auth.KakaoSDK;
import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.callback.LogoutResponseCallback;
import com.kakao.usermgmt.callback.MeResponseCallback;
import com.kakao.usermgmt.response.model.UserProfile;

import java.util.Map;

public class GameAPI {
    private static final ErrorResult SESSION_CLOSED = new ErrorResult(401, "no session is open");

    public static void requestMe(MeResponseCallback callback) {
        SharedPreferences store = Session.store();
        long userId = store.getLong("user_id", 0);
        ConnectivityManager connectivity =
                (ConnectivityManager) KakaoSDK.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Session.getCurrentSession().getAccessToken() == null) {
            callback.onSessionClosed(SESSION_CLOSED);
        } else if (connectivity.getActiveNetworkInfo() == null) {
            callback.onFailure(new ErrorResult(ErrorCode.CLIENT_ERROR_CODE.getErrorCode(), "no network"));
        } else if (!store.getBoolean("signed_up_" + userId, false)) {
            callback.onNotSignedUp();
        } else {
            callback.onSuccess(new UserProfile(userId, store.getString("nickname", null)));
        }
    }

    /**
     * The properties map is ignored in this stub, unlike the Kakao SDK, which sends it with the
     * sign-up request so that it is kept on the user.
     */
    public static void requestSignUp(ApiResponseCallback<Long> callback, Map<String, String> properties) {
        SharedPreferences store = Session.store();
        if (Session.getCurrentSession().getAccessToken() == null) {
            callback.onSessionClosed(SESSION_CLOSED);
            return;
        }
        long userId = store.getLong("user_id", 0);
        store.edit().putBoolean("signed_up_" + userId, true).apply();
        callback.onSuccess(userId);
    }

    /** Forgets the token; the sign-up stays. */
    public static void requestLogout(LogoutResponseCallback callback) {
        Session.store().edit().remove("access_token").apply();
        callback.onCompleteLogout();
    }
}
