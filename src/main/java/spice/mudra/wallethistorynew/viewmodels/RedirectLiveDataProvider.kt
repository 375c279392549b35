/*
 * Supplies a new, empty MutableLiveData for redirect-to-bank-page resources each time it is
 * invoked, with no value set yet.
 */
package spice.mudra.wallethistorynew.viewmodels

import androidx.lifecycle.MutableLiveData
import spice.mudra.network.Resource
import spice.mudra.wallethistorynew.models.ModelRedirectBankPage

internal object RedirectLiveDataProvider: () -> MutableLiveData<Resource<ModelRedirectBankPage>>{
    override fun invoke(): MutableLiveData<Resource<ModelRedirectBankPage>> {
        return MutableLiveData()
    }

}
