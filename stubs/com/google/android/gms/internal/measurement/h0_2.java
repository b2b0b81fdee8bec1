/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package com.google.android.gms.internal.measurement;

import pair.EesPair;

public class h0_2 {
    public EesPair c;

    public boolean b(b_2 event) throws x0_2 {
        return false;
    }
}
