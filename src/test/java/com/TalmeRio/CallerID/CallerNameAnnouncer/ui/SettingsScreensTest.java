/*
 * Robolectric tests for the settings screens: announcement, speech language, rate and pitch,
 * volume, call and SMS options, ringtone picks, and the second set of same-named screens in this
 * package. A shared start helper builds each activity, fires its speech engine's init callback,
 * and drains the main looper, so tests act on a screen that is ready to speak. Row and dialog
 * helpers click list entries or dialog buttons and collect what lists show. Results are read back
 * from the "SpeakCallerName" preferences, the default preferences, system settings, the audio
 * manager, and the shadow text-to-speech engine, toast and started-intent queues.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.TalmeRio.CallerID.CallerNameAnnouncer.Host;
import com.TalmeRio.CallerID.CallerNameAnnouncer.R;
import com.TalmeRio.CallerID.CallerNameAnnouncer.preferences.EditPreferencesActivity;
import com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities.AnnouncementSettingsActivity;
import com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities.CallAndSMSSettingsActivity;
import com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities.SpeechPitchActivity;
import com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities.VolumeControlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Jobs of the settings screens reached from the launcher screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private Application app;
    /**
     * Preference file the screens are expected to write; each test starts with an empty store,
     * which the absence checks rely on.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("SpeakCallerName", 0);
        // Makes US English and Spain Spanish available in the shadow speech engine for every test;
        // tests that need more languages add them before starting their screen.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es", "ES"));
    }

    /**
     * Builds and fully starts the activity. The init listener is fired by the test so the screen
     * goes on as though its engine had started successfully. The context check fires it only for
     * an engine this activity created, never for one left over from an earlier screen. The looper
     * is then idled so work posted during start-up has run.
     */
    private static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        // The speech engine of the host reports that it is ready.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (tts != null && shadowOf(tts).getContext() == activity) {
            shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Takes the next queued started intent, so calls must follow the order in which screens were
     * opened.
     */
    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Clicks the first entry whose item equals the text, using its index as both position and id;
     * an entry that is absent fails the test with the missing text in the message.
     */
    private static void clickRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).equals(text)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    /**
     * Casts each adapter item to String, so the lists under test must hold strings.
     */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add((String) list.getAdapter().getItem(i));
        return rows;
    }

    /**
     * Reads the private mParams bundle of the most recent engine by reflection; a key that was
     * never set reads as 0.
     */
    private static int ttsParam(String key) {
        Bundle params = ReflectionHelpers.getField(ShadowTextToSpeech.getLastTextToSpeechInstance(), "mParams");
        return params.getInt(key);
    }

    private static EditText editTextOf(Dialog dialog) {
        return Host.findEditText(dialog.getWindow().getDecorView());
    }

    /**
     * Idles the looper after the click so the button's posted handling, such as saving and
     * dismissing, has finished before the caller checks results.
     */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void announcementSettingsRowsOpenTheirScreens() {
        AnnouncementSettingsActivity activity = start(AnnouncementSettingsActivity.class);
        int[] rows = {R.id.button_Languages, R.id.button_Speech_Rate, R.id.pitch_btn, R.id.ring_tone_settings};
        // These are the classes in the activities package; the same-named classes in this package
        // are checked in otherVersionSettingsChainOpensItsScreens.
        Class<?>[] screens = {com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities.SpeechLanguageActivity.class,
                com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities.SpeechRateActivity.class, SpeechPitchActivity.class,
                com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities.EditPreferencesActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), startedClass(activity));
        }
    }

    @Test
    public void testVoiceSpeaksTheSampleWithTheStoredVoice() {
        // commit writes synchronously, so the screen sees these values when it starts.
        prefs.edit().putString("key1", "fra").putFloat("pitch", 2f).putFloat("rate", 1.5f).commit();
        AnnouncementSettingsActivity activity = start(AnnouncementSettingsActivity.class);
        View testVoice = activity.findViewById(R.id.test_voice_btn);
        assertTrue(testVoice.isEnabled());
        testVoice.performClick();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals(app.getString(R.string.samplespeak), tts.getLastSpokenText());
        assertEquals("fra", tts.getCurrentLanguage().getLanguage());
        // Pitch 2.0 is expected as 200 and rate 1.5 as 150, meaning the screen passes each value
        // scaled by 100.
        assertEquals(200, ttsParam(TextToSpeech.Engine.KEY_PARAM_PITCH));
        assertEquals(150, ttsParam(TextToSpeech.Engine.KEY_PARAM_RATE));
        assertEquals("Voice working great !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likeAndPrivacyShowTheStandIns() {
        // Both screens are expected to carry the same menu ids and the same like and privacy
        // behaviour.
        AppCompatActivity[] screens = {start(AnnouncementSettingsActivity.class), start(SettingsActivity.class)};
        for (AppCompatActivity activity : screens) {
            shadowOf(activity).clickMenuItem(R.id.action_like);
            ShadowLooper.idleMainLooper();
            // The like item is expected to add a fragment tagged "rate_dialog" once the looper has
            // run.
            assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("rate_dialog"));
            shadowOf(activity).clickMenuItem(R.id.privacy);
            Dialog privacy = ShadowDialog.getLatestDialog();
            assertTrue(privacy.isShowing());
            assertTrue(((TextView) privacy.findViewById(android.R.id.message)).getText().toString().contains("privacy policy"));
        }
    }

    @Test
    public void speechLanguageListsEngineLanguagesAndStoresThePick() {
        // Icelandic is made available yet must not be listed, so the list is not just every
        // language the engine reports; Polish is added so it can be picked below.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("is", "IS"));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("pl", "PL"));
        com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities.SpeechLanguageActivity activity =
                start(com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities.SpeechLanguageActivity.class);
        ListView list = activity.findViewById(R.id.listView1);
        List<String> languages = rows(list);
        assertTrue(languages.contains("Spanish"));
        assertTrue(languages.contains("English"));
        assertFalse(languages.contains("Icelandic"));

        clickRow(list, "Spanish");
        // The pick is stored as a three-letter language code and confirmed aloud with the screen's
        // "you have selected" text followed by the name.
        assertEquals("spa", prefs.getString("key1", null));
        assertEquals(app.getString(R.string.you_have_selected) + " Spanish",
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        clickRow(list, "Polish");
        assertEquals("pol", prefs.getString("key1", null));
    }

    @Test
    public void languageScreensReleaseTheirEngineWhenClosed() {
        // Two different classes share a simple name: the first is in the activities package, the
        // second in this package.
        Class<?>[] screens = {com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities.SpeechLanguageActivity.class, SpeechLanguageActivity.class};
        for (Class<?> screen : screens) {
            ActivityController<?> controller = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
            // Grabs the engine before teardown, because destroying the screen does not clear it
            // from the shadow.
            TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
            // Runs the full close sequence; the engine must be shut down by its end.
            controller.pause().stop().destroy();
            assertTrue(shadowOf(tts).isShutdown());
        }
    }

    @Test
    public void speechRateAndPitchStoreTheValueAndShowTheLabelNextTime() {
        ListView rates = start(com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities.SpeechRateActivity.class).findViewById(R.id.listView1);
        // Fast is expected to store rate 1.5 plus its label under "rateName"; a fresh start of the
        // screen must show that stored label.
        clickRow(rates, app.getString(R.string.fast));
        assertEquals(1.5f, prefs.getFloat("rate", 0), 0);
        assertEquals(app.getString(R.string.fast), prefs.getString("rateName", null));
        TextView rateLabel = start(com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities.SpeechRateActivity.class).findViewById(R.id.textView1);
        assertEquals(app.getString(R.string.fast), rateLabel.getText().toString());

        ListView pitches = start(SpeechPitchActivity.class).findViewById(R.id.listView1);
        // Very low is expected to store pitch 0.25, and a fresh pitch screen must show its label.
        clickRow(pitches, app.getString(R.string.vlow));
        assertEquals(0.25f, prefs.getFloat("pitch", 0), 0);
        TextView pitchLabel = start(SpeechPitchActivity.class).findViewById(R.id.textView1);
        assertEquals(app.getString(R.string.vlow), pitchLabel.getText().toString());
    }

    @Test
    public void volumeSlidersSetTheirStreams() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Grants Do Not Disturb access, which the screen is expected to check before changing ring
        // volume.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        VolumeControlActivity activity = start(VolumeControlActivity.class);
        ((SeekBar) activity.findViewById(R.id.seekBar_Alarm)).setProgress(4);
        ((SeekBar) activity.findViewById(R.id.seekBar_Notification)).setProgress(3);
        ((SeekBar) activity.findViewById(R.id.seekBar_Ringtone)).setProgress(2);
        // The alarm slider is expected to drive STREAM_MUSIC, not the alarm stream.
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_RING));
    }

    @Test
    public void ringSliderWithoutDoNotDisturbAccessOpensItsSettings() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Access is denied, so ring slider moves are expected to be refused.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(false);
        ActivityController<VolumeControlActivity> controller = Robolectric.buildActivity(VolumeControlActivity.class).setup();
        VolumeControlActivity activity = controller.get();
        SeekBar ring = activity.findViewById(R.id.seekBar_Ringtone);
        int before = audio.getStreamVolume(AudioManager.STREAM_RING);
        // Each target differs from the starting volume: with before = 1 the moves go to 2 then 3,
        // otherwise to 1 then 3 or 4. Both moves must be undone, leaving volume and slider at
        // before.
        ring.setProgress(before == 1 ? 2 : 1);
        ring.setProgress(before == 3 ? 4 : 3);
        assertEquals(before, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(before, ring.getProgress());
        // Two refused moves must open the access settings only once; the null check proves no
        // second intent was queued.
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After a pause and resume, a refused move is expected to open the access settings again.
        controller.pause().resume();
        ring.setProgress(before == 1 ? 2 : 1);
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void delayAndRepeatChoicesStoreOptionAndValue() {
        CallAndSMSSettingsActivity activity = start(CallAndSMSSettingsActivity.class);
        activity.findViewById(R.id.delayAnnounceBtn).performClick();
        // Index 3 is expected to store the option 3 and a delay of 4000 milliseconds.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals(3, prefs.getInt("DelaySpeakingOption", -1));
        assertEquals(4000, prefs.getInt("DelayInMilliSeconds", -1));

        activity.findViewById(R.id.repeatAnnounceBtn).performClick();
        // Index 0 is expected to store a count of 100 and show "Con" instead of a number.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(0, prefs.getInt("RepeatSpeakingOption", -1));
        assertEquals(100, prefs.getInt("RepeatSpeakCount", -1));
        assertEquals("Con", ((TextView) activity.findViewById(R.id.no_of_announce)).getText().toString());
    }

    @Test
    public void textDialogsStoreOnOkAndLeaveOnCancel() {
        CallAndSMSSettingsActivity activity = start(CallAndSMSSettingsActivity.class);
        int[] rows = {R.id.say_before, R.id.say_after, R.id.before_sms_name, R.id.after_sms_name};
        String[] keys = {"Before_announcment_pref", "After_announcment_pref", "before_sms_announcment_pref", "after_sms_announcment_pref"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Cancel must discard the typed text, so the key stays absent; the same row is then
            // reopened and confirmed.
            editTextOf(dialog).setText("cancelled " + i);
            press(dialog, AlertDialog.BUTTON_NEGATIVE);
            assertFalse(prefs.contains(keys[i]));

            activity.findViewById(rows[i]).performClick();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            editTextOf(dialog).setText("text " + i);
            press(dialog, AlertDialog.BUTTON_POSITIVE);
            assertEquals("text " + i, prefs.getString(keys[i], null));
        }
        // The row label is expected to show the stored text after confirming.
        assertEquals("text 0", ((TextView) activity.findViewById(R.id.say_before)).getText().toString());
    }

    @Test
    public void batteryDialogStoresThePercentAsTheSliderMoves() {
        CallAndSMSSettingsActivity activity = start(CallAndSMSSettingsActivity.class);
        activity.findViewById(R.id.Battery_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView message = dialog.findViewById(R.id.mybattry_txt);
        ((SeekBar) dialog.findViewById(R.id.batterySeekbar)).setProgress(42);
        assertEquals(42, prefs.getInt("battry_precent_pref", -1));
        assertEquals("No announcement on less than 42%", message.getText().toString());
        ((SeekBar) dialog.findViewById(R.id.batterySeekbar)).setProgress(7);
        assertEquals("No announcement on less than 7%", message.getText().toString());
    }

    @Test
    public void resetClearsEverySettingAndReopensTheScreen() {
        // Non-default values are stored first so the reset has something to clear.
        prefs.edit().putInt("RepeatSpeakingOption", 6).putString("Before_announcment_pref", "Hello").commit();
        CallAndSMSSettingsActivity activity = start(CallAndSMSSettingsActivity.class);
        activity.findViewById(R.id.reset_default).performClick();
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(prefs.getAll().isEmpty());
        assertTrue(activity.isFinishing());
        // After clearing, the screen is expected to finish and start a new copy of itself.
        assertEquals(CallAndSMSSettingsActivity.class.getName(), startedClass(activity));
        CallAndSMSSettingsActivity reopened = start(CallAndSMSSettingsActivity.class);
        // A fresh screen on the empty store is expected to show a default count of 4 and the
        // default "excuse me" text.
        assertEquals("4", ((TextView) reopened.findViewById(R.id.no_of_announce)).getText().toString());
        assertEquals(app.getString(R.string.ph_excuse_me_), ((TextView) reopened.findViewById(R.id.say_before)).getText().toString());
    }

    @Test
    public void ringtonePickIsStoredAndWrittenAsSystemDefaultOnLeaving() {
        ActivityController<com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities.EditPreferencesActivity> controller =
                Robolectric.buildActivity(com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities.EditPreferencesActivity.class).setup();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                controller.get().getSupportFragmentManager().findFragmentById(R.id.flContainer);
        String[] keys = {"ringtone", "notification", "alarm"};
        String[] system = {Settings.System.RINGTONE, Settings.System.NOTIFICATION_SOUND, Settings.System.ALARM_ALERT};
        for (int i = 0; i < keys.length; i++) {
            // The three arrays line up by index: each preference key is written to the system
            // setting at the same index.
            Settings.System.putString(app.getContentResolver(), system[i], "content://media/internal/audio/media/" + i);
        }
        // A pause with no pick changed must leave the system sounds as they were.
        controller.pause().resume();
        for (int i = 0; i < keys.length; i++) {
            assertEquals("content://media/internal/audio/media/" + i, Settings.System.getString(app.getContentResolver(), system[i]));
        }
        for (String key : keys) {
            ListPreference preference = fragment.findPreference(key);
            // Picks the second entry value of each list, so every key gets a value.
            preference.setValue(preference.getEntryValues()[1].toString());
        }
        // Pausing is when the picks are expected to be copied from the default preferences into
        // the system settings.
        controller.pause();
        for (int i = 0; i < keys.length; i++) {
            String picked = androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).getString(keys[i], null);
            assertNotNull(picked);
            assertEquals(picked, Settings.System.getString(app.getContentResolver(), system[i]));
        }
    }

    @Test
    public void otherVersionSettingsChainOpensItsScreens() {
        SettingsActivity activity = start(SettingsActivity.class);
        int[] rows = {R.id.button_Languages, R.id.button_Speech_Rate, R.id.pitch_btn, R.id.ring_tone_settings};
        // These are the same-named classes in this package, plus SpeechPitch and the
        // preferences-package EditPreferencesActivity.
        Class<?>[] screens = {SpeechLanguageActivity.class, SpeechRateActivity.class, SpeechPitch.class, EditPreferencesActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), startedClass(activity));
        }
        // Stored after the screen started, so test voice is expected to read the language when
        // clicked, not at start-up.
        prefs.edit().putString("key1", "fra").commit();
        activity.findViewById(R.id.test_voice_btn).performClick();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals(app.getString(R.string.samplespeak), tts.getLastSpokenText());
        assertEquals("fra", tts.getCurrentLanguage().getLanguage());
    }

    @Test
    public void otherVersionVoiceScreensStoreTheirKeys() {
        ListView languages = start(SpeechLanguageActivity.class).findViewById(R.id.listView1);
        clickRow(languages, "Spanish");
        // Beyond the three-letter code, this screen is expected to store the language name under
        // "lang" and "ESP" under "key2", and to show the name when reopened.
        assertEquals("spa", prefs.getString("key1", null));
        assertEquals("Spanish", prefs.getString("lang", null));
        assertEquals("ESP", prefs.getString("key2", null));
        assertEquals("Spanish", ((TextView) start(SpeechLanguageActivity.class).findViewById(R.id.textView1)).getText().toString());

        clickRow(start(SpeechRateActivity.class).findViewById(R.id.listView1), app.getString(R.string.slow));
        // Slow is expected to store rate 0.75, and higher to store pitch 3.0, each shown again on
        // a fresh start.
        assertEquals(0.75f, prefs.getFloat("rate", 0), 0);
        assertEquals(app.getString(R.string.slow), ((TextView) start(SpeechRateActivity.class).findViewById(R.id.textView1)).getText().toString());

        clickRow(start(SpeechPitch.class).findViewById(R.id.listView1), app.getString(R.string.higher));
        assertEquals(3f, prefs.getFloat("pitch", 0), 0);
        assertEquals(app.getString(R.string.higher), ((TextView) start(SpeechPitch.class).findViewById(R.id.textView1)).getText().toString());
    }

    @Test
    public void otherVersionRingtoneScreenWritesTheSystemDefault() {
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("ringtone", "content://media/internal/audio/media/7").commit();
        // With only a ringtone pick stored, pausing must write that pick to RINGTONE and leave the
        // alarm sound at its preset value.
        Settings.System.putString(app.getContentResolver(), Settings.System.ALARM_ALERT, "content://media/internal/audio/media/8");
        Robolectric.buildActivity(EditPreferencesActivity.class).setup().pause();
        assertEquals("content://media/internal/audio/media/7", Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE));
        assertEquals("content://media/internal/audio/media/8", Settings.System.getString(app.getContentResolver(), Settings.System.ALARM_ALERT));
    }
}
