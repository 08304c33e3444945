/*
 * Handles an incoming SMS broadcast by rebuilding the message from its PDUs, looking up the
 * sender's contact name and storing both in static fields that other classes can read. If
 * AnnouncementGate allows it, the current ringer mode and the preferences decide whether
 * SMSServices is stopped and started again. Every broadcast then registers a call-state listener.
 * When a call goes off-hook, that listener starts or stops the same service according to the
 * announceWhenCallReceived preference. onReceive sets the context field before lookupContactName
 * reads it, so that order must hold.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.broadcast;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneStateListener;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;

import com.TalmeRio.CallerID.CallerNameAnnouncer.services.CallServices;
import com.TalmeRio.CallerID.CallerNameAnnouncer.services.SMSServices;

import app.renradex.AnnouncementGate;

public class SMSReceiver extends BroadcastReceiver {

    /**
     * Built on each broadcast. The call-state listener registered at the end of onReceive reuses
     * this intent to start or stop the SMS service.
     */
    Intent callServiceIntent;
    Intent smsServiceIntent;
    /**
     * Set in onReceive before lookupContactName runs, because the lookup reaches the content
     * resolver through this field.
     */
    Context context;

    AudioManager audioManager;
    private SharedPreferences preferences;

    /**
     * Queries the contacts phone-lookup filter URI with the URI-encoded address and returns the
     * display name of the first matching row, or "Unknown" when no row matches. For example,
     * "+15551234567" is encoded as "%2B15551234567" before it is appended to the URI.
     */
    public String lookupContactName(String address) {
        String name = "Unknown";
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(address));
        Cursor cursor = this.context.getContentResolver().query(uri, new String[]{"display_name"}, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            name = cursor.getString(cursor.getColumnIndex("display_name"));
        }
        cursor.close();
        return name;
    }
    @SuppressLint({"NewApi"})
    @Override
    public void onReceive(Context context, Intent intent) {
        callServiceIntent = new Intent(context, CallServices.class);
        smsServiceIntent = new Intent(context, SMSServices.class);
        this.context=context;
        Bundle bundle = intent.getExtras();
        SmsMessage[] msgs;
        // This is the same "SpeakCallerName" preferences file that the call-screening service
        // reads its ringer-mode switches from.
        preferences = context.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
        this.audioManager = (AudioManager) context.getSystemService("audio");
        if (bundle != null) {
            try {
                // A long message arrives as several PDUs. Each one becomes one SmsMessage, and
                // their bodies are joined below.
                Object[] pdus = (Object[]) bundle.get("pdus");
             msgs = new SmsMessage[pdus.length];
                // messageBody is static, so it is reset here to keep text from the previous
                // message out of this one.
                messageBody = "";
                for (int i = 0; i < msgs.length; i++) {
                    // From Android M the format extra and the two-argument createFromPdu are used.
                    // Older releases use the one-argument form.
                    if (VERSION.SDK_INT >= VERSION_CODES.M) {
                        String format = bundle.getString("format");
                        msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i], format);
                    } else {
                        msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    }
                    // Only the first part's sender is looked up, and the resulting name is kept in
                    // the static callerName for the whole message.
                    if(i==0)
                    {
                        callerName=lookupContactName(msgs[i].getDisplayOriginatingAddress());

                    }
                    // Parts are joined as they are, so whitespace at part boundaries is kept. For
                    // example, "Hello " + "world" becomes "Hello world".
                    messageBody = messageBody + msgs[i].getDisplayMessageBody();
                }
                // When the gate refuses, nothing is announced, but the call-state listener below
                // is still registered.
                if (!AnnouncementGate.getInstance().isAllowed(context)) {
                } else {
                    Intent serviceIntent;
                    // Silent and vibrate announce only if their preference is on, while normal
                    // always announces.
                    switch (this.audioManager.getRingerMode()) {
                        case AudioManager.RINGER_MODE_SILENT:
                            if (this.preferences.getBoolean("AnnouncewhileSilentMode", false)) {
                                // Stopping first ends any running announcement service before the
                                // new start is requested.
                                context.stopService(new Intent(context, SMSServices.class));
                                if (VERSION.SDK_INT >= VERSION_CODES.O) {
                                    // From Android O, a service started from a receiver must use
                                    // startForegroundService.
                                    context.startForegroundService(new Intent(context, SMSServices.class));
                                    break;
                                }
                                else {
                                    serviceIntent = new Intent(context, SMSServices.class);
                                    context.startService(serviceIntent);
                                    break;
                                }
                                }
                                // Reached when the silent-mode preference is off, so no service is
                                // started.
                                break;
                        case AudioManager.RINGER_MODE_VIBRATE:
                            if (this.preferences.getBoolean("AnnouncewhileVibrationMode", false)) {
                                context.stopService(new Intent(context, SMSServices.class));
                                if (VERSION.SDK_INT >= VERSION_CODES.O) {
                                    context.startForegroundService(new Intent(context, SMSServices.class));
                                    break;
                                }
                                else {
                                    serviceIntent = new Intent(context, SMSServices.class);
                                    context.startService(serviceIntent);
                                    break;
                                }
                                }
                                break;
                        // Normal mode restarts the service without checking any preference.
                        case AudioManager.RINGER_MODE_NORMAL:
                            context.stopService(new Intent(context, SMSServices.class));
                            if (VERSION.SDK_INT >= VERSION_CODES.O) {
                                context.startForegroundService(new Intent(context, SMSServices.class));
                                break;
                            }
                            else {
                                serviceIntent = new Intent(context, SMSServices.class);
                                context.startService(serviceIntent);
                                break;
                            }
                            }

                }
            } catch (Exception e) {
                // Any failure while parsing the PDUs, looking up the contact or starting the
                // service is printed and skipped, and no announcement follows.
                e.printStackTrace();
            }
        }

        TelephonyManager telephony = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);
        // A new listener is registered on every received message. It captures this receiver's
        // preferences and smsServiceIntent.
        telephony.listen(new PhoneStateListener(){

            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                // When the call is answered, announcing continues only if
                // announceWhenCallReceived is set; otherwise the service is stopped.
                if(state==TelephonyManager.CALL_STATE_OFFHOOK){
                    if(preferences.getBoolean("announceWhenCallReceived",false))
                    {
                        if (VERSION.SDK_INT >= VERSION_CODES.O)
                    context.startForegroundService(smsServiceIntent);
                        else  context.startService(smsServiceIntent);

                    } else context.stopService(smsServiceIntent);

                }
            }

        }, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Static, so other classes can read the sender name after the broadcast has been handled. It
     * keeps the last value until the next message overwrites it.
     */
    public static String callerName;
    public static String messageBody="";


}
