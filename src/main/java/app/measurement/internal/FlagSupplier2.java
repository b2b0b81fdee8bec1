package app.measurement.internal;

/**
 * Source of one flag value. ConfigFlag catches IllegalStateException and SecurityException thrown
 * from getValue.
 */
public interface FlagSupplier2 {
    Object getValue();
}
