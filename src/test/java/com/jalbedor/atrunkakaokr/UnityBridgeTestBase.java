/*
 * Gives each test a way to launch MainActivity, destroy it, answer its login request and read what
 * it sent to Unity. Launched controllers are kept so that after each test every activity still
 * alive is destroyed.
 */
package com.jalbedor.atrunkakaokr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Launches MainActivity as Android does, plays KakaoTalk, and reads what reaches Unity from logcat. */
abstract class UnityBridgeTestBase {
    private final List<ActivityController<MainActivity>> launched = new ArrayList<>();

    MainActivity launch() {
        // setup takes the activity through create, start and resume, as a real launch does.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        launched.add(controller);
        return controller.get();
    }

    void destroy(MainActivity activity) {
        for (ActivityController<MainActivity> controller : launched) {
            // The isDestroyed check keeps an activity from being destroyed twice when a test
            // already destroyed it.
            if (controller.get() == activity && !activity.isDestroyed()) {
                controller.destroy();
            }
        }
    }

    /** The Kakao session and MainActivity's statics outlive a test, so nothing launched may stay. */
    @After
    public void destroyLaunched() {
        for (ActivityController<MainActivity> controller : launched) {
            destroy(controller.get());
        }
    }

    /** The messages sent to Unity's object.method (e.g. "PlatformHelper.NativeTest"), in order. */
    static List<String> sent(String objectMethod) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            // The opening parenthesis stops a prefix match, so PlatformHelper.NativeTest does not
            // take a log of PlatformHelper.NativeTestX(a).
            if (item.msg.startsWith(objectMethod + "(")) {
                // Strips the prefix, its parenthesis and the last character:
                // PlatformHelper.NativeTest(saved) gives saved, and an empty message gives the
                // empty string.
                messages.add(item.msg.substring(objectMethod.length() + 1, item.msg.length() - 1));
            }
        }
        return messages;
    }

    /** KakaoTalk's answer to the login that LoginKakao asked it for. */
    static void answerLogin(MainActivity activity, long userId, String nickname, String token) {
        Intent data = new Intent().putExtra("access_token", token).putExtra("user_id", userId).putExtra("nickname", nickname);
        answerLogin(activity, Activity.RESULT_OK, data);
    }

    static void answerLogin(MainActivity activity, int resultCode, Intent data) {
        // Takes the next started-for-result request; if LoginKakao started none, request is null
        // and the next line throws.
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, resultCode, data);
    }
}
