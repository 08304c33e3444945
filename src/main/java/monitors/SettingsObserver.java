package monitors;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import com.TalmeRio.CallerID.CallerNameAnnouncer.services.SMSServices;

import app.renradex.AnnouncerPreferences;

/**
 * Watches Settings.System for SMSServices: a change there, such as a press of the volume keys,
 * stops the message announcement when the volume-keys setting is on.
 */
public class SettingsObserver extends ContentObserver {

    private final Context context;

    public SettingsObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (new AnnouncerPreferences(context).isVolumeUpDownEnabled()) {
            SMSServices.stop(context);
        }
    }
}
