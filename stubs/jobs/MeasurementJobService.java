/* Stand-in for play-services-measurement's AppMeasurementJobService with its job completer. */
package jobs;

public class MeasurementJobService {
    public Object completer;
}
