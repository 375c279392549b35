/*
 * Creates a separate, empty MutableLiveData for Resource-wrapped InitiateKycResponse values on
 * each call, holding no value until one is set.
 */
package spice.mudra.axis.viewmodel

import androidx.lifecycle.MutableLiveData
import spice.mudra.axis.model.initiatekyc.InitiateKycResponse
import spice.mudra.network.Resource

internal object DmDoEkycDefault : () -> MutableLiveData<Resource<InitiateKycResponse>> {
    override fun invoke(): MutableLiveData<Resource<InitiateKycResponse>> =
        MutableLiveData<Resource<InitiateKycResponse>>()
}
