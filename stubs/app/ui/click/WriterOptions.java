/* Stand-in for a JSON encoder's settings (Firebase encoders), as ClickHandler's encoder kind reads
 * them. */
package app.ui.click;

/** The settings of a JSON writer. */
public class WriterOptions {
    public Object mode;
    public Object source;
    public Object extra;
    public Object owner;
}
