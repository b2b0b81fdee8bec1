package callbacks;

/**
 * Single-method callback; each invocation receives one Result.
 */
public interface ResultCallback {
    void onResult(Result result);
}
