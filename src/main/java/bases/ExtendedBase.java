/*
 * Abstract subclass of AbstractBase that adds no members of its own.
 */
package bases;

public abstract class ExtendedBase extends AbstractBase {}
