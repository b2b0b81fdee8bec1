/*
 * One-method supplier of a flag's raw value, returned untyped as Object.
 */
package app.measurement.internal;

/**
 * Source of one flag value. ConfigFlag catches IllegalStateException and SecurityException thrown
 * from getValue.
 */
public interface FlagSource {
    Object getValue();
}
