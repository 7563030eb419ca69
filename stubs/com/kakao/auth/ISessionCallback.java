// Stand-in for the Kakao SDK (a sign-in service, not served, not rebuilt here): what a session tells the app when it opens or fails to.
package com.kakao.auth;

import com.kakao.util.exception.KakaoException;

public interface ISessionCallback {
    void onSessionOpened();

    void onSessionOpenFailed(KakaoException exception);
}
