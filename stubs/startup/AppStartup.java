/* Stand-in for an SDK initialiser that the app calls at start (its library is not known or
 * served): it does nothing. */
package startup;

import android.content.Context;

public class AppStartup {
    public static void initialize(Context context) {
    }
}
