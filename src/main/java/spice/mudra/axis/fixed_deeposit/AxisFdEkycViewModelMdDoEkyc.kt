/*
 * Creates a fresh MediatorLiveData for InitiateKycFdResponse resources on each call, with no
 * sources attached and no value set yet.
 */
package spice.mudra.axis.fixed_deeposit

import androidx.lifecycle.MediatorLiveData
import spice.mudra.axis.model.fd_calculater.InitiateKycFdResponse
import spice.mudra.network.Resource

internal object AxisFdEkycViewModelMdDoEkyc : () -> MediatorLiveData<Resource<InitiateKycFdResponse>> {
    override fun invoke(): MediatorLiveData<Resource<InitiateKycFdResponse>> {
        return MediatorLiveData()
    }
}
