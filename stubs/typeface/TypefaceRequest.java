/* Stand-in for androidx.core's font request holding its ResourcesCompat.FontCallback (not public
 * there). */
package typeface;

public class TypefaceRequest {
    public Object callback;
}
