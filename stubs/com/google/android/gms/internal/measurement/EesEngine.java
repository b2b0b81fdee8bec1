/* Stand-in for a play-services-measurement internal under its R8 name: the EES engine. */
package com.google.android.gms.internal.measurement;

import pair.EesPair;

public class EesEngine {
    public EesPair c;

    public boolean b(EesEvent event) throws EesException {
        return false;
    }
}
