/*
 * Creates a fresh MutableLiveData for Resource-wrapped NewKycNsdlAdharResponse values on each
 * invoke; it starts with no value, so observers receive nothing until one is set or posted.
 */
package spice.mudra.nsdl.viewmodel

import androidx.lifecycle.MutableLiveData
import spice.mudra.network.Resource
import spice.mudra.nsdl.model.fetchOtp.adharresponse.NewKycNsdlAdharResponse

internal object NsdlEkycViewModelDmDoEkyc : kotlin.jvm.functions.Function0<androidx.lifecycle.MutableLiveData<
    spice.mudra.network.Resource<NewKycNsdlAdharResponse>>> {
  override fun invoke(): MutableLiveData<Resource<NewKycNsdlAdharResponse>> = MutableLiveData()
}
