/* Stand-in for a play-services-measurement internal: the measurement service interface. */
package measurement;

import android.os.Bundle;
import android.os.RemoteException;
import app.measurement.internal.ConfigSnapshot;

public interface RemoteService {
    String fetchAppInstanceId(ConfigSnapshot snapshot) throws RemoteException;

    void sendDefaultEventParameters(Bundle bundle, ConfigSnapshot snapshot) throws RemoteException;
}
