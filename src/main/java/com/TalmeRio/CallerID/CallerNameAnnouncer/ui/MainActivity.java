/*
 * Main settings screen for the caller and SMS name announcer, keeping each switch in the
 * "SpeakCallerName" preferences and walking the user through the access it needs. onCreate reads
 * the stored values into the checkboxes before attaching onCheckedChanged, so only user toggles
 * write back. It also asks for contacts and phone-state access one at a time and, on Android 10
 * and later, for the call-screening role. Results return through onRequestPermissionsResult and
 * onActivityResult, keyed by request codes 100, 300, 444 and 1221. The SMS switch stays on only
 * while NotificationServiceItech is an enabled notification listener; pendingSmsEnable carries
 * that intent across the trip to system settings.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.TalmeRio.CallerID.CallerNameAnnouncer.R;
import com.TalmeRio.CallerID.CallerNameAnnouncer.activities.MainSettings;
import com.TalmeRio.CallerID.CallerNameAnnouncer.services.NotificationServiceItech;
import com.TalmeRio.CallerID.CallerNameAnnouncer.services.SMSServices;
import com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities.VolumeControlActivity;

import ads.AppState;
import ads.AdManager;
import config.SettingsConfig;
import app.resources.AppInitializer;
import helpers.DialogHelper;
import permissions.PermissionUtils;
import settings.SettingsLauncher;

/**
 * Acts as its own listener for every checkbox (onCheckedChanged) and for the three settings rows
 * (onClick), so both callbacks dispatch on the view id.
 */
