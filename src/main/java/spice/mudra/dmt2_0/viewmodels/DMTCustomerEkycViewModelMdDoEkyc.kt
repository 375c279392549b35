/*
 * One shared MediatorLiveData of Resource<ModelDoEkyc>, created lazily, for merging LiveData
 * sources.
 */
package spice.mudra.dmt2_0.viewmodels

import androidx.lifecycle.MediatorLiveData
import spice.mudra.dmt2_0.modelclass.ModelDoEkyc
import spice.mudra.network.Resource

val mdDoEkyc: MediatorLiveData<Resource<ModelDoEkyc>> by lazy { MediatorLiveData<Resource<ModelDoEkyc>>() }
