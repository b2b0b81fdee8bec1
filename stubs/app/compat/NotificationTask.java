/* Stand-in for NotificationManagerCompat's Task interface (private in androidx.core), implemented
 * by app/compat/NotifyTask. */
package app.compat;

public interface NotificationTask {
}
