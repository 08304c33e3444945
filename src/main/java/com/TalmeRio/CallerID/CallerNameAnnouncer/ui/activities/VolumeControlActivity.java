/*
 * Shows three sliders that set the ring, music and notification stream volumes directly through
 * AudioManager. onCreate calls one setup method per slider; each sizes its SeekBar to the stream's
 * maximum, starts it at the current level and writes every change straight back to that stream.
 * The ring slider first checks Do Not Disturb policy access. If access is missing, it opens the
 * access settings once and snaps back, and accessRequested, cleared in onResume, limits that to
 * one launch per return to this screen. The OK button, the back gesture and up-navigation all
 * close the screen.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import androidx.activity.OnBackPressedCallback;

import com.TalmeRio.CallerID.CallerNameAnnouncer.R;
import com.TalmeRio.CallerID.CallerNameAnnouncer.ui.BaseActivity;

import app.renradex.ServiceInitializer;
import app.renradex.SystemUiHelper;

public class VolumeControlActivity extends BaseActivity {


    /**
     * Each setup method reassigns this field, so after onCreate it points at the notification
     * slider; the listeners use their own seekBar argument instead.
     */
    private SeekBar vol;
    /**
     * Each setup method fetches the same system service again into this field, and the listeners
     * read the field when they fire.
     */
    private AudioManager audioManager;
    /** Set when the Do Not Disturb settings are opened, and cleared when this screen resumes. */
    private boolean accessRequested;

    // The "alarm" slider drives the music stream.
    private void setupAlarmVolume() {
        // The other two setup methods also call setVolumeControlStream, and the last call wins, so
        // with onCreate's order the hardware volume keys end up controlling the notification
        // stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);


        // Any failure, such as a missing view, is printed, and this slider is left without the
        // rest of its setup.
        try {
            vol = (SeekBar) findViewById(R.id.seekBar_Alarm);
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Slider positions run from 0 to the stream's maximum, so progress can be passed to
            // setStreamVolume unchanged. Progress is set before the listener is attached, so this
            // starting value is not written back.
            vol.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            vol.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            vol.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {
                    // Flag 0 means the change is made without showing the system volume panel or
                    // playing a sound.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                            progress, 0);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onOkClick(View v) {

        finish();
    }

    private void setupNotificationVolume() {

        setVolumeControlStream(AudioManager.STREAM_NOTIFICATION);
        try {
            vol = (SeekBar) findViewById(R.id.seekBar_Notification);
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            vol.setMax(audioManager
                    .getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION));
            vol.setProgress(audioManager
                    .getStreamVolume(AudioManager.STREAM_NOTIFICATION));
            vol.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {
                    // Unlike the ring slider, this one makes no policy-access check before
                    // writing.
                    audioManager.setStreamVolume(
                            AudioManager.STREAM_NOTIFICATION, progress, 0);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupRingtoneVolume() {
        setVolumeControlStream(AudioManager.STREAM_RING);

        {


            try {

                vol = (SeekBar) findViewById(R.id.seekBar_Ringtone);
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                vol.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING));
                vol.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
                vol.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        {
                            // The check runs on every progress change, including changes that do
                            // not come from the user.
                            NotificationManager notificationManager = (NotificationManager)
                                    getSystemService(Context.NOTIFICATION_SERVICE);

                            // Changing the ring volume needs Do Not Disturb access; ask for it first.
                            if (!notificationManager.isNotificationPolicyAccessGranted()) {
                                // The flag is set before startActivity. Resetting the slider below
                                // fires onProgressChanged again, and that nested call finds the
                                // flag already true, so it does not open the settings a second
                                // time.
                                if (!accessRequested) {
                                    accessRequested = true;
                                    Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                                    ServiceInitializer.prepareExternalLaunch();
                                    startActivity(intent);
                                }
                                // Returns without changing the ring volume, and the slider goes
                                // back to it. The settings screen opens once until this screen
                                // resumes.
                                seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
                                return;
                            }

                        }
                        // Reached only once policy access is granted.
                        audioManager.setStreamVolume(AudioManager.STREAM_RING,
                                progress, 0);

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate and on return from the settings screen, so the
        // next denied ring change can open the settings again.
        accessRequested = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemUiHelper.enableEdgeToEdge(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volume_control);
        SystemUiHelper.applyWindowInsets(this);

        // Back simply finishes; up-navigation calls onBackPressed, which reaches this callback
        // through the dispatcher.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.title_volume_settings);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        Button btnOk = (Button) findViewById(R.id.okbtn);

        // This call order decides which stream the volume keys control; see setupAlarmVolume.
        setupRingtoneVolume();
        setupAlarmVolume();
        setupNotificationVolume();

        btnOk.setOnClickListener(v -> onOkClick(v));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionbar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_like:

                ServiceInitializer.showRatingDialog(getSupportFragmentManager());

                return true;
            case R.id.privacy:

                // This case has no return of its own and leaves the switch to reach the final
                // return true.
                ServiceInitializer.openPrivacyPolicy(this);

        }
        return true;
    }
}
