/* Stand-in for Unity Ads SCAR's IScarAdapter. */
package com.unity3d.scar.adapter.common;

/** A SCAR adapter. */
public interface IScarAdapter {
}
