package spice.mudra.matm_newdevice

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject

import spice.mudra.matm_newdevice.models.DevActDetails
import spice.mudra.matm_newdevice.models.FetchDeviceDetails
import spice.mudra.matm_newdevice.models.GetDocUrl
import spice.mudra.matm_newdevice.models.MATMDeviceHistory
import spice.mudra.network.Resource

/**
 * Exposes one MediatorLiveData per request type, each fed by the repository's LiveData. Every call
 * adds a new source and never removes it, so each earlier request stays attached and its later
 * updates still reach the same observer.
 */
class MatmViewModel(application: Application) : AndroidViewModel(application) {

    val matmDeviceRepo: MatamDeviceRepository
    lateinit var pref: SharedPreferences;
    val dummy = MutableLiveData<Resource<DevActDetails>>()
    val addDeviceModel = MediatorLiveData<Resource<DevActDetails>>()
    val dummy2 = MutableLiveData<Resource<FetchDeviceDetails>>()
    val fetchDeviceModel = MediatorLiveData<Resource<FetchDeviceDetails>>()
    val dummy3 = MutableLiveData<Resource<MATMDeviceHistory>>()
    val deviceHistoryModel = MediatorLiveData<Resource<MATMDeviceHistory>>()
    val dummy4 = MutableLiveData<Resource<GetDocUrl>>()
    val docurlModel = MediatorLiveData<Resource<GetDocUrl>>()

    init {
        matmDeviceRepo = MatamDeviceRepository(application)
        pref = PreferenceManager.getDefaultSharedPreferences(application);

    }

    /**
     * Only the matching dummy LiveData is removed before the new source is added. It is never
     * added as a source, so the removal has no effect and repeated calls pile up sources.
     */
    fun addDevice(map: HashMap<String, String>, obj: JsonObject) {
        if (dummy != null) {
            addDeviceModel.removeSource(dummy)
        }
        // The lambda copies every Resource emitted by the repository call onto addDeviceModel, so
        // observers see each state that call reports.
        addDeviceModel.addSource(matmDeviceRepo.addMatmDevice(map, obj)) { t ->
            addDeviceModel.value = t
        }
    }
    fun fetchDevice(map: HashMap<String, String>, obj: JsonObject) {
        if (dummy2 != null) {
            fetchDeviceModel.removeSource(dummy2)
        }
        fetchDeviceModel.addSource(matmDeviceRepo.fetchMatmDevice(map, obj)) { t ->
            fetchDeviceModel.value = t
        }
    }
    fun fetchDeviceHistory(map: HashMap<String, String>, obj: JsonObject) {
        if (dummy3 != null) {
            deviceHistoryModel.removeSource(dummy3)
        }
        deviceHistoryModel.addSource(matmDeviceRepo.fetchDeviceHistory(map, obj)) { t ->
            deviceHistoryModel.value = t
        }
    }

    fun fetchDocUrl(map: HashMap<String, String>, obj: JsonObject) {
        if (dummy4 != null) {
            docurlModel.removeSource(dummy4)
        }
        docurlModel.addSource(matmDeviceRepo.getDocUrl(map, obj)) { t ->
            docurlModel.value = t
        }
    }
    /**
     * Returns the mediator typed as MutableLiveData. Setting a value on it directly is seen by
     * observers just like a value coming from a source.
     */
    fun getDocUrl(): MutableLiveData<Resource<GetDocUrl>> {
        return docurlModel
    }
    fun getaddDeviceModel(): MutableLiveData<Resource<DevActDetails>> {
        return addDeviceModel
    }
    fun getdeviceHistoryModel(): MutableLiveData<Resource<MATMDeviceHistory>> {
        return deviceHistoryModel
    }
    fun getfetchDevice(): MutableLiveData<Resource<FetchDeviceDetails>> {
        return fetchDeviceModel
    }
}
