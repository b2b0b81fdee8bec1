/* Stand-in for a play-services-measurement internal under its R8 name: a measurement-client
 * task. */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class w0_2 {
    public final Object[] values;

    public w0_2(i1_2 service, String value, int kind) {
        this.values = new Object[]{service, value, kind};
    }
}
