// Stand-in for the Kakao SDK (a sign-in service, not served, not rebuilt here): the answer of GameAPI.requestLogout.
package com.kakao.usermgmt.callback;

public abstract class LogoutResponseCallback {
    public abstract void onCompleteLogout();
}
