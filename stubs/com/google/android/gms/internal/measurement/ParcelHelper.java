/* Stand-in for a play-services-measurement internal under its R8 name: its parcel read and write
 * helpers. */
package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelHelper {
    public static void c(Parcel parcel, Parcelable value) {
        parcel.writeParcelable(value, 0);
    }

    public static Object a(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
