/*
 * Holds one notification post as package, id, tag and Notification, none of which change after
 * construction. This constructor always leaves tag null, and toString then prints "null" for it.
 */
package app.compat;

import android.app.Notification;

import app.compat.NotificationTask;

public final class NotifyTask implements NotificationTask {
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
        return new StringBuilder("NotifyTask[packageName:").append(packageName).append(", id:").append(id)
                .append(", tag:").append(tag).append("]").toString();
    }
}
