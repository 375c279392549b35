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

/**
 * Each getter returns a mediator that outlives individual requests, so observers can attach once
 * and receive results from repeated fetches.
 */
class TDSCertficateViewModel(application: Application)
    : AndroidViewModel(application)  {
    var repository: TDSCertificateRepository = TDSCertificateRepository(application)
    var response: MediatorLiveData<Resource<GetTDSCertficateResponse>> = MediatorLiveData()
    var dummyFetchNearByModel: MutableLiveData<Resource<GetTDSCertficateResponse>> = MutableLiveData()
    var responseService: MediatorLiveData<Resource<TDSServiceResponse>> = MediatorLiveData()
    var dummyServiceModel: MutableLiveData<Resource<TDSServiceResponse>> = MutableLiveData()

    var responseCertificateService: MediatorLiveData<Resource<GetCertificateResponse>> = MediatorLiveData()
    var dummyServiceCertificateModel: MutableLiveData<Resource<GetCertificateResponse>> = MutableLiveData()
    /**
     * Repeated calls add a new source each time; the repository LiveData from earlier calls stays
     * attached to the mediator.
     */
    fun getCertificateData(headers: Map<String, String>,request: GetCertificateRequest) {
        try {
            // The dummy field is never null and is never itself added as a source, so this removal
            // has no effect on the mediator.
            if (dummyServiceCertificateModel != null) {
                response.removeSource(dummyServiceCertificateModel)
            }
            responseCertificateService.addSource(repository.fetchCertificateData(headers,request)) {
                // postValue is used here while the other two use setValue; postValue hands
                // delivery to the main thread, so rapid updates can collapse into the latest one.
                responseCertificateService.postValue(it)
                it.status.toString()
            }
        } catch (e: Exception){
            // Any exception while wiring sources is only logged, so the mediator then keeps its
            // previous value and observers get no new state.
            Crashlytics.logException(e)
        }
    }
    fun getData(request: GetTDSCertificateRequest) {
        try {
            if (dummyFetchNearByModel != null) {
                response.removeSource(dummyFetchNearByModel)
            }

            // Each call adds a new repository LiveData as a source; LiveData rejects the same
            // source added twice, but these are always fresh objects.
            response.addSource(repository.fetchData(request)) {
                response.setValue(it)
                it.status.toString()
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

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

    fun getServicceResponse(): MutableLiveData<Resource<TDSServiceResponse>> {
        return responseService
    }
    fun getcertificateResponse(): MutableLiveData<Resource<GetCertificateResponse>> {
        return responseCertificateService
    }
    fun getResponseValue(): MutableLiveData<Resource<GetTDSCertficateResponse>> {
        return response
    }
}
