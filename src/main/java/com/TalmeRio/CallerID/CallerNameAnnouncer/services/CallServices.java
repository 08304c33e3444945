/*
 * Speaks the caller through text-to-speech once the engine has initialised, and repeats on each
 * utterance completion. onCreate reads the delay, repeat count, prefix and suffix from preferences
 * and starts shake detection. onInit sets the language and, if calls are enabled, speaks the first
 * time and installs the progress listener. Each onDone either schedules the next announcement on a
 * new thread after the delay or stops the service once the counter passes the maximum. The ring
 * volume is saved and lowered before each utterance, and restored between repeats and three
 * seconds after destruction.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.services;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.TalmeRio.CallerID.CallerNameAnnouncer.R;
import com.TalmeRio.CallerID.CallerNameAnnouncer.broadcast.CallReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import com.squareup.seismic.ShakeDetector;

import app.resources.AppInitializer;

import app.renradex.CallerInfo;
import app.renradex.NotificationHelper;
import app.renradex.AnnouncerPreferences;

/**
 * Foreground service that speaks the caller with text-to-speech, repeats up to the configured
 * count, and stops on a shake or after the last repeat.
 */
public class CallServices extends Service implements TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener, ShakeDetector.Listener {
    private TextToSpeech tts;
    private String suffix;
    private String prefix;
    /**
     * Refreshed from preferences before every utterance; the volume is changed only when this is
     * true and skipVolume is false.
     */
    private boolean adjustVolume;
    private AnnouncerPreferences settings;
    /**
     * Ring volume captured just before lowering it; restoreVolume writes it back.
     */
    private int savedVolume;
    /**
     * Incremented before each utterance, so it already holds the next utterance's number when
     * onDone checks it.
     */
    private int repeatCount = 1;
    private boolean lowerRingVolume;
    private int maxRepeats;
    /**
     * Pause between the end of one utterance and the start of the next.
     */
    private int delayMillis;
    private boolean skipVolume;
    private ShakeDetector shakeDetector;

    /**
     * Starts the service in the foreground; onStartCommand posts the call notification.
     */
    public static void startService(Context c) {
        Intent sIntent = new Intent(c, CallServices.class);
        c.startForegroundService(sIntent);
    }

    public static void stopService(Context c) {
        Intent sIntent = new Intent(c, CallServices.class);
        c.stopService(sIntent);
    }

    /**
     * Lets the first announcement from onInit and the repeats from worker threads share one path.
     */
    private Runnable speakTask = () -> announce();


