/*
 * Reacts to phone-state broadcasts by starting or stopping the announcement service. On Android Q
 * and later this receiver only stops the service on idle or off-hook, and the call screening
 * service handles the start. On older versions it also handles ringing. It checks the announcement
 * gate, resolves the caller's contact name into the static callerName that the announcement
 * service reads, and then starts that service according to the ringer mode and the silent and
 * vibrate preferences. The call-active preference is set when the service is started here and
 * cleared on idle.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.broadcast;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import com.TalmeRio.CallerID.CallerNameAnnouncer.R;
import com.TalmeRio.CallerID.CallerNameAnnouncer.services.CallServices;

import app.renradex.AnnouncementGate;
import app.renradex.AnnouncerPreferences;

public class CallReceiver extends BroadcastReceiver {

    /**
     * Shared with the announcement service, which reads it before Q; set on ringing and cleared to
     * empty for unrecognised states.
     */
    public static String callerName;
    private String state;

    /**
     * Returns the display name of the first contact matching the number, or the localized unknown
     * string when the cursor is null, has no rows or lacks the name column, or when any exception
     * is thrown. For example, a number with no contact gives a zero-count cursor, which is closed
     * before unknown is returned.
     */
    public String lookupContactName(Context context, String number) {
        try {
            Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            Cursor c = context.getContentResolver().query(lookupUri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
            String unknowName = context.getString(R.string.unknown);
            if (c != null) {
                int nameIndex = c.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                if (c.getCount() > 0) {
                    if (nameIndex >= 0) {
                        c.moveToFirst();
                        String name = c.getString(nameIndex);
                        c.close();
                        return name;
                    }
                }
                c.close();
            }
            return unknowName;
        } catch (Exception ex) {
            return context.getString(R.string.unknown);
        }
    }

    /**
     * Finds the announcement service by comparing its fully qualified class name, built from the
     * package name, with each running service; any exception is logged and reported as not
     * running.
     */
    public boolean isServiceRunning(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            final String SERVICE_NAME = context.getPackageName() + ".services.CallServices";
            for (ActivityManager.RunningServiceInfo service : manager
                    .getRunningServices(Integer.MAX_VALUE)) {
                if (SERVICE_NAME.equals(service.service.getClassName())) {
                    return true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Starting only when not already running keeps repeated ringing broadcasts from starting it
     * twice; marking a call active makes the message listener skip announcements meanwhile.
     */
    public void startServiceIfNeeded(Context context) {
        if (!isServiceRunning(context)) {
            CallServices.startService(context);
            AnnouncerPreferences settings = new AnnouncerPreferences(context);
            settings.setCallActive(true);
        }
    }

    public void stopServiceIfRunning(Context context) {
        if (isServiceRunning(context)) {
            CallServices.stopService(context);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AnnouncerPreferences settings = new AnnouncerPreferences(context);
        // On Q and later, only the stop paths run here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
            if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                stopServiceIfRunning(context);
                // Clearing call-active on idle lets message announcements resume.
                settings.setCallActive(false);
            } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                stopServiceIfRunning(context);
            }
        } else {
            try {
                state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The incoming number is used only on the ringing path, for the contact lookup.
            String number = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
            if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                AnnouncementGate announcementGate = AnnouncementGate.getInstance();

                // The gate can veto the announcement before any lookup or service start.
                if (!announcementGate.isAllowed(context)) {
                    return;
                }
                callerName = lookupContactName(context, number);
                // Silent and vibrate modes announce only when their preference is on, and they set
                // the shake state to true. Normal mode always announces, with the shake state set
                // to false. Any other ringer value does nothing.
                switch (manager.getRingerMode()) {
                    case AudioManager.RINGER_MODE_SILENT:
                        if (settings.isAnnounceWhileSilentMode()) {
                            settings.setShakeDeviceState(true);
                            startServiceIfNeeded(context);
                        }
                        break;
                    case AudioManager.RINGER_MODE_VIBRATE:
                        if (settings.isAnnounceWhileVibrationMode()) {
                            settings.setShakeDeviceState(true);
                            startServiceIfNeeded(context);
                        }
                        break;
                    case AudioManager.RINGER_MODE_NORMAL:
                        settings.setShakeDeviceState(false);
                        startServiceIfNeeded(context);
                        break;
                }
            } else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                stopServiceIfRunning(context);
                settings.setCallActive(false);
            } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                // Off-hook stops the announcement but leaves call-active set until idle.
                stopServiceIfRunning(context);
            } else {
                // Any other state clears the cached name before stopping.
                callerName = "";
                stopServiceIfRunning(context);
            }
        }
    }
}
