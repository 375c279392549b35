package spice.mudra.dmt2_0.viewmodels

/**
 * Biometric devices that capture through an RD service app: [nm] is the device type as the server
 * lists it and as screens compare it, [rdSPackage] the RD service app to send the capture intent
 * to, [intentAction] that intent's action.
 */
enum class EnumBioDevices constructor(
    private val rdPackage: String,
    private val action: EnumRdServiceIntentActions = EnumRdServiceIntentActions.CAPTURE
) {
    MANTRA("com.mantra.rdservice"),
    MORPHO("com.scl.rdservice"),
    PRECISION("com.precision.pb510.rdservice"),
    SECUGEN("com.secugen.rdservice"),
    EVOLUTE("com.evolute.rdservice"),
    STARTEK("com.acpl.registersdk"),
    TATVIK("com.tatvik.bio.tmf20"),
    NEXTBIOMETRICS("com.nextbiometrics.onetouchrdservice"),
    ARATEK("co.aratek.asix_gms.rdservice"),
    MANTRA_L1("com.mantra.mfs110.rdservice"),
    MORPHO_L1("com.idemia.l1rdservice"),
    STARTEK_L1("com.acpl.registersdk_l1"),
    PRECISION_L1("com.precision.pb510.rdservicel1");

    fun nm(): String = name

    fun rdSPackage(): String = rdPackage

    fun intentAction(): String = action.getIntentPackage()
}
