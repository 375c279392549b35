/*
 * Creates a separate, empty MutableLiveData for Resource-wrapped BiometricResponse values on each
 * call, with no initial value set.
 */
package spice.mudra.axis.viewmodel

import androidx.lifecycle.MutableLiveData
import spice.mudra.axis.model.initiatekyc.BiometricResponse
import spice.mudra.network.Resource

internal object DmDoEkycBiometricDefault : () -> MutableLiveData<Resource<BiometricResponse>> {
    override fun invoke(): MutableLiveData<Resource<BiometricResponse>> =
        MutableLiveData<Resource<BiometricResponse>>()
}
