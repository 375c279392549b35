/*
 * Each saveUserFeedback call gets a LiveData from the repository and relays its values into one
 * MediatorLiveData, which observers reach through the saveUserFeedback property. The previous
 * call's source is detached first, so only the latest request feeds observers.
 */
package spice.mudra.nsdlinterestcapture.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject

import java.util.HashMap

import spice.mudra.network.Resource
import spice.mudra.nsdlinterestcapture.model.NsdlInterestResponse
import spice.mudra.nsdlinterestcapture.repository.NsdlInterestCaptureRepo

class NsdlInterestCapViewModel(application: Application) : AndroidViewModel(application) {

    var repository: NsdlInterestCaptureRepo = NsdlInterestCaptureRepo(application)
    private var dummyUserFeedbackViewModel = MutableLiveData<Resource<NsdlInterestResponse>>()
    private val saveUserFeedbackViewModel = MediatorLiveData<Resource<NsdlInterestResponse>>()
    val saveUserFeedback: MutableLiveData<Resource<NsdlInterestResponse>> get() = saveUserFeedbackViewModel


    // submit user feedback and forward the result
    fun saveUserFeedback(header : HashMap<String,String>,obj : JsonObject) {
        // On the first call the initial empty source was never added, and removing an unattached
        // source does nothing.
        saveUserFeedbackViewModel.removeSource(dummyUserFeedbackViewModel)
        // The previous call's source is removed above; the new one is kept in the slot.
        val data = repository.getServiceFeedback(header,obj)
        dummyUserFeedbackViewModel = data
        saveUserFeedbackViewModel.addSource(data
        ) {
            // Each Resource the repository emits for this call is passed on unchanged.
            saveUserFeedbackViewModel.value = it
        }
    }

}
