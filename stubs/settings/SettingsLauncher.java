/*
 * Stand-in for the ad SDK's settings screen, which is not served: a plain dialog that says what it
 * stands for and lists the support addresses.
 */
package settings;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import config.SettingsConfig;

public final class SettingsLauncher {

    private static final SettingsLauncher INSTANCE = new SettingsLauncher();

    private SettingsLauncher() {
    }

    public static SettingsLauncher getInstance() {
        return INSTANCE;
    }

    public void open(Activity activity, SettingsConfig.SupportEmails supportEmails) {
        new AlertDialog.Builder(activity)
                .setTitle("Settings")
                .setMessage("Stand-in for the SDK's settings screen.\nSupport: " + supportEmails.email
                        + "\nPremium support: " + supportEmails.vipEmail)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
