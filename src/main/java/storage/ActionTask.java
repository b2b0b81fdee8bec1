package storage;

import android.view.View;

/**
 * A button of a status screen; subclasses do the work in onClick.
 */
public abstract class ActionTask implements View.OnClickListener {
}
