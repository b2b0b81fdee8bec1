package com.google.android.gms.internal.measurement;

/**
 * Holder and listener shared by several screens; F is the object it works for. Kind 16 carries
 * Favorite_Activity_P to its adapter's listeners.
 */
public final class m3_2 {
    public final Object F;
    public final int kind;

    public m3_2(Object owner, int kind) {
        this.F = owner;
        this.kind = kind;
    }
}
