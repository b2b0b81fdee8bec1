package app.measurement.internal;

import com.google.android.gms.internal.measurement.a7_2;
import com.google.android.gms.internal.measurement.y6_2;

import java.util.List;

public final class FlagSupplier implements FlagSupplier2 {

    public static final FlagSupplier INSTANCE = new FlagSupplier();

    /**
     * Reading FlagRegistry.flags first makes that class initialize before the Long is read.
     */
    @Override
    public final Object getValue() {
        List list = FlagRegistry.flags;
        ((a7_2) y6_2.F.zza()).getClass();
        return (Long) a7_2.J.b();
    }
}
