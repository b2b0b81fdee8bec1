/* Stand-in for Google Play services' LifecycleFragment state (lifecycle state, saved bundle),
 * private in the served class. */
package lifecycle;

import android.os.Bundle;

public class LifecycleHost {
    public int lifecycleState;
    public Bundle savedState;
}
