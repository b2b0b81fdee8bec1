/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package com.unity3d.scar.adapter.common;

/** Told of SCAR errors. */
public interface c_2 {
    void handleError(a_2 error);
}
