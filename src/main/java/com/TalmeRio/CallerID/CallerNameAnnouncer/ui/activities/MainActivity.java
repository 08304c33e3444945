/*
 * Main screen that restores the announcer toggles from AnnouncerPreferences, writes each toggle
 * change back to them, and walks the user through the permissions the announcer needs. Startup and
 * every resume lead into requestPermissions, which runs the runtime permission request and then
 * proceedAfterPermissions. That step either shows the call-screening role dialog or, once the role
 * is held, a one-time prompt. The requestingPermissions flag is state shared by these paths: it
 * stops onResume from starting a second request while one is open. The SMS toggles are tied to
 * notification listener access: enabling SMS asks for it, and any resume without it clears the SMS
 * toggles.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import app.renradex.AnnouncerPreferences;
import app.renradex.PermissionHelper;
import app.renradex.ServiceInitializer;
import app.renradex.SystemUiHelper;
import app.resources.AppInitializer;

import com.TalmeRio.CallerID.CallerNameAnnouncer.R;
import com.TalmeRio.CallerID.CallerNameAnnouncer.services.SMSServices;
import com.TalmeRio.CallerID.CallerNameAnnouncer.ui.BaseActivity;
import com.TalmeRio.CallerID.CallerNameAnnouncer.ui.SettingsActivity;
import com.TalmeRio.CallerID.CallerNameAnnouncer.utils.ViewToggle;

import java.util.Map;

import permissions.PermissionRequest;

public class MainActivity extends BaseActivity {

    /**
     * True while a permission request flow is open, so onResume does not start another one. Grant,
     * deny and return from the settings screen reset it; the permanently-denied path leaves it set
     * until that settings callback runs.
     */
    private boolean requestingPermissions = false;
    /**
     * Built as a field initializer with this activity, so it exists before onCreate;
     * requestPermissions reuses the same request object each time.
     */
    private final PermissionRequest permissionsRequest = PermissionHelper.createPermissionsRequest(this);

    /**
     * Both launchers are created during construction rather than in a click handler, so they are
     * ready before the activity starts; their results come back to the matching on...Result
     * methods.
     */
    private final ActivityResultLauncher<Intent> roleRequestLauncher = registerResultLauncher(this::onScreeningRoleResult);
    private final ActivityResultLauncher<Intent> notificationAccessLauncher = registerResultLauncher(this::onNotificationAccessResult);

    /**
     * Null whenever the role dialog is not showing; showPermissionDialog uses that to avoid
     * stacking a second dialog, and onRoleButtonClicked sets it back to null.
     */
    private Dialog permissionDialog;
    private AnnouncerPreferences settings;
    private TextView mediaVolumeAlert;
    private ViewToggle callCheckbox, smsCheckbox, contentSmsCheckbox;

    /**
     * With everything granted this skips the request and goes straight on; otherwise the flag is
     * raised first so a resume during the system prompt does not re-enter here.
     */
    private void requestPermissions() {
        if (!PermissionHelper.hasPermissions(this)) {
            requestingPermissions = true;

            permissionsRequest.onGranted(this::onPermissionsGranted)
                    .onDenied(this::onPermissionsDenied)
                    .onShowRationale((request, denied) -> request.showRationaleDialog(
                            R.string.permission_needed,
                            R.string.permission_rationale,
                            android.R.string.ok))
                    .onPermanentlyDenied(this::onPermissionsPermanentlyDenied)
                    .request();
        } else {
            proceedAfterPermissions();
        }
    }
       /**
        * Reached on every resume once permissions are granted. A role already held only leads to
        * the prompt, which is shown once. Otherwise the role dialog opens, and its null guard
        * keeps repeated calls from opening a second one.
        */
       private void proceedAfterPermissions() {

        if (PermissionHelper.isCallScreeningRoleHeld(this)) {
            showHappyMomentIfNeeded();
        } else {
            showPermissionDialog();
        }
    }
    private void updateMediaVolumeWarning() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Only a media (music stream) volume of exactly zero shows the warning; any other level
        // clears the text, so the label follows the current volume on each create and resume.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            mediaVolumeAlert.setText(AppInitializer.getAppContext().getString(R.string.ph_alert___media_volume_i));
        } else {
            mediaVolumeAlert.setText("");
        }
    }


    private void onPermissionsGranted(PermissionRequest request) {
        requestingPermissions = false;
        proceedAfterPermissions();
    }

    private void onPermissionsDenied(PermissionRequest request, Map permissions) {
        requestingPermissions = false;
    }

    private void onPermissionSettingsReturned() {
        requestingPermissions = false;
    }

    /**
     * Hands the settings-return callback and a retry (request::request) to the helper's dialog.
     * requestingPermissions is not cleared here, so onResume will not restart the request until
     * onPermissionSettingsReturned runs.
     */
    private void onPermissionsPermanentlyDenied(PermissionRequest request, Map denied, Boolean minimumPermissionsAlreadyGranted) {
        PermissionHelper.showPermissionDialog(
                MainActivity.this,
                this::onPermissionSettingsReturned,
                request::request);
    }

    /**
     * The result code is ignored; the toggle is recomputed from the real state and is checked only
     * if the role is held and the permissions are granted.
     */
    private void onScreeningRoleResult(ActivityResult result) {
        callCheckbox.setChecked(PermissionHelper.isCallScreeningRoleHeld(this) && PermissionHelper.hasPermissions(this));
        showHappyMomentIfNeeded();
    }

    private void onNotificationAccessResult(ActivityResult result) {
        // After coming back from the notification listener settings, the SMS toggles are cleared
        // only when the runtime permissions are missing; onResume separately clears them when
        // listener access is off.
        disableSmsIfNoPermission();
    }

    private void setAnnounceInCallActive(boolean checked) {
        settings.setAnnounceWhenCallReceived(checked);
    }

    private void setVolumeStopAnnouncement(boolean checked) {
        settings.setVolumeUpDownEnabled(checked);
    }

    private void setAllowVolumeLowerAnnouncing(boolean checked) {
        settings.setAllowVolumeLower(checked);
    }

    private void setShakeEnabled(boolean checked) {
        settings.setShakeDeviceEnabled(checked);
    }

    private void openAnnouncementSettings(View view) {
        startActivity(new Intent(MainActivity.this, AnnouncementSettingsActivity.class));
    }

    private void openVolumeSettings(View view) {
        startActivity(new Intent(MainActivity.this, VolumeControlActivity.class));
    }

    private void openCallAndSmsSettings(View view) {
        startActivity(new Intent(MainActivity.this, CallAndSMSSettingsActivity.class));
    }

    /**
     * The choice is saved first. Only turning the toggle on starts a permission request, which can
     * then lead to the role dialog; turning it off just saves false.
     */
    private void setCallAnnouncementEnabled(boolean checked) {
        settings.setCallEnabled(checked);

        if (checked) requestPermissions();

    }

    private void setSmsAnnouncementEnabled(boolean checked) {
        // The content toggle is usable only while SMS is on. Switching SMS off also unchecks the
        // content toggle, while switching it on leaves the content toggle's state as it was.
        contentSmsCheckbox.setEnabled(checked);
        settings.setSmsEnabled(checked);

        if (!checked) {
            contentSmsCheckbox.setChecked(checked);
        }
        // Enabling SMS without notification listener access opens the access dialog; declining it
        // there unchecks SMS again.
        if (checked) {
            if (!PermissionHelper.isNotificationListenerEnabled(this))
                showNotificationAccessDialog();

        }
    }

    private void setContentSmsEnabled(boolean checked) {
        settings.setSmsContentEnabled(checked);
    }

    private void setAnnounceInSilentMode(boolean checked) {
        settings.setAnnounceWhileSilentMode(checked);
    }

    private void setAnnounceInVibrateMode(boolean checked) {
        settings.setAnnounceWhileVibrationMode(checked);
    }

    private void onNotificationAccessDeclined(DialogInterface dialog, int which) {
        // Declining access reverts the SMS toggle that opened this dialog.
        smsCheckbox.setChecked(false);
        dialog.dismiss();
    }

    private void onNotificationAccessAllowed(DialogInterface dialog, int which) {
        // ServiceInitializer.prepareExternalLaunch is called just before leaving the app for
        // system settings. Any exception while building or launching the intent shows a toast
        // instead, and the dialog is dismissed on both paths.
        try {
            ServiceInitializer.prepareExternalLaunch();
            Intent intent = SystemUiHelper.createNotificationListenerSettingsIntent(this);
            notificationAccessLauncher.launch(intent);
        } catch (Exception e) {
            Toast.makeText(MainActivity.this, AppInitializer.getAppContext().getString(R.string.ph_opps_something_went_wr), Toast.LENGTH_LONG).show();
        }
        dialog.dismiss();
    }

    /**
     * RoleManager needs API 29, which holds because this is only wired to a dialog created when
     * SDK_INT >= Q. The result lands in onScreeningRoleResult, and clearing the field lets a later
     * proceedAfterPermissions show a fresh dialog.
     */
    private void onRoleButtonClicked(View v) {
        RoleManager roleManager = (RoleManager) getSystemService(Context.ROLE_SERVICE);
        Intent intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING);
        roleRequestLauncher.launch(intent);
        permissionDialog.dismiss();
        permissionDialog = null;
    }

    private void disableSmsIfNoPermission() {
        if (!PermissionHelper.hasPermissions(this)) {
            smsCheckbox.setChecked(false);
            contentSmsCheckbox.setChecked(false);
            contentSmsCheckbox.setEnabled(false);
        }
    }

    /**
     * The persisted flag makes the delayed prompt (with 300 as its delay argument) show at most
     * once across launches, even though proceedAfterPermissions and the role result can both call
     * this.
     */
    private void showHappyMomentIfNeeded() {
        if (!settings.isHappyMomentShown()) {
            ServiceInitializer.showDelayedPrompt(this, 300);
            settings.setHappyMomentShown(true);
        }
    }

    private void showNotificationAccessDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(AppInitializer.getAppContext().getString(R.string.ph_notification_access));
        // The dialog cannot be cancelled, so the user must press Allow or Don't allow; each
        // handler dismisses it.
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, AppInitializer.getAppContext().getString(R.string.ph_dont_allow), (dialog, which) -> onNotificationAccessDeclined(dialog, which));
        alertDialog.setMessage(AppInitializer.getAppContext().getString(R.string.ph_in_order_to_announce_i));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, AppInitializer.getAppContext().getString(R.string.ph_allow), (dialog, which) -> onNotificationAccessAllowed(dialog, which));
        alertDialog.show();
    }

    private void showPermissionDialog() {
        // Below Android Q, or while a role dialog is already up, nothing is shown. The transparent
        // window background leaves the look to the dialog_permission layout, and the only way out
        // of this non-cancelable dialog is btn_next.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && permissionDialog == null) {
            permissionDialog = new Dialog(this, R.style.MyCustomDialogTheme);
            if (permissionDialog.getWindow() != null) {
                permissionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            permissionDialog.setContentView(R.layout.dialog_permission);
            permissionDialog.setCancelable(false);
            permissionDialog.findViewById(R.id.btn_next).setOnClickListener(this::onRoleButtonClicked);
            permissionDialog.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is switched on before super.onCreate and setContentView, and insets are
        // applied after the layout exists.
        SystemUiHelper.enableEdgeToEdge(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SystemUiHelper.applyWindowInsets(this);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back closes every activity in this task's affinity instead of returning to an
                // earlier screen.
                finishAffinity();
            }
        });

        settings = new AnnouncerPreferences(this);

        callCheckbox = (ViewToggle) findViewById(R.id.call_checkbox);
        smsCheckbox = (ViewToggle) findViewById(R.id.sms_checkbox);
        contentSmsCheckbox = (ViewToggle) this.findViewById(R.id.content_sms_checkbox);

        ViewToggle announce_in_silent_mode_checkbox = (ViewToggle) findViewById(R.id.announce_in_silent_mode_chkBx);
        ViewToggle announce_in_vibrate_mode_checkbox = (ViewToggle) findViewById(R.id.announce_in_vibrate_mode_chkBx);
        ViewToggle announce_in_call_active = (ViewToggle) findViewById(R.id.announce_in_call_active_chkBx);

        ViewToggle volume_stop_announcement_chkbx = (ViewToggle) findViewById(R.id.volume_stop_announcement_chkbx);
        ViewToggle allow_volume_lower_announcing = (ViewToggle) findViewById(R.id.allow_volume_lower_announcing);
        ViewToggle shake = (ViewToggle) findViewById(R.id.shake);

        LinearLayout ll_callnsms_settings = (LinearLayout) findViewById(R.id.ll_callnsms_settings);
        LinearLayout ll_announcement_settings = (LinearLayout) findViewById(R.id.ll_announcement_settings);
        LinearLayout ll_volume_settings = (LinearLayout) findViewById(R.id.ll_volume_settings);

        mediaVolumeAlert = (TextView) findViewById(R.id.mediavolume_alert);

        ll_announcement_settings.setOnClickListener(this::openAnnouncementSettings);
        ll_volume_settings.setOnClickListener(this::openVolumeSettings);
        ll_callnsms_settings.setOnClickListener(this::openCallAndSmsSettings);

        // The call toggle shows on only when the saved setting is on and the role is held. For
        // example, if the setting is saved true but the role was revoked, the toggle starts
        // unchecked.
        callCheckbox.setChecked(settings.isCallEnabled() && PermissionHelper.isCallScreeningRoleHeld(this));
        smsCheckbox.setChecked(settings.isSmsEnabled());
        contentSmsCheckbox.setChecked(settings.isSmsContentEnabled());

        announce_in_silent_mode_checkbox.setChecked(settings.isAnnounceWhileSilentMode());
        announce_in_vibrate_mode_checkbox.setChecked(settings.isAnnounceWhileVibrationMode());
        announce_in_call_active.setChecked(settings.isAnnounceWhenCallReceived());

        volume_stop_announcement_chkbx.setChecked(settings.isVolumeUpDownEnabled());
        allow_volume_lower_announcing.setChecked(settings.isAllowVolumeLower());
        shake.setChecked(settings.isShakeDeviceEnabled());

        contentSmsCheckbox.setEnabled(settings.isSmsEnabled());

        // Listeners are attached only after all initial states are set, so restoring the saved
        // values cannot reach handlers such as setCallAnnouncementEnabled, which would start a
        // permission request.
        callCheckbox.setOnChangeListener(this::setCallAnnouncementEnabled);

        smsCheckbox.setOnChangeListener(this::setSmsAnnouncementEnabled);

        contentSmsCheckbox.setOnChangeListener(this::setContentSmsEnabled);

        announce_in_silent_mode_checkbox.setOnChangeListener(this::setAnnounceInSilentMode);

        announce_in_vibrate_mode_checkbox.setOnChangeListener(this::setAnnounceInVibrateMode);

        announce_in_call_active.setOnChangeListener(this::setAnnounceInCallActive);

        volume_stop_announcement_chkbx.setOnChangeListener(this::setVolumeStopAnnouncement);

        allow_volume_lower_announcing.setOnChangeListener(this::setAllowVolumeLowerAnnouncing);

        shake.setOnChangeListener(this::setShakeEnabled);

        // The SMS service is stopped each time this screen is created.
        SMSServices.stop(this);
        updateMediaVolumeWarning();


        // If permissions are missing, this raises requestingPermissions, so the onResume that
        // follows onCreate skips its own call. If they are granted, both calls reach
        // proceedAfterPermissions, and the dialog's null guard and the once-only flag keep that
        // harmless.
        requestPermissions();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionbar_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        // Every item, handled or not, is reported as consumed by returning true.
        if (itemId == R.id.actionAppSettings) {
            // app settings screen
            SettingsActivity.start(this);
        } else if (itemId == R.id.actionGetPremium) {
            ServiceInitializer.openPremium(this, "toolbar");
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem getProItem = menu.findItem(R.id.actionGetPremium);
        if (getProItem != null) {
            // The premium item is hidden for premium users; onResume calls invalidateOptionsMenu
            // so this check runs again after returning from the purchase flow.
            getProItem.setVisible(!ServiceInitializer.isPremium());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        invalidateOptionsMenu();
        updateMediaVolumeWarning();
        if (!requestingPermissions) {
            requestPermissions();

        }

        // Runs on every resume, so revoking notification listener access in system settings turns
        // the SMS toggles off and disables the content toggle when the user comes back.
        if (!PermissionHelper.isNotificationListenerEnabled(this)) {
            smsCheckbox.setChecked(false);
            contentSmsCheckbox.setChecked(false);
            contentSmsCheckbox.setEnabled(false);
        }

    }

}
