/*
 * Holds one shared array of eleven attribute ids in ascending order; the abstract class has no
 * other members.
 */
package app.ui.nav;

public abstract class ThemeAttrs {
    public static final int[] attributeIds = new int[]{
            2130968614,
            2130968615,
            2130968616,
            2130968758,
            2130968759,
            2130969157,
            2130969158,
            2130969628,
            2130969629,
            2130969630,
            2130969631,
    };
}
