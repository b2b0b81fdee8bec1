/*
 * Shared FlagSource whose getValue returns the flag holder's stored value cast to Long, so a
 * ConfigFlag built with it resolves to a Long.
 */
package app.measurement.internal;

import com.google.android.gms.internal.measurement.FlagHolder;
import com.google.android.gms.internal.measurement.FlagProvider;

import java.util.List;

public final class FlagSupplier implements FlagSource {

    public static final FlagSupplier INSTANCE = new FlagSupplier();

    @Override
    public final Object getValue() {
        List list = FlagRegistry.flags;
        ((FlagHolder) FlagProvider.F.zza()).getClass();
        return (Long) FlagHolder.J.b();
    }
}
