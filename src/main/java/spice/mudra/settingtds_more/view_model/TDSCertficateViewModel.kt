/*
 * Gives the UI three request flows. Each flow has a MediatorLiveData that observers keep and a
 * MutableLiveData field. A fetch call adds the repository's new stream as a source and copies
 * every emitted Resource into the mediator. This lets observers hold one LiveData across repeated
 * requests. Exceptions thrown while swapping sources are logged to Crashlytics and otherwise
 * swallowed. The accessor methods return the mediators typed as MutableLiveData.
 */
package spice.mudra.settingtds_more.view_model

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.crashlytics.android.Crashlytics

import spice.mudra.network.Resource
import spice.mudra.settingtds_more.model.GetTDSCertficateResponse
import spice.mudra.settingtds_more.model.GetTDSCertificateRequest
import spice.mudra.settingtds_more.model.service_request.TDSServiceRequest
import spice.mudra.settingtds_more.model.service_request.TDSServiceResponse
import spice.mudra.settingtds_more.model.training.GetCertificateRequest
import spice.mudra.settingtds_more.model.training.GetCertificateResponse
import spice.mudra.settingtds_more.repository.TDSCertificateRepository

class TDSCertficateViewModel(application: Application)
    : AndroidViewModel(application)  {
    /**
     * Created once per ViewModel and shared by all three fetch methods.
     */
    var repository: TDSCertificateRepository = TDSCertificateRepository(application)
    /**
     * Stable LiveData the UI observes for TDS certificate results; getResponseValue returns it.
     */
    var response: MediatorLiveData<Resource<GetTDSCertficateResponse>> = MediatorLiveData()
    /**
     * Holds the repository stream currently attached to response, so the next getData can detach
     * it before adding a new one.
     */
    var dummyFetchNearByModel: MutableLiveData<Resource<GetTDSCertficateResponse>> = MutableLiveData()
    var responseService: MediatorLiveData<Resource<TDSServiceResponse>> = MediatorLiveData()
    var dummyServiceModel: MutableLiveData<Resource<TDSServiceResponse>> = MutableLiveData()

    /**
     * Stable LiveData for training-certificate results, returned by getcertificateResponse.
     */
    var responseCertificateService: MediatorLiveData<Resource<GetCertificateResponse>> = MediatorLiveData()
    /**
     * Holds the stream attached to responseCertificateService so that the next getCertificateData
     * call can remove it.
     */
    var dummyServiceCertificateModel: MutableLiveData<Resource<GetCertificateResponse>> = MutableLiveData()
    /**
     * Each call replaces the previous call's repository LiveData as the mediator's source.
     */
    fun getCertificateData(headers: Map<String, String>,request: GetCertificateRequest) {
        try {
            // The dummy field holds the source added by the previous call, so this removes it.
            if (dummyServiceCertificateModel != null) {
                responseCertificateService.removeSource(dummyServiceCertificateModel)
            }
            dummyServiceCertificateModel = repository.fetchCertificateData(headers,request)
            responseCertificateService.addSource(dummyServiceCertificateModel) {
                // postValue hands the value to the main thread later, so if several values are
                // posted before delivery, observers get only the last.
                responseCertificateService.postValue(it)
                it.status.toString()
            }
        } catch (e: Exception){
            Crashlytics.logException(e)
        }
    }
    fun getData(request: GetTDSCertificateRequest) {
        try {
            if (dummyFetchNearByModel != null) {
                response.removeSource(dummyFetchNearByModel)
            }

            // Each call adds a new repository LiveData as a source, in place of the previous one;
            // LiveData rejects the same source added twice, but these are always fresh objects.
            dummyFetchNearByModel = repository.fetchData(request)
            response.addSource(dummyFetchNearByModel) {
                // Mediator source callbacks run on the main thread, so setValue delivers each
                // Resource immediately.
                response.setValue(it)
                it.status.toString()
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Fetches banner data for the service request and relays each emitted Resource into
     * responseService.
     */
    fun getServiceData(request: TDSServiceRequest) {
        try {
            if (dummyServiceModel != null) {
                responseService.removeSource(dummyServiceModel)
            }

            responseService.addSource(repository.fetchServiceData(request)) {
                responseService.setValue(it)
                it.status.toString()
            }

        }catch (e: Exception){
            Crashlytics.logException(e)
        }


    }

    /**
     * Returns the mediator itself, so observers attached before getServiceData still receive its
     * results.
     */
    fun getServicceResponse(): MutableLiveData<Resource<TDSServiceResponse>> {
        return responseService
    }
    fun getcertificateResponse(): MutableLiveData<Resource<GetCertificateResponse>> {
        return responseCertificateService
    }
    /**
     * Returns the TDS certificate mediator that getData feeds.
     */
    fun getResponseValue(): MutableLiveData<Resource<GetTDSCertficateResponse>> {
        return response
    }
}
