/*
 * Called by the system for each call to be screened. For incoming calls on Android Q and later
 * whose extras are present, it builds a response that lets the call through unchanged and stores
 * the decoded number in CallerInfo. It then starts CallServices according to the ringer mode and
 * the announcement preferences, first writing a sound_off flag to the shared "SpeakCallerName"
 * file. Starting goes through a check of the running services, so the service and the active-call
 * notification are started only once while it runs.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.model;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.telecom.Call;
import android.util.Log;

import androidx.annotation.NonNull;

import com.TalmeRio.CallerID.CallerNameAnnouncer.R;
import com.TalmeRio.CallerID.CallerNameAnnouncer.services.CallServices;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import app.renradex.CallerInfo;

import v1.ActiveCallNotifier;

public class CallScreeningService extends android.telecom.CallScreeningService {
    String phoneNumber = null;

    private AudioManager audioManager;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private List<ActivityManager.RunningServiceInfo> runningServices;

    /**
     * Finds CallServices among the running services by comparing class names with the package name
     * plus ".services.CallServices". It therefore matches only when the class sits under that
     * package path. Any exception yields false.
     */
    public boolean isCallServiceRunning(Context context) {
        boolean result = false;
        try {
            String serviceToSearch = context.getPackageName() + ".services.CallServices";
            // Integer.MAX_VALUE asks for the whole list rather than a truncated one.
            runningServices = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE);
            for (ActivityManager.RunningServiceInfo service : runningServices) {
                if (serviceToSearch.equals(service.service.getClassName())) {
                    result = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Starts CallServices only when it is not already running, then shows the active-call
     * notification. If the service is already running, neither the start nor the notification
     * happens.
     */
    public void startCallService(Context context) {
        if (!isCallServiceRunning(context)) {
            Intent serviceIntent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // From Android O a foreground start is needed. Before O, an
                        // IllegalArgumentException from startService is swallowed and the
                        // notification is still shown.
                        context.startForegroundService(new Intent(context, CallServices.class));

                    }
                    else {
                        serviceIntent = new Intent(context, CallServices.class);
                      try {
                          context.startService(serviceIntent);
                        } catch (IllegalArgumentException e) {
                          }  }
                    ActiveCallNotifier.getInstance().show(context.getResources().getString(R.string.call_is_active), true, context);
                    }
                }


    @Override
    public void onScreenCall(@NonNull Call.Details callDetails) {
            // Cleared at the start of every screened call, before any of the checks below.
            CallerInfo.handled = false;
        // Calls with no handle, or whose handle prints as "null", are neither announced nor given
        // a response here.
        if (callDetails.getHandle() != null && !callDetails.getHandle().toString().equals("null")) {

            // Call direction exists only from Android Q, so older releases skip both announcing
            // and responding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (callDetails.getCallDirection() == Call.Details.DIRECTION_INCOMING) {
                    Bundle extras = callDetails.getExtras();
                    if (extras != null) {
                            try {
                                android.telecom.CallScreeningService.CallResponse.Builder responseBuilder
                                        = new android.telecom.CallScreeningService.CallResponse.Builder();
                                // All five flags are false, so the response lets the call ring, be
                                // logged and notify as usual.
                                responseBuilder.setDisallowCall(false);
                                responseBuilder.setRejectCall(false);
                                responseBuilder.setSilenceCall(false);
                                responseBuilder.setSkipCallLog(false);
                                responseBuilder.setSkipNotification(false);

                                // Strips the "tel:" scheme and percent-decodes the rest. For
                                // example, "tel:%2B15551234567" becomes "+15551234567".
                                CallerInfo.incomingNumber = URLDecoder.decode(callDetails.getHandle().toString().replace("tel:", ""), "UTF-8");

                                Log.d("lolo", "onScreenCall: "+CallerInfo.incomingNumber);

                                // CallerInfo.name is only logged here, not set.
                                Log.d("lolo", "onScreenCallByName: "+CallerInfo.name);

                                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                                preferences = getSharedPreferences("SpeakCallerName", MODE_PRIVATE);
                               // Silent and vibrate announce only when their preference is on, and
                               // they record sound_off as true. Normal always announces, with
                               // sound_off false.
                               switch (this.audioManager.getRingerMode()) {
                                    case AudioManager.RINGER_MODE_SILENT:
                                        if (this.preferences.getBoolean("AnnouncewhileSilentMode", false)) {
                                       editor = getSharedPreferences("SpeakCallerName", MODE_PRIVATE).edit();
                                            editor.putBoolean("sound_off", true);

                                            // commit writes synchronously, so sound_off is stored
                                            // before CallServices is started.
                                            editor.commit();
                                            startCallService(this);
                                        }
                                            break;
                                    case AudioManager.RINGER_MODE_VIBRATE:
                                        if (this.preferences.getBoolean("AnnouncewhileVibrationMode", false)) {

                                         editor = getSharedPreferences("SpeakCallerName", MODE_PRIVATE).edit();
                                            editor.putBoolean("sound_off", true);

                                            editor.commit();
                                            startCallService(this);

                                            break;
                                        }
                                        break;
                                    case AudioManager.RINGER_MODE_NORMAL:

                                        editor = getSharedPreferences("SpeakCallerName", MODE_PRIVATE).edit();
                                        editor.putBoolean("sound_off", false);

                                        editor.commit();
                                        startCallService(this);

                                        }

                                    // The call gets the same permissive response in every ringer
                                    // mode, even when no announcement was started.
                                    respondToCall(callDetails, responseBuilder.build());

                            } catch (UnsupportedEncodingException e) {
                                // Thrown only if UTF-8 were unsupported. The call then gets no
                                // response from this service.
                                e.printStackTrace();
                            }
                        }
                   }

            }


        }
    }
}
