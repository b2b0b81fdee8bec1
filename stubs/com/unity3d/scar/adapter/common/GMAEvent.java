/* Stand-in for Unity Ads SCAR's GMAEvent error kinds. */
package com.unity3d.scar.adapter.common;

/** The SCAR error kinds. */
public enum GMAEvent {
    AD_NOT_LOADED_ERROR, QUERY_NOT_FOUND_ERROR
}
