/* Stand-in for WorkManager's Logger as R8 left SdkWorkRunnable's calls: f() and i(Throwable) lost
 * their tag and message, so the served androidx.work.Logger cannot take them. */
package work;

public class Logger {
    public static Logger logger = new Logger();

    public static Logger h() {
        return logger;
    }

    public void f() {
    }

    /**
     * Every method here does nothing; WorkManager's Logger writes tag, message and throwables to
     * Logcat when the level allows.
     */
    public void g(String tag, String message, Throwable... errors) {
    }

    public void i(Throwable error) {
    }
}
