/*
 * One shared LiveData for Resource-wrapped ModelDoEkyc results, created on first read.
 */
package spice.mudra.dmt2_0.viewmodels

import androidx.lifecycle.MutableLiveData
import spice.mudra.dmt2_0.modelclass.ModelDoEkyc
import spice.mudra.network.Resource

val dmDoEkyc: MutableLiveData<Resource<ModelDoEkyc>> by lazy { MutableLiveData<Resource<ModelDoEkyc>>() }
