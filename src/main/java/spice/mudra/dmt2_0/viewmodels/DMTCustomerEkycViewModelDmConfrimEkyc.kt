/*
 * One shared LiveData for Resource-wrapped ModelDmtCommon results, created lazily on first read.
 */
package spice.mudra.dmt2_0.viewmodels

import androidx.lifecycle.MutableLiveData
import spice.mudra.dmt2_0.modelclass.ModelDmtCommon
import spice.mudra.network.Resource

val dmConfrimEkyc: MutableLiveData<Resource<ModelDmtCommon>> by lazy { MutableLiveData<Resource<ModelDmtCommon>>() }
