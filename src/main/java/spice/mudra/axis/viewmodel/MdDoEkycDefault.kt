/*
 * Creates a fresh MediatorLiveData for Resource-wrapped InitiateKycResponse values on each call,
 * with no sources added and no value set.
 */
package spice.mudra.axis.viewmodel

import androidx.lifecycle.MediatorLiveData
import spice.mudra.axis.model.initiatekyc.InitiateKycResponse
import spice.mudra.network.Resource

internal object MdDoEkycDefault : () -> MediatorLiveData<Resource<InitiateKycResponse>> {
    override fun invoke(): MediatorLiveData<Resource<InitiateKycResponse>> =
        MediatorLiveData<Resource<InitiateKycResponse>>()
}
