/* Stand-in for Unity Ads SCAR's IScarAd (loadAd, show), under the name the SCAR copies use. */
package admodel;

import scaradapter.ScarAdContract;

/** A loaded SCAR ad (the same contract as ScarAdContract). */
public interface AdLoadHandler extends ScarAdContract {
}
