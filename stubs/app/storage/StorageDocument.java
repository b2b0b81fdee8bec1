/* Stand-in for a library internal that the first commit copied under another name (no served
 * package holds it): just the members the copies use. */
package app.storage;

import android.net.Uri;

/** A document of a storage provider, with its parent (DocumentFile's shape). */
public abstract class StorageDocument {
    public final StorageDocument parent;
    public final int kind;

    protected StorageDocument(StorageDocument parent, int kind) {
        this.parent = parent;
        this.kind = kind;
    }

    public abstract Uri getUri();
}
