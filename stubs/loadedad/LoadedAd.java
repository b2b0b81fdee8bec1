/* Stand-in for Unity Ads SCAR's IScarAd, under the name ClickHandler uses. */
package loadedad;

import scaradapter.ScarAdContract;

/** A loaded SCAR ad (the same contract as ScarAdContract). */
public interface LoadedAd extends ScarAdContract {
}
