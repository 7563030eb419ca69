/*
 * Plays a whole session once as a readable demo. It asserts nothing, so it passes as long as no
 * call throws, and its output is the captured Unity and UnityNative log lines in the order they
 * were written.
 */
package com.jalbedor.atrunkakaokr;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android (Robolectric) launches MainActivity, and this plays the Unity scripts' part,
 * calling its methods in the game's order and printing what reaches Unity and the app's log.
 * Run it with: mvn -q test -Dtest=GameScriptsExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameScriptsExample extends UnityBridgeTestBase {

    @Test
    public void playTheGameScripts() {
        MainActivity activity = launch();
        activity.InitKakao();
        activity.CheckLoginKakao();
        activity.LoginKakao();
        // Answers the login that LoginKakao just started, as user 1234567 named Finn; it must
        // follow LoginKakao, which starts that request.
        answerLogin(activity, 1234567L, "Finn", "example-access-token");
        activity.GetToken();
        activity.GetKAHeader();
        activity.EnsureNoCheatApp();
        activity.EnsureAppIsNotDebuggerConnected();
        // As an installer would, the app is given a signature.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new Signature[] {new Signature("0123456789abcdef")};
        activity.EnsureSignature();
        activity.messageBox("Welcome back, Finn");
        activity.LogoutKakao();

        // Other tags, such as KakaoSDK, are left out of the printout.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("Unity") || item.tag.equals("UnityNative")) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
    }
}
