/*
 * View that, when the base PressableView leaves a touch event unhandled, drops the pressed state
 * and, on ACTION_UP (action 1), cancels any pending long press.
 */
package app.ui.nav;

import android.view.MotionEvent;

import app.widget.PressableView;

public final class TouchFeedbackView extends PressableView {
  @Override public boolean onTouchEvent(final MotionEvent e) {
    final boolean result = super.onTouchEvent(e);
    if (!result) {
      if (e.getAction() == 1) {
        cancelLongPress();
      }
      setPressed(false);
      return result;
    }
    return result;
  }

  protected TouchFeedbackView() {
    super(null);
  }
}
