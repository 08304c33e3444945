/*
 * Serves as the hub screen for announcement settings, opening the language, rate, pitch and
 * general preference screens and playing a voice sample. A TextToSpeech engine is created in
 * onCreate and is usable only after onInit, which enables the test button once US English can be
 * set. Each test tap applies the stored language, pitch and rate before speaking, so the sample
 * reflects changes made on the other screens. The engine is stopped and shut down in onDestroy.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import app.renradex.AnnouncerPreferences;
import app.renradex.ServiceInitializer;
import app.renradex.SystemUiHelper;

import com.TalmeRio.CallerID.CallerNameAnnouncer.R;
import com.TalmeRio.CallerID.CallerNameAnnouncer.ui.BaseActivity;

import java.util.Locale;

/**
 * Settings screen for the announcement feature. Provides navigation to:
 * <ul>
 *     <li>Language configuration</li>
 *     <li>Speech rate adjustment</li>
 *     <li>Pitch adjustment</li>
 *     <li>Ringtone settings</li>
 *     <li>Voice test via TTS</li>
 * </ul>
 */
public class AnnouncementSettingsActivity extends BaseActivity
        implements TextToSpeech.OnInitListener {

    private Button testVoiceButton;
    private TextToSpeech speechEngine;
    private AnnouncerPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemUiHelper.enableEdgeToEdge(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_settings);
        SystemUiHelper.applyWindowInsets(this);
        // Back presses finish the activity. The action-bar home item calls onBackPressed, which
        // dispatches to this callback, so both paths end in finish().
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        finish();
                    }
                });

        // Read on every sample tap rather than cached, so values saved by the child screens are
        // picked up on return.
        preferences = new AnnouncerPreferences(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(
                    R.string.title_announcement_settings);
        }

        Button languagesBtn = findViewById(R.id.button_Languages);
        Button speechRateBtn = findViewById(R.id.button_Speech_Rate);
        Button pitchBtn = findViewById(R.id.pitch_btn);
        testVoiceButton = findViewById(R.id.test_voice_btn);
        RelativeLayout ringToneSettingsBtn = findViewById(
                R.id.ring_tone_settings);

        // The activity is its own init listener; until onInit succeeds the engine cannot speak,
        // and onInit is what enables testVoiceButton.
        speechEngine = new TextToSpeech(this, this);

        ringToneSettingsBtn.setOnClickListener(this::openRingtoneSettings);
        testVoiceButton.setOnClickListener(this::onTestVoiceClicked);
        languagesBtn.setOnClickListener(this::openLanguageSettings);
        pitchBtn.setOnClickListener(this::openPitchSettings);
        speechRateBtn.setOnClickListener(this::openSpeechRateSettings);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actionbar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_like) {
            ServiceInitializer.showRatingDialog(getSupportFragmentManager());
        } else if (id == R.id.privacy) {
            ServiceInitializer.openPrivacyPolicy(this);
        }
        // True is returned for every item, including unrecognized ones, so none fall through to
        // default menu handling.
        return true;
    }

    @Override
    public void onDestroy() {
        if (speechEngine != null) {
            speechEngine.stop();
            speechEngine.shutdown();
        }
        super.onDestroy();
    }

    /** Navigates to the general preferences screen from the ringtone row. */
    private void openRingtoneSettings(View view) {
        startActivity(new Intent(this, EditPreferencesActivity.class));
    }

    /** Called when the "Test Voice" button is tapped. */
    private void onTestVoiceClicked(View view) {
        speakSample();
    }

    /** Navigates to the language selection screen. */
    private void openLanguageSettings(View view) {
        startActivity(new Intent(this, SpeechLanguageActivity.class));
    }

    /** Navigates to the pitch adjustment screen. */
    private void openPitchSettings(View view) {
        startActivity(new Intent(this, SpeechPitchActivity.class));
    }

    /** Navigates to the speech rate adjustment screen. */
    private void openSpeechRateSettings(View view) {
        startActivity(new Intent(this, SpeechRateActivity.class));
    }

    /** Speaks a sample phrase using the configured TTS settings. */
    private void speakSample() {
        try {
            String text = getResources().getString(R.string.samplespeak);
            // The stored value is used as a bare language code, so the locale carries no country.
            Locale configuredLocale = new Locale(preferences.getLanguage());

            // The setLanguage result is not checked here, unlike in onInit.
            speechEngine.setLanguage(configuredLocale);
            speechEngine.setPitch(preferences.getPitch());
            speechEngine.setSpeechRate(preferences.getRate());
            // QUEUE_FLUSH makes repeated taps cut off the previous sample and restart it; null
            // params mean no utterance ID and no completion callback.
            speechEngine.speak(text, TextToSpeech.QUEUE_FLUSH, null);
            // The toast appears right after queueing, before speech starts or completes.
            Toast.makeText(this, "Voice working great !", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any exception is logged and no toast is shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // US English is only the readiness check; each sample tap later switches the engine to
            // the stored language.
            int result = speechEngine.setLanguage(Locale.US);
            if (result != TextToSpeech.LANG_MISSING_DATA
                    && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                testVoiceButton.setEnabled(true);
            }
        }
    }
}
