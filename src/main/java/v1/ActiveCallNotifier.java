/*
 * Posts the status-bar notification with the app's name as title and the given message as text,
 * through one shared instance; each show first makes sure its low-importance channel exists, then
 * posts under a fixed id.
 */
package v1;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.TalmeRio.CallerID.CallerNameAnnouncer.R;

/**
 * Posts the notification that tells a call is being announced; ongoing keeps it from being
 * swiped away.
 */
public final class ActiveCallNotifier {

    private static final ActiveCallNotifier INSTANCE = new ActiveCallNotifier();
    private static final String CHANNEL = "Active call";

    private ActiveCallNotifier() {
    }

    public static ActiveCallNotifier getInstance() {
        return INSTANCE;
    }

    public void show(String message, boolean ongoing, Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Creating a channel whose id already exists adds no second one, so repeating this on
        // every call still leaves a single channel.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        // Because the id is always 3, a later show replaces the earlier notification instead of
        // adding another.
        manager.notify(3, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setOngoing(ongoing)
                .build());
    }
}
