/* Stand-in for Unity Ads SCAR's ISignalsCollector. */
package views;

/** A SCAR signals collector. */
public abstract class ViewUtils {
}
