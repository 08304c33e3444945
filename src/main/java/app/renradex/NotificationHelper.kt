package app.renradex

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat

import com.TalmeRio.CallerID.CallerNameAnnouncer.R
import com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities.MainActivity
import com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities.StopSpeakingSmsActivity

object NotificationHelper {

    /**
     * Creating a channel whose ID already exists keeps its current importance, so this is safe on
     * every call. The ID must match the one given to the builder in showCallNotification.
     */
    private fun createCallChannel(context: Context) {
        val name = context.getString(R.string.app_name)
        val channel = NotificationChannel(
            "Call notification",
            name,
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.lightColor = Color.BLUE
        channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            channel.setAllowBubbles(true)
        }
        val notificationManager: NotificationManager =
            context.getSystemService(NotificationManager::class.java)
        // A notification on a channel that does not exist is dropped on API 26+. A foreground
        // notification on a missing channel makes startForeground throw.
        notificationManager.createNotificationChannel(channel)
    }

    private fun createSmsChannel(context: Context) {
        val name = context.getString(R.string.app_name)
        // This ID is shared by showSmsNotification and showSmsServiceNotification. With
        // IMPORTANCE_LOW, posts on this channel are shown without a sound.
        val channel = NotificationChannel(
            "Sms notification",
            name,
            NotificationManager.IMPORTANCE_LOW
        )
        val notificationManager: NotificationManager =
            context.getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(channel)
    }

    @JvmStatic
    fun cancelNotification(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        // ID 111 matches the notify call in showSmsNotification. It does not touch the foreground
        // notifications with IDs 1 and 2.
        manager.cancel(111)
    }

    @JvmStatic
    fun showSmsNotification(context: Context) {
        createSmsChannel(context)
        val notificationIntent = Intent(context, StopSpeakingSmsActivity::class.java)
        val taskStackBuilder = TaskStackBuilder.create(context)
        // Builds the back stack from the manifest parent of StopSpeakingSmsActivity, so Back goes
        // to that parent instead of leaving the app.
        taskStackBuilder.addParentStack(StopSpeakingSmsActivity::class.java)
        taskStackBuilder.addNextIntent(notificationIntent)
        // Request code 111 keeps this PendingIntent apart from the code 0 used by the service
        // notifications. A mutability flag is required on API 31+.
        val resultPendingIntent = taskStackBuilder.getPendingIntent(
            111,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(context, "Sms notification")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(context.getString(R.string.announcing))
            .setContentText(context.getString(R.string.remove_tab))
            .setAutoCancel(true)
            .setContentIntent(resultPendingIntent)

        val notification = builder.build()
        // Plain assignment replaces every flag build() set, leaving only these two.
        notification.flags = Notification.FLAG_ONLY_ALERT_ONCE or Notification.FLAG_AUTO_CANCEL

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        notificationManager.notify(111, notification)
    }

    @JvmStatic
    fun showCallNotification(service: Service) {
        // The channel must exist before startForeground below.
        createCallChannel(service)

        val activityIntent = Intent(service, MainActivity::class.java)
        activityIntent.putExtra("notification", true)

        val notificationStr = service.getString(R.string.call_service_is_running)
        val title = service.getString(R.string.app_name)

        val stackBuilder = TaskStackBuilder.create(service)
        stackBuilder.addNextIntent(activityIntent)

        val pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent = stackBuilder.getPendingIntent(0, pendingFlags)

        val builder = NotificationCompat.Builder(service, "Call notification")
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(notificationStr)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setCategory(Notification.CATEGORY_EVENT)

        val notification = builder.build()

        // From API 34 a type must be passed, and it must also be declared for the service in the
        // manifest, or startForeground throws. Older releases get 0.
        val foregroundServiceType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
        } else {
            0
        }

        // A foreground notification ID must not be 0. ID 2 keeps it apart from the SMS service
        // notification (1) and the SMS alert (111).
        ServiceCompat.startForeground(
            service,
            2,
            notification,
            foregroundServiceType
        )
    }

    @JvmStatic
    fun showSmsServiceNotification(service: Service) {
        createSmsChannel(service)

        val activityIntent = Intent(service, MainActivity::class.java)
        activityIntent.putExtra("notification", true)

        val notificationStr = service.getString(R.string.sms_service_running)
        val title = service.getString(R.string.app_name)

        val stackBuilder = TaskStackBuilder.create(service)
        stackBuilder.addNextIntent(activityIntent)

        val pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent = stackBuilder.getPendingIntent(0, pendingFlags)

        val builder = NotificationCompat.Builder(service, "Sms notification")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentIntent(pendingIntent)
            .setContentTitle(title)
            .setContentText(notificationStr)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setCategory(Notification.CATEGORY_EVENT)

        val notification = builder.build()

        val foregroundServiceType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
        } else {
            0
        }

        // ID 1 keeps this apart from the call service notification (2).
        ServiceCompat.startForeground(
            service,
            1,
            notification,
            foregroundServiceType
        )
    }
}
