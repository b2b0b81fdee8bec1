/* Stand-in for a play-services-measurement internal task with its target. */
package tasks;

public class FileScanTask {
    public Object target;
}
