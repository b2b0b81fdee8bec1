/* Stand-in for an androidx.core internal that the first commit copied under an R8 name (not
 * public in the served library): just the members the copies use. */
package h0;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import androidx.core.content.res.ColorStateListInflaterCompat;

/** Inflates a colour state list from XML. */
public final class b_2 {
    public static ColorStateList a(Resources resources, XmlResourceParser xml, Resources.Theme theme) throws Exception {
        return ColorStateListInflaterCompat.createFromXml(resources, xml, theme);
    }
}
