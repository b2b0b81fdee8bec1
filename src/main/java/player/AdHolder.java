package player;

/**
 * What a status screen's ad callbacks go back to.
 */
public interface AdHolder {
}
