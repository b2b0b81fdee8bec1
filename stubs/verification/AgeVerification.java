/* Stand-in for an SDK initialiser that the app calls at start (its library is not known or
 * served): it does nothing. */
package verification;

import android.content.Context;

public class AgeVerification {
    public static void init(Context context) {
    }
}
