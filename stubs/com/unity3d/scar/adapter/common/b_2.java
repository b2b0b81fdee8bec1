/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package com.unity3d.scar.adapter.common;

/** The SCAR error kinds. */
public enum b_2 {
    AD_NOT_LOADED_ERROR, QUERY_NOT_FOUND_ERROR
}
