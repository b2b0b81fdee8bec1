/*
 * Reads the saved tree URIs from the private preferences file "status_tree_uri", one key per app;
 * rootPath is read once, when the class loads.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

/**
 * Where statuses are stored and which document-tree URIs the user granted: WhatsApp's under
 * "WhatsApp_Uri", WhatsApp Business's under "BusinessWhatsApp_Uri" ("" when none).
 */
public final class SavedTreeUriStore {
    /**
     * The external storage root, without a trailing slash.
     */
    public static final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    public final SharedPreferences preferences;
    /**
     * The editor is created once in the constructor and shared, so anything written through it
     * takes effect only after apply or commit.
     */
    public final SharedPreferences.Editor editor;

    public SavedTreeUriStore(Context context) {
        preferences = context.getSharedPreferences("status_tree_uri", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public final String getWhatsAppUri() {
        return preferences.getString("WhatsApp_Uri", "");
    }

    public final String getBusinessWhatsAppUri() {
        return preferences.getString("BusinessWhatsApp_Uri", "");
    }
}
