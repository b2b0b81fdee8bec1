/* Stand-in for a play-services-measurement internal: an event's parameters. */
package measurement;

import android.os.Bundle;

public class EventParameters {
    public final Bundle bundle;

    public EventParameters(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle copyBundle() {
        return new Bundle(bundle);
    }
}
