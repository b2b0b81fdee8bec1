/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class u0_2 {
    public final Object[] values;

    public u0_2(i1_2 service, String name, String origin, Bundle params, int kind) {
        this.values = new Object[]{service, name, origin, params, kind};
    }
}
