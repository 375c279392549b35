/*
 * Supplies a new, empty MutableLiveData for registered bank list resources on each invocation,
 * with no value set yet.
 */
package spice.mudra.wallethistorynew.viewmodels

import androidx.lifecycle.MutableLiveData
import spice.mudra.network.Resource
import spice.mudra.wallethistorynew.models.ModelRegBankListing

internal object RegBanksListLiveDataProvider: () -> MutableLiveData<Resource<ModelRegBankListing>>{
    override fun invoke(): MutableLiveData<Resource<ModelRegBankListing>> {
        return MutableLiveData()
    }

}
