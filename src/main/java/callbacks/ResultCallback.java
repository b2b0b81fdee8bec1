/*
 * Callback interface with one method that receives a Google Play services Result.
 */
package callbacks;

import com.google.android.gms.common.api.Result;

public interface ResultCallback {
    void onResult(Result result);
}
