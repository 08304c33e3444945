/*
 * Hosts a preference fragment, built from an XML resource, for choosing sounds, and copies the
 * stored ringtone, notification and alarm choices into the system defaults. The activity's
 * onResume and onPause read the keys "ringtone", "notification" and "alarm" from the default
 * shared preferences and pass each one that is present to RingtoneManager.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities;

import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.TalmeRio.CallerID.CallerNameAnnouncer.R;

import app.renradex.SystemUiHelper;

public class EditPreferencesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemUiHelper.enableEdgeToEdge(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_preferences);
        SystemUiHelper.applyWindowInsets(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.ph_ringtones_settings));
        }

        // replace puts a fresh SettingsFragment into the container on each onCreate, including
        // after a configuration change.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flContainer, new SettingsFragment())
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so all menu items count as handled.
        return true;
    }

    /**
     * Static nested class, so the fragment manager can recreate it without an enclosing activity
     * instance.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.preferences, rootKey);
        }
    }

    /**
     * The stored ringtone, notification and alarm choices are pushed as system defaults on resume
     * and again on pause, so picks made in the fragment apply when the screen is left. A sound
     * that was never picked leaves its system default as it is.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Exceptions from reading or applying the sounds are swallowed; the first failure skips
        // the remaining sounds while the screen keeps running.
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // Each key is applied only when present, so the "<unset>" fallback is never passed to
            // Uri.parse.
            if (preferences.contains("ringtone")) RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE, Uri.parse(preferences.getString("ringtone", "<unset>")));
            if (preferences.contains("notification")) RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, Uri.parse(preferences.getString("notification", "<unset>")));
            if (preferences.contains("alarm")) RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_ALARM, Uri.parse(preferences.getString("alarm", "<unset>")));
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Same three writes as onResume; a failure at any one skips the sounds after it until the
        // next resume or pause.
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            if (preferences.contains("ringtone")) RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE, Uri.parse(preferences.getString("ringtone", "<unset>")));
            if (preferences.contains("notification")) RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, Uri.parse(preferences.getString("notification", "<unset>")));
            if (preferences.contains("alarm")) RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_ALARM, Uri.parse(preferences.getString("alarm", "<unset>")));
        } catch (Exception ex) {
        }
    }
}
