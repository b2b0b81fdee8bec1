/* Stand-in for androidx.documentfile's DocumentsContractApi19 queries (package-private there; R8
 * name). */
package com.bumptech.glide;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

/** Reads a document's columns from its provider: mime type (p), existence (c), virtual flag (l). */
public final class DocumentsContractQueries {
    public static String p(Context context, Uri uri) {
        return query(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE);
    }

    public static boolean c(Context context, Uri uri) {
        return query(context, uri, DocumentsContract.Document.COLUMN_DOCUMENT_ID) != null;
    }

    /**
     * Unlike androidx's isVirtual, which gives false for a uri that is not a document uri, this
     * stub queries any uri.
     */
    public static boolean l(Context context, Uri uri) {
        String flags = query(context, uri, DocumentsContract.Document.COLUMN_FLAGS);
        return flags != null && (Long.parseLong(flags) & DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT) != 0;
    }

    private static String query(Context context, Uri uri, String column) {
        try (Cursor c = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            return c != null && c.moveToFirst() && !c.isNull(0) ? c.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
