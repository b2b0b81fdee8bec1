package app.compat;

import android.os.Bundle;

import app.compat.b0_2;
import app.compat.z_2;

public abstract class NotificationStyle {

    public z_2 builder;

    public CharSequence bigContentTitle;
    public CharSequence summaryText;
    public boolean showSummary = false;

    public abstract void applyTo(b0_2 builder);

    public abstract String getStyleTemplate();

    /**
     * The summary is written whenever showSummary is set, even if summaryText is null. A null
     * title or a null template is skipped.
     */
    public void addCompatExtras(Bundle extras) {
        if (showSummary) {
            extras.putCharSequence("android.summaryText", summaryText);
        }
        CharSequence bigContentTitle = this.bigContentTitle;
        if (bigContentTitle != null) {
            extras.putCharSequence("android.title.big", bigContentTitle);
        }

        String templateClass = getStyleTemplate();
        if (templateClass != null) {
            extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", templateClass);
        }
    }
}
