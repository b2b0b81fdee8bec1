/* Stand-in for a play-services-measurement internal under its R8 name: a measurement-client
 * task. */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class u0_2 {
    public final Object[] values;

    public u0_2(i1_2 service, String name, String origin, Bundle params, int kind) {
        this.values = new Object[]{service, name, origin, params, kind};
    }
}
