/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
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
