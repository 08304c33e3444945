/*
 * On Android Q and later, screens incoming calls to start the announcement service without
 * changing how the call is handled. It decodes the handle's number into the shared CallerInfo
 * field, which the announcement service reads on those versions. It applies the same ringer-mode
 * and preference rules as the broadcast receiver. It then responds with a response that neither
 * blocks, rejects, silences nor hides the call. Calls with no handle or a "null" handle, outgoing
 * calls and calls without extras return before any response is sent.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.services;

import android.app.ActivityManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.telecom.Call;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import app.renradex.CallerInfo;
import app.renradex.AnnouncerPreferences;

public class CallScreeningService extends android.telecom.CallScreeningService {

    /**
     * Same running check as the broadcast receiver: it matches the service's class name in the
     * running-services list, and any exception counts as not running.
     */
    public boolean isServiceRunning(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context
                    .getSystemService(ACTIVITY_SERVICE);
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
     * Sets call-active before starting, so the message listener stops announcing; the preferences
     * are built from this service rather than from the passed context.
     */
    public void startServiceIfNeeded(Context context) {
        if (!isServiceRunning(context)) {
            AnnouncerPreferences settings = new AnnouncerPreferences(this);
            settings.setCallActive(true);
            CallServices.startService(context);
        }
    }

    @Override
    public void onScreenCall(Call.Details details) {
        AnnouncerPreferences settings = new AnnouncerPreferences(this);
        // A handle whose string form is the literal "null" is treated like a missing handle.
        if (details.getHandle() == null || details.getHandle().toString().equals("null")) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (details.getCallDirection() == Call.Details.DIRECTION_INCOMING) {
                if (details.getExtras() == null) {
                    return;
                }
                try {

                    // Every flag is false, so the call proceeds as it would unscreened.
                    CallResponse.Builder response = new CallResponse.Builder();
                    response.setDisallowCall(false);
                    response.setRejectCall(false);
                    response.setSilenceCall(false);
                    response.setSkipCallLog(false);
                    response.setSkipNotification(false);
                    // Strips the tel: scheme and URL-decodes the rest, so tel:%2B123 becomes +123.
                    CallerInfo.incomingNumber = URLDecoder.decode(details.getHandle().toString().replace("tel:", ""), "UTF-8");
                    AudioManager manager = (AudioManager) getSystemService(AUDIO_SERVICE);
                    switch (manager.getRingerMode()) {
                        case AudioManager.RINGER_MODE_SILENT:
                            if (settings.isAnnounceWhileSilentMode()) {
                                settings.setShakeDeviceState(true);
                                startServiceIfNeeded(this);
                            }
                            break;
                        case AudioManager.RINGER_MODE_VIBRATE:
                            if (settings.isAnnounceWhileVibrationMode()) {
                                settings.setShakeDeviceState(true);
                                startServiceIfNeeded(this);
                            }
                            break;
                        case AudioManager.RINGER_MODE_NORMAL:
                            settings.setShakeDeviceState(false);
                            startServiceIfNeeded(this);
                            break;
                    }

                    // The response is sent after the ringer check; a decoding failure skips both
                    // the service start and the response.
                    respondToCall(details, response.build());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
