/*
 * Listens for message-category notifications from other apps whose package looks like a messaging
 * app, and turns their ticker text into an SMS announcement. The ticker text is split at the first
 * colon into a sender part and a body, both built up in instance fields. A sender that looks
 * international is replaced by the unknown string. The announcement starts only when the
 * ringer-mode rules and the announcement gate allow it and no call is active. The fields are reset
 * afterwards for the next notification.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.services;

import android.app.Notification;
import android.content.Context;
import android.media.AudioManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.TalmeRio.CallerID.CallerNameAnnouncer.R;

import app.renradex.AnnouncementGate;
import app.renradex.AnnouncerPreferences;

public class NotificationServiceItech extends NotificationListenerService {

    /**
     * Parsing state kept in fields; it is reset at the end of each notification that passes the
     * ticker, ringer and gate checks.
     */
    private String phoneNumberPart = "";
    private String messageBody = "";
    private String tickerText;
    private AnnouncerPreferences settings;

    /**
     * Becomes true at the first colon; after that, every character except a colon goes to the
     * body.
     */
    public boolean afterColon = false;

    private boolean isInternational = false;


    //Private method to check if announcement should be done based on the ringer mode or not
    private boolean shouldAnnounce(Context context) {
        AudioManager manager = (AudioManager) context.getSystemService(AUDIO_SERVICE);
        switch (manager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                return settings.isAnnounceWhileSilentMode();
            case AudioManager.RINGER_MODE_VIBRATE:
                return settings.isAnnounceWhileVibrationMode();
            case AudioManager.RINGER_MODE_NORMAL:
                return true;
        }
        return true;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Preferences are rebuilt for each notification, so shouldAnnounce must run after this
        // line.
        settings = new AnnouncerPreferences(this);
        if (sbn.getNotification() != null && sbn.getNotification().category != null
                && sbn.getNotification().category.equals(Notification.CATEGORY_MESSAGE)) {
            // Accepts one fixed package name or any package whose name contains messaging or mms.
            if (sbn.getPackageName().equalsIgnoreCase("com.samsung.android.messaging") ||
                    sbn.getPackageName().contains("messaging") || sbn.getPackageName().contains("mms")) {
                // Notifications posted by this app itself are ignored.
                if (!sbn.getPackageName().equalsIgnoreCase(getPackageName())) {
                    if (sbn.getNotification().tickerText != null) {
                        tickerText = sbn.getNotification().tickerText.toString();
                    }
                    if (this.tickerText != null && shouldAnnounce(getApplicationContext()) && AnnouncementGate.getInstance().isAllowed(this)) {
                        // Split the ticker text at the colon into sender and message body
                        try {
                            // For example, "+4412: Hi" gives the sender "+4412" and the body " Hi"
                            // and is marked international; "0044: Hi" is marked when the sender
                            // part reaches "00".
                            for (int i = 0; i < this.tickerText.length(); i++) {
                                String currentChar = String.valueOf(this.tickerText.charAt(i));
                                if (currentChar.equalsIgnoreCase(":")) {
                                    this.afterColon = true;
                                } else if (this.afterColon) {
                                    this.messageBody = this.messageBody + currentChar;
                                } else {
                                    this.phoneNumberPart = this.phoneNumberPart + currentChar;
                                    // A + anywhere or a leading 00 in the sender part marks it
                                    // international, and the sender is then replaced by the unknown
                                    // string.
                                    if (currentChar.equalsIgnoreCase("+") || this.phoneNumberPart.equals("00")) {
                                        this.isInternational = true;
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                        if (this.isInternational) {
                            this.phoneNumberPart = getString(R.string.unknown);
                        }
                        // While a call is active, the parsed message is dropped rather than
                        // queued.
                        if (!settings.isCallActive()) {
                            SMSServices.start(this, this.phoneNumberPart, this.messageBody);
                        }
                        // Resetting here prepares the fields for the next notification.
                        this.afterColon = false;
                        this.isInternational = false;
                        this.phoneNumberPart = "";
                        this.messageBody = "";
                    }
                }
            }
        }
    }

}
