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
    private val dummyUserFeedbackViewModel = MutableLiveData<Resource<NsdlInterestResponse>>()
    private val saveUserFeedbackViewModel = MediatorLiveData<Resource<NsdlInterestResponse>>()
    /**
     * Observers read results here; the mediator is exposed under its MutableLiveData type.
     */
    val saveUserFeedback: MutableLiveData<Resource<NsdlInterestResponse>> get() = saveUserFeedbackViewModel


    // submit user feedback and forward the result
    fun saveUserFeedback(header : HashMap<String,String>,obj : JsonObject) {
        saveUserFeedbackViewModel.removeSource(dummyUserFeedbackViewModel)
        // Each call attaches a fresh repository LiveData as a source, and only the dummy source is
        // removed first. Sources from earlier calls stay attached, so their later emissions also
        // reach saveUserFeedback.
        saveUserFeedbackViewModel.addSource(repository.getServiceFeedback(header,obj)
        ) {
            // Forwards every Resource state unchanged, so observers handle all states themselves.
            saveUserFeedbackViewModel.value = it
        }
    }

}
