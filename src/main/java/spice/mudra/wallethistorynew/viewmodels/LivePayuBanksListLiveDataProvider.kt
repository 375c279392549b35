/*
 * Supplies a new, empty MutableLiveData for live PayU bank list resources on each invocation, with
 * no value set yet.
 */
package spice.mudra.wallethistorynew.viewmodels

import androidx.lifecycle.MutableLiveData
import spice.mudra.network.Resource
import spice.mudra.wallethistorynew.model.ModelPayULiveBanks

internal object LivePayuBanksListLiveDataProvider: () -> MutableLiveData<Resource<ModelPayULiveBanks>>{
    override fun invoke(): MutableLiveData<Resource<ModelPayULiveBanks>> {
        return MutableLiveData()
    }
}
