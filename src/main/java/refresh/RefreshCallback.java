/*
 * A single no-argument method, so it can be a lambda.
 */
package refresh;

/**
 * Told when a status player settles on a page.
 */
public interface RefreshCallback {
    void onIdle();
}
