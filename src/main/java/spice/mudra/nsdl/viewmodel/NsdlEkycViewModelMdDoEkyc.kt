/*
 * Creates a fresh MediatorLiveData for Resource-wrapped NewKycNsdlAdharResponse values on each
 * invoke; with no sources and no value, it emits only after sources are added or a value is set.
 */
package spice.mudra.nsdl.viewmodel

import androidx.lifecycle.MediatorLiveData
import spice.mudra.network.Resource
import spice.mudra.nsdl.model.fetchOtp.adharresponse.NewKycNsdlAdharResponse

internal object NsdlEkycViewModelMdDoEkyc : kotlin.jvm.functions.Function0<androidx.lifecycle.MediatorLiveData<
    spice.mudra.network.Resource<NewKycNsdlAdharResponse>>> {
  override fun invoke(): MediatorLiveData<Resource<NewKycNsdlAdharResponse>> = MediatorLiveData()
}
