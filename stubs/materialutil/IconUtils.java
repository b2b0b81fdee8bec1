/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package materialutil;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import com.google.android.material.internal.CheckableImageButton;
import textfield.TextInputLayout;

public class IconUtils {
    public static void applyRippleBackground(CheckableImageButton button) {
    }

    public static void setIconClickable(CheckableImageButton button, View.OnLongClickListener listener) {
        button.setLongClickable(listener != null);
    }

    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode fallback) {
        return fallback;
    }

    public static void applyIconTint(TextInputLayout layout, CheckableImageButton button, ColorStateList tint, PorterDuff.Mode mode) {
        button.setImageTintList(tint);
        if (mode != null) button.setImageTintMode(mode);
    }

    public static void refreshIconDrawableState(TextInputLayout layout, CheckableImageButton button, ColorStateList tint) {
        button.refreshDrawableState();
    }

    public static ImageView.ScaleType toScaleType(int value) {
        return ImageView.ScaleType.values()[Math.max(0, Math.min(value, ImageView.ScaleType.values().length - 1))];
    }
}