public class MainActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private CheckBox callCheckBox;
    private CheckBox smsCheckBox;
    private CheckBox silentModeCheckBox;
    private CheckBox vibrateModeCheckBox;
    private CheckBox callActiveCheckBox;
    private CheckBox volumeStopCheckBox;
    private CheckBox allowVolumeLowerCheckBox;
    /**
     * Opened in onCreate before any permission or role step runs, because those paths read it
     * through isFirstSessionPending.
     */
    private SharedPreferences preferences;
    /**
     * Shared scratch editor, reassigned by each write in onCheckedChanged and onActivityResult;
     * each write is committed synchronously.
     */
    private SharedPreferences.Editor editor;
    private CheckBox shakeCheckBox;
    private CheckBox contentSmsCheckBox;
    /**
     * Set only after every checkbox has its stored value and listener.
     */
    boolean initialized = false;
    /**
     * Launch counter cycling 1, 2, 3, 1; it is persisted under countBackKey and kept in the
     * saved-state bundle under bundleCountKey.
     */
    int launchCount = 0;
    String countBackKey = "COUNT_BACK";
    String bundleCountKey = "myKEY";
    Context context;
    /**
     * Record which permission was denied last; the last two start as null until a denial branch
     * sets them.
     */
    Boolean permissionDeniedFlag = Boolean.FALSE, phoneStatePermissionDenied, contactsPermissionDenied;

    AdManager helper;

    TextView mediaVolumeAlert;
    LinearLayout announcementSettingsLayout, volumeSettingsLayout, callSmsSettingsLayout;
    /**
     * Set to 1 when the call-and-SMS row is tapped.
     */
    int settingsChoice = 0;

    /**
     * Reads a boolean from the separate "camera_pref" file, returning false when the key has never
     * been written.
     */
    public static Boolean getCameraPrefFlag(Context context, String key) {

        SharedPreferences appSharedPrefs = context.getSharedPreferences("camera_pref", Context.MODE_PRIVATE);
        boolean camFlag = appSharedPrefs.getBoolean(key, false);
        return camFlag;
    }

    /**
     * Only acts while READ_PHONE_STATE is missing; its grant or denial comes back to
     * onRequestPermissionsResult under code 300.
     */
    private void requestPhoneStatePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {


            // When the "ALLOWED" flag in camera_pref is true, the explanation dialog is shown
            // instead of the system prompt.
            if (getCameraPrefFlag(this, "ALLOWED")) {
                showPhoneAccessDialog();
            } else {

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.READ_PHONE_STATE)) {
                        String[] permissions = {Manifest.permission.READ_PHONE_STATE};
                        ActivityCompat.requestPermissions(this, permissions, 300);
                    } else {
                        String[] permissions = {Manifest.permission.READ_PHONE_STATE};
                        ActivityCompat.requestPermissions(this, permissions, 300);
                    }

                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button: refusing closes this
     * activity, allowing starts the permission chain again. Each denial branch in
     * onRequestPermissionsResult shows it, so the user keeps getting asked until both permissions
     * are granted or the screen is left.
     */
    private void showPhoneAccessDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this)
                .create();
        alertDialog.setTitle("Alert");
        alertDialog.setCancelable(false);
        alertDialog.setMessage(AppInitializer.getAppContext().getString(R.string.ph_app_needs_to_access_pe));
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, AppInitializer.getAppContext().getString(R.string._h_dont_allow_01),  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, AppInitializer.getAppContext().getString(R.string.ph_allow), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                requestRequiredPermissions();
            }
        });
        alertDialog.show();
    }

    /**
     * Recomputed in onCreate and onResume, so a media volume changed on another screen shows up
     * when the user returns.
     */
    private void updateMediaVolumeAlert() {

        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Only an exact zero on the music stream counts as muted; any nonzero level clears the
        // alert text.
        boolean muted = (audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0);

        mediaVolumeAlert.setText(muted ? AppInitializer.getAppContext().getString(R.string.ph_alert___media_volume_i) : "");
    }


    /**
     * True only once both permissions are granted and CALLER_ID has been set to false, which
     * happens when the call-screening role comes back RESULT_OK; the default true means a fresh
     * install reports false.
     */
    private boolean isFirstSessionPending() {
        return PermissionUtils.hasPermission(this, Manifest.permission.READ_CONTACTS) && PermissionUtils.hasPermission(this, Manifest.permission.READ_PHONE_STATE) && !preferences.getBoolean(callerIdKey, true);
    }

    /**
     * Mirrors requestPhoneStatePermission for READ_CONTACTS, answering under request code 100.
     */
    private void requestContactsPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {


            if (getCameraPrefFlag(this, "ALLOWED")) {
                showPhoneAccessDialog();
            } else {

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.READ_CONTACTS)) {

                        String[] permissions = {Manifest.permission.READ_CONTACTS};
                        ActivityCompat.requestPermissions(this, permissions, 100);
                    } else {

                        String[] permissions = {Manifest.permission.READ_CONTACTS};
                        ActivityCompat.requestPermissions(this, permissions, 100);

                    }
                }
            }
        }
    }

    /**
     * Asks for one missing permission per call, contacts before phone state. The grant branches
     * for 100 and 300 call it again to move to the next one. Example with neither granted:
     * contacts is asked first (100); on grant it runs again and asks phone state (300); on that
     * grant it finds nothing missing and returns.
     */
    private void requestRequiredPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestContactsPermission();
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPhoneStatePermission();
        }
    }

    /**
     * Preference key that stays true, the default, until the call-screening role is granted;
     * onCreate keeps showing the role dialog while it is true.
     */
    String callerIdKey = "CALLER_ID";

    /**
     * Shows the dialog at most once per install: the flag is written right after the first
     * showing, and the call only happens once isFirstSessionPending holds.
     */
    private void showHappyMomentIfNeeded() {
        if (!preferences.getBoolean("key_happy_moment_first_session_showed", false) && isFirstSessionPending()) {
            DialogHelper.showHappyMoment(MainActivity.this, 300);
            preferences.edit().putBoolean("key_happy_moment_first_session_showed", true).apply();
        }
    }

    /**
     * Closing with the cross makes no request and leaves CALLER_ID true, so the dialog returns on
     * the next onCreate. Next asks RoleManager for ROLE_CALL_SCREENING and the answer comes back
     * to onActivityResult as 1221.
     */
    private void showCallScreeningRoleDialog() {
        Dialog dialog = new Dialog(this, R.style.MyCustomDialogTheme);
        // The custom layout draws its own background, so the window's is made transparent.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); // Remove background

        dialog.setContentView(R.layout.permission_dialog11);

        View ivCross = dialog.findViewById(R.id.iv_cross);
        View nextButton = dialog.findViewById(R.id.btn_next);

        ivCross.setOnClickListener(view -> dialog.dismiss());

        nextButton.setOnClickListener(view -> {
                RoleManager roleManager = (RoleManager) getSystemService(Context.ROLE_SERVICE);
                Intent intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING);
                startActivityForResult(intent, 1221);
                dialog.dismiss();

        });

        dialog.show();

    }

    /**
     * Explains why notification access is needed before the SMS switch can work; refusing unchecks
     * the SMS box, which in turn stores "sms" false through onCheckedChanged.
     */
    private void showNotificationAccessDialog() {

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        alertDialog.setTitle(AppInitializer.getAppContext().getString(R.string.ph_notification_access));

        alertDialog.setCancelable(false);

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, AppInitializer.getAppContext().getString(R.string.ph_dont_allow), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                smsCheckBox.setChecked(false);
                dialog.dismiss();

            }
        });
        alertDialog.setMessage(AppInitializer.getAppContext().getString(R.string.ph_in_order_to_announce_i));


        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, AppInitializer.getAppContext().getString(R.string.ph_allow), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                try {
                    // Called before leaving for the system notification-listener screen; the
                    // screen's return is handled in onActivityResult under code 444.
                    DialogHelper.ignoreNextAppStart();
                    Intent intent;
                    intent = new Intent(
                            "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                     startActivityForResult(intent, 444);
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, AppInitializer.getAppContext().getString(R.string.ph_opps_something_went_wr), Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
            }
        });


        alertDialog.show();

    }

    boolean pendingSmsEnable = false;

    /**
     * Runs before onResume when returning from the listener settings (444) or the role request
     * (1221). AppState.allowResumeAd is cleared first on every return.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppState.allowResumeAd = false;
        if (requestCode == 444) {
            String notificationListeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
            ComponentName notificationListenerComponent = new ComponentName(this, NotificationServiceItech.class);
            // Same membership test as isNotificationListenerEnabled: the setting holds flattened
            // component names, and a null value means no listener is enabled.
            boolean isNotificationListenerEnabled = notificationListeners != null && notificationListeners.contains(notificationListenerComponent.flattenToString());

            if (isNotificationListenerEnabled) {

                // The box is usually already checked at this point, so setChecked(true) does not
                // fire onCheckedChanged again; the preference is written directly here.
                if (pendingSmsEnable) {
                    smsCheckBox.setTextColor(getResources().getColor(R.color.color_list_back));
                    editor = preferences.edit();
                    editor.putBoolean("sms", true);
                    editor.commit();
                    smsCheckBox.setChecked(true);
                }
                pendingSmsEnable = false;
                startService(new Intent(this, NotificationServiceItech.class));

            } else {
                pendingSmsEnable = false;
                smsCheckBox.setTextColor(getResources().getColor(R.color.color_text_chkbx));
                editor = preferences.edit();
                editor.putBoolean("sms", false);
                editor.commit();
                smsCheckBox.setChecked(false);
            }
        } else if (requestCode == 1221) {
            // Call screening role was granted
            if (resultCode == RESULT_OK) {

                // Marking CALLER_ID false stops the role dialog from reappearing and lets
                // isFirstSessionPending become true once both permissions are held.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(callerIdKey, false);
                editor.apply();

                showHappyMomentIfNeeded();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The activity and its task are closed only when DialogHelper.handleBackPress returns true;
     * otherwise the press does nothing here.
     */
    @Override
    public void onBackPressed() {
        if (DialogHelper.handleBackPress(this)) {

            finishAffinity();
        }
    }

    /**
     * Each case stores its own preference key with commit and recolours the label: color_list_back
     * when on, colorSliverText when off, except that the SMS box uses color_text_chkbx when off.
     * The stored keys are those onCreate reads back with its defaults.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.content_sms_checkbox:
                if (isChecked) {
                    contentSmsCheckBox.setTextColor(getResources().getColor(R.color.color_list_back));
                    editor = preferences.edit();
                    editor.putBoolean("smsContent", true);
                    editor.commit();

                } else {
                    contentSmsCheckBox.setTextColor(getResources().getColor(R.color.colorSliverText));
                    editor = preferences.edit();
                    editor.putBoolean("smsContent", false);
                    editor.commit();
                }
                break;

            // "sms" is stored true before access is known; if the listener is not enabled, the
            // notification dialog decides whether it stays on.
            case R.id.sms_checkbox:
                if (isChecked) {
                    smsCheckBox.setTextColor(getResources().getColor(R.color.color_list_back));
                    editor = preferences.edit();
                    editor.putBoolean("sms", true);
                    editor.commit();

                    // With access already given, the listener service is started at once; without
                    // it, pendingSmsEnable marks the request for onActivityResult and onResume.
                    boolean granted = isNotificationListenerEnabled();

                    if (granted) {
                        startService(new Intent(this, NotificationServiceItech.class));
                    } else {
                        pendingSmsEnable = true;
                        showNotificationAccessDialog();
                    }
                } else {
                    smsCheckBox.setTextColor(getResources().getColor(R.color.color_text_chkbx));
                    editor = preferences.edit();
                    editor.putBoolean("sms", false);
                    editor.commit();
                }

                break;
            // Turning calls on also resets "count" to 1.
            case R.id.call_checkbox:
                if (isChecked) {
                    callCheckBox.setTextColor(getResources().getColor(R.color.color_list_back));
                    editor = preferences.edit();
                    editor.putBoolean("call", true);
                    editor.putInt("count", 1);
                    editor.commit();
                    // Unlike showHappyMomentIfNeeded, this path neither checks nor sets the
                    // once-only flag, so the dialog can show on every re-check while the first
                    // session is pending.
                    if (isFirstSessionPending()) {
                        DialogHelper.showHappyMoment(MainActivity.this, 300);
                    }
                } else {
                    callCheckBox.setTextColor(getResources().getColor(R.color.colorSliverText));
                    editor = preferences.edit();
                    editor.putBoolean("call", false);
                    editor.commit();
                }

                break;
            case R.id.announce_in_silent_mode_chkBx:
                if (isChecked) {
                    silentModeCheckBox.setTextColor(getResources().getColor(R.color.color_list_back));
                    editor = preferences.edit();
                    editor.putBoolean("AnnouncewhileSilentMode", true);
                    editor.commit();

                } else {
                    silentModeCheckBox.setTextColor(getResources().getColor(R.color.colorSliverText));
                    editor = preferences.edit();
                    editor.putBoolean("AnnouncewhileSilentMode", false);
                    editor.commit();
                }

                break;
            case R.id.announce_in_vibrate_mode_chkBx:

                if (isChecked) {
                    vibrateModeCheckBox.setTextColor(getResources().getColor(R.color.color_list_back));
                    editor = preferences.edit();
                    editor.putBoolean("AnnouncewhileVibrationMode", true);
                    editor.commit();

                } else {
                    vibrateModeCheckBox.setTextColor(getResources().getColor(R.color.colorSliverText));
                    editor = preferences.edit();
                    editor.putBoolean("AnnouncewhileVibrationMode", false);
                    editor.commit();
                }


                break;

            case R.id.announce_in_call_active_chkBx:


                if (isChecked) {
                    callActiveCheckBox.setTextColor(getResources().getColor(R.color.color_list_back));
                    editor = preferences.edit();
                    editor.putBoolean("announceWhenCallReceived", true);
                    editor.commit();
                } else {
                    callActiveCheckBox.setTextColor(getResources().getColor(R.color.colorSliverText));
                    editor = preferences.edit();
                    editor.putBoolean("announceWhenCallReceived", false);
                    editor.commit();

                }

                break;
            case R.id.volume_stop_announcement_chkbx:

                if (isChecked) {
                    volumeStopCheckBox.setTextColor(getResources().getColor(R.color.color_list_back));
                    editor = preferences.edit();
                    editor.putBoolean("volumeUpDown", true);
                    editor.commit();

                } else {
                    volumeStopCheckBox.setTextColor(getResources().getColor(R.color.colorSliverText));
                    editor = preferences.edit();
                    editor.putBoolean("volumeUpDown", false);
                    editor.commit();
                }

                break;
            case R.id.allow_volume_lower_announcing:

                if (isChecked) {
                    allowVolumeLowerCheckBox.setTextColor(getResources().getColor(R.color.color_list_back));
                    editor = preferences.edit();
                    editor.putBoolean("allowVolumeLower", true);
                    editor.commit();

                } else {
                    allowVolumeLowerCheckBox.setTextColor(getResources().getColor(R.color.colorSliverText));
                    editor = preferences.edit();
                    editor.putBoolean("allowVolumeLower", false);
                    editor.commit();
                }

                break;
            case R.id.shake:

                if (isChecked) {
                    shakeCheckBox.setTextColor(getResources().getColor(R.color.color_list_back));
                    editor = preferences.edit();
                    editor.putBoolean("shake_device", true);
                    editor.commit();

                } else {
                    shakeCheckBox.setTextColor(getResources().getColor(R.color.colorSliverText));
                    editor = preferences.edit();
                    editor.putBoolean("shake_device", false);
                    editor.commit();
                }
                break;
        }
    }

    /**
     * Each settings row opens its own screen; the call-and-SMS row also records settingsChoice.
     */
    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {
            case R.id.ll_announcement_settings:
                i = new Intent(MainActivity.this, SettingsActivity.class);
                startActivity(i);
                break;

            case R.id.ll_volume_settings:
                i = new Intent(MainActivity.this, VolumeControlActivity.class);
                startActivity(i);
                break;
            case R.id.ll_callnsms_settings:
                settingsChoice = 1;
                i = new Intent(MainActivity.this,MainSettings.class);
                startActivity(i);
                break;
        }
    }

    /**
     * The order matters: preferences are opened first, permissions and the role request follow,
     * then boxes are restored, listeners attached, the counter advanced and the volume alert
     * refreshed.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main);

        helper = new AdManager(this);

        announcementSettingsLayout = findViewById(R.id.ll_announcement_settings);
        volumeSettingsLayout = findViewById(R.id.ll_volume_settings);
        callSmsSettingsLayout = findViewById(R.id.ll_callnsms_settings);
        contentSmsCheckBox = findViewById(R.id.content_sms_checkbox);

        announcementSettingsLayout.setOnClickListener(this);
        volumeSettingsLayout.setOnClickListener(this);
        callSmsSettingsLayout.setOnClickListener(this);
        contentSmsCheckBox.setOnCheckedChangeListener(this);

        preferences = getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
        // Permission requests are made only above Lollipop, that is API 22 and later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
           requestRequiredPermissions();
        }
        // RoleManager and the call-screening role exist only from Android 10, so the dialog is
        // gated on Q and on CALLER_ID still being true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (preferences.getBoolean(callerIdKey, true)) {
                showCallScreeningRoleDialog();
            }

        }
        context = this;
        callCheckBox = (CheckBox) findViewById(R.id.call_checkbox);
        smsCheckBox = (CheckBox) findViewById(R.id.sms_checkbox);
        silentModeCheckBox = (CheckBox) findViewById(R.id.announce_in_silent_mode_chkBx);
        vibrateModeCheckBox = (CheckBox) findViewById(R.id.announce_in_vibrate_mode_chkBx);
        callActiveCheckBox = (CheckBox) findViewById(R.id.announce_in_call_active_chkBx);
        volumeStopCheckBox = (CheckBox) findViewById(R.id.volume_stop_announcement_chkbx);
        allowVolumeLowerCheckBox = (CheckBox) findViewById(R.id.allow_volume_lower_announcing);
        shakeCheckBox = (CheckBox) findViewById(R.id.shake);

        mediaVolumeAlert = (TextView) findViewById(R.id.mediavolume_alert);

        SpannableString content = new SpannableString(getResources().getString(R.string.otherwise_unknown));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);


        // Restoring happens while these boxes have no listener, so setChecked here writes nothing
        // back and opens no dialogs.
        if (preferences.getBoolean("call", true)) {
            callCheckBox.setChecked(true);
            callCheckBox.setTextColor(getResources().getColor(R.color.color_list_back));
        } else {
            callCheckBox.setChecked(false);
            callCheckBox.setTextColor(getResources().getColor(R.color.colorSliverText));
        }

        // This box's listener was attached earlier in onCreate, so a change made here also runs
        // onCheckedChanged, which writes back the same value.
        if (preferences.getBoolean("smsContent", false)) {
            contentSmsCheckBox.setChecked(true);
            contentSmsCheckBox.setTextColor(getResources().getColor(R.color.color_list_back));
        } else {
            contentSmsCheckBox.setChecked(false);
            contentSmsCheckBox.setTextColor(getResources().getColor(R.color.colorSliverText));
        }
        // SMS defaults to on; if notification access is missing, onResume later unchecks it and
        // the listener stores false.
        if (preferences.getBoolean("sms", true)) {
            smsCheckBox.setChecked(true);
            smsCheckBox.setTextColor(getResources().getColor(R.color.color_list_back));
        } else {
            smsCheckBox.setChecked(false);
            smsCheckBox.setTextColor(getResources().getColor(R.color.colorSliverText));
        }

        if (preferences.getBoolean("AnnouncewhileSilentMode", false)) {
            silentModeCheckBox.setChecked(true);
            silentModeCheckBox.setTextColor(getResources().getColor(R.color.color_list_back));
        } else {
            silentModeCheckBox.setChecked(false);
            silentModeCheckBox.setTextColor(getResources().getColor(R.color.colorSliverText));
        }

        if (preferences.getBoolean("AnnouncewhileVibrationMode", false)) {
            vibrateModeCheckBox.setChecked(true);
            vibrateModeCheckBox.setTextColor(getResources().getColor(R.color.color_list_back));
        } else {
            vibrateModeCheckBox.setChecked(false);
            vibrateModeCheckBox.setTextColor(getResources().getColor(R.color.colorSliverText));
        }

        if (preferences.getBoolean("announceWhenCallReceived", false)) {
            callActiveCheckBox.setChecked(true);
            callActiveCheckBox.setTextColor(getResources().getColor(R.color.color_list_back));
        } else {
            callActiveCheckBox.setChecked(false);
            callActiveCheckBox.setTextColor(getResources().getColor(R.color.colorSliverText));
        }

        if (preferences.getBoolean("volumeUpDown", true)) {
            volumeStopCheckBox.setChecked(true);
            volumeStopCheckBox.setTextColor(getResources().getColor(R.color.color_list_back));
        } else {
            volumeStopCheckBox.setChecked(false);
            volumeStopCheckBox.setTextColor(getResources().getColor(R.color.colorSliverText));
        }

        if (preferences.getBoolean("allowVolumeLower", true)) {
            allowVolumeLowerCheckBox.setChecked(true);
            allowVolumeLowerCheckBox.setTextColor(getResources().getColor(R.color.color_list_back));
        } else {
            allowVolumeLowerCheckBox.setChecked(false);
            allowVolumeLowerCheckBox.setTextColor(getResources().getColor(R.color.colorSliverText));
        }

        if (preferences.getBoolean("shake_device", true)) {
            shakeCheckBox.setChecked(true);
            shakeCheckBox.setTextColor(getResources().getColor(R.color.color_list_back));
        } else {
            shakeCheckBox.setChecked(false);
            shakeCheckBox.setTextColor(getResources().getColor(R.color.colorSliverText));
        }


        // Listeners are attached only after every stored value is in place, so later changes come
        // from the user or from the access checks.
        callCheckBox.setOnCheckedChangeListener(this);
        smsCheckBox.setOnCheckedChangeListener(this);
        silentModeCheckBox.setOnCheckedChangeListener(this);
        vibrateModeCheckBox.setOnCheckedChangeListener(this);
        callActiveCheckBox.setOnCheckedChangeListener(this);
        volumeStopCheckBox.setOnCheckedChangeListener(this);
        allowVolumeLowerCheckBox.setOnCheckedChangeListener(this);
        shakeCheckBox.setOnCheckedChangeListener(this);


        initialized = true;
        // SMSServices is stopped each time this activity is created.
        context.stopService(new Intent(context, SMSServices.class));

        // On recreation the counter comes from the bundle and is not advanced; only a fresh start
        // reads, wraps and increments the stored value.
        if (savedInstanceState != null) {

            if (savedInstanceState.containsKey(bundleCountKey)) {
                launchCount = savedInstanceState.getInt(bundleCountKey);
            }
        } else {

            launchCount = preferences.getInt(countBackKey, 0);

            // Wraps the stored value: a stored 3 becomes 0 and then 1 below, so the saved sequence
            // runs 1, 2, 3, 1.
            if (launchCount > 2) {
                launchCount = 0;
            }

            launchCount++;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(countBackKey, launchCount);
            editor.commit();


        }
        updateMediaVolumeAlert();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionbar_main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

            if (itemId == R.id.actionAppSettings) {
                AppState.allowResumeAd = false;
                final SettingsConfig.SupportEmails supportEmail = new SettingsConfig.SupportEmails.Builder(getString(R.string.ph_support_email), getString(R.string.ph_support_email_vip))
                        .build();
                SettingsLauncher.getInstance().open(this, supportEmail);

            } else if (itemId == R.id.actionGetPremium) {
                AppState.allowResumeAd = false;
                DialogHelper.showPremiumOffering(this, "toolbar");

            }
        return true;
    }

    /**
     * Called again after each invalidateOptionsMenu, so the premium entry hides as soon as
     * DialogHelper.hasPremium becomes true.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.actionGetPremium);
        if (item != null) {
            item.setVisible(!DialogHelper.hasPremium());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Codes 100 and 300 match the contacts and phone-state requests. On grant, the happy-moment
     * check runs and the chain moves to the next missing permission; on denial the matching flag
     * is set and the non-cancelable access dialog is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


        switch (requestCode) {
            // grantResults can be empty when a request is interrupted, so length is checked before
            // reading the first result.
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showHappyMomentIfNeeded();
                    requestRequiredPermissions();
                } else {
                    permissionDeniedFlag = Boolean.FALSE;
                    phoneStatePermissionDenied = Boolean.FALSE;
                    contactsPermissionDenied = Boolean.TRUE;
                    showPhoneAccessDialog();

                }
                break;

            // Same shape as the other cases, but it calls showHappyMomentIfNeeded on neither
            // branch and marks permissionDeniedFlag on denial.
            case 200:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestRequiredPermissions();
                } else {
                    permissionDeniedFlag = Boolean.TRUE;
                    phoneStatePermissionDenied = Boolean.FALSE;
                    contactsPermissionDenied = Boolean.FALSE;
                    showPhoneAccessDialog();

                }
                break;
            case 300:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showHappyMomentIfNeeded();
                    requestRequiredPermissions();

                } else {
                    permissionDeniedFlag = Boolean.FALSE;
                    phoneStatePermissionDenied = Boolean.TRUE;
                    contactsPermissionDenied = Boolean.FALSE;
                    showPhoneAccessDialog();

                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                break;

        }

    }

    /**
     * Refreshes the menu and volume alert and brings the SMS box in line with notification access,
     * which the user may have changed in system settings.
     */
    @Override
    protected void onResume() {
        super.onResume();
        invalidateOptionsMenu();
        updateMediaVolumeAlert();

        boolean granted = isNotificationListenerEnabled();

        if (granted) {
            // When access is now present and the SMS toggle was waiting on it, checking the box
            // runs onCheckedChanged, which stores "sms" true and starts the listener service.
            if (pendingSmsEnable) {

                smsCheckBox.setChecked(true);
            }
            pendingSmsEnable = false;
        } else {
            pendingSmsEnable = false;
            // Without access the box is unchecked; if it was checked, onCheckedChanged stores
            // "sms" false, otherwise setChecked fires no callback.
            smsCheckBox.setChecked(false);
        }

    }

    /**
     * Saves the counter so onCreate can restore it on recreation without advancing the stored
     * count.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(bundleCountKey, launchCount);
    }


    /**
     * Looks for this app's NotificationServiceItech among the enabled listeners in the secure
     * setting, a list of flattened component names; a null setting gives false.
     */
    boolean isNotificationListenerEnabled() {
        String notificationListeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        ComponentName notificationListenerComponent = new ComponentName(this, NotificationServiceItech.class);
        return notificationListeners != null && notificationListeners.contains(notificationListenerComponent.flattenToString());
    }


}
