/*
 * Creates a fresh MutableLiveData for Resource-wrapped BiometricResponse values on each invoke; it
 * holds no value until one is set or posted.
 */
package spice.mudra.nsdl.viewmodel

import androidx.lifecycle.MutableLiveData
import spice.mudra.axis.model.initiatekyc.BiometricResponse
import spice.mudra.network.Resource

internal object NsdlEkycViewModelDmDoEkycBiometric : kotlin.jvm.functions.Function0<androidx.lifecycle.MutableLiveData<
    spice.mudra.network.Resource<BiometricResponse>>> {
  override fun invoke(): MutableLiveData<Resource<BiometricResponse>> = MutableLiveData()
}
