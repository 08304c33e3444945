/*
 * Robolectric tests that start MainActivity, MainSettings and StopSpeakingSmsActivity directly and
 * check what they write to the "SpeakCallerName" preferences and which screens or services they
 * start or stop. Each test builds a real activity through its full start-up, then clicks its views
 * or the dialogs it shows. It reads the results back from the preferences or from the shadow
 * queues of started activities and stopped services.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.TalmeRio.CallerID.CallerNameAnnouncer.Host;
import com.TalmeRio.CallerID.CallerNameAnnouncer.R;
import com.TalmeRio.CallerID.CallerNameAnnouncer.activities.MainSettings;
import com.TalmeRio.CallerID.CallerNameAnnouncer.services.NotificationServiceItech;
import com.TalmeRio.CallerID.CallerNameAnnouncer.services.SMSServices;
import com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities.VolumeControlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The other version's screens, started directly. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest {

    private Application app;
    /**
     * The same preference file the screens are expected to write, opened in private mode;
     * Robolectric gives each test a fresh store, so any value found here came from that test's own
     * clicks.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("SpeakCallerName", 0);
    }

    @Test
    public void oldMainScreenTogglesStoreTheSameKeysAndRowsOpenTheirScreens() {
        // Lists NotificationServiceItech as an enabled notification listener in secure settings
        // before the screen is built, so MainActivity starts with that listener already
        // registered.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationServiceItech.class).flattenToString());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Read as parallel arrays: the checkbox at index i must store its state under the key at
        // index i.
        int[] ids = Host.TOGGLES;
        String[] keys = Host.TOGGLE_KEYS;
        boolean[] before = new boolean[ids.length];
        for (int i = 0; i < ids.length; i++) {
            CheckBox box = activity.findViewById(ids[i]);
            before[i] = box.isChecked();
            box.performClick();
            // The default passed to getBoolean is the old state, so if the click wrote nothing the
            // read returns before[i] and the assertion fails.
            assertEquals(keys[i], !before[i], prefs.getBoolean(keys[i], before[i]));
        }
        // A second, fresh instance proves the checkboxes are restored from the stored preferences
        // and not just left in memory.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < ids.length; i++) {
            assertEquals(keys[i], !before[i], ((CheckBox) again.findViewById(ids[i])).isChecked());
        }

        int[] rows = {R.id.ll_announcement_settings, R.id.ll_volume_settings, R.id.ll_callnsms_settings};
        Class<?>[] screens = {SettingsActivity.class, VolumeControlActivity.class, MainSettings.class};
        // Drains intents started during set-up so each getNextStartedActivity below returns the
        // one caused by the row just clicked.
        shadowOf(again).clearNextStartedActivities();
        for (int i = 0; i < rows.length; i++) {
            again.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void mainSettingsDialogsStoreTheirChoices() {
        MainSettings activity = Robolectric.buildActivity(MainSettings.class).setup().get();
        activity.findViewById(R.id.delayAnnounceBtn).performClick();
        // The test expects the sixth choice (index 5) to store 6000 milliseconds; index 6 of the
        // repeat dialog below is expected to store a count of 10 and show it as "10".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        assertEquals(6000, prefs.getInt("DelayInMilliSeconds", -1));
        activity.findViewById(R.id.repeatAnnounceBtn).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
        assertEquals(10, prefs.getInt("RepeatSpeakCount", -1));
        assertEquals("10", ((TextView) activity.findViewById(R.id.no_of_announce)).getText().toString());

        int[] rows = {R.id.say_before, R.id.say_after, R.id.before_sms_name};
        String[] keys = {"Before_announcment_pref", "After_announcment_pref", "before_sms_announcment_pref"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Host.findEditText searches the dialog's view tree for its text field, since the
            // dialog exposes no id for it.
            Host.findEditText(dialog.getWindow().getDecorView()).setText("text " + i);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs work the button click posted to the main thread before the preference is read.
            ShadowLooper.idleMainLooper();
            assertEquals("text " + i, prefs.getString(keys[i], null));
        }

        activity.findViewById(R.id.Battery_button).performClick();
        ((SeekBar) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.batterySeekbar)).setProgress(25);
        assertEquals(25, prefs.getInt("battry_precent_pref", -1));

        activity.findViewById(R.id.reset_default).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming reset must remove every key from the store and close the screen.
        assertTrue(prefs.getAll().isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oldStopActivityStopsTheMessageAnnouncement() {
        StopSpeakingSmsActivity activity = Robolectric.buildActivity(StopSpeakingSmsActivity.class).setup().get();
        // Merely starting this screen must stop SMSServices and finish, with no user action.
        assertEquals(SMSServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
