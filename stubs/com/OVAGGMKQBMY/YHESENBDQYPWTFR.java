// Stand-in for a call of the app-protection library (obfuscated, not served): does nothing.
package com.OVAGGMKQBMY;

import android.app.Activity;

public class YHESENBDQYPWTFR {
    public static void WTGLWLUGMWASJY(Activity activity) {
    }
}
