/*
 * Runnable holding an owner and a kind for a menu callback; run ignores both and has no effect.
 */
package androidx.activity;

/**
 * Task posted after a menu is built. Kind 26 is MainActivity's; the menu needs nothing more, so
 * it does nothing.
 */
public final class MenuReadyTask implements Runnable {
    public final Object owner;
    public final int kind;

    public MenuReadyTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
