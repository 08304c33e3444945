package app.renradex

import android.content.Context
import android.os.BatteryManager

/**
 * Holds announcements back while the battery is below the percent set in the Call & SMS settings.
 */
class AnnouncementGate private constructor() {

    fun isAllowed(context: Context): Boolean {
        val battery = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val level = battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        return level >= AnnouncerPreferences(context).batteryPercent
    }

    companion object {
        private val instance = AnnouncementGate()

        @JvmStatic
        fun getInstance(): AnnouncementGate = instance
    }
}
