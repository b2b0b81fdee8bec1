/* Stand-in for a play-services-measurement internal under its R8 name: the EES engine. */
package com.google.android.gms.internal.measurement;

import pair.EesPair;

public class h0_2 {
    public EesPair c;

    public boolean b(b_2 event) throws x0_2 {
        return false;
    }
}
