/*
 * Having one abstract method, it can be implemented by a lambda.
 */
package player;

/**
 * Told which page of a status player is current.
 */
public interface AdPlayListener {
    void setCurrentIndex(int index);
}
