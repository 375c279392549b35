package spice.mudra.aob_for_distributor

/** Text checks of the employee transaction-detail screen. */
object TextUtils {
    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()
}
