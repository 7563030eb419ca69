/*
 * Checks MainActivity's calls from Unity one at a time, each on a freshly launched activity.
 * Results are read from what reached Unity through sent, or else from the captured log, the latest
 * toast or the package manager. The tests change the package manager beforehand to set up
 * installed apps and signatures.
 */
package com.jalbedor.atrunkakaokr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.widget.Toast;

import com.jalbedor.adventuretime.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends UnityBridgeTestBase {

    @Test
    public void startMakesTheLaunchedActivityCurrent() throws Exception {
        // Clears the private static instance by reflection so that an activity left by an earlier
        // test cannot answer; renaming that field breaks this test.
        Field instance = MainActivity.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // With no instance, asking for the global context must throw IllegalStateException rather
        // than return null.
        assertThrows(IllegalStateException.class, MainActivity::getGlobalApplicationContext);

        MainActivity activity = launch();

        assertSame(activity, MainActivity.getGlobalApplicationContext());
        assertSame(activity, MainActivity.getCurrentActivity());
        assertEquals(List.of("++ currentActivity : MainActivity"), sent("PlatformHelper.AndroidNativeLog"));
        // setCurrentActivity accepts null, after which the current activity reads back as null.
        MainActivity.setCurrentActivity(null);
        assertNull(MainActivity.getCurrentActivity());
    }

    @Test
    public void nativeLogAndTestMessageReachPlatformHelper() {
        MainActivity activity = launch();

        MainActivity.AndroidNativeLog("hello");
        activity.Test34();

        assertEquals(List.of("hello"), sent("PlatformHelper.AndroidNativeLog"));
        assertEquals(List.of("Test34"), sent("PlatformHelper.NativeTest"));
    }

    @Test
    public void messageBoxShowsALongToastAndTellsUnity() {
        MainActivity activity = launch();

        activity.messageBox("saved");

        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        assertEquals(List.of("saved"), sent("PlatformHelper.NativeTest"));
    }

    @Test
    public void cheatAppScanReportsTheFirstListedNameFoundInAPackage() {
        MainActivity activity = launch();

        activity.EnsureNoCheatApp();
        PackageInfo cheat = new PackageInfo();
        cheat.packageName = "aaa.ss.dd";
        shadowOf(activity.getPackageManager()).installPackage(cheat);
        activity.EnsureNoCheatApp();

        // Trace: the clean first scan reports no. After aaa.ss.dd is installed, the second scan
        // reports aa.ss.dd, the listed name found inside that package name, not the package name
        // itself.
        assertEquals(List.of("no", "aa.ss.dd"), sent("OtherNativeHelper.OnReceivedEnsureNoCheatAppResult"));
    }

    @Test
    public void debuggerCheckSaysTrueWhenNoneIsAttached() {
        launch().EnsureAppIsNotDebuggerConnected();

        assertEquals(List.of("true"), sent("OtherNativeHelper.OnEnsureAppIsNotDebuggerConnected"));
    }

    @Test
    public void signatureDiagnosticLogsTheSignaturesAndTellsUnityNothing() {
        MainActivity activity = launch();
        // Set before EnsureSignature, which reads the signatures from this package info.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new Signature[] {new Signature("c0ffee")};

        activity.EnsureSignature();

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UnityNative");
        // Index 1: the signature line must be the second UnityNative log, so any log added or
        // dropped before it breaks this.
        assertEquals("Signature toCharsString: c0ffee", logs.get(1).msg);
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
    }

    @Test
    public void manifestDeclaresThePushPermission() throws PackageManager.NameNotFoundException {
        PackageManager packageManager = launch().getPackageManager();

        // getPermissionInfo throws NameNotFoundException for a permission the manifest does not
        // declare, so that case fails by exception before the assertion.
        assertNotNull(packageManager.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0));
    }
}
