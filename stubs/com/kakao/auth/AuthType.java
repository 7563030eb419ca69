// Stand-in for the Kakao SDK (a sign-in service, not served, not rebuilt here): how a login is made.
package com.kakao.auth;

public enum AuthType {
    KAKAO_TALK
}
