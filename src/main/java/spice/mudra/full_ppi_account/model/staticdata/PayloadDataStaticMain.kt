/*
 * Holds the static content for a series of screens in one mutable object: one nested object per
 * screen, plus a success title and description pair for each completed step.
 */
package spice.mudra.full_ppi_account.model.staticdata

/**
 * Every one of the twenty properties defaults to null, so the no-argument constructor works and
 * any absent field stays null. Readers must null-check each property. As a data class, equality
 * and copy cover all twenty. panAmountLimit is text, so any numeric use needs parsing first.
 */
data class PayloadDataStaticMain(
    var enterMobileNumberScreen: EnterMobileNumberScreen? = null,
    var fullKYCScreen: FullKYCScreen? = null,
    var fundingScreen: FundingScreen? = null,
    var incomeDetailsScreen: IncomeDetailsScreen? = null,
    var linkRupayCardScreen: LinkRupayCardScreen? = null,
    var profilingDetailsScreen: ProfilingDetailsScreen? = null,
    var setPINScreen: SetPINScreen? = null,
    var validateOTPScreen: ValidateOTPScreen? = null,
    var walleyTypeScreen: WalleyTypeScreen? = null,
    var adharSuccessTitle : String? = null,
    var adharSuccessDesc : String? = null,
    var livePhotoSuccessTitle : String? = null,
    var livePhotoSuccessDesc : String? = null,
    var panSuccessTitle : String? = null,
    var panSuccessDesc : String? = null,
    var accountFundingSuccessTitle : String? = null,
    var accountFundingSuccessDesc : String? = null,
    var linkCardSuccessTitle : String? = null,
    var linkCardSuccessDesc : String? = null,
    var panAmountLimit: String? = null


)
