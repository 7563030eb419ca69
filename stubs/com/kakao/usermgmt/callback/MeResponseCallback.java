// Stand-in for the Kakao SDK (a sign-in service, not served, not rebuilt here): the answers of GameAPI.requestMe.
package com.kakao.usermgmt.callback;

import com.kakao.auth.ApiResponseCallback;
import com.kakao.usermgmt.response.model.UserProfile;

public abstract class MeResponseCallback extends ApiResponseCallback<UserProfile> {
}
