/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package app.measurement.internal;

import measurement.RemoteService;

public class EventManager {
    public Object component;
    public RemoteService remoteService;

    public void onAppInstanceIdReady() {
    }

    public void checkThread() {
    }

    public void checkInitialized() {
    }

    public ConfigSnapshot buildSnapshot(boolean forUpload) {
        return null;
    }

    public void post(Runnable task) {
    }
}
