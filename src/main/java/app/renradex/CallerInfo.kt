package app.renradex

/**
 * The number of the call being screened, set by the screening service and read by CallServices.
 */
object CallerInfo {

    @JvmField
    var incomingNumber: String = ""

    /** Cleared when screening of a new call starts. */
    @JvmField
    var handled: Boolean = false

    @JvmField
    var name: String? = null
}
