/*
 * Runs the Adda feed's requests (fetch data, add guidelines, like, share, view) through
 * AddaRepository and republishes each result on a MediatorLiveData that screens read through the
 * getters. Each request method detaches the LiveData in its paired slot, asks the repository for a
 * new LiveData, then attaches that as a source whose every emission becomes the mediator's value.
 * Any exception thrown while doing this is logged to Crashlytics and swallowed, so the caller gets
 * no error and the mediator keeps its previous value.
 */
package spice.mudra.addakotlin.view_model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.crashlytics.android.Crashlytics
import spice.mudra.addakotlin.model.get_all_data.GetDataRequest
import spice.mudra.addakotlin.model.get_all_data.GetDataResponse
import spice.mudra.addakotlin.model.guideline_model.GuidelinesDataRequest
import spice.mudra.addakotlin.model.like_model.LikeRequest
import spice.mudra.addakotlin.model.like_model.LikeResponse
import spice.mudra.addakotlin.model.share_model.ShareRequest
import spice.mudra.addakotlin.model.share_model.ShareResponse
import spice.mudra.addakotlin.model.sma_views.SMAViewsResponse
import spice.mudra.addakotlin.repository.AddaRepository
import spice.mudra.network.Resource

/**
 * Each request type pairs a MediatorLiveData that screens observe with a MutableLiveData of the
 * same type. getData and addGuidlinesData keep their latest repository LiveData in that slot, so
 * the next call detaches it; a like, share or view belongs to its own post, so each keeps its source.
 */
class AddaViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built once from the application; every request method calls one of its methods and gets back
     * a LiveData to attach.
     */
    var repository: AddaRepository = AddaRepository(application)
    var response: MediatorLiveData<Resource<GetDataResponse>> = MediatorLiveData()
    /**
     * Starts as an empty MutableLiveData that was never added as a source, so the first getData's
     * removeSource has nothing to detach.
     */
    var dummyFetchNearByModel: MutableLiveData<Resource<GetDataResponse>> =
        MutableLiveData()

    var responseGuidelines: MediatorLiveData<Resource<GetDataResponse>> = MediatorLiveData()
    var dummyFetchGuidelinesByModel: MutableLiveData<Resource<GetDataResponse>> =
        MutableLiveData()

    var responseLike: MediatorLiveData<Resource<LikeResponse>> = MediatorLiveData()
    /**
     * Never reassigned, so likeUnlike's removeSource only ever targets this empty instance; after
     * three likes, three repository sources feed responseLike and whichever emits last sets its
     * value.
     */
    var dummyFetchLikesModel: MutableLiveData<Resource<LikeResponse>> =
        MutableLiveData()

    var responseShare: MediatorLiveData<Resource<ShareResponse>> = MediatorLiveData()
    var dummyFetchShareModel: MutableLiveData<Resource<ShareResponse>> =
        MutableLiveData()

    var responseSMAs: MediatorLiveData<Resource<SMAViewsResponse>> = MediatorLiveData()
    var dummyFetchSMAsModel: MutableLiveData<Resource<SMAViewsResponse>> =
        MutableLiveData()

    fun addGuidlinesData(request: GuidelinesDataRequest) {
        try {
            dummyFetchGuidelinesByModel?.let {
                responseGuidelines.removeSource(it)
            }
            val data = repository.addGuidelinesData(request)
            // Stored before addSource so the next call can detach exactly this LiveData.
            dummyFetchGuidelinesByModel = data
            // A MediatorLiveData only observes its sources while it has an active observer, so
            // emissions arriving with no screen observing are not forwarded.
            responseGuidelines.addSource(data) {
                responseGuidelines.value = it
                it.status.toString()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun getData(request: GetDataRequest, token: String) {
        try {
            dummyFetchNearByModel?.let {
                response.removeSource(it)
            }
            // If fetchData throws, the old source is already detached but dummyFetchNearByModel
            // still names it, so the screen keeps its last value and the next call's removeSource
            // has nothing to do.
            val data = repository.fetchData(request, token)
            dummyFetchNearByModel = data
            // The repository LiveData returned by this call is attached as a new source. The source
            // from the previous call is detached first, so only the latest request updates
            // response.value.
            response.addSource(data) {
                response.value = it
                it.status.toString()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Returns the mediator under its MutableLiveData supertype; observing it yields whatever the
     * latest attached source emitted.
     */
    fun getResponse(): MutableLiveData<Resource<GetDataResponse>> {
        return response
    }

    fun getGuidlinesResponse(): MutableLiveData<Resource<GetDataResponse>> {
        return responseGuidelines
    }

    fun likeUnlike(request: LikeRequest) {
        try {
            dummyFetchLikesModel?.let {
                responseLike.removeSource(it)
            }
            val data = repository.likeData(request)
            responseLike.addSource(data) {
                responseLike.value = it
                it.status.toString()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun getLikesResponse(): MutableLiveData<Resource<LikeResponse>> {
        return responseLike
    }

    fun shareView(request: ShareRequest) {
        try {
            dummyFetchShareModel?.let {
                responseShare.removeSource(it)
            }
            val data = repository.shareData(request)
            responseShare.addSource(data) {
                responseShare.value = it
                it.status.toString()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Takes a ShareRequest like shareView, but routes it to repository.viewsData and publishes on
     * responseSMAs, never on responseShare.
     */
    fun smaViews(request: ShareRequest) {
        try {
            dummyFetchSMAsModel?.let {
                responseSMAs.removeSource(it)
            }
            val data = repository.viewsData(request)
            responseSMAs.addSource(data) {
                responseSMAs.value = it
                it.status.toString()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun getSMAsViewsResponse(): MutableLiveData<Resource<SMAViewsResponse>> {
        return responseSMAs
    }

    fun getSharesResponse(): MutableLiveData<Resource<ShareResponse>> {
        return responseShare
    }

}
