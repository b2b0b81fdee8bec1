/*
 * Runs the launcher flow end to end. It starts StubServer, builds SplashScreen, waits until the
 * splash finishes, then builds MainActivity from the Intent the splash started. After a one-second
 * pause, dump writes the visible view tree to target/screen.txt. Each view gets one line with its
 * class, resource id and text, indented two spaces per level.
 */
package com.jaltenor.indonesia;

import static com.jaltenor.indonesia.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltenor.indonesia.home.MainActivity;
import com.jaltenor.indonesia.home.SplashScreen;

import java.io.PrintWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): runs the app from its launcher against
 * the stand-in server and writes what the screen shows to target/screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        StubServer server = AppTestSupport.startServer();
        AppTestSupport.setOnline(true);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        waitFor(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // A real one-second sleep gives background loading time before the screen is captured.
        Thread.sleep(1000);
        waitFor(() -> true);
        try (PrintWriter out = new PrintWriter("target/screen.txt")) {
            dump(main.getWindow().getDecorView(), "", out);
        }
        server.stop();
    }

    private static void dump(View view, String indent, PrintWriter out) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Ids of 0 or below, including View.NO_ID, are not looked up, because getResourceEntryName
        // throws for ids it cannot find.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), indent + "  ", out);
        }
    }
}
