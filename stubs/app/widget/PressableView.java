/* Stand-in for a library internal that the first commit copied under another name (no served
 * package holds it): just the members the copies use. */
package app.widget;

import android.content.Context;
import android.view.View;

public abstract class PressableView extends View {
    protected PressableView(Context context) {
        super(context);
    }
}
