/* Stand-in for a library base with a kind that BaseRequest and the SCAR adapter base extend
 * (R8-merged). */
package ui;

public abstract class ViewUtils {
    public final int kind;

    protected ViewUtils(int kind) {
        this.kind = kind;
    }
}
