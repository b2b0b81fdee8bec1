/* Stand-in for a play-services-measurement internal under its R8 name: the measurement client. */
package com.google.android.gms.internal.measurement;

import java.util.List;
import java.util.Map;

public class MeasurementClient {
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
