/*
 * Immutable holder of one status's content URI string, set once at construction.
 */
package storage;

/**
 * A status document of a granted folder tree, by its content URI.
 */
public final class StatusItem {
    public final String path;

    public StatusItem(String path) {
        this.path = path;
    }
}
