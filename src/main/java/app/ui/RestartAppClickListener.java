/*
 * Dialog button listener that restarts an activity. Kind 0 relaunches MainActivity, and any other
 * kind relaunches SplashScreen with the intent that started it.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.jaltenor.indonesia.home.MainActivity;
import com.jaltenor.indonesia.home.SplashScreen;

import java.util.ArrayList;

public final class RestartAppClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Must be a MainActivity for kind 0 and a SplashScreen otherwise; the casts in onClick throw
     * on a mismatch.
     */
    public final Activity activity;

    public RestartAppClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Activity activity = this.activity;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) activity;
                ArrayList items = MainActivity.items;
                // finish only schedules the end of this instance, so the startActivity call after
                // it still runs and opens a fresh MainActivity.
                mainActivity.finish();
                mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), MainActivity.class));
                return;
            default:
                SplashScreen splashScreen = (SplashScreen) activity;
                try {
                    splashScreen.finish();
                    // Reusing getIntent carries the original action and extras to the new splash
                    // instance; a launch failure is printed, not thrown.
                    splashScreen.startActivity(splashScreen.getIntent());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
