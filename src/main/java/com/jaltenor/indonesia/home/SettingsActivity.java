/*
 * Lets the user switch two boolean preferences, play and notification, stored in the private
 * SharedPreferences file com.jaltenor.indonesia. onCreate reads each value, with true as the
 * default, into its SwitchCompat. Only then does it attach a SettingsToggleListener, with 0 for
 * play and 1 for notification. The preferences and both switches are public fields, so those
 * listeners can reach them through this activity. A banner ad and an Up arrow that acts like back
 * are set up as on the other screens.
 */
package com.jaltenor.indonesia.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.jaltenor.indonesia.R;

import app.ui.SettingsToggleListener;

import java.util.Objects;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import androidx.appcompat.app.ActionBar;

import ads.BannerAdLoader;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Opened from the application context in onCreate; it stays null before that.
     */
    public SharedPreferences preferences;
    public SwitchCompat playSwitch;
    public SwitchCompat notificationSwitch;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingsactivity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        playSwitch = findViewById(R.id.switchButton);
        notificationSwitch = findViewById(R.id.switchButton_notification);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            Objects.requireNonNull(actionBar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        BannerAdLoader bannerAdLoader = new BannerAdLoader(this, getApplicationContext(), findViewById(R.id.banner_ads), findViewById(R.id.banner_custom), findViewById(R.id.banner_admob), findViewById(R.id.banner_unity));
        bannerAdLoader.loadBannerAd();

        // Opened from the application context, so the same file is shared by any other code that
        // opens this name.
        preferences = getApplicationContext().getSharedPreferences("com.jaltenor.indonesia", Context.MODE_PRIVATE);

        // A missing key reads as true, so on a fresh install both switches start checked.
        if (preferences.getBoolean("play", true)) {
            playSwitch.setChecked(true);
        } else {
            playSwitch.setChecked(false);
        }

        // The listener is attached after setChecked, so restoring the stored state in onCreate
        // does not trigger it.
        playSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 0));

        if (preferences.getBoolean("notification", true)) {
            notificationSwitch.setChecked(true);
        } else {
            notificationSwitch.setChecked(false);
        }
        // Same order as for the play switch: the state is restored first and the listener is
        // attached second, so only user changes reach it.
        notificationSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Up navigation calls onBackPressed and reports the event as handled.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
