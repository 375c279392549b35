/*
 * Nests seven nullable section objects plus a title, all defaulting to null, so callers must
 * null-check each section before reading it.
 */
package spice.mudra.full_ppi_account.model.staticdata

data class FullKYCScreen(
    var aadhaarDetails: AadhaarDetails? = null,
    var accountFunding: AccountFunding? = null,
    var linkRupayCard: LinkRupayCard? = null,
    var livePhoto: LivePhoto? = null,
    var panFormDetails: PanFormDetails? = null,
    var profilingDetails: ProfilingDetails? = null,
    var setPin: SetPin? = null,
    var title: String? = null
)
