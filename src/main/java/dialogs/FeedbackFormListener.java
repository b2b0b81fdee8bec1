/*
 * Receives the text a user submits in the rating dialog's feedback form and writes it to the
 * Android log; nothing else is done with it.
 */
package dialogs;

import android.util.Log;

import com.codemybrainsout.ratingdialog.RatingDialog;

/**
 * Listener shared by several dialogs. Kind 9 receives the rating prompt's feedback form.
 */
public final class FeedbackFormListener implements RatingDialog.Builder.RatingDialogFormListener {
    public final int kind;

    public FeedbackFormListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFormSubmitted(String feedback) {
        // Kind 9 and every other kind share the same branch, so the value given to the constructor
        // never changes the outcome.
        switch (kind) {
            case 9:
            default:
                // No feedback endpoint exists, so the text is only logged.
                Log.i("RatingFeedback", feedback);
        }
    }
}
