/*
 * Runs one of two deferred actions on a text input layout, chosen by the mode fixed at
 * construction: clicking the end icon, or relayout of a text view.
 */
package app.textfield;

import android.view.View;
import android.widget.TextView;

import textfield.TextInputLayout;

public final class TextInputRunnable implements Runnable {

    public final int mode;
    public final TextInputLayout inputLayout;

    public TextInputRunnable(TextInputLayout inputLayout, int mode) {
        this.mode = mode;
        this.inputLayout = inputLayout;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                View endIconView = inputLayout.G.endIconView;
                endIconView.performClick();
                // Jumping the drawables right after the click makes the icon show its new state at
                // once, without a transition animation.
                endIconView.jumpDrawablesToCurrentState();
                return;
            }

            // Any mode other than 0 requests a new layout of the text view held in H.
            default:
                TextView outlinedTextView = inputLayout.H;
                outlinedTextView.requestLayout();
                return;
        }
    }
}
