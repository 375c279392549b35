package spice.mudra.csp_cred.cspviewmodel

import android.content.Context
import spice.mudra.csp_cred.Repository.BankRepository

/**
 * The add-account screen's calls: as BankDetailsViewModel, except that code 4 asks whether the
 * agent may add an account of another type instead of listing the accounts.
 */
class CspViewmodel : BankDetailsViewModel() {

    @Suppress("UNCHECKED_CAST")
    override fun coreApi(code: Int, context: Context, map: HashMap<String, out String?>) {
        if (code == 4) {
            BankRepository.getInstance().getEligibility(context, this, map as HashMap<String, String>)
        } else {
            super.coreApi(code, context, map)
        }
    }
}
