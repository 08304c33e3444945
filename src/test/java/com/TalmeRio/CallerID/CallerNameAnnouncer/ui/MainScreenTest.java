/*
 * Checks MainActivity against fake permissions, roles, listener access, audio and dialogs: toggles
 * that persist to SharedPreferences, the permission and call-screening-role flow, the
 * first-session prompt, listener-access handling for the SMS toggles, the media volume warning and
 * the options menu. grantAll supplies everything the screen asks for, so tests that want a request
 * or dialog skip it or grant only part. Dialogs are read back as ShadowDialog's latest dialog, and
 * clicks that post work are completed by idling the main looper.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.TalmeRio.CallerID.CallerNameAnnouncer.Host;
import com.TalmeRio.CallerID.CallerNameAnnouncer.R;
import com.TalmeRio.CallerID.CallerNameAnnouncer.services.NotificationServiceItech;
import com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;



/** Jobs of the launcher screen (ui.activities.MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The two runtime permissions the screen requests; a request with exactly two entries is
     * expected.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE};
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("SpeakCallerName", 0);
    }

    @After
    public void resetPremium() {
        // DialogHelper keeps premium in a static field, so a test that sets it must not leak it
        // into the next test.
        ReflectionHelpers.setStaticField(helpers.DialogHelper.class, "premium", false);
    }

    private void grantAll() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Holding the call-screening role keeps the role dialog from showing.
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_CALL_SCREENING);
        // Listing the listener's flattened component in this secure setting is how notification
        // access is granted here.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationServiceItech.class).flattenToString());
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private CheckBox box(MainActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void togglesStoreTheirKeysAndShowThemOnTheNextStart() {
        grantAll();
        // Marks the first-session prompt as already shown so no dialog covers the screen.
        prefs.edit().putBoolean("key_happy_moment_first_session_showed", true).commit();
        MainActivity activity = start();
        int[] ids = Host.TOGGLES;
        String[] keys = Host.TOGGLE_KEYS;
        boolean[] before = new boolean[ids.length];
        for (int i = 0; i < ids.length; i++) {
            before[i] = box(activity, ids[i]).isChecked();
            // performClick flips the box, and its new state is expected under the key at the same
            // index; the key doubles as the assertion message.
            box(activity, ids[i]).performClick();
            assertEquals(keys[i], !before[i], prefs.getBoolean(keys[i], before[i]));
        }
        // A new activity must read the stored values back and show every flipped state.
        MainActivity again = start();
        for (int i = 0; i < ids.length; i++) {
            assertEquals(keys[i], !before[i], box(again, ids[i]).isChecked());
        }
    }

    @Test
    public void smsOffUnticksAndDisablesTheContentToggle() {
        grantAll();
        MainActivity activity = start();
        CheckBox sms = box(activity, R.id.sms_checkbox);
        CheckBox content = box(activity, R.id.content_sms_checkbox);
        // Content is ticked first so that turning SMS off has something to untick.
        content.setChecked(true);
        sms.setChecked(false);
        assertFalse(content.isChecked());
        assertFalse(content.isEnabled());
        // The unticked content state is stored too, not only shown.
        assertFalse(prefs.getBoolean("smsContent", true));
        sms.setChecked(true);
        assertTrue(content.isEnabled());
    }

    @Test
    public void withoutPermissionsTheSystemRequestIsMade() {
        // With nothing granted the screen asks the system for both permissions at start.
        MainActivity activity = start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(2, request.requestedPermissions.length);
    }

    @Test
    public void grantedWithoutRoleShowsRoleDialogWhoseButtonRequestsTheRole() {
        MainActivity activity = start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(PERMISSIONS);
        // The result is delivered by hand since no system dialog runs; granting both leads to the
        // call-screening role dialog.
        activity.onRequestPermissionsResult(request.requestCode, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        Dialog roleDialog = ShadowDialog.getLatestDialog();
        assertTrue(roleDialog.isShowing());
        // btn_next closes the dialog and requests the role for a result.
        roleDialog.findViewById(R.id.btn_next).performClick();
        assertFalse(roleDialog.isShowing());
        Intent roleRequest = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, roleRequest.getAction());

        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_CALL_SCREENING);
        // A RESULT_OK result while the role is held ticks the call toggle.
        shadowOf(activity).receiveResult(roleRequest, android.app.Activity.RESULT_OK, null);
        assertTrue(box(activity, R.id.call_checkbox).isChecked());
    }

    @Test
    public void roleHeldShowsTheDelayedPromptOnceOnly() {
        grantAll();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The prompt is posted with a delay, so the looper is run 300 ms forward before looking.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The shown flag is stored, so the later resume must not show a new prompt; the latest
        // dialog stays the dismissed one.
        assertTrue(prefs.getBoolean("key_happy_moment_first_session_showed", false));
        prompt.dismiss();
        controller.pause().resume();
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void systemRationaleShowsTheRationaleDialog() {
        // When a rationale is due, the screen shows its own rationale text first and asks for
        // permissions only after the positive button.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        MainActivity activity = start();
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        assertEquals(app.getString(R.string.permission_rationale),
                ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        ((androidx.appcompat.app.AlertDialog) rationale).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void permanentDenialDialogOpensAppSettingsOrOnlyCloses() {
        MainActivity activity = start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Denying both permissions shows the permanent-denial dialog.
        activity.onRequestPermissionsResult(request.requestCode, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Clears activities started so far, so the next started one can only come from this
        // button.
        shadowOf(activity).clearNextStartedActivities();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The details screen opens for this app's own package URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        activity.onRequestPermissionsResult(request.requestCode, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // A second denial shows the dialog again; its negative button only dismisses it and starts
        // no activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void smsWithoutListenerAccessAsksForIt() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        MainActivity activity = start();
        CheckBox sms = box(activity, R.id.sms_checkbox);
        // Permissions are granted but notification access is not, so the SMS toggle starts
        // unticked.
        assertFalse(sms.isChecked());

        // Ticking it asks for access; the positive button opens notification-listener settings for
        // a result.
        sms.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        // The box is unticked first because performClick toggles; the next click ticks it again
        // and reopens the dialog.
        sms.setChecked(false);
        sms.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Declining leaves SMS unticked on screen and false in storage.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(sms.isChecked());
        assertFalse(prefs.getBoolean("sms", true));
    }

    @Test
    public void resumeWithoutListenerAccessTurnsBothSmsTogglesOff() {
        grantAll();
        prefs.edit().putBoolean("smsContent", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(box(controller.get(), R.id.content_sms_checkbox).isChecked());
        // Removing this app from the enabled listeners withdraws access before the next resume.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", null);
        // On resume the screen rechecks access and turns both SMS toggles off.
        controller.pause().resume();
        assertFalse(box(controller.get(), R.id.sms_checkbox).isChecked());
        assertFalse(box(controller.get(), R.id.content_sms_checkbox).isChecked());
    }

    @Test
    public void mediaVolumeZeroShowsTheWarning() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        // At media volume 0 the warning text shows; after raising it to 5, a resume clears it to
        // empty.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TextView alert = controller.get().findViewById(R.id.mediavolume_alert);
        assertEquals(app.getString(R.string.ph_alert___media_volume_i), alert.getText().toString());
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        controller.pause().resume();
        assertEquals("", alert.getText().toString());
    }

    @Test
    public void menuOpensAppSettingsAndThePremiumOffer() {
        grantAll();
        prefs.edit().putBoolean("key_happy_moment_first_session_showed", true).commit();
        MainActivity activity = start();
        // The settings item opens SettingsActivity.
        shadowOf(activity).clickMenuItem(R.id.actionAppSettings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.actionGetPremium);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // The premium item opens a dialog whose message mentions the premium offer.
        assertTrue(((TextView) offer.findViewById(android.R.id.message)).getText().toString().contains("premium offer"));
    }

    @Test
    public void premiumItemIsHiddenWhenPremiumIsHeld() {
        grantAll();
        MainActivity activity = start();
        // A PopupMenu supplies a plain Menu to inflate into without an action bar.
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.actionGetPremium).isVisible());
        // With premium set, preparing the same menu again must hide the item.
        ReflectionHelpers.setStaticField(helpers.DialogHelper.class, "premium", true);
        activity.onPrepareOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.actionGetPremium).isVisible());
    }
}
