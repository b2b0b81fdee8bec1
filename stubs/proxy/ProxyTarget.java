/* Stand-in for a play-services-measurement internal that holds the measurement singleton. */
package proxy;

public class ProxyTarget {
    public Object component;
}
