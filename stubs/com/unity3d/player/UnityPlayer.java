// Stand-in for the Unity engine's player (the engine is not rebuilt here): it keeps the current
// activity and writes each message meant for a Unity script to logcat, tag "Unity", as
// object.method(message).
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String object, String method, String message) {
        // Unity calls the object's method; this only logs.
        Log.i("Unity", object + "." + method + "(" + message + ")");
    }
}
