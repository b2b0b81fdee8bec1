/*
 * Abstract base that builds its ViewUtils superclass with the fixed argument 0.
 */
package bases;

import ui.ViewUtils;

public abstract class BaseRequest extends ViewUtils {
    protected BaseRequest() {
        super(0);
    }
}
