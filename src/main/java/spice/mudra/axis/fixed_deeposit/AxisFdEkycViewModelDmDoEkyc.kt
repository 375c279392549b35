/*
 * Creates a new empty MutableLiveData for InitiateKycFdResponse resources on each call, so every
 * caller gets its own holder with no value set.
 */
package spice.mudra.axis.fixed_deeposit

import androidx.lifecycle.MutableLiveData
import spice.mudra.axis.model.fd_calculater.InitiateKycFdResponse
import spice.mudra.network.Resource

internal object AxisFdEkycViewModelDmDoEkyc : () -> MutableLiveData<Resource<InitiateKycFdResponse>> {
    override fun invoke(): MutableLiveData<Resource<InitiateKycFdResponse>> {
        return MutableLiveData()
    }
}
