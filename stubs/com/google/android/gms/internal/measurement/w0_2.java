/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class w0_2 {
    public final Object[] values;

    public w0_2(i1_2 service, String value, int kind) {
        this.values = new Object[]{service, value, kind};
    }
}
