/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package work;

public class Logger {
    public static Logger logger = new Logger();

    public static Logger h() {
        return logger;
    }

    public void f() {
    }

    public void g(String tag, String message, Throwable... errors) {
    }

    public void i(Throwable error) {
    }
}
