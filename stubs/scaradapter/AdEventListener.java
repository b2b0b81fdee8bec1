/* Stand-in for Unity Ads SCAR's IScarLoadListener. */
package scaradapter;

/** Told when a SCAR ad has loaded. */
public interface AdEventListener {
    void onAdLoaded();
}
