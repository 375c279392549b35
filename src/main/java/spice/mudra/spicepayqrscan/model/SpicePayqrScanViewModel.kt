/*
 * Exposes the repository's five calls to the UI as four long-lived MediatorLiveData streams that
 * observers can subscribe to once. Each request method fetches a fresh repository LiveData,
 * detaches the source added by that stream's previous request, attaches the new one and forwards
 * every emission into the mediator. This keeps an older, slower request from overwriting a newer
 * result. Intro and referral results share mdlIntro, so their sources are tracked separately.
 */
package spice.mudra.spicepayqrscan.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.JsonObject

import java.util.HashMap

import spice.mudra.network.Resource

class SpicePayqrScanViewModel:ViewModel() {
    private val mRepo:SPQRScanRepository
    val mdlIntro:MediatorLiveData<Resource<ModelSPQRIntro>>
    /**
     * introSource and referralSource are kept apart so that a new intro request never detaches a
     * pending referral request from mdlIntro, and the reverse.
     */
    private var introSource:LiveData<Resource<ModelSPQRIntro>>? = null
    private var referralSource:LiveData<Resource<ModelSPQRIntro>>? = null

    /**
     * Starts as an empty MutableLiveData that was never added to the mediator, so the first
     * validateSPQR call's removeSource has nothing to remove; the same holds for mlAddCashSpQR and
     * mlfindCustSpQR.
     */
    private var mlValSpQR:MutableLiveData<Resource<ModelSpqrValidateQR>>
    val mdlValSpQR:MediatorLiveData<Resource<ModelSpqrValidateQR>>

    private var mlAddCashSpQR:MutableLiveData<Resource<ModelSpqrTransact>>
    val mdlAddCashSpQR:MediatorLiveData<Resource<ModelSpqrTransact>>

    private var mlfindCustSpQR:MutableLiveData<Resource<ModelFindCustomerDetails>>
    val mdlfindCustSpQR:MediatorLiveData<Resource<ModelFindCustomerDetails>>

    init {
        mRepo = SPQRScanRepository()
        mdlIntro = MediatorLiveData()

        mlValSpQR = MutableLiveData()
        mdlValSpQR = MediatorLiveData()

        mlAddCashSpQR = MutableLiveData()
        mdlAddCashSpQR = MediatorLiveData()

        mlfindCustSpQR = MutableLiveData()
        mdlfindCustSpQR = MediatorLiveData()
    }

    /**
     * Every call adds a new repository LiveData as a source and removes the one its previous call
     * added.
     */
    fun getSPQRIntroData(header: HashMap<String, String>, obj: JsonObject){
        introSource?.let { mdlIntro.removeSource(it) }
        val source = mRepo.getSpQRIntro(header,obj)
        introSource = source
        mdlIntro.addSource(source){response ->
            mdlIntro.value = response
        }
    }

    fun getSPRefferalData(header: HashMap<String, String>, obj: JsonObject){
        // When both an intro and a referral request are attached, whichever one emits last sets
        // mdlIntro's value.
        referralSource?.let { mdlIntro.removeSource(it) }
        val source = mRepo.getSpReferralCode(header,obj)
        referralSource = source
        mdlIntro.addSource(source){response ->
            mdlIntro.value = response
        }
    }

    /**
     * mlValSpQR holds the source added by the previous call, so removeSource drops it.
     */
    fun validateSPQR(header: HashMap<String, String>, obj: JsonObject){
        mdlValSpQR.removeSource(mlValSpQR)
        mlValSpQR = mRepo.valSPQRCode(header,obj)
        mdlValSpQR.addSource(mlValSpQR){response ->
            mdlValSpQR.value = response
        }
    }

    fun addCashSPQR(header: HashMap<String, String>, obj: JsonObject){
        mdlAddCashSpQR.removeSource(mlAddCashSpQR)
        mlAddCashSpQR = mRepo.addCashSPQRCode(header,obj)
        mdlAddCashSpQR.addSource(mlAddCashSpQR){response ->
            mdlAddCashSpQR.value = response
        }
    }

    fun findCustSPQR(header: HashMap<String, String>, obj: JsonObject){
        mdlfindCustSpQR.removeSource(mlfindCustSpQR)
        mlfindCustSpQR = mRepo.findCustSPQRCode(header,obj)
        mdlfindCustSpQR.addSource(mlfindCustSpQR){response ->
            mdlfindCustSpQR.value = response
        }
    }
}
