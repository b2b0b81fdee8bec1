/* Stand-in for a play-services-measurement internal under its R8 name: its binder proxy. */
package com.google.android.gms.internal.measurement;

import android.os.Parcel;

public class MeasurementServiceProxy extends BinderBase {
    public Parcel x() {
        return Parcel.obtain();
    }

    public Parcel G1(int code, Parcel data) {
        return data;
    }
}
