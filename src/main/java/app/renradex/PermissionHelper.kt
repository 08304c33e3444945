package app.renradex

import android.app.role.RoleManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.TalmeRio.CallerID.CallerNameAnnouncer.R
import com.TalmeRio.CallerID.CallerNameAnnouncer.services.NotificationServiceItech

import permissions.PermissionRequest
import permissions.PermissionUtils

object PermissionHelper {
    /**
     * hasPermissions is true only when every entry here is granted. An empty array would make it
     * always true.
     */
    private val REQUIRED_PERMISSIONS = arrayOf(
        android.Manifest.permission.READ_CONTACTS,
        android.Manifest.permission.READ_PHONE_STATE
    )

    @JvmStatic
    fun createPermissionsRequest(activity: AppCompatActivity): PermissionRequest {
        return PermissionRequest(activity, REQUIRED_PERMISSIONS)
    }

    @JvmStatic
    fun hasPermissions(context: Context): Boolean {
        for (perm in REQUIRED_PERMISSIONS) {
            // Stops at the first permission that is missing.
            if (!PermissionUtils.hasPermission(context, perm)) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun isNotificationListenerEnabled(context: Context): Boolean {
        // This setting is a colon-separated list of flattened component names. It is null when no
        // listener has been enabled.
        val flat = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
        // Uses the same package/class form that createNotificationListenerSettingsIntent builds.
        val notificationServiceName = ComponentName(context, NotificationServiceItech::class.java).flattenToString()
        return flat != null && flat.contains(notificationServiceName)
    }

    @JvmStatic
    fun isCallScreeningRoleHeld(context: Context): Boolean {
        // The call-screening role only exists from API 29. Older releases count as held, so
        // callers do not block on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val roleManager = context.getSystemService(Context.ROLE_SERVICE) as RoleManager
            return roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)
        }
        return true
    }

    /**
     * Each callback runs only from its own button, and at most once per dialog.
     */
    @JvmStatic
    fun showPermissionDialog(context: Context, onConfirmed: Runnable, onCancelled: Runnable) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setTitle(R.string.permission_needed)
        builder.setMessage(R.string.permission_denied)
        builder.setPositiveButton(R.string.settings) { _, _ ->
            context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null)))
            onConfirmed.run()
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
            onCancelled.run()
        }
        builder.show()
    }
}