    @Override
    public void hearShake() {
        // A shake stops the announcement only when the shake-device setting is on.
        if (settings.isShakeDeviceEnabled()) {
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Speaks and then reinstalls the progress listener; exceptions are logged rather than thrown.
     */
    private void announce() {
        try {
            speakName();
            setUtteranceListener();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Remembers the ring volume and lowers it to 1 while announcing
    @TargetApi(Build.VERSION_CODES.M)
    private void adjustStreamVolume() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
            // lowerRingVolume is set to true in onCreate, so the level-1 branch is the one taken.
            if (!lowerRingVolume) {
                audioManager.setStreamVolume(AudioManager.STREAM_RING, savedVolume, 0);
            } else {
                audioManager.setStreamVolume(AudioManager.STREAM_RING, 1, 0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Resolves a number to the first matching contact's display name. It defaults to the localized
     * unknown string when the query fails, returns no rows or lacks the name column.
     */
    private String lookupContactName(Context context, String number) {
        String name = context.getString(R.string.unknown);
        ContentResolver cr = context.getContentResolver();
        Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        Cursor cursor = null;
        if (lookupUri != null) {
            try {
                cursor = cr.query(lookupUri, new String[]{ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            if (cursor != null) {
                int nameColumn = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                if (cursor.getCount() > 0) {
                    if (nameColumn >= 0) {
                        cursor.moveToNext();
                        name = cursor.getString(nameColumn);
                    }
                }
            }
        } catch (Throwable ex) {
            cursor.close();
        }
        if (cursor != null)
            cursor.close();
        return name;
    }

    private void setUtteranceListener() {
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {

            }

            @Override
            public void onDone(String utteranceId) {
                // With maxRepeats 3 the checks see 2, 3 and 4, which gives three utterances;
                // maxRepeats 0 or 1 gives a single utterance.
                if (repeatCount <= maxRepeats) {
                    // A separate thread keeps the sleep off the text-to-speech callback thread.
                    new Thread() {
                        public void run() {
                            try {
                                if (adjustVolume && !skipVolume) {
                                    try {
                                        restoreVolume();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                                Thread.sleep(delayMillis);
                                speakTask.run();
                            } catch (InterruptedException ie) {
                                ie.printStackTrace();
                            }
                        }
                    }.start();
                } else {
                    // Past the maximum the service stops, and onDestroy shuts down the engine and
                    // the shake detector.
                    CallServices.stopService(CallServices.this);
                }
            }

            @Override
            public void onError(String utteranceId) {
                // An error restores the volume only when sound is not off; no repeat is scheduled.
                if (!skipVolume) {
                    restoreVolume();
                }
            }
        });
    }

    /**
     * Failures while writing the volume are swallowed without logging.
     */
    private void restoreVolume() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_RING, savedVolume, 0);
        } catch (Exception ex) {

        }
    }

    /**
     * Chooses the caller source by version. On Q and later it takes the raw number from the call
     * screening service and looks it up here. Before Q it takes the name the broadcast receiver
     * has already resolved.
     */
    private void speakName() {
        try {
            repeatCount++;
            String callerName;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                callerName = CallerInfo.incomingNumber;
            } else {
                callerName = CallReceiver.callerName;
            }

            HashMap<String, String> params = new HashMap<>();
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "utteranceID");
            skipVolume = settings.isSoundOff();
            adjustVolume = settings.isAllowVolumeLower();

            // A value equal to Unknown, ignoring case, is replaced by the localized an-unknown
            // phrase plus a space, and no lookup is done.
            if (callerName.equalsIgnoreCase("Unknown")) {
                callerName = getResources().getString(R.string.an_unknown) + " ";
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                callerName = lookupContactName(this, callerName);
            }

            if (adjustVolume && !skipVolume) {
                adjustStreamVolume();
            }
            tts.setSpeechRate(settings.getRate());
            tts.setPitch(settings.getPitch());
            // QUEUE_FLUSH drops anything still queued; prefix P, name N and suffix S are spoken as
            // "P N S".
            tts.speak(prefix + " " + callerName + " " + suffix, TextToSpeech.QUEUE_FLUSH, params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        settings = new AnnouncerPreferences(this);
        tts = new TextToSpeech(this, this);
        lowerRingVolume = true;
        // These settings are read once per service instance, so changes take effect on the next
        // start.
        delayMillis = settings.getDelayInMilliseconds();
        maxRepeats = settings.getRepeatSpeakCount();
        String excuseMeString = AppInitializer.getAppContext().getString(R.string.ph_excuse_me_);
        // The localized excuse-me and is-calling-you strings are passed to the prefix and suffix
        // getters.
        prefix = settings.getBeforeAnnouncement(excuseMeString);
        String callingYouString = AppInitializer.getAppContext().getString(R.string.ph_is_calling_you);
        suffix = settings.getAfterAnnouncement(callingYouString);

        SensorManager senSensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
        shakeDetector = new ShakeDetector(this);
        // Shake detection runs for the whole life of the service; hearShake stops the service when
        // the setting is on.
        shakeDetector.start(senSensorManager);
    }

    @Override
    public void onDestroy() {
        shakeDetector.stop();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        // The volume restore waits three seconds on its own thread, after text-to-speech has been
        // stopped, and so runs after onDestroy has returned.
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(3000);
                    if (adjustVolume && !skipVolume) {
                        restoreVolume();
                    }
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
        }.start();
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            try {
                Locale locale = new Locale(settings.getLanguage());
                // If the language is not fully available, the engine's install-data screen opens
                // as a new task, and setLanguage is still attempted.
                if (tts.isLanguageAvailable(locale) != TextToSpeech.LANG_AVAILABLE) {
                    Intent install = new Intent();
                    install.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    ArrayList<String> langs = new ArrayList<String>();
                    langs.add(settings.getLanguage());
                    install.putStringArrayListExtra(TextToSpeech.Engine.EXTRA_CHECK_VOICE_DATA_FOR, langs);
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(install);
                }
                int result = tts.setLanguage(locale);
                // Speaks only when the language is usable and calls are enabled; otherwise nothing
                // is spoken.
                if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                    if (settings.isCallEnabled()) {
                        speakTask.run();
                        setUtteranceListener();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // Any exception during setup stops the service.
                stopSelf();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationHelper.showCallNotification(this);
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    @Override
    public void onUtteranceCompleted(String uttId) {
        this.stopSelf();
    }

}
