// Stand-in for the Kakao SDK (a sign-in service, not served, not rebuilt here): the answers of a user request.
package com.kakao.auth;

import com.kakao.network.ErrorResult;

public abstract class ApiResponseCallback<T> {
    public abstract void onSessionClosed(ErrorResult errorResult);

    public abstract void onNotSignedUp();

    public abstract void onFailure(ErrorResult errorResult);

    public abstract void onSuccess(T result);
}
