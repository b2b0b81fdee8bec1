/* Stand-in for a time-window holder of an unidentified library (SwitchAdapter kind 17). */
package timing;

import java.util.concurrent.TimeUnit;

/** A time unit holder. */
public class TimeWindow {
    public final TimeUnit unit;

    public TimeWindow(TimeUnit unit) {
        this.unit = unit;
    }
}
