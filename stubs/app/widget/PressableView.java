/* Stand-in for a library view base that TouchFeedbackView extends (R8-merged, no public name). */
package app.widget;

import android.content.Context;
import android.view.View;

public abstract class PressableView extends View {
    protected PressableView(Context context) {
        super(context);
    }
}
