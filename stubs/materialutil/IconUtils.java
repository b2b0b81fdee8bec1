/* Stand-in for Material's text-field IconHelper (package-private in the served library); it
 * applies nothing. */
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
    }

    /**
     * Returns the fallback for every value, where Material maps the attribute value to a mode.
     */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode fallback) {
        return fallback;
    }

    public static void applyIconTint(TextInputLayout layout, CheckableImageButton button, ColorStateList tint, PorterDuff.Mode mode) {
    }

    public static void refreshIconDrawableState(TextInputLayout layout, CheckableImageButton button, ColorStateList tint) {
    }

    public static ImageView.ScaleType toScaleType(int value) {
        return ImageView.ScaleType.values()[Math.max(0, Math.min(value, ImageView.ScaleType.values().length - 1))];
    }
}
