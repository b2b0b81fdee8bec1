/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class f1_2 extends AppCompatTextView {
    public f1_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
