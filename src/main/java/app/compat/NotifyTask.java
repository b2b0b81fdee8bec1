package app.compat;

import android.app.Notification;

import app.compat.h0_2;
import id.g_2;

/**
 * Describes one notification for a package. The tag is always null because the only constructor
 * sets it that way.
 */
public final class NotifyTask implements h0_2 {
    public final String packageName;
    public final int id;
    public final String tag;
    public final Notification notification;

    public NotifyTask(int id, Notification notification, String packageName) {
        this.packageName = packageName;
        this.id = id;
        this.tag = null;
        this.notification = notification;
    }

    @Override
    public final String toString() {
        return g_2.k(new StringBuilder("NotifyTask[packageName:").append(packageName).append(", id:").append(id)
                .append(", tag:"), tag, "]");
    }
}
