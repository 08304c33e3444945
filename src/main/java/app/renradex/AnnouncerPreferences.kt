package app.renradex

import android.content.Context
import android.content.SharedPreferences

/**
 * Typed access to the app's SharedPreferences.
 */
class AnnouncerPreferences(private val context: Context) {

    /**
     * Each key below is stored exactly as spelled, misspellings included. Renaming a key makes
     * existing installs fall back to the default.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(
        "SpeakCallerName",
        Context.MODE_PRIVATE
    )

    // ── Internal Helpers ─────────────────────────────────────────────────────

    private fun getBooleanPref(key: String, defValue: Boolean): Boolean =
        prefs.getBoolean(key, defValue)

    /**
     * apply() updates the in-memory value at once and writes to disk later. Reads in this process
     * see the new value immediately, but no write failure is reported.
     */
    private fun setBooleanPref(key: String, value: Boolean) =
        prefs.edit().putBoolean(key, value).apply()

    /**
     * The fallback turns a stored null into the default. A key saved under another type makes the
     * getter throw ClassCastException; this applies to every getter here.
     */
    private fun getStringPref(key: String, defValue: String): String =
        prefs.getString(key, defValue) ?: defValue

    private fun setStringPref(key: String, value: String) =
        prefs.edit().putString(key, value).apply()

    private fun getIntPref(key: String, defValue: Int): Int =
        prefs.getInt(key, defValue)

    private fun setIntPref(key: String, value: Int) =
        prefs.edit().putInt(key, value).apply()

    private fun getFloatPref(key: String, defValue: Float): Float =
        prefs.getFloat(key, defValue)

    private fun setFloatPref(key: String, value: Float) =
        prefs.edit().putFloat(key, value).apply()

    // ── Boolean Preferences ─────────────────────────────────────────────────

    var isSmsContentEnabled: Boolean
        get() = getBooleanPref("smsContent", false)
        set(value) = setBooleanPref("smsContent", value)

    /**
     * Call and SMS announcing default to on; SMS content defaults to off.
     */
    var isSmsEnabled: Boolean
        get() = getBooleanPref("sms", true)
        set(value) = setBooleanPref("sms", value)

    var isCallEnabled: Boolean
        get() = getBooleanPref("call", true)
        set(value) = setBooleanPref("call", value)

    var isAnnounceWhileSilentMode: Boolean
        get() = getBooleanPref("AnnouncewhileSilentMode", false)
        set(value) = setBooleanPref("AnnouncewhileSilentMode", value)

    var isAnnounceWhileVibrationMode: Boolean
        get() = getBooleanPref("AnnouncewhileVibrationMode", false)
        set(value) = setBooleanPref("AnnouncewhileVibrationMode", value)

    var isAnnounceWhenCallReceived: Boolean
        get() = getBooleanPref("announceWhenCallReceived", false)
        set(value) = setBooleanPref("announceWhenCallReceived", value)

    var isShakeDeviceEnabled: Boolean
        get() = getBooleanPref("shake_device", true)
        set(value) = setBooleanPref("shake_device", value)

    /**
     * This class never writes this key. It stays false unless set elsewhere.
     */
    val isSoundOff: Boolean
        get() = getBooleanPref("sound_off", false)

    var isVolumeUpDownEnabled: Boolean
        get() = getBooleanPref("volumeUpDown", true)
        set(value) = setBooleanPref("volumeUpDown", value)

    var isHappyMomentShown: Boolean
        get() = getBooleanPref("key_happy_moment_first_session_showed", false)
        set(value) = setBooleanPref("key_happy_moment_first_session_showed", value)

    /**
     * This value is persisted, so it survives a process restart until it is cleared explicitly.
     */
    var isCallActive: Boolean
        get() = getBooleanPref("call_is_active", false)
        set(value) = setBooleanPref("call_is_active", value)

    var isAllowVolumeLower: Boolean
        get() = getBooleanPref("allowVolumeLower", true)
        set(value) = setBooleanPref("allowVolumeLower", value)

    // ── String Preferences ──────────────────────────────────────────────────

    var language: String
        get() = getStringPref("key1", "en")
        set(value) = setStringPref("key1", value)

    /**
     * These string getters take their default from the caller. The default is used only while the
     * key is absent.
     */
    fun getRateName(defaultValue: String): String =
        getStringPref("rateName", defaultValue)

    fun setRateName(value: String) =
        setStringPref("rateName", value)

    fun getPitchName(defaultValue: String): String =
        getStringPref("pitchName", defaultValue)

    fun setPitchName(value: String) =
        setStringPref("pitchName", value)

    fun getAfterSmsAnnouncement(defaultValue: String): String =
        getStringPref("after_sms_announcment_pref", defaultValue)

    fun setAfterSmsAnnouncement(value: String) =
        setStringPref("after_sms_announcment_pref", value)

    fun getBeforeSmsAnnouncement(defaultValue: String): String =
        getStringPref("before_sms_announcment_pref", defaultValue)

    fun setBeforeSmsAnnouncement(value: String) =
        setStringPref("before_sms_announcment_pref", value)

    fun getAfterAnnouncement(defaultValue: String): String =
        getStringPref("After_announcment_pref", defaultValue)

    fun setAfterAnnouncement(value: String) =
        setStringPref("After_announcment_pref", value)

    fun getBeforeAnnouncement(defaultValue: String): String =
        getStringPref("Before_announcment_pref", defaultValue)

    fun setBeforeAnnouncement(value: String) =
        setStringPref("Before_announcment_pref", value)

    // ── Int Preferences ─────────────────────────────────────────────────────

    var batteryPercent: Int
        get() = getIntPref("battry_precent_pref", 15)
        set(value) = setIntPref("battry_precent_pref", value)

    /**
     * The default of 2000 is 2 seconds.
     */
    var delayInMilliseconds: Int
        get() = getIntPref("DelayInMilliSeconds", 2000)
        set(value) = setIntPref("DelayInMilliSeconds", value)

    var delaySpeakingOption: Int
        get() = getIntPref("DelaySpeakingOption", 1)
        set(value) = setIntPref("DelaySpeakingOption", value)

    var repeatSpeakingOption: Int
        get() = getIntPref("RepeatSpeakingOption", 3)
        set(value) = setIntPref("RepeatSpeakingOption", value)

    var repeatSpeakCount: Int
        get() = getIntPref("RepeatSpeakCount", 3)
        set(value) = setIntPref("RepeatSpeakCount", value)

    // ── Float Preferences ───────────────────────────────────────────────────

    var rate: Float
        get() = getFloatPref("rate", 1F)
        set(value) = setFloatPref("rate", value)

    var pitch: Float
        get() = getFloatPref("pitch", 1F)
        set(value) = setFloatPref("pitch", value)

    // ── Utilities ───────────────────────────────────────────────────────────

    fun clearAll() {
        // Removes every key, including the happy-moment flag and the language. Afterwards each
        // getter returns its default again, so isCallEnabled reads true and language reads "en".
        prefs.edit().clear().apply()
    }

    /**
     * Writes the same shake_device flag as [isShakeDeviceEnabled].
     */
    fun setShakeDeviceState(enabled: Boolean) {
        isShakeDeviceEnabled = enabled
    }
}
