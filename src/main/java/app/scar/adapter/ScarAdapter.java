/*
 * Builds a ScarAdapterBase and fixes its signalsCollector once, at construction. The String
 * constructor feeds the string through a JsonSource and a JsonReader into an AdapterBridge. The
 * int constructor wraps a new StatusTapHandler in a video, image or fragment-wrapper collector.
 * delegate keeps the object the collector wraps.
 */
package app.scar.adapter;

import com.google.android.gms.internal.measurement.StatusTapHandler;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.scar.adapter.common.ScarAdapterBase;

import app.scar.bridge.AdapterBridge;
import app.scar.image.ImageAdapter;
import app.scar.reader.JsonReader;
import app.scar.source.JsonSource;
import app.scar.video.VideoAdapter;
import app.scar.wrapper.MediaFragmentWrapper;

public final class ScarAdapter extends ScarAdapterBase {
    /**
     * The String constructor stores 3, yet the int constructor given 3 also stores 3 with a
     * StatusTapHandler delegate, so kind does not tell the two constructors apart.
     */
    public final int kind;
    public final Object delegate;

    public ScarAdapter(IAdsErrorHandler scarAdInterstitialAdHandler, String str) {
        super(scarAdInterstitialAdHandler);
        this.kind = 3;
        this.delegate = new JsonReader(new JsonSource(str));
        // The cast reads back the field assigned on the line above, so it cannot fail.
        this.signalsCollector = new AdapterBridge((JsonReader) this.delegate);
    }

    /**
     * Kind 1 builds a VideoAdapter, kind 2 an ImageAdapter, and any other value a
     * MediaFragmentWrapper; each gets its own new StatusTapHandler(12) delegate.
     */
    public ScarAdapter(IAdsErrorHandler scarAdapterBase, int type) {
        super(scarAdapterBase);
        this.kind = type;
        if (type != 1) {
            if (type != 2) {
                this.delegate = new StatusTapHandler(12);
                this.signalsCollector = new MediaFragmentWrapper((StatusTapHandler) this.delegate);
                return;
            }
            this.delegate = new StatusTapHandler(12);
            this.signalsCollector = new ImageAdapter((StatusTapHandler) this.delegate);
            return;
        }
        this.delegate = new StatusTapHandler(12);
        this.signalsCollector = new VideoAdapter((StatusTapHandler) this.delegate);
    }
}
