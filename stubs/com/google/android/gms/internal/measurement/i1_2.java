/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package com.google.android.gms.internal.measurement;

import java.util.List;
import java.util.Map;

public class i1_2 {
    public void b(Object task) {
    }

    public List f(String origin, String prefix) {
        return new java.util.ArrayList<>();
    }

    public Map g(String key, String value, boolean isPublic) {
        return new java.util.HashMap<>();
    }

    public int c(String appId) {
        return 0;
    }

    public long d() {
        return 0;
    }
}
