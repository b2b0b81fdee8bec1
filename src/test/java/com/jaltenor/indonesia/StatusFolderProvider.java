/*
 * Answers DocumentsContract document and children URIs by mapping each document id onto a real
 * file under Robolectric's external storage, so a tree URI for a folder a test created lists that
 * folder's files. query turns the id into a File with file(), then add() writes one MatrixCursor
 * row per document, and openFile opens the same File. No state is kept, so every query reflects
 * the directory as it is on disk at that moment.
 */
package com.jaltenor.indonesia;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The test's stand-in for the system's external-storage documents provider: it answers the
 * document and children URIs of a granted tree, whose document ids are "primary:" and a path
 * under Robolectric's external storage. (Robolectric's resolver calls the query form that
 * DocumentsProvider refuses, so this is a plain ContentProvider.)
 */
public class StatusFolderProvider extends ContentProvider {
    private static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_SIZE};

    @Override
    public boolean onCreate() {
        return true;
    }

    private static File file(String documentId) {
        // Keeps the text after the first colon, so "primary:Android/x/a.jpg" becomes
        // Android/x/a.jpg under external storage; an id with no colon is used whole, since indexOf
        // then gives -1.
        return new File(Environment.getExternalStorageDirectory(), documentId.substring(documentId.indexOf(':') + 1));
    }

    private static void add(MatrixCursor cursor, String documentId) {
        File file = file(documentId);
        String name = file.getName();
        // The type is judged from the file alone: a directory gets the directory type, a name
        // ending ".mp4" gets video/mp4, and any other file, ".nomedia" or "b.png" included, gets
        // image/jpeg.
        String mime = file.isDirectory() ? Document.MIME_TYPE_DIR : name.endsWith(".mp4") ? "video/mp4" : "image/jpeg";
        MatrixCursor.RowBuilder row = cursor.newRow();
        row.add(Document.COLUMN_DOCUMENT_ID, documentId).add(Document.COLUMN_DISPLAY_NAME, name).add(Document.COLUMN_MIME_TYPE, mime)
                .add(Document.COLUMN_FLAGS, Document.FLAG_SUPPORTS_WRITE | Document.FLAG_SUPPORTS_DELETE | Document.FLAG_DIR_SUPPORTS_CREATE)
                .add(Document.COLUMN_LAST_MODIFIED, file.lastModified()).add(Document.COLUMN_SIZE, file.length());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String documentId = DocumentsContract.getDocumentId(uri);
        MatrixCursor cursor = new MatrixCursor(projection == null ? COLUMNS : projection);
        // Child ids are the parent id plus "/" and the name, so "primary:F" and "a.jpg" give
        // "primary:F/a.jpg"; list() gives null for a missing folder, which leaves the cursor
        // empty.
        if ("children".equals(uri.getLastPathSegment())) {
            String[] names = file(documentId).list();
            if (names != null) for (String name : names) add(cursor, documentId + "/" + name);
        } else if (file(documentId).exists()) {
            add(cursor, documentId);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Opens read-only whatever mode is asked for.
        return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
