/*
 * Maps each RD service operation to its Intent action string, which getIntentPackage returns
 * unchanged.
 */
package spice.mudra.dmt2_0.viewmodels

enum class EnumRdServiceIntentActions constructor(private val action : String) {
    INFO("in.gov.uidai.rdservice.fp.INFO"),
    CAPTURE_IRIS("in.gov.uidai.rdservice.iris.CAPTURE"),
    CAPTURE("in.gov.uidai.rdservice.fp.CAPTURE");

    fun getIntentPackage() : String{
        return action
    }
}
