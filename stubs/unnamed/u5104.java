// Stand-in for a call of the app-protection library (obfuscated, not served): does nothing.
package unnamed;

import android.app.Activity;

public class u5104 {
    public static void 三(Activity activity) {
    }
}
