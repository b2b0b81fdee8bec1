/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package com.google.android.gms.common.internal;

public class p_2 {
    public Object F;
    public Object G;
}
