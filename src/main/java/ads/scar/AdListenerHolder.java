/*
 * Base for holders that keep the AdEventListener a load was started with, in the public listener
 * field, so load callbacks can read it later.
 */
package ads.scar;

import scaradapter.AdEventListener;

public abstract class AdListenerHolder {
    public AdEventListener listener;
    public final int kind;

    public AdListenerHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Both branches store the listener the same way, so kind has no effect here.
     */
    public final void setListener(AdEventListener listener) {
        switch (kind) {
            case 0:
                this.listener = listener;
                return;
            default:
                this.listener = listener;
                return;
        }
    }


}
