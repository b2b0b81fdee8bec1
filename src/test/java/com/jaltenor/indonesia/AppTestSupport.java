/*
 * Helpers shared by the Robolectric suites. Network state is forced through the
 * ConnectivityManager shadow, and a StubServer is started per test. waitFor drives the main looper
 * while answers arrive on other threads.
 */
package com.jaltenor.indonesia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.function.BooleanSupplier;

import server.StubServer;

/** Starts the stand-in backend for a test and waits for the app's asynchronous answers. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** The device's Wi-Fi connected (online) or every network disconnected. */
    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi and mobile are set together, so the app sees either both connected or both
        // disconnected.
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            NetworkInfo info = ShadowNetworkInfo.newInstance(online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
            // The type name is set by reflection so getTypeName reports WIFI or MOBILE for each
            // entry.
            ReflectionHelpers.setField(info, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            shadowOf(cm).setNetworkInfo(type, info);
        }
    }

    public static StubServer startServer() throws Exception {
        return new StubServer(0).start();
    }

    /** Runs the main looper until the condition holds (answers arrive from the HTTP thread). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten-second deadline; past it the wait fails with an AssertionError instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives the HTTP thread time to answer before the next check.
            Thread.sleep(20);
        }
        // A final idle runs tasks posted along with the answer; since the condition is checked
        // first, waitFor(() -> true) just idles the looper once.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
