/* Stand-in for a library internal that the first commit copied under another name (no served
 * package holds it): just the members the copies use. */
package bases;

public abstract class AbstractBase {
}
