/*
 * Announces an incoming SMS aloud as a foreground service. start() packs sender and message into
 * an intent, and onStartCommand copies them into fields. If the speech engine is ready it speaks
 * them at once; otherwise onInit speaks them once the language is set. When the utterance ends,
 * onDone stops the service, and with shake-to-stop enabled a shake can end it early. onDestroy
 * releases the shake detector, the speech engine and the settings observer.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.TalmeRio.CallerID.CallerNameAnnouncer.R;

import app.resources.AppInitializer;
import app.renradex.AnnouncerPreferences;
import app.renradex.NotificationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import com.squareup.seismic.ShakeDetector;

import monitors.SettingsObserver;

public class SMSServices extends Service implements
        TextToSpeech.OnInitListener,
        TextToSpeech.OnUtteranceCompletedListener,
        ShakeDetector.Listener {

    /**
     * Fixed utterance ID attached to every announcement; onDone and onUtteranceCompleted compare
     * against it before cancelling the notification.
     */
    private static final String UTTERANCE_ID = "111";
    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";

    private TextToSpeech speechEngine;
    private SettingsObserver settingsObserver;
    private AnnouncerPreferences preferences;
    private ShakeDetector shakeDetector;
    /** Set once onInit has set the language, so a later start speaks its message at once. */
    private boolean ready;

    /**
     * Lead-in and link phrases are read once in onCreate from preferences, with string-resource
     * defaults, so a change to them is heard only after the service is created again.
     */
    private String fromPhrase;
    private String messagePhrase;
    /**
     * These start as empty strings and are overwritten by each start intent; getStringExtra yields
     * null when an extra is absent.
     */
    private String callerName = "";
    private String messageText = "";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // start() uses startForegroundService, so a notification is posted on every start command,
        // before the intent is examined.
        NotificationHelper.showSmsServiceNotification(this);
        if (intent != null) {
            callerName = intent.getStringExtra(EXTRA_TITLE);
            messageText = intent.getStringExtra(EXTRA_MESSAGE);
            // Before onInit marks the engine ready, the values only wait in the fields for onInit
            // to speak them. A later start while ready replaces them and speaks at once, and
            // QUEUE_FLUSH cuts off any announcement still playing.
            if (ready) {
                speakAnnouncement();
            }
        }
        // START_STICKY lets the system recreate the service with a null intent; the block above is
        // then skipped and the fields keep their empty defaults.
        return START_STICKY;
    }

    @Override
    public void onUtteranceCompleted(String utteranceId) {
        if (utteranceId.equals(UTTERANCE_ID)) {
            NotificationHelper.cancelNotification(this);
        }
        stopSelf();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = new AnnouncerPreferences(this);
        // Engine initialisation is asynchronous: this call returns at once and onInit runs later,
        // which is why onStartCommand checks ready.
        speechEngine = new TextToSpeech(this, this);
        settingsObserver = new SettingsObserver(this, new Handler());

        String defaultBeforeSms = AppInitializer.getAppContext()
                .getString(R.string.ph_you_have_a_message_fro);
        fromPhrase = preferences.getBeforeSmsAnnouncement(defaultBeforeSms);

        String defaultAfterSms = getString(R.string.and_the_message_is);
        messagePhrase = preferences.getAfterSmsAnnouncement(defaultAfterSms);

        // Passing true also delivers changes to descendants of the system settings URI; the
        // observer is unregistered in onDestroy.
        getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true, settingsObserver);

        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Shake events from this detector arrive in hearShake.
        shakeDetector = new ShakeDetector(this);
        shakeDetector.start(sensorManager);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            try {
                // onDone handles the end of every utterance: only the announcement ID cancels the
                // notification, but the service stops in either case.
                speechEngine.setOnUtteranceProgressListener(
                        new UtteranceProgressListener() {
                            @Override
                            public void onStart(String utteranceId) { }

                            @Override
                            public void onDone(String utteranceId) {
                                if (utteranceId.equals(UTTERANCE_ID)) {
                                    NotificationHelper.cancelNotification(SMSServices.this);
                                }
                                stopSelf();
                            }

                            @Override
                            @Deprecated
                            public void onError(String utteranceId) { }
                        });

                Locale configuredLocale = new Locale(preferences.getLanguage());
                // Any result other than LANG_AVAILABLE, including the country-level results,
                // launches the voice-data installer; the code still goes on to try setLanguage
                // below.
                if (speechEngine.isLanguageAvailable(configuredLocale) != TextToSpeech.LANG_AVAILABLE) {
                    Intent checkIntent = new Intent();
                    checkIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    ArrayList<String> extras = new ArrayList<>();
                    extras.add(preferences.getLanguage());
                    // The list names the language whose data should be checked, and
                    // FLAG_ACTIVITY_NEW_TASK is needed because a service has no activity task to
                    // start into.
                    checkIntent.putStringArrayListExtra("checkVoiceDataFor", extras);
                    checkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(checkIntent);
                }

                // On missing data or an unsupported language nothing is queued, so onDone never
                // fires; the service stops itself instead.
                int result = speechEngine.setLanguage(configuredLocale);
                // Every other result, including country-level matches, counts as usable; for
                // example, a stored code whose data is installed returns LANG_AVAILABLE, so ready
                // becomes true and the waiting message is spoken.
                if (result != TextToSpeech.LANG_MISSING_DATA
                        && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                    ready = true;
                    speakAnnouncement();
                } else {
                    stopSelf();
                }
            } catch (Exception e) {
                // A failure during setup is logged, and the service stops without an announcement.
                e.printStackTrace();
                stopSelf();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Resources are released in reverse of setup: first the sensor listener, then queued
        // speech and the engine, then the settings observer.
        shakeDetector.stop();
        if (speechEngine != null) {
            speechEngine.stop();
            speechEngine.shutdown();
        }
        try {
            // Unregistering can throw IllegalStateException; the exception is logged so that
            // super.onDestroy still runs.
            getContentResolver().unregisterContentObserver(settingsObserver);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void hearShake() {
        try {
            // Only with shake-to-stop enabled is speech halted, the notification cancelled and the
            // service stopped.
            if (preferences.isShakeDeviceEnabled() && speechEngine != null) {
                speechEngine.stop();
                speechEngine.shutdown();
                NotificationHelper.cancelNotification(this);
                stopSelf();
            }
        } catch (NullPointerException ignored) {
        }
    }

    /**
     * Builds and speaks the SMS announcement from the sender name and message text.
     */
    private void speakAnnouncement() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, UTTERANCE_ID);

            // The two blocks are independent. When both are enabled, the second speak, also with
            // QUEUE_FLUSH and the same ID, replaces the first, so only the full text is heard.
            if (preferences.isSmsEnabled()) {
                String name = callerName;
                // Sender text equal to Unknown in any letter case is replaced by a localized
                // resource, and hyphens become spaces, so 555-0100 is spoken as 555 0100.
                if (callerName.equalsIgnoreCase("Unknown")) {
                    name = getResources().getString(R.string.unknown_number);
                }

                // Rate and pitch are set before each speak, so a preference change applies to the
                // next announcement without rebuilding the engine.
                speechEngine.setSpeechRate(preferences.getRate());
                speechEngine.setPitch(preferences.getPitch());
                speechEngine.speak(
                        fromPhrase + " " + name.replace("-", " "),
                        TextToSpeech.QUEUE_FLUSH, params);
            }

            if (preferences.isSmsContentEnabled()) {
                String name = callerName;
                // For example, sender 555-0100 and body "  hi " give fromPhrase + " 555 0100 " +
                // messagePhrase + " hi".
                String sms = messageText.trim();
                if (callerName.equalsIgnoreCase("Unknown")) {
                    name = getResources().getString(R.string.unknown_number);
                }

                String fullMessage = fromPhrase + " "
                        + name.replace("-", " ")
                        + " " + messagePhrase + " " + sms;

                speechEngine.setSpeechRate(preferences.getRate());
                speechEngine.setPitch(preferences.getPitch());
                speechEngine.speak(
                        fullMessage,
                        TextToSpeech.QUEUE_FLUSH, params);
            }

            // The notification is posted after speech is queued, whichever options were enabled.
            NotificationHelper.showSmsNotification(this);
        } catch (Exception e) {
            // A null sender makes the Unknown check throw; that and any other failure is logged,
            // and nothing after it runs.
            e.printStackTrace();
        }
    }

    /** Starts this service with sender and message data. */
    public static void start(Context context, String sender, String message) {
        // The extras are read back under the same keys in onStartCommand.
        Intent intent = new Intent(context, SMSServices.class);
        intent.putExtra(EXTRA_TITLE, sender);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.startForegroundService(intent);
    }

    /** Stops the service. */
    public static void stop(Context context) {
        context.stopService(new Intent(context, SMSServices.class));
    }
}
