/* Stand-in for a play-services-measurement internal: its event and bundle helpers. */
package measurement;

import android.os.Bundle;
import java.util.HashMap;
import com.google.android.gms.internal.measurement.EesEvent;
import com.google.android.gms.internal.measurement.ParamMessageBuilder;

/**
 * toMap copies top-level entries, ignoring deep; toEvent gives null.
 */
public class EventUtils {
    public static HashMap<String, Object> toMap(Bundle bundle, boolean deep) {
        HashMap<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) map.put(key, bundle.get(key));
        return map;
    }

    public static Event toEvent(EesEvent data) {
        return null;
    }

    public void setParamValue(ParamMessageBuilder param, Object value) {
    }
}
