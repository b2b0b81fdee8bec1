/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package measurement;

import android.database.sqlite.SQLiteDatabase;
import app.measurement.internal.TimedSource;

public class DatabaseHelper {
    public Object component;
    public TimedSource owner;

    public void checkOnThread() {
    }

    public void checkInitialized() {
    }

    public SQLiteDatabase getDatabase() {
        return null;
    }
}
