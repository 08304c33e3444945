/*
 * Drives message announcements: a message notification posted to NotificationServiceItech should
 * start SMSServices with the sender as an extra, and the service speaks a sentence built from it.
 * The tests vary the posting package, call state, ringer, battery, language and content setting,
 * and check what stops the service: StopSpeakingSmsActivity, a shake and a volume-setting change.
 * Each post builds a fresh listener, so no test shares listener state between posts.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.speech.tts.TextToSpeech;

import com.TalmeRio.CallerID.CallerNameAnnouncer.Host;
import com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities.StopSpeakingSmsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

/** Messages: the notification listener, the SMS announcer and what stops it. */
@RunWith(RobolectricTestRunner.class)
public class MessageAnnouncementTest {

    /**
     * The package whose message notifications are announced; the tests expect posts from any other
     * package to start nothing.
     */
    private static final String MESSAGING = "com.google.android.apps.messaging";
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("SpeakCallerName", 0);
        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        Host.battery(80);
    }

    /**
     * Builds a message-category notification whose ticker carries sender, colon and text, hands it
     * to a fresh listener, and returns the service start it queued, or null when nothing started.
     */
    private Intent post(String packageName, String ticker) {
        Notification notification = new Notification.Builder(app, "chat")
                .setCategory(Notification.CATEGORY_MESSAGE).setTicker(ticker).build();
        // Both package arguments get the same name; the id, uid and user only need to be valid.
        StatusBarNotification sbn = new StatusBarNotification(packageName, packageName, 1, null, 1000, 0, 0,
                notification, Process.myUserHandle(), 0);
        Robolectric.buildService(NotificationServiceItech.class).create().get().onNotificationPosted(sbn);
        return shadowOf(app).getNextStartedService();
    }

    /**
     * Runs the service for one start and returns what the engine spoke, checking foreground id 1
     * and a tap intent on the way.
     */
    private String announce(Intent start) {
        SMSServices service = Robolectric.buildService(SMSServices.class, start).create().startCommand(0, 1).get();
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertNotNull(shadowOf(service).getLastForegroundNotification().contentIntent);
        return Host.speechReady().getLastSpokenText();
    }

    @Test
    public void messageIsAnnouncedWithSenderAndNotified() {
        Intent start = post(MESSAGING, "Alice: see you at 5");
        assertEquals(SMSServices.class.getName(), start.getComponent().getClassName());
        // The sender is the ticker text before the colon, so "Alice: see you at 5" gives Alice.
        assertEquals("Alice", start.getStringExtra("EXTRA_TITLE"));
        assertEquals("You have a message from Alice", announce(start));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Id 111 is the separate message notification the service posts, and its channel must not
        // be blocked.
        assertNotNull(shadowOf(notifications).getNotification(111));
        assertNotEquals(NotificationManager.IMPORTANCE_NONE, notifications.getNotificationChannel("Sms notification").getImportance());
    }

    @Test
    public void messageArrivingDuringAnAnnouncementIsAnnouncedToo() {
        ServiceController<SMSServices> controller = Robolectric.buildService(SMSServices.class, post(MESSAGING, "Alice: hi"))
                .create().startCommand(0, 1);
        ShadowTextToSpeech tts = Host.speechReady();
        assertEquals("You have a message from Alice", tts.getLastSpokenText());
        // A second start on the same running service, with start id 2, must speak the new sender
        // instead of being dropped.
        controller.withIntent(post(MESSAGING, "Bob: hello")).startCommand(0, 2);
        assertEquals("You have a message from Bob", tts.getLastSpokenText());
    }

    @Test
    public void languageSetupAnnouncesWhileOfferingVoiceDataAndStopsWhenItCannotSpeak() {
        prefs.edit().putString("key1", "es").commit();
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        assertEquals("You have a message from Alice", announce(post(MESSAGING, "Alice: hi")));
        // A language that is available without its exact voice still speaks and offers the install
        // action for voice data.
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(app).getNextStartedActivity().getAction());

        // "xx" has no voice at all, so once the engine reports ready the service stops itself
        // instead of speaking.
        prefs.edit().putString("key1", "xx").commit();
        SMSServices service = Robolectric.buildService(SMSServices.class, post(MESSAGING, "Alice: hi")).create().startCommand(0, 1).get();
        Host.speechReady();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void contentIsReadWhenSmsContentIsOn() {
        prefs.edit().putBoolean("smsContent", true).commit();
        // With content on, the text after the colon is appended after the sender.
        assertEquals("You have a message from Alice and the message is see you at 5",
                announce(post(MESSAGING, "Alice: see you at 5")));
    }

    @Test
    public void senderWithAnInternationalPrefixIsAnnouncedAsUnknown() {
        // Both +4915550100 and 0049 170 555 are announced as an unknown number, while 0170 5550 is
        // spoken as written.
        Intent start = post(MESSAGING, "+4915550100: hi");
        assertEquals("You have a message from an unknown number", announce(start));
        assertEquals("You have a message from an unknown number", announce(post(MESSAGING, "0049 170 555: hi")));
        assertEquals("You have a message from 0170 5550", announce(post(MESSAGING, "0170 5550: hi")));
    }

    @Test
    public void nothingIsAnnouncedDuringACallOrFromOtherApps() {
        // An active call suppresses the announcement; notifications from other apps and from this
        // app itself are ignored as well.
        prefs.edit().putBoolean("call_is_active", true).commit();
        assertNull(post(MESSAGING, "Alice: hi"));
        prefs.edit().putBoolean("call_is_active", false).commit();
        assertNull(post("com.example.mail", "Alice: hi"));
        assertNull(post(app.getPackageName(), "Alice: hi"));
        assertNotNull(post(MESSAGING, "Alice: hi"));
    }

    @Test
    public void silentAndVibrateAnnounceOnlyWhenTheirSettingIsOn() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        assertNull(post(MESSAGING, "Alice: hi"));
        prefs.edit().putBoolean("AnnouncewhileSilentMode", true).commit();
        // Each ringer mode needs its own setting: the silent-mode setting does not cover vibrate.
        assertNotNull(post(MESSAGING, "Alice: hi"));
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        assertNull(post(MESSAGING, "Alice: hi"));
        prefs.edit().putBoolean("AnnouncewhileVibrationMode", true).commit();
        assertNotNull(post(MESSAGING, "Alice: hi"));
    }

    @Test
    public void lowBatteryHoldsTheMessageAnnouncementBack() {
        // Threshold 50: at 49 percent nothing starts, at 50 the service starts.
        prefs.edit().putInt("battry_precent_pref", 50).commit();
        Host.battery(49);
        assertNull(post(MESSAGING, "Alice: hi"));
        Host.battery(50);
        assertNotNull(post(MESSAGING, "Alice: hi"));
    }

    @Test
    public void notificationTapStopsTheMessageAnnouncement() {
        // Just opening this activity is expected to stop SMSServices.
        Robolectric.buildActivity(StopSpeakingSmsActivity.class).setup();
        assertEquals(SMSServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void shakeStopsTheMessageAnnouncementWhenShakeIsOn() {
        Host.shakeStopsOnlyWhenShakeIsOn(SMSServices.class);
    }

    @Test
    public void volumeKeysStopTheMessageAnnouncementWhenThatIsOn() {
        // The service must exist so that something is watching the settings when the change is
        // reported.
        Robolectric.buildService(SMSServices.class).create();
        prefs.edit().putBoolean("volumeUpDown", false).commit();
        // Stands for a volume key press by reporting a change to the music-volume setting.
        app.getContentResolver().notifyChange(Settings.System.getUriFor(Settings.System.VOLUME_SETTINGS_INT[AudioManager.STREAM_MUSIC]), null);
        // The observer's callback goes through a main-looper handler, so the looper is idled
        // before checking.
        ShadowLooper.idleMainLooper();
        // With volumeUpDown off the change stops nothing.
        assertNull(shadowOf(app).getNextStoppedService());
        prefs.edit().putBoolean("volumeUpDown", true).commit();
        app.getContentResolver().notifyChange(Settings.System.getUriFor(Settings.System.VOLUME_SETTINGS_INT[AudioManager.STREAM_MUSIC]), null);
        ShadowLooper.idleMainLooper();
        assertEquals(SMSServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
