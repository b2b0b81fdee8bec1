/* Stand-in for Material's TextInputLayout as app/textfield's copies read it: its fields under R8
 * names (start and end layouts, edit text, counter, hint state) are not public in the served
 * class. */
package textfield;

import accessibility.NodeInfoWrapper;
import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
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

    /**
     * Builds only the LinearLayout, so every field stays null or zero until assigned; Material's
     * constructor creates its own start and end layouts.
     */
    public TextInputLayout(Context context) {
        super(context);
    }

    public void p() {
    }

    /**
     * Material sets this when an EditText child is added; here only assignment does.
     */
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
        public AppCompatTextView counterTextView;
    }
}
