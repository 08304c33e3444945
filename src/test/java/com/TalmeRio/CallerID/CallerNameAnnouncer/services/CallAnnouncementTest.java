/*
 * Exercises call announcements end to end: the screening service records the number and starts
 * CallServices, that service speaks the contact's name through the fake engine, and CallReceiver
 * handles phone-state broadcasts for releases before 29 and for call end. Each test starts from a
 * normal ringer, 80 percent battery and one known contact, changes one condition and checks
 * whether a service start was queued. Started services come from the application's shadow queue,
 * so each check consumes the next queued intent.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.telecom.Call;
import android.telephony.TelephonyManager;

import com.TalmeRio.CallerID.CallerNameAnnouncer.Host;
import com.TalmeRio.CallerID.CallerNameAnnouncer.broadcast.CallReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.CallDetailsBuilder;
import org.robolectric.shadows.ShadowCallScreeningService;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

import app.renradex.CallerInfo;

/** Incoming calls: screening, the announcer service and the phone-state receiver. */
@RunWith(RobolectricTestRunner.class)
public class CallAnnouncementTest {

    private Application app;
    private SharedPreferences prefs;
    private AudioManager audio;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("SpeakCallerName", 0);
        audio = app.getSystemService(AudioManager.class);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        Host.battery(80);
        Host.contact("+15550100", "Alice");
    }

    /**
     * Runs one incoming call through onScreenCall and returns the response the service gave, or
     * null when it gave none.
     */
    private ShadowCallScreeningService.RespondToCallInput screen(String handle) {
        CallScreeningService service = Robolectric.buildService(CallScreeningService.class).create().get();
        Call.Details details = CallDetailsBuilder.newBuilder().setHandle(Uri.parse(handle))
                .setCallDirection(Call.Details.DIRECTION_INCOMING).setExtras(new Bundle()).build();
        service.onScreenCall(details);
        return ((ShadowCallScreeningService) org.robolectric.shadow.api.Shadow.extract(service)).getLastRespondToCallInput().orElse(null);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedService();
    }

    private void ringPre29(String number) {
        // Forcing SDK_INT to 28 makes the receiver take its code path for releases before 29.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            Intent ringing = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                    .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
            new CallReceiver().onReceive(app, ringing);
        } finally {
            // Restored in finally so a failing onReceive does not leave later tests on the old
            // release.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    /**
     * Sends only the state with no number, which is all the offhook and idle checks need.
     */
    private void phoneState(String state) {
        new CallReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state));
    }

    @Test
    public void screenedCallIsAnsweredUntouchedAndAnnouncedByName() throws Exception {
        // Rate 1.5 and pitch 2 should reach the engine as 150 and 200, and a repeat count of 2
        // with zero delay should make the name be spoken twice.
        prefs.edit().putInt("RepeatSpeakCount", 2).putInt("DelayInMilliSeconds", 0)
                .putFloat("rate", 1.5f).putFloat("pitch", 2f).commit();
        // The plus sign is percent-encoded in the handle; the next assertion expects it stored
        // decoded as +15550100.
        ShadowCallScreeningService.RespondToCallInput answer = screen("tel:%2B15550100");
        assertEquals("+15550100", CallerInfo.incomingNumber);
        // All three flags false means the call goes through untouched; the app only listens.
        assertFalse(answer.getCallResponse().getDisallowCall());
        assertFalse(answer.getCallResponse().getRejectCall());
        assertFalse(answer.getCallResponse().getSilenceCall());
        Intent start = nextStarted();
        assertEquals(CallServices.class.getName(), start.getComponent().getClassName());
        // call_is_active is the flag the message tests set to keep the SMS announcer quiet during
        // a call.
        assertTrue(prefs.getBoolean("call_is_active", false));

        ServiceController<CallServices> controller = Robolectric.buildService(CallServices.class, start).create().startCommand(0, 1);
        // Id 2 keeps the call announcer's foreground notification apart from the message
        // announcer's id 1.
        assertEquals(2, shadowOf(controller.get()).getLastForegroundNotificationId());
        assertNotNull(shadowOf(controller.get()).getLastForegroundNotification().contentIntent);
        ShadowTextToSpeech tts = Host.speechReady();
        assertEquals("Excuse me, Alice is calling you", tts.getLastSpokenText());
        // The last spoken parameters are read from the engine's private field.
        Bundle params = ReflectionHelpers.getField(ShadowTextToSpeech.getLastTextToSpeechInstance(), "mParams");
        // Stored floats arrive multiplied by 100: 1.5 gives 150 and 2 gives 200.
        assertEquals(150, params.getInt(android.speech.tts.TextToSpeech.Engine.KEY_PARAM_RATE));
        assertEquals(200, params.getInt(android.speech.tts.TextToSpeech.Engine.KEY_PARAM_PITCH));

        tts.getUtteranceProgressListener().onDone("utteranceID");
        // The second utterance may come after onDone returns, so the loop polls for up to five
        // seconds instead of asserting at once.
        long deadline = System.currentTimeMillis() + 5000;
        while (tts.getSpokenTextList().size() < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20);
        assertEquals(2, tts.getSpokenTextList().size());
        // Finishing the last of the two repeats is what makes the service stop itself.
        tts.getUtteranceProgressListener().onDone("utteranceID");
        assertEquals(CallServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void unknownNumberIsAnnouncedAsUnknown() {
        // This number has no contact, so the announced name falls back to Unknown.
        screen("tel:5550199");
        Robolectric.buildService(CallServices.class, nextStarted()).create().startCommand(0, 1);
        assertEquals("Excuse me, Unknown is calling you", Host.speechReady().getLastSpokenText());
    }

    @Test
    public void languageWithoutItsExactVoiceIsStillAnnouncedAndItsDataOffered() {
        prefs.edit().putString("key1", "es").commit();
        // Only plain "es" is available, with no country voice; the announcement still goes out and
        // the install action for voice data is started.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        screen("tel:%2B15550100");
        Robolectric.buildService(CallServices.class, nextStarted()).create().startCommand(0, 1);
        assertEquals("Excuse me, Alice is calling you", Host.speechReady().getLastSpokenText());
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void silentAndVibrateAnnounceOnlyWhenTheirSettingIsOn() {
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // In silent mode the screening service still answers the call, but no announcer starts
        // until AnnouncewhileSilentMode is on.
        assertNotNull(screen("tel:%2B15550100"));
        assertNull(nextStarted());
        prefs.edit().putBoolean("AnnouncewhileSilentMode", true).commit();
        screen("tel:%2B15550100");
        assertNotNull(nextStarted());

        // Vibrate mode is checked through the pre-29 receiver path instead of screening.
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        ringPre29("+15550100");
        assertNull(nextStarted());
        prefs.edit().putBoolean("AnnouncewhileVibrationMode", true).commit();
        ringPre29("+15550100");
        assertNotNull(nextStarted());
    }

    @Test
    public void idleStopsTheAnnouncerAndClearsTheActiveCall() {
        prefs.edit().putBoolean("call_is_active", true).commit();
        // Marks CallServices as running before the state changes are sent.
        Host.running(CallServices.class);
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK);
        assertEquals(CallServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Offhook stops the announcer but leaves the call marked active; only idle clears it.
        assertTrue(prefs.getBoolean("call_is_active", false));
        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals(CallServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean("call_is_active", true));
    }

    @Test
    public void ringingBefore29LooksTheNameUpAndStartsTheAnnouncer() {
        ringPre29("+15550100");
        // The receiver keeps the looked-up name in a static field.
        assertEquals("Alice", CallReceiver.callerName);
        Intent start = nextStarted();
        assertEquals(CallServices.class.getName(), start.getComponent().getClassName());
        assertTrue(prefs.getBoolean("call_is_active", false));
    }

    @Test
    public void lowBatteryHoldsTheCallAnnouncementBack() {
        // With the threshold at 30, 29 percent blocks the start and exactly 30 lets it through,
        // since the gate compares with >=.
        prefs.edit().putInt("battry_precent_pref", 30).commit();
        Host.battery(29);
        ringPre29("+15550100");
        assertNull(nextStarted());
        Host.battery(30);
        ringPre29("+15550100");
        assertNotNull(nextStarted());
    }

    @Test
    public void shakeStopsTheCallAnnouncementWhenShakeIsOn() {
        Host.shakeStopsOnlyWhenShakeIsOn(CallServices.class);
    }
}
