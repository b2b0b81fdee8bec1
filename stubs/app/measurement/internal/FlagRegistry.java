/* Stand-in for a play-services-measurement internal: the registry of flags. */
package app.measurement.internal;

public class FlagRegistry {
    public static java.util.List flags = new java.util.ArrayList<>();
}
