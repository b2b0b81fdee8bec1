package app.videolist;

import androidx.recyclerview.widget.v0_2;

/**
 * Pairs a payload with its index; both fixed at construction.
 */
public final class IndexedPayload implements v0_2 {
    public final int index;
    public final Object payload;

    public IndexedPayload(Object payload, int index) {
        this.index = index;
        this.payload = payload;
    }
}
