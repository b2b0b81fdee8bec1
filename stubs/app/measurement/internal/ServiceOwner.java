/* Stand-in for a play-services-measurement internal: the owner of the service binding. */
package app.measurement.internal;

public class ServiceOwner {
    public Object component;

    public void checkOnThread() {
    }
}
