/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package materialutil;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.appcompat.widget.m3_2;

public class MaterialResourceUtils {
    public static boolean isFontScaleLarge(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static ColorStateList getColorStateList(Context context, m3_2 attributes, int index) {
        return attributes.b(index);
    }
}
