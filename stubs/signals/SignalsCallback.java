/* Stand-in for Unity Ads SCAR's ISignalCollectionListener. */
package signals;

public interface SignalsCallback {
    void onSignalsCollected(String data);

    void onSignalsCollectionFailed(String message);
}
