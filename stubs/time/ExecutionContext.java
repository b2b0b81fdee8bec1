/* Stand-in for a play-services-measurement internal execution context. */
package time;

public class ExecutionContext {
}
