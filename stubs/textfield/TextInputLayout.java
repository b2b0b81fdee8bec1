/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package textfield;

import accessibility.NodeInfoWrapper;
import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.f1_2;
import app.textfield.TextInputStartIcon;

public class TextInputLayout extends LinearLayout {
    public TextView H;
    public TextInputStartIcon F;
    public EndLayout G;
    public Helper N;
    public boolean V0;
    public EditText editText;
    public CharSequence hint, error, placeholderText, counterOverflowDescription;
    public int counterMaxLength;

    public TextInputLayout(Context context) {
        super(context);
    }

    public void p() {
    }

    public EditText getEditText() {
        return editText;
    }

    public CharSequence getHint() {
        return hint;
    }

    public CharSequence getError() {
        return error;
    }

    public CharSequence getPlaceholderText() {
        return placeholderText;
    }

    public int getCounterMaxLength() {
        return counterMaxLength;
    }

    public CharSequence getCounterOverflowDescription() {
        return counterOverflowDescription;
    }

    public static class EndLayout {
        public View endIconView;
        public EndIconDelegate delegate;

        public EndIconDelegate getEndIconDelegate() {
            return delegate;
        }
    }

    public interface EndIconDelegate {
        void onInitializeAccessibilityNodeInfo(NodeInfoWrapper info);

        void onPopulateAccessibilityEvent(AccessibilityEvent event);
    }

    public static class Helper {
        public f1_2 counterTextView;
    }
}
