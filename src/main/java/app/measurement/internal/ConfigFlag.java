/*
 * Holds one named configuration flag and resolves its current value. resolve prefers an explicit
 * non-null argument, and returns the default while ProcessState.current is null. On the main
 * thread it only reads the cached value. On other threads it first refreshes cachedValue of every
 * flag in FlagRegistry.flags from that flag's supplier, then returns a fresh read of this flag's
 * own supplier.
 */
package app.measurement.internal;

import java.util.List;

public final class ConfigFlag {
    public static final Object GLOBAL_LOCK = new Object();
    public final Object defaultValue;
    public final Object instanceLock = new Object();
    public final Object initialValue;
    public final String name;
    /**
     * resolve writes this under GLOBAL_LOCK and volatile lets readers see the latest refresh. Null
     * means the caller gets defaultValue.
     */
    public volatile Object cachedValue = null;
    public final FlagSource supplier;

    public ConfigFlag(String name, Object defaultValue, Object initialValue, FlagSource supplier) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.initialValue = initialValue;
        this.supplier = supplier;
    }

    public final Object resolve(Object obj) {
        synchronized (this.instanceLock) {
        }
        if (obj != null) {
            return obj;
        }
        if (proxy.ProcessState.current == null) {
            return this.defaultValue;
        }
        synchronized (GLOBAL_LOCK) {
            if (util.ThreadUtils.isMainThread()) {
                Object cached = this.cachedValue;
                return cached == null ? this.defaultValue : cached;
            }
        }
        try {
            // If a supplier throws IllegalStateException, that flag's cache is set to null, so
            // main-thread reads then fall back to its default. A SecurityException ends the whole
            // refresh early.
            for (ConfigFlag configFlag : (List<ConfigFlag>) FlagRegistry.flags) {
                if (util.ThreadUtils.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object value = null;
                try {
                    FlagSource flagSupplier = configFlag.supplier;
                    if (flagSupplier != null) {
                        value = flagSupplier.getValue();
                    }
                } catch (IllegalStateException ignored) {
                }
                synchronized (GLOBAL_LOCK) {
                    configFlag.cachedValue = value;
                }
            }
        } catch (SecurityException ignored) {
        }
        FlagSource ownSupplier = this.supplier;
        if (ownSupplier == null) {
            return this.defaultValue;
        }
        // Any SecurityException or IllegalStateException from the supplier yields defaultValue
        // rather than propagating.
        try {
            return ownSupplier.getValue();
        } catch (SecurityException ignored) {
            return this.defaultValue;
        } catch (IllegalStateException ignored) {
            return this.defaultValue;
        }
    }
}
