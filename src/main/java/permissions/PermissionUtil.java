/*
 * Reports whether one storage permission is already granted; neither method prompts the user, both
 * only read the current grant state through ContextCompat.
 */
package permissions;

import android.Manifest;
import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The storage permissions the app asks for: videos on Android 13 and later, external storage
 * before. Each returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED.
 */
public final class PermissionUtil {
    /**
     * READ_MEDIA_VIDEO is the video permission for Android 13 and later.
     */
    public static int checkMediaPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO);
    }

    public static int checkStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
