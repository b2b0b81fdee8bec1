/*
 * Wraps a content Uri as a StorageDocument and answers read, existence, virtual and directory
 * questions through DocumentsContractQueries and the context's Uri permission check. The type
 * field decides only whether listFiles works. Children are found by querying the documents
 * provider through the tree Uri, and each child becomes another UriDocument with this one as
 * parent.
 */
package app.storage.document;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import com.bumptech.glide.DocumentsContractQueries;

import java.util.ArrayList;

import app.storage.StorageDocument;

public final class UriDocument extends StorageDocument {
	// 0 cannot list children; any other value lists them through the document tree
	public final int type;
    public final Context context;
    public final Uri uri;

    public UriDocument(final StorageDocument parent, final Context context, final Uri uri, final int type) {
        super(parent, 1);
        this.type = type;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    public final boolean canRead() {
        switch (type) {
        	// The caller must hold read permission on the Uri, and DocumentsContractQueries.p must return non-empty
        	// text. Both branches make the same check: 0 is PERMISSION_GRANTED, and the literal 1
        	// equals FLAG_GRANT_READ_URI_PERMISSION.
        	case 0: return this.context.checkCallingOrSelfUriPermission(this.uri, Intent.FLAG_GRANT_READ_URI_PERMISSION) == 0 && !TextUtils.isEmpty((CharSequence)DocumentsContractQueries.p(this.context, this.uri));
	        default: return this.context.checkCallingOrSelfUriPermission(this.uri, 1) == 0 && !TextUtils.isEmpty((CharSequence)DocumentsContractQueries.p(this.context, this.uri));
        }
    }

    public final boolean exists() {
        switch (type) {
	    // Both branches make the same call, so the result does not depend on type; isVirtual and
	    // isDirectory below follow the same pattern.
	    default: return DocumentsContractQueries.c(this.context, this.uri);
        	case 0: return DocumentsContractQueries.c(this.context, this.uri);
        }
    }

    public final boolean isVirtual() {
        switch (type) {
	    default: return DocumentsContractQueries.l(this.context, this.uri);
        	case 0: return DocumentsContractQueries.l(this.context, this.uri);
        }
    }

    public final boolean isDirectory() {
        switch (type) {
	    // A document counts as a directory only when DocumentsContractQueries.p equals the documents-contract directory
	    // MIME type.
	    default: return "vnd.android.document/directory".equals(DocumentsContractQueries.p(this.context, this.uri));
        	case 0: return "vnd.android.document/directory".equals(DocumentsContractQueries.p(this.context, this.uri));
        }
    }

    public final StorageDocument[] listFiles() {
    	switch (type) {
    		// A document of type 0 cannot be listed and throws instead of returning an empty
    		// array.
    		case 0: throw new UnsupportedOperationException();
    		default: final ContentResolver contentResolver = this.context.getContentResolver();
	        final Uri uriForTree = this.uri;
	        // The children Uri is built from the tree Uri and its own document ID. This runs
	        // outside the try, so an exception here reaches the caller.
	        final Uri buildChildDocumentsUriUsingTree = DocumentsContract.buildChildDocumentsUriUsingTree(uriForTree, DocumentsContract.getDocumentId(uriForTree));
	        final ArrayList<Uri> list = new ArrayList<Uri>();
	        Cursor query = null;
	        try {
	            // Only the document_id column is fetched, and each ID is turned back into a full
	            // document Uri under the same tree.
	            query = contentResolver.query(buildChildDocumentsUriUsingTree, new String[] { "document_id" }, (String)null, (String[])null, (String)null);
	            while (query.moveToNext()) {
	                list.add(DocumentsContract.buildDocumentUriUsingTree(uriForTree, query.getString(0)));
	            }
	        }
	        catch (Exception ex) {
	            // Any failure while querying ends the loop, including the NullPointerException
	            // that follows a null cursor from query. The children gathered so far are still
	            // returned, possibly none.
	            ex.toString();
	        }
	        finally {
	            // The cursor is closed even after a failure. A RuntimeException from close is
	            // rethrown, and then no array is returned.
	            if (query != null) {
	            	try {
	            		query.close();
	            	} catch (RuntimeException e) {
	            		throw e;
	            	} catch (Exception e2) {}
	            }
	        }
	        final Uri[] array = list.toArray(new Uri[list.size()]);
	        final StorageDocument[] array2 = new StorageDocument[array.length];
	        for (int i = 0; i < array.length; ++i) {
	            // Each child gets type 1 and this document as parent, so it can be listed in turn;
	            // three child IDs give an array of three.
	            array2[i] = new UriDocument(this, this.context, array[i], 1);
	        }
	        return array2;
    	}
    }
}
