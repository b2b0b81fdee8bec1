/*
 * Base class for notification styles that write shared compat extras into a Bundle. Subclasses
 * supply the builder hook and a template name, which is written alongside the big title and
 * summary.
 */
package app.compat;

import android.os.Bundle;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

public abstract class NotificationStyle {

    public NotificationCompat.Builder builder;

    public CharSequence bigContentTitle;
    public CharSequence summaryText;
    /**
     * Summary text is written only when this flag is set, and then even if summaryText is null.
     */
    public boolean showSummary = false;

    public abstract void applyTo(NotificationBuilderWithBuilderAccessor builder);

    public abstract String getStyleTemplate();

    public void addCompatExtras(Bundle extras) {
        if (showSummary) {
            extras.putCharSequence("android.summaryText", summaryText);
        }
        CharSequence bigContentTitle = this.bigContentTitle;
        if (bigContentTitle != null) {
            extras.putCharSequence("android.title.big", bigContentTitle);
        }

        // A null template name leaves the compat template key out of the bundle.
        String templateClass = getStyleTemplate();
        if (templateClass != null) {
            extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", templateClass);
        }
    }
}
