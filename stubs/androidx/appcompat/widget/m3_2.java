/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package androidx.appcompat.widget;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public class m3_2 {
    public final TypedArray array;

    public m3_2(TypedArray array) {
        this.array = array;
    }

    public boolean l(int index) {
        return array.hasValue(index);
    }

    public int h(int index, int fallback) {
        return array.getInt(index, fallback);
    }

    public Drawable e(int index) {
        return array.getDrawable(index);
    }

    public CharSequence k(int index) {
        return array.getText(index);
    }

    public boolean a(int index, boolean fallback) {
        return array.getBoolean(index, fallback);
    }

    public int d(int index, int fallback) {
        return array.getDimensionPixelSize(index, fallback);
    }

    public int i(int index, int fallback) {
        return array.getResourceId(index, fallback);
    }

    public ColorStateList b(int index) {
        return array.getColorStateList(index);
    }
}
