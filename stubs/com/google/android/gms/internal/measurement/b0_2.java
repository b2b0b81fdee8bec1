/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package com.google.android.gms.internal.measurement;

import android.os.Parcel;

public class b0_2 extends d0_2 {
    public Parcel x() {
        return Parcel.obtain();
    }

    public Parcel G1(int code, Parcel data) {
        return data;
    }
}
