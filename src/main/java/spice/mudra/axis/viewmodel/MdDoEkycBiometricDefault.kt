/*
 * Creates a fresh MediatorLiveData for Resource-wrapped BiometricResponse values on each call,
 * with no sources added and no value set.
 */
package spice.mudra.axis.viewmodel

import androidx.lifecycle.MediatorLiveData
import spice.mudra.axis.model.initiatekyc.BiometricResponse
import spice.mudra.network.Resource

internal object MdDoEkycBiometricDefault : () -> MediatorLiveData<Resource<BiometricResponse>> {
    override fun invoke(): MediatorLiveData<Resource<BiometricResponse>> =
        MediatorLiveData<Resource<BiometricResponse>>()
}
