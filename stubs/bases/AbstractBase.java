/* Stand-in for a library base class that ExtendedBase extends (R8-merged, no public name). */
package bases;

public abstract class AbstractBase {
}
