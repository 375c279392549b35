/*
 * Backs the MATM device screens with four request channels: adding a device, fetching device
 * details, loading device history and getting a document URL. Each fetch method asks
 * MatamDeviceRepository for a fresh LiveData, stores it in the matching dummy field and forwards
 * its values into a MediatorLiveData. The screen observes that mediator through a getter or the
 * public val. The mediator stays the same object across requests, so an observer attached once
 * keeps receiving the results of later calls.
 */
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
 * removes the source its previous call added, so only the latest request reaches the observer.
 */
class MatmViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built once in init from the application. All four fetch methods call it, and each call
     * returns a new LiveData.
     */
    val matmDeviceRepo: MatamDeviceRepository
    lateinit var pref: SharedPreferences;
    /**
     * Starts as an empty LiveData that was never added as a source, so the first removeSource in
     * addDevice has nothing to remove. The following dummy fields work the same way for their own
     * channels.
     */
    var dummy = MutableLiveData<Resource<DevActDetails>>()
    val addDeviceModel = MediatorLiveData<Resource<DevActDetails>>()
    var dummy2 = MutableLiveData<Resource<FetchDeviceDetails>>()
    val fetchDeviceModel = MediatorLiveData<Resource<FetchDeviceDetails>>()
    var dummy3 = MutableLiveData<Resource<MATMDeviceHistory>>()
    val deviceHistoryModel = MediatorLiveData<Resource<MATMDeviceHistory>>()
    var dummy4 = MutableLiveData<Resource<GetDocUrl>>()
    val docurlModel = MediatorLiveData<Resource<GetDocUrl>>()

    init {
        matmDeviceRepo = MatamDeviceRepository(application)
        pref = PreferenceManager.getDefaultSharedPreferences(application);

    }

    /**
     * The matching dummy holds the source the previous call added, so it is removed before the
     * new source is added and kept in its place.
     */
    fun addDevice(map: HashMap<String, String>, obj: JsonObject) {
        if (dummy != null) {
            // Detaching the previous request here means a late reply to an earlier call cannot
            // overwrite the value set by a newer one.
            addDeviceModel.removeSource(dummy)
        }
        addDeviceModel.addSource(matmDeviceRepo.addMatmDevice(map, obj).also { dummy = it }) { t ->
            addDeviceModel.value = t
        }
    }
    /**
     * Same swap as addDevice, using dummy2 and fetchDeviceModel for the device-details request.
     */
    fun fetchDevice(map: HashMap<String, String>, obj: JsonObject) {
        if (dummy2 != null) {
            fetchDeviceModel.removeSource(dummy2)
        }
        fetchDeviceModel.addSource(matmDeviceRepo.fetchMatmDevice(map, obj).also { dummy2 = it }) { t ->
            fetchDeviceModel.value = t
        }
    }
    /**
     * Same swap as addDevice, using dummy3 and deviceHistoryModel for the history request.
     */
    fun fetchDeviceHistory(map: HashMap<String, String>, obj: JsonObject) {
        if (dummy3 != null) {
            deviceHistoryModel.removeSource(dummy3)
        }
        deviceHistoryModel.addSource(matmDeviceRepo.fetchDeviceHistory(map, obj).also { dummy3 = it }) { t ->
            deviceHistoryModel.value = t
        }
    }

    /**
     * Same swap as addDevice, using dummy4 and docurlModel. It fills the mediator that getDocUrl
     * returns.
     */
    fun fetchDocUrl(map: HashMap<String, String>, obj: JsonObject) {
        if (dummy4 != null) {
            docurlModel.removeSource(dummy4)
        }
        docurlModel.addSource(matmDeviceRepo.getDocUrl(map, obj).also { dummy4 = it }) { t ->
            docurlModel.value = t
        }
    }
    /**
     * Returns the mediator typed as MutableLiveData, which MediatorLiveData extends, so callers
     * observe the same object that fetchDocUrl updates.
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
