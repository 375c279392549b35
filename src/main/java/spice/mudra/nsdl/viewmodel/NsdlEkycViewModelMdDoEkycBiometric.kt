/*
 * Creates a fresh MediatorLiveData for Resource-wrapped BiometricResponse values on each invoke,
 * with no sources attached and no value set.
 */
package spice.mudra.nsdl.viewmodel

import androidx.lifecycle.MediatorLiveData
import spice.mudra.axis.model.initiatekyc.BiometricResponse
import spice.mudra.network.Resource

internal object NsdlEkycViewModelMdDoEkycBiometric : kotlin.jvm.functions.Function0<androidx.lifecycle.MediatorLiveData<
    spice.mudra.network.Resource<BiometricResponse>>> {
  override fun invoke(): MediatorLiveData<Resource<BiometricResponse>> = MediatorLiveData()
}
