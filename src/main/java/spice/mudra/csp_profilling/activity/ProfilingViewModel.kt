/*
 * Holds the network state for the profiling question screen. fetchPendingRequests and
 * submitPendingRequest each get a LiveData from the repository, built with the request headers,
 * and relay its values through a MediatorLiveData that the UI observes as livePendingQuestion or
 * liveSubmitQuestion. Each call detaches the source from the previous call before it attaches the
 * new one. Headers are built from the Activity, which is held weakly, and Factory supplies that
 * Activity when the provider creates the model.
 */
package spice.mudra.csp_profilling.activity

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject

import java.lang.ref.WeakReference
import java.util.HashMap

import spice.mudra.csp_profilling.model.ModelSscQuestion
import spice.mudra.csp_profilling.model.ModelSubmitProfileQues
import spice.mudra.network.Resource
import spice.mudra.utils.CommonUtility
import spice.mudra.wallethistorynew.repository.WalletTranHistoryRepository

class ProfilingViewModel(ctx: Activity?) : ViewModel() {
    /**
     * Held weakly so that the ViewModel, which can outlive the Activity, does not keep it alive.
     * Once the Activity is collected, getHeaders returns an empty map.
     */
    private val context: WeakReference<Activity> = WeakReference(ctx)

    private val repo: WalletTranHistoryRepository by lazy {
        WalletTranHistoryRepository()
    }

    /**
     * Returns an empty map when the Activity or its base context is gone. Otherwise it returns the
     * custom header map from CommonUtility with mode set to APP.
     */
    private fun getHeaders(): HashMap<String, String> {
        var hashMap: HashMap<String, String> = HashMap()

        context.get()?.baseContext?.let {
            hashMap = CommonUtility.getCustomHeaderParams(it)
            try {
                hashMap["mode"] = "APP"
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        }
        return hashMap
    }

    private val mdQuestionRequest: MediatorLiveData<Resource<ModelSscQuestion>> = MediatorLiveData()

    private var questionSource: LiveData<Resource<ModelSscQuestion>>? = null

    /**
     * This is the mediator itself, typed as MutableLiveData, so observers receive every value
     * relayed from the current repository source.
     */
    val livePendingQuestion: MutableLiveData<Resource<ModelSscQuestion>> = mdQuestionRequest
    fun fetchPendingRequests(merchantId: String) {
        try {
            // The repository LiveData added by the previous call is removed, so only the latest
            // source posts into livePendingQuestion.
            questionSource?.let { mdQuestionRequest.removeSource(it) }
            val liveData = repo.fetchQuestionRequest(getHeaders(), merchantId)
            questionSource = liveData
            // Passes each emitted Resource through unchanged, so loading, success and error states
            // all reach observers.
            mdQuestionRequest.addSource(liveData) { it ->
                mdQuestionRequest.value = it
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    private val mdSubmitQuestion: MediatorLiveData<Resource<ModelSubmitProfileQues>> = MediatorLiveData()

    private var submitSource: LiveData<Resource<ModelSubmitProfileQues>>? = null

    val liveSubmitQuestion: MutableLiveData<Resource<ModelSubmitProfileQues>> = mdSubmitQuestion
    fun submitPendingRequest(map: JsonObject) {
        try {
            // Same pattern as fetchPendingRequests: the source from the previous submit is removed.
            submitSource?.let { mdSubmitQuestion.removeSource(it) }
            val liveData = repo.submitQuestion(getHeaders(), map)
            submitSource = liveData
            mdSubmitQuestion.addSource(liveData) { it ->
                mdSubmitQuestion.value = it

            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    class Factory (private val mCtx: Activity): ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds a ProfilingViewModel, so this factory only suits
         * requests for that class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ProfilingViewModel(mCtx) as T
        }
    }

}
