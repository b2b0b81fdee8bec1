/* Stand-in for Unity Ads SCAR's collected signals and error message. */
package collection;

public class SignalsResult {
    public java.util.Map<String, String> signals = new java.util.HashMap<>();
    public String errorMessage;
}
