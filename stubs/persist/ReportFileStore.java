/* Stand-in for a Firebase Crashlytics internal: the report file store. */
package persist;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReportFileStore {
    public Object filesDir;
    public Object sessionsDir;

    public static List<String> asList(String[] names) {
        return names == null ? new ArrayList<>() : Arrays.asList(names);
    }
}
