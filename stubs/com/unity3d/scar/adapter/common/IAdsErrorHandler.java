/* Stand-in for Unity Ads SCAR's IAdsErrorHandler. */
package com.unity3d.scar.adapter.common;

/** Told of SCAR errors. */
public interface IAdsErrorHandler {
    void handleError(GMAAdsError error);
}
