/*
 * Speaks a fixed new-notification phrase through Text-To-Speech and then stops itself. onCreate
 * reads the settings from the "SpeakCallerName" preferences, creates the engine and starts a shake
 * detector. Speaking happens only after the engine reports in onInit: the language comes from the
 * "key1" preference, and the phrase is spoken if the "call" preference is on. When an utterance
 * ends or the device is shaken with the shake_device preference on, the service stops. onDestroy
 * then releases the detector and the engine.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import com.TalmeRio.CallerID.CallerNameAnnouncer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.resources.AppInitializer;

import com.squareup.seismic.ShakeDetector;

/** Text-To-Speech service announcing new notifications */
public class Notficationservice extends Service implements TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener ,
        ShakeDetector.Listener{


    private SharedPreferences preferences;
    boolean running;


    Context appContext;
    int delayMillis;
    int repeatCount;
    int callCount = 1;
    String prefix;
    String suffix;



    /**
     * Starts at 1 and is compared with repeatCount when an utterance finishes.
     */
    int currentRepeat=1;
    /**
     * Used only in onDestroy to remove pending speakRunnable posts. onInit runs the runnable
     * directly rather than posting it.
     */
    private Handler handler = new Handler();
    private ShakeDetector shakeDetector;

    /**
     * A shake stops the service while shake_device is true, which is its default when the key is
     * unset.
     */
    @Override
     public void hearShake() {
         if (this.preferences.getBoolean("shake_device", true)) {
            stopSelf();
        }
     }
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    private TextToSpeech tts;

    @Override
    public void onCreate() {


            appContext = this;
            // The engine initialises asynchronously, and nothing is spoken until onInit is called
            // with the result.
            tts = new TextToSpeech(this, this);
            this.running = true;
            this.preferences = getSharedPreferences("SpeakCallerName", MODE_PRIVATE);
            this.delayMillis = this.preferences.getInt("DelayInMilliSeconds", 2000);
            this.repeatCount = this.preferences.getInt("RepeatSpeakCount", 3);
            this.prefix = this.preferences.getString("Before_announcment_pref", AppInitializer.getAppContext().getString(R.string.ph_sir));
            this.suffix = this.preferences.getString("After_announcment_pref", AppInitializer.getAppContext().getString(R.string.ph_is_calling_you));
        SensorManager sensorManager =
                (SensorManager) getSystemService(SENSOR_SERVICE);

        shakeDetector = new ShakeDetector(this);
        // Listening starts here and is stopped in onDestroy.
        shakeDetector.start(sensorManager);


    }

    @Override
    public void onDestroy() {
        shakeDetector.stop();
        if (this.tts != null) {
            this.tts.stop();
            this.tts.shutdown();
        }
        // Removes any speakRunnable still queued on the handler after the engine has been shut
        // down.
        this.handler.removeCallbacks(this.speakRunnable);
        // The thread only sleeps three seconds and then ends. onDestroy does not wait for it.
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(3000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();



        super.onDestroy();
    }

    private Runnable speakRunnable = new Runnable() {
        public void run() {
            speakCallerName();
        }
    };

    @Override
    public void onUtteranceCompleted(String utteranceId) {
        stopSelf();
    }

    @Override
    public void onInit(int status) {
        try {
            if (status == TextToSpeech.SUCCESS) {
                // The stored language code defaults to "eng" and is used as the Locale language
                // with no country.
                Locale locale = new Locale(this.preferences.getString("key1", "eng"));
                // Any result other than LANG_AVAILABLE opens the voice-data installer for the
                // stored language code.
                if (this.tts.isLanguageAvailable(locale) != TextToSpeech.LANG_AVAILABLE) {
                    Intent installIntent = new Intent();
                    installIntent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
                    ArrayList<String> language = new ArrayList();
                    language.add(this.preferences.getString("key1", "eng"));
                    installIntent.putStringArrayListExtra("checkVoiceDataFor", language);
                    installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(installIntent);
                }
                // setLanguage is called even after the installer was opened, and its own result
                // decides whether speaking goes ahead.
                int result = this.tts.setLanguage(locale);
                // On missing data or an unsupported language nothing is spoken.
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
              } else {
                    // Runs the announcement synchronously on the current thread when the "call"
                    // preference is on, which is its default.
                    if (this.preferences.getBoolean("call", true)) {
                        this.speakRunnable.run();
                    }
                    // After a successful language setup, the voice-data installer is opened with
                    // no language extra, whether or not anything was spoken.
                    Intent checkIntent = new Intent();
                    checkIntent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
                    startActivity(checkIntent);
                }
            } else if (status == TextToSpeech.ERROR) {
                // On engine failure the service only logs and keeps running until it is stopped by
                // a shake or from outside.
                Log.e("Engine", "Unable to initialize Text-To-Speech engine");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Applies the stored rate and pitch, which default to 1.0, then speaks the prefix followed by
     * a fixed phrase. The progress listener decides what stops when speech ends.
     */
    private void speakCallerName() {
        HashMap<String, String> params = new HashMap();
        // The utterance id makes the engine report completion, which the listeners rely on.
        params.put("utteranceId", "utteranceID");

        this.tts.setSpeechRate(this.preferences.getFloat("rate", 1.0f));
        this.tts.setPitch(this.preferences.getFloat("pitch", 1.0f));


        // Only the prefix preference is spoken with the fixed text. For example, a prefix of "Sir
        // " gives "Sir You have new Notifcation".
        String text = this.prefix + "You have new Notifcation" ;


        // QUEUE_FLUSH drops anything already queued.
        this.tts.speak(text, TextToSpeech.QUEUE_FLUSH, params);
        this.tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            public void onStart(String utteranceId) {
            }

            // With currentRepeat at 1 and the default repeatCount of 3, 1 <= 3 holds and this
            // service stops itself. If RepeatSpeakCount is stored as 0, then 1 <= 0 fails and
            // CallServices is stopped instead.
            public void onDone(String utteranceId) {
                if (currentRepeat <= repeatCount) {
                    try{
                    stopSelf();
                }catch (Exception e){

                }
                } else appContext.stopService(new Intent(appContext, CallServices.class));
            }

            public void onError(String utteranceId) {
            }
        });
    }
    /**
     * The start intent is not read here. The work begins from onInit once the engine is ready.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // START_STICKY lets the system recreate the service if it is killed.
        return START_STICKY;
    }
}
