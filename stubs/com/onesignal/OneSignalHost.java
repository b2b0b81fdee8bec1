/* Stand-in for a OneSignal internal named in the first commit (the SDK's tree does not resolve
 * here): a plain type. */
package com.onesignal;

public class OneSignalHost {
}
