/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package work;

import model.WorkSpec;

public class WorkDatabase {
    public Dao dao;

    public Dao n() {
        return dao;
    }

    public interface Dao {
        WorkSpec getWorkSpec(String id);
    }
}
