/* Stand-in for a play-services-measurement internal: the app instance id. */
package measurement;

public class AppInstanceIdStore {
    public final java.util.concurrent.atomic.AtomicReference<String> value = new java.util.concurrent.atomic.AtomicReference<>();
}
