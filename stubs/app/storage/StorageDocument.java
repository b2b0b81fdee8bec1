/* Stand-in for androidx.documentfile's DocumentFile base as the first commit's copy extends it
 * (parent and kind). */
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
