// Stand-in for the Kakao SDK (a sign-in service, not served, not rebuilt here): why a session failed to open.
package com.kakao.util.exception;

public class KakaoException extends RuntimeException {
    public KakaoException(String message) {
        super(message);
    }
}
