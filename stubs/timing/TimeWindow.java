/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package timing;

import java.util.concurrent.TimeUnit;

/** A time unit holder. */
public class TimeWindow {
    public final TimeUnit unit;

    public TimeWindow(TimeUnit unit) {
        this.unit = unit;
    }
}
