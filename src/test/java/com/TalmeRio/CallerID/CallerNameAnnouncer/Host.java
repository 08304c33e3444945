/*
 * Gives the Robolectric tests a fake phone: a one-number contacts provider, a set battery level, a
 * running-service list and a ready speech engine, plus the toggle ids and preference keys shared
 * by the screen tests. Each helper changes shadows of the shared test application, so it has to
 * run before the code under test reads that state. The shake check drives a whole service
 * lifecycle and asserts on it itself.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.squareup.seismic.ShakeDetector;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Collections;
import java.util.Locale;

/** The phone's side that the tests give: contacts, battery, running services, the speech engine. */
public final class Host {

    /** The main screens' nine toggles and the keys they store, in the same order. */
    public static final int[] TOGGLES = {R.id.call_checkbox, R.id.sms_checkbox, R.id.content_sms_checkbox,
            R.id.announce_in_silent_mode_chkBx, R.id.announce_in_vibrate_mode_chkBx, R.id.announce_in_call_active_chkBx,
            R.id.volume_stop_announcement_chkbx, R.id.allow_volume_lower_announcing, R.id.shake};
    /**
     * TOGGLE_KEYS[i] is the key stored by the toggle at TOGGLES[i]; the two arrays must keep the
     * same length and order.
     */
    public static final String[] TOGGLE_KEYS = {"call", "sms", "smsContent", "AnnouncewhileSilentMode",
            "AnnouncewhileVibrationMode", "announceWhenCallReceived", "volumeUpDown", "allowVolumeLower", "shake_device"};

    private Host() {
    }

    /**
     * Depth-first search that returns the first EditText found, or null when the tree has none.
     */
    public static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A contacts provider that knows one number. */
    public static class Contacts extends ContentProvider {
        /**
         * Static because Robolectric constructs the provider itself; contact sets these before it
         * builds one.
         */
        static String number;
        static String name;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME});
            // A lookup URI ends with the number asked about, so a match gives one row with id 1
            // and the stored name, and any other number gives an empty cursor.
            if (uri.getLastPathSegment().equals(number)) cursor.addRow(new Object[]{1, name});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    public static void contact(String number, String name) {
        Contacts.number = number;
        Contacts.name = name;
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        // Registering under the contacts authority sends the app's contact queries to this
        // provider.
        Robolectric.buildContentProvider(Contacts.class).create(info);
    }

    public static void battery(int percent) {
        Application app = RuntimeEnvironment.getApplication();
        // This capacity property is what AnnouncementGate reads and compares with the stored
        // percent.
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, percent);
    }

    public static void running(Class<?> service) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, service);
        // Replaces the whole running list with this one service, so services from earlier calls
        // are not kept.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(info));
    }

    /** A shake stops the announcer only while "shake_device" is on, and stopping it frees the sensor. */
    public static void shakeStopsOnlyWhenShakeIsOn(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = app.getSystemService(SensorManager.class);
        // Without an accelerometer the service has nothing to register with; the next assertion
        // expects exactly one listener after create.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ServiceController<? extends Service> controller = Robolectric.buildService(type).create();
        Assert.assertEquals(1, shadowOf(sensors).getListeners().size());
        for (boolean on : new boolean[]{false, true}) {
            // commit writes synchronously, so the setting is in place before the shake is
            // delivered; the service must implement ShakeDetector.Listener for the cast below.
            app.getSharedPreferences("SpeakCallerName", 0).edit().putBoolean("shake_device", on).commit();
            ((ShakeDetector.Listener) controller.get()).hearShake();
            // false is tried first because a service that stopped itself stays marked stopped, so
            // a true case run earlier would hide whether a shake with the setting off did nothing.
            Assert.assertEquals(on, shadowOf(controller.get()).isStoppedBySelf());
        }
        controller.destroy();
        // Destroying the service must unregister it and leave the sensor with no listeners.
        Assert.assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    /** The engine knows US English and reports that it is ready. */
    public static ShadowTextToSpeech speechReady() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        // Takes the engine created most recently, so call this only after the service under test
        // has made its TextToSpeech.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Reporting SUCCESS to the service's init listener is what lets it start speaking.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }
}
