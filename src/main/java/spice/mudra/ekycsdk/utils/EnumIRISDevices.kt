/*
 * Describes an iris capture device by its type name, version, RD service package and capture
 * action, and hands these out through accessors.
 */
package spice.mudra.ekycsdk.utils

enum class EnumIRISDevices(
    private val type: String,
    private val version: String,
    private val rdServicePackage: String,
    private val intentActions: EnumRdServiceIntentActions,
    private val mgsPackage: String = ""
) {

    /**
     * No fifth argument is passed, so mgsPackage takes its default.
     */
    MANTRA(
        "MANTRA",
        "1",
        "com.mantra.mis100v2.rdservice",
        EnumRdServiceIntentActions.CAPTURE_IRIS
    );

    /**
     * Gives the action string of the stored enum, which for MANTRA is the iris CAPTURE action.
     */
    fun intentAction(): String {
        return intentActions.getIntentPackage();
    }

    fun mgsPackage(): String {
        return mgsPackage;
    }

    fun nm(): String {
        return type;
    }

    fun rdSPackage(): String {
        return rdServicePackage;
    }

    fun vl() = version
}
