/*
 * Reacts to switch changes, with the action chosen by kind. Kinds 0 and 1 read a switch on a
 * SettingsActivity and save its state to the "play" or "notification" preference. Kind 1 also
 * turns OneSignal push on or off to match. Other kinds pass the event on to the listener held in a
 * CheckableChip's M field.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import app.widget.CheckableChip;
import com.onesignal.OneSignal;
import com.jaltenor.indonesia.home.SettingsActivity;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The cast target depends on kind: SettingsActivity for 0 and 1, CheckableChip otherwise.
     */
    public final KeyEvent.Callback target;
    public final int kind;

    public SettingsToggleListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (kind) {
            case 0:
                SettingsActivity settingsActivity = (SettingsActivity) callback;
                // The switch's own state is read instead of the isChecked argument, and it is then
                // set to the state it already has.
                if (settingsActivity.playSwitch.isChecked()) {
                    settingsActivity.playSwitch.setChecked(true);
                    SharedPreferences.Editor editor = settingsActivity.preferences.edit();
                    editor.putBoolean("play", true);
                    // apply updates the in-memory preference at once, but the disk write happens
                    // asynchronously.
                    editor.apply();
                    return;
                }
                settingsActivity.playSwitch.setChecked(false);
                SharedPreferences.Editor playOffEditor = settingsActivity.preferences.edit();
                playOffEditor.putBoolean("play", false);
                playOffEditor.apply();
                return;
            case 1:
                SettingsActivity notificationActivity = (SettingsActivity) callback;
                if (notificationActivity.notificationSwitch.isChecked()) {
                    notificationActivity.notificationSwitch.setChecked(true);
                    SharedPreferences.Editor notificationOnEditor = notificationActivity.preferences.edit();
                    notificationOnEditor.putBoolean("notification", true);
                    notificationOnEditor.apply();
                    // Push follows the saved flag: disablePush(false) when the switch is on,
                    // disablePush(true) when it is off.
                    OneSignal.disablePush(false);
                    return;
                }
                notificationActivity.notificationSwitch.setChecked(false);
                SharedPreferences.Editor notificationOffEditor = notificationActivity.preferences.edit();
                notificationOffEditor.putBoolean("notification", false);
                notificationOffEditor.apply();
                OneSignal.disablePush(true);
                return;
            default:
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((CheckableChip) callback).M;
                // With no listener set on the chip, the change is dropped.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
        }
    }

}
