/*
 * Settings hub that opens the language, rate, pitch and preferences screens and plays a test
 * phrase. It owns one TextToSpeech engine, created in onCreate and shut down in onDestroy. onInit
 * enables the test button once US English loads. speakSample then reapplies the language code,
 * pitch and rate that the other screens store in the shared SpeakCallerName preferences before
 * speaking. The options menu opens rating or privacy dialogs.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.TalmeRio.CallerID.CallerNameAnnouncer.R;
import com.TalmeRio.CallerID.CallerNameAnnouncer.preferences.EditPreferencesActivity;

import java.util.Locale;

import ads.AdManager;
import ads.AppState;
import helpers.DialogHelper;

public class SettingsActivity extends BaseActivity implements TextToSpeech.OnInitListener {
    Button languagesButton, speechRateButton, pitchButton, testVoiceButton;
    RelativeLayout ringToneSettingsLayout;
    public String samsungLauncherPackage, goldenLauncherPackage, oppoLauncherPackage;
    /**
     * Created in onCreate with this activity as listener; it cannot be used until onInit reports,
     * and it is released in onDestroy.
     */
    private TextToSpeech textToSpeech;
    private SharedPreferences preferences;
    AdManager adManager;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_settings);

        adManager=new AdManager(SettingsActivity.this);

        // SpeakCallerName is the same private file that the language, pitch and rate screens
        // write, so values chosen there are read here on every test tap.
        preferences = getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
        languagesButton = (Button) findViewById(R.id.button_Languages);
        speechRateButton = (Button) findViewById(R.id.button_Speech_Rate);
        pitchButton = (Button) findViewById(R.id.pitch_btn);
        testVoiceButton = (Button) findViewById(R.id.test_voice_btn);
        ringToneSettingsLayout = (RelativeLayout) findViewById(R.id.ring_tone_settings);

        // Binding to the engine is asynchronous: the result arrives later in onInit, which is
        // where the test button gets enabled.
        textToSpeech = new TextToSpeech(this, this);



        samsungLauncherPackage = "com.t_store.samsung.s10.launcher";
        goldenLauncherPackage = "com.t_store.golden.launcher";
        oppoLauncherPackage = "com.t_store.OppoF7.F7Launcher.OppoTheme";


        ringToneSettingsLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, EditPreferencesActivity.class));
            }
        });
        languagesButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, SpeechLanguageActivity.class));

            }
        });

        pitchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, SpeechPitch.class));
            }
        });

        testVoiceButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                speakSample();
            }
        });

        speechRateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, SpeechRateActivity.class));
            }
        });
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionbar_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Don't forget to shutdown tts!
        if (textToSpeech != null) {
            // stop cuts off any sample still playing, then shutdown releases the engine; the
            // object must not be used after this.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // US English is only the starting language; speakSample sets the stored language again
            // on each tap, so this check decides just whether the test button becomes usable.
            int result = textToSpeech.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {
                testVoiceButton.setEnabled(true);
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }
    }

    private void speakSample() {

        try {
            String sampleText = getResources().getString(R.string.samplespeak);
            // key1 holds a three-letter language code written by SpeechLanguageActivity, such as
            // fra; with nothing stored it falls back to eng.
            textToSpeech.setLanguage(new Locale(preferences.getString("key1",
                    "eng")));
            // pitch comes from SpeechPitch and rate from SpeechRateActivity; 1.0 is the engine's
            // normal value for both, so a user who never visited those screens hears the default
            // voice.
            textToSpeech.setPitch(preferences.getFloat(
                    "pitch", 1.0f));
            textToSpeech.setSpeechRate(preferences.getFloat(
                    "rate",
                    1.0f));
            // QUEUE_FLUSH drops any sample still playing, so repeated taps don't pile up. The
            // toast appears only when the engine took the text.
            if (textToSpeech.speak(sampleText, TextToSpeech.QUEUE_FLUSH,
                    null) == TextToSpeech.SUCCESS) {
                Toast.makeText(this, "Voice working great !", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {

            // A failure from the resource or engine calls is only logged; the tap then shows no
            // toast.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_like:
                // The flag is cleared before either dialog opens; SpeechLanguageActivity and
                // SpeechRateActivity handle the same two items the same way.
                AppState.allowResumeAd = false;
                DialogHelper.showRateDialog(getSupportFragmentManager());
                return true;

            case R.id.privacy:
                AppState.allowResumeAd = false;
                DialogHelper.showPrivacyPolicy(this);
                return true;

            default:
                // Unlisted items are also reported as handled, so the superclass handler is never
                // called.
                return true;
        }

    }

    public void onBackPressed() {

        // Closes this screen with finish() alone; the superclass back handling is not called.
        finish();
    }
}
