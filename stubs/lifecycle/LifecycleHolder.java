/* Stand-in for Google Play services' LifecycleFragment holder (its fields are not public). */
package lifecycle;

public class LifecycleHolder {
}
