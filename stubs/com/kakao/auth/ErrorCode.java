// Stand-in for the Kakao SDK (a sign-in service, not served, not rebuilt here): the error codes that the app tells apart.
package com.kakao.auth;

public enum ErrorCode {
    /** The request never reached the server. */
    CLIENT_ERROR_CODE(-1);

    private final int errorCode;

    ErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** The constant with that code, or null. */
    public static ErrorCode valueOf(int errorCode) {
        for (ErrorCode code : values()) {
            if (code.errorCode == errorCode) {
                return code;
            }
        }
        return null;
    }
}
