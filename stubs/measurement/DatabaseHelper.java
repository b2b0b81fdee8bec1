/* Stand-in for a play-services-measurement internal: the database helper. */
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
