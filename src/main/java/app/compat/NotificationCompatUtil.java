/*
 * Provides helpers for colors and permissions that pick their code path by API level. Plain colors
 * come from ContextCompat on API 23+ and from the deprecated Resources call below that. Color
 * state lists are first looked up in a cache keyed by resources and theme, then inflated from XML,
 * then fetched from the platform. Before Android 13, POST_NOTIFICATIONS is not a runtime
 * permission: requests drop it, and checks answer from whether notifications are enabled. Every
 * method is static and keeps no state of its own.
 */
package app.compat;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.activity.ComponentActivity;

import java.util.Arrays;
import java.util.HashSet;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;
import androidx.core.os.BuildCompat;

public abstract class NotificationCompatUtil {

    public static final Object sColorCacheLock = new Object();

    public static final Object sPermissionLock = new Object();

    /**
     * Both branches resolve the id to an ARGB int, and both throw Resources.NotFoundException when
     * the id is missing.
     */
    public static int getColorCompat(Context context, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.getColor(context, id);
        } else {
            //noinspection deprecation
            return context.getResources().getColor(id);
        }
    }

    /**
     * Returns a cached list only if it still matches the current configuration and theme.
     * Otherwise it inflates from XML when the value is not a plain color. If inflation gives
     * nothing, it uses the platform lookup.
     */
    public static ColorStateList getColorStateListCompat(Context context, int id) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        // The cache is split by this resources/theme pair, and each split is a SparseArray indexed
        // by resource id.
        h0.ColorStateListCacheKey cacheKey = new h0.ColorStateListCacheKey(resources, theme);
        Object cacheLock = h0.ColorStateListCache.c;
        ColorStateList inflated;
        ColorStateList result;
        cacheLookup: {
            // The lock covers only the lookup and eviction; inflation runs outside it, so two
            // threads that both miss may each inflate the same id.
            synchronized (cacheLock) {
                SparseArray entries = (SparseArray) h0.ColorStateListCache.b.get(cacheKey);
                inflated = null;
                if (entries != null && entries.size() > 0) {
                    h0.ColorStateListCacheEntry entry = (h0.ColorStateListCacheEntry) entries.get(id);
                    if (entry != null) {
                        // A cached entry is only valid for the same configuration and theme
                        if (entry.b.equals(resources.getConfiguration())
                                && (theme == null && entry.c == 0 || theme != null && entry.c == theme.hashCode())) {
                            result = entry.a;
                            // Leaves the labeled block with the cached list, skipping the miss
                            // handling after it.
                            break cacheLookup;
                        }
                        // An entry built for another configuration or theme is evicted, and the
                        // call goes on as a miss.
                        entries.remove(id);
                    }
                }
                result = null;
            }
        }
        if (result == null) {
            ThreadLocal typedValueHolder = h0.ColorStateListCache.a;
            // One TypedValue per thread is reused on every miss instead of allocating a new one.
            // It is created the first time a thread needs it.
            TypedValue value = (TypedValue) typedValueHolder.get();
            if (value == null) {
                value = new TypedValue();
                typedValueHolder.set(value);
            }
            // Passing true resolves references, so the type reflects the final value rather than a
            // reference to it.
            resources.getValue(id, value, true);
            int type = value.type;
            // Only non-color values can be inflated as a color state list
            if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
                // For example, a selector XML resource has a string-typed value and takes this
                // path. A literal color such as #ff0000 has a color-int type and skips to the
                // platform lookup.
                XmlResourceParser xml = resources.getXml(id);
                try {
                    inflated = ColorStateListInflaterCompat.createFromXml(resources, xml, theme);
                } catch (Exception e) {
                    // Fall back to the platform lookup below
                }
            }
            // Only an XML-inflated list is handed to the cache call; platform results are returned
            // without it.
            if (inflated != null) {
                h0.ColorStateListCache.a(cacheKey, id, inflated, theme);
                result = inflated;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The theme-aware overload exists from API 23; the older branch ignores the theme.
                result = resources.getColorStateList(id, theme);
            } else {
                result = resources.getColorStateList(id);
            }
        }
        return result;
    }

    /**
     * Validates every entry and strips POST_NOTIFICATIONS before Android 13. It then asks the
     * activity to request, or below API 23 posts a result task on the main looper. An empty array
     * passes validation and goes through with nothing filtered.
     */
    public static void requestPermissionsCompat(
            final ComponentActivity activity,
            final String[] permissions,
            final int requestCode
    ) {

        // Collect POST_NOTIFICATIONS entries that are left out of the request
        boolean anyHandled = false;
        HashSet<Integer> permissionsToFilter = new HashSet<>();
        for (int i = 0; i < permissions.length; i++) {
            // Any null or empty entry rejects the whole request before anything is sent.
            if (TextUtils.isEmpty(permissions[i])) {
                throw new IllegalArgumentException(new StringBuilder("Permission request for permissions ")
                        .append(Arrays.toString(permissions)).append(" must not contain null or empty values").toString());
            }
            if (!BuildCompat.isAtLeastT()
                    && TextUtils.equals(
                    permissions[i], "android.permission.POST_NOTIFICATIONS")) {
                anyHandled = true;
                // Indexes are recorded rather than names, so duplicate POST_NOTIFICATIONS entries
                // are each removed.
                permissionsToFilter.add(i);
            }
        }

        // Example below Android 13: {CAMERA, POST_NOTIFICATIONS} gives the set {1} and a one-slot
        // array filled with CAMERA. From Android 13 on, nothing is filtered and the original array
        // is reused.
        String[] filteredPermissions = anyHandled
                ? new String[permissions.length - permissionsToFilter.size()]
                : permissions;
        if (permissionsToFilter.size() > 0) {
            // When every entry was filtered there is nothing left to ask for, so the method
            // returns without requesting or posting any result.
            if (permissionsToFilter.size() == permissions.length) {
                return;
            } else {
                int idx = 0;
                for (int i = 0; i < permissions.length; i++) {
                    if (!permissionsToFilter.contains(i)) {
                        filteredPermissions[idx] = permissions[i];
                        idx++;
                    }
                }
            }
        }

        // From API 23 the activity makes the request. Below that, the result is posted on the main
        // looper, and only for OnRequestPermissionsResultCallback activities.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Activities that implement the validator get to check the request code before the
            // request is made.
            if (activity instanceof ActivityCompat.RequestPermissionsRequestCodeValidator) {
                ((ActivityCompat.RequestPermissionsRequestCodeValidator) activity).validateRequestPermissionsRequestCode(requestCode);
            }
            activity.requestPermissions(permissions, requestCode);
        } else if (activity instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
            // Posting makes the task run later on the main thread, after this call has returned.
            new Handler(Looper.getMainLooper())
                    .post(new d.PermissionResultTask(
                            filteredPermissions, activity, requestCode, 4));
        }
    }

    /**
     * Returns PERMISSION_GRANTED or PERMISSION_DENIED; a null name throws before any lookup.
     */
    public static int checkSelfPermission(Context context,
            String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        if (!BuildCompat.isAtLeastT()
                && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            // Before Android 13 posting notifications needs no runtime grant, so the answer comes
            // from whether the user has notifications enabled for the app.
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Checks against this process's pid and uid, so the result applies to the calling app
        // itself.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
