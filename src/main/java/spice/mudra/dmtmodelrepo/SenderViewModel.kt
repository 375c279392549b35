/*
 * Exposes outage results from SenderRepository to observers through one MediatorLiveData that
 * lives as long as the view model. Each fetchOutage call asks the repository for a new LiveData,
 * makes it the mediator's only source and forwards every emitted Resource to it. getOutageresp
 * returns that same mediator, so observers keep one subscription across fetches.
 */
package spice.mudra.dmtmodelrepo

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.crashlytics.android.Crashlytics

import com.google.gson.JsonObject

import spice.mudra.network.Resource

class SenderViewModel(application: Application) : AndroidViewModel(application) {
    private val repo =  SenderRepository(application)

    /**
     * Created once per view model, so observers attached through getOutageresp keep receiving
     * results from later fetches.
     */
    private val OutageViewModle = MediatorLiveData<Resource<OutageBank>>()
    private var outageSource: LiveData<Resource<OutageBank>>? = null
    fun fetchOutage(
        header: Map<String, String>, obj: JsonObject, service: String
    ) {
        try {
            // The source added by an earlier fetch is removed, so only the latest repository
            // result feeds the mediator.
            outageSource?.let { OutageViewModle.removeSource(it) }
            val source = repo.fetchOutage(header, obj, service)
            outageSource = source
            OutageViewModle.addSource(
                source,
                Observer<Resource<OutageBank>> { `val` -> OutageViewModle.setValue(`val`) })
        }catch (e: Exception) {
            // Failures in the repository call or source wiring are only logged, and observers get
            // no new value.
            Crashlytics.logException(e)
        }

    }
    fun getOutageresp(): MutableLiveData<Resource<OutageBank>> {
        return OutageViewModle
   }


}
