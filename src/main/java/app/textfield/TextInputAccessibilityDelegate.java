/*
 * Fills an accessibility node for a text input layout from its current text, hint, placeholder,
 * error, counter and icons. For each node request, the wrapped platform delegate fills the node
 * first. Text, hint, traversal order, max length and error are then overwritten from the layout's
 * state, and the end-icon delegate adds its part last. Event population follows the same order:
 * the base first, then the end icon.
 */
package app.textfield;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import textfield.TextInputLayout;

import accessibility.NodeInfoWrapper;
import viewcompat.AccessibilityDelegateBase;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {

    public final TextInputLayout inputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        View.AccessibilityDelegate originalDelegate = this.originalDelegate;
        AccessibilityNodeInfo nodeInfo = info.nodeInfo;
        // The original delegate must run first, because everything below overwrites fields it may
        // have set.
        originalDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);

        EditText editText = inputLayout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = inputLayout.getHint();
        CharSequence errorText = inputLayout.getError();
        CharSequence placeholderText = inputLayout.getPlaceholderText();
        int maxLength = inputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = inputLayout.getCounterOverflowDescription();

        boolean hasText = !TextUtils.isEmpty(text);
        boolean hasHint = !TextUtils.isEmpty(hint);
        boolean showingPlaceholderText = !inputLayout.V0;
        boolean hasError = !TextUtils.isEmpty(errorText);
        // An overflowing counter counts as an error even when no error text is set.
        boolean showingError = hasError || !TextUtils.isEmpty(counterOverflowDescription);
        // An empty or null hint becomes an empty string, so later checks only need to test one
        // string.
        String hintText = hasHint ? hint.toString() : "";

        TextInputStartIcon indicatorViewController = inputLayout.F;
        View startIconView = indicatorViewController.prefixTextView;
        // Visibility 0 is View.VISIBLE. A visible prefix view is linked as labelled by this node
        // and is read before it; otherwise, on API 22 and up, reading follows the start icon
        // button instead.
        if (startIconView.getVisibility() == 0) {
            nodeInfo.setLabelFor(startIconView);
            if (Build.VERSION.SDK_INT >= 22) {
                nodeInfo.setTraversalAfter(startIconView);
            }
        } else if (Build.VERSION.SDK_INT >= 22) {
            nodeInfo.setTraversalAfter(indicatorViewController.startIconView);
        }

        // Text wins over the hint. With no text and hint "Name", a shown placeholder "e.g. Ana"
        // gives "Name, e.g. Ana". With neither text nor hint, the placeholder alone is used,
        // whether or not it is flagged as shown.
        if (hasText) {
            info.setText(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            info.setText(hintText);
            if (showingPlaceholderText && placeholderText != null) {
                info.setText(hintText + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            info.setText(placeholderText);
        }

        if (!TextUtils.isEmpty(hintText)) {
            if (Build.VERSION.SDK_INT >= 26) {
                info.setHintText(hintText);
            } else {
                // Below API 26 there is no hint field, so text and hint are joined: text "Ana"
                // with hint "Name" gives "Ana, Name". With no text, this replaces the
                // hint-plus-placeholder text set above with the hint alone.
                String accessibilityText;
                if (hasText) {
                    accessibilityText = text + ", " + hintText;
                } else {
                    accessibilityText = hintText;
                }
                info.setText(accessibilityText);
            }
            // The hint is reported as showing only while the field is empty.
            boolean hintNeeded = !hasText;
            if (Build.VERSION.SDK_INT >= 26) {
                nodeInfo.setShowingHintText(hintNeeded);
            } else {
                info.setBooleanProperty(4, hintNeeded);
            }
        }

        int textLength = text != null ? text.length() : -1;
        // Max length is reported only when the text is exactly at the limit: with a limit of 10,
        // ten characters report 10, while nine characters or null text report -1.
        nodeInfo.setMaxTextLength(text != null && textLength == maxLength ? maxLength : -1);

        if (showingError) {
            // An explicit error message takes precedence over the counter overflow description.
            nodeInfo.setError(hasError ? errorText : counterOverflowDescription);
        }

        AppCompatTextView counterTextView = inputLayout.N.counterTextView;
        if (counterTextView != null) {
            nodeInfo.setLabelFor(counterTextView);
        }

        inputLayout.G.getEndIconDelegate().onInitializeAccessibilityNodeInfo(info);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        // Base population runs before the end-icon delegate adds to the event.
        super.onPopulateAccessibilityEvent(host, event);
        inputLayout.G.getEndIconDelegate().onPopulateAccessibilityEvent(event);
    }
}
