/* Stand-in for a play-services-measurement internal: the measurement service client. */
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
