/*
 * Supplies a new, empty MutableLiveData for calculate-charges resources each time it is invoked,
 * with no value set yet.
 */
package spice.mudra.wallethistorynew.viewmodels

import androidx.lifecycle.MutableLiveData
import spice.mudra.network.Resource
import spice.mudra.wallethistorynew.models.ModelCalculateCharges

internal object CalculateAmountLiveDataProvider: () -> MutableLiveData<Resource<ModelCalculateCharges>>{
    override fun invoke(): MutableLiveData<Resource<ModelCalculateCharges>> {
        return MutableLiveData()
    }

}
