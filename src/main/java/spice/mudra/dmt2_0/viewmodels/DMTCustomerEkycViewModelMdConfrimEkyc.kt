/*
 * One shared MediatorLiveData of Resource<ModelDmtCommon>, created lazily; other LiveData sources
 * can be merged into it.
 */
package spice.mudra.dmt2_0.viewmodels

import androidx.lifecycle.MediatorLiveData
import spice.mudra.dmt2_0.modelclass.ModelDmtCommon
import spice.mudra.network.Resource

val mdConfrimEkyc: MediatorLiveData<Resource<ModelDmtCommon>> by lazy { MediatorLiveData<Resource<ModelDmtCommon>>() }
