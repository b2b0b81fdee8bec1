/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package measurement;

import android.os.Bundle;
import android.os.RemoteException;
import app.measurement.internal.ConfigSnapshot;

public interface RemoteService {
    String fetchAppInstanceId(ConfigSnapshot snapshot) throws RemoteException;

    void sendDefaultEventParameters(Bundle bundle, ConfigSnapshot snapshot) throws RemoteException;
}
