/* Stand-in for Unity Ads SCAR's IScarAd, under the name the SCAR copies use. */
package cached;

import scaradapter.ScarAdContract;

/** A loaded SCAR ad (the same contract as ScarAdContract). */
public interface CachedAd extends ScarAdContract {
}
