/* Stand-in for a ConstraintLayout-side interface that BaseConstraintView implements (R8-merged, no
 * public name). */
package app.widget;

public interface LayoutContract {
}
