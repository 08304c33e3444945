/*
 * Shows a preferences screen by placing a PreferenceFragment, built from R.xml.preferences, into
 * the flContainer view. Each time the screen pauses or resumes, the ringtone, notification and
 * alarm sounds stored in the default shared preferences are copied into the matching system
 * default sounds through RingtoneManager.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.preferences;

import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.TalmeRio.CallerID.CallerNameAnnouncer.R;

import app.resources.AppInitializer;

public class EditPreferencesActivity extends AppCompatActivity {

    /**
     * Fills itself from R.xml.preferences. The framework stores its values in the default shared
     * preferences that onPause and onResume read.
     */
    public static class SettingsFragment extends PreferenceFragment {
        /** loads the XML based preferences page */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain flContainer, which the fragment transaction below replaces.
        setContentView(R.layout.activity_edit_preferences);

        // set the action bar title
        if (getSupportActionBar() != null) {
            // The title string is read through the application context held by AppInitializer.
            getSupportActionBar().setTitle(AppInitializer.getAppContext().getString(R.string.ph_ringtones_settings));
        }
        // load the preferences XML fragment
        getFragmentManager().beginTransaction().replace(R.id.flContainer, new EditPreferencesActivity.SettingsFragment()).commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Only the three keys "ringtone", "notification" and "alarm" are copied, each to its
            // own RingtoneManager type.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

            // "<unset>" is parsed when the preference has no stored value, but only a stored value
            // is written, so a sound that was never picked keeps its system default.
            Uri ringtoneUri = Uri.parse(prefs.getString("ringtone", "<unset>"));
            // Each type is copied only if its key exists. An exception here skips every type after
            // it, such as the alarm when the notification copy fails, and is then ignored.
            if (prefs.contains("ringtone")) RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE, ringtoneUri);

            Uri notificationUri = Uri.parse(prefs.getString("notification", "<unset>"));
            if (prefs.contains("notification")) RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, notificationUri);

            Uri alarmUri = Uri.parse(prefs.getString("alarm", "<unset>"));
            if (prefs.contains("alarm")) RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_ALARM, alarmUri);
        } catch (Exception ex) {
            //IGNORE
        }
    }

    @Override
    protected void onResume() {
        // Repeats the copy from onPause, so the system defaults match the stored choices whenever
        // the screen comes back to the foreground.
        super.onResume();
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

            Uri ringtoneUri = Uri.parse(prefs.getString("ringtone", "<unset>"));
            if (prefs.contains("ringtone")) RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE, ringtoneUri);

            Uri notificationUri = Uri.parse(prefs.getString("notification", "<unset>"));
            if (prefs.contains("notification")) RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, notificationUri);

            Uri alarmUri = Uri.parse(prefs.getString("alarm", "<unset>"));
            if (prefs.contains("alarm")) RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_ALARM, alarmUri);
        } catch (Exception ex) {
            //IGNORE
        }
    }

}
