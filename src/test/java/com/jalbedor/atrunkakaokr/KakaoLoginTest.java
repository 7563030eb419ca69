/*
 * Checks the login flow as Unity sees it, from the PlatformHelper messages each scenario sends.
 * The token, the user and the sign-up are kept in SharedPreferences and outlive an activity, so
 * several scenarios launch MainActivity again to see what carries over, destroying the earlier
 * activity first.
 */
package com.jalbedor.atrunkakaokr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KakaoLoginTest extends UnityBridgeTestBase {

    @Test
    public void loginOutlastsARestartAndEndsWithLogout() {
        MainActivity first = launch();
        first.InitKakao();
        first.CheckLoginKakao();
        first.LoginKakao();
        answerLogin(first, 42L, "Kim", "token-1");
        first.GetToken();
        destroy(first);

        MainActivity second = launch();
        second.InitKakao();
        second.CheckLoginKakao();
        second.LogoutKakao();
        destroy(second);

        MainActivity third = launch();
        third.InitKakao();
        third.CheckLoginKakao();

        assertEquals(List.of("kakao is initialized"), sent("PlatformHelper.AndroidNativeLog").subList(0, 1));
        assertEquals(List.of("42,Kim"), sent("PlatformHelper.OnLoginKakaoSucceeded"));
        assertEquals(List.of("token-1"), sent("PlatformHelper.OnReceivedToken"));
        // One result per check: with no token yet the first gives false, after the restart the
        // kept token-1 gives 42,Kim, and once logout has removed the token the third gives false
        // again.
        assertEquals(Arrays.asList("false", "42,Kim", "false"), sent("PlatformHelper.CheckLoginKakaoResult"));
        assertEquals(List.of(""), sent("PlatformHelper.OnLogoutKakaoSucceeded"));
    }

    @Test
    public void cancelledLoginFails() {
        MainActivity activity = launch();
        activity.InitKakao();
        activity.CheckLoginKakao();
        activity.LoginKakao();

        // A cancel with no data carries no token, so the session reports a failed open, which
        // reaches Unity as onSessionOpenFailed.
        answerLogin(activity, Activity.RESULT_CANCELED, null);

        assertEquals(List.of("onSessionOpenFailed"), sent("PlatformHelper.OnLoginKakaoIsFailed"));
    }

    @Test
    public void withoutNetworkLoginAndCheckFail() {
        MainActivity activity = launch();
        activity.InitKakao();
        activity.CheckLoginKakao();
        // With no active network the login still stores token-2, but the user request that follows
        // fails as a client error.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.LoginKakao();
        answerLogin(activity, 7L, "Lee", "token-2");
        destroy(activity);

        MainActivity restarted = launch();
        restarted.InitKakao();
        // Network is turned off again before the check, so the kept token-2 leads to a user
        // request that fails for lack of network.
        shadowOf(restarted.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        restarted.CheckLoginKakao();

        assertEquals(List.of("requestMe is failed"), sent("PlatformHelper.OnLoginKakaoIsFailed"));
        // The first check has no token and gives false; the restarted check's failed request is
        // expected as expired_or_invalid_refresh_token.
        assertEquals(List.of("false", "expired_or_invalid_refresh_token"), sent("PlatformHelper.CheckLoginKakaoResult"));
    }

    @Test
    public void kaHeaderTellsTheDeviceAndTheApp() {
        MainActivity activity = launch();
        activity.InitKakao();

        activity.GetKAHeader();

        String header = sent("PlatformHelper.OnReceivedKAHeader").get(0);
        assertTrue(header, header.contains(Build.MODEL) && header.contains("com.jalbedor.adventuretime"));
    }

    @Test
    public void destroyedActivityHearsNoMoreOfTheSession() {
        MainActivity destroyed = launch();
        destroyed.InitKakao();
        destroyed.CheckLoginKakao();
        destroy(destroyed);

        MainActivity activity = launch();
        activity.InitKakao();
        activity.LoginKakao();
        answerLogin(activity, 42L, "Kim", "token-3");

        assertEquals(List.of("false"), sent("PlatformHelper.CheckLoginKakaoResult"));
        // Nothing may reach OnLoginKakaoSucceeded from the destroyed activity once the new login
        // opens the session.
        assertTrue(sent("PlatformHelper.OnLoginKakaoSucceeded").isEmpty());
    }
}
