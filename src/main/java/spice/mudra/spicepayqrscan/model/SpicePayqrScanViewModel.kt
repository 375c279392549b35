package spice.mudra.spicepayqrscan.model

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.JsonObject

import java.util.HashMap

import spice.mudra.network.Resource

/**
 * Each screen action pairs a private MutableLiveData with a public MediatorLiveData; observers
 * watch only the mediator, which relays whatever the latest repository call emits.
 */
class SpicePayqrScanViewModel:ViewModel() {
    private val mRepo:SPQRScanRepository
    private val mlIntro:MutableLiveData<Resource<ModelSPQRIntro>>
    val mdlIntro:MediatorLiveData<Resource<ModelSPQRIntro>>

    private val mlValSpQR:MutableLiveData<Resource<ModelSpqrValidateQR>>
    val mdlValSpQR:MediatorLiveData<Resource<ModelSpqrValidateQR>>

    private val mlAddCashSpQR:MutableLiveData<Resource<ModelSpqrTransact>>
    val mdlAddCashSpQR:MediatorLiveData<Resource<ModelSpqrTransact>>

    private val mlfindCustSpQR:MutableLiveData<Resource<ModelFindCustomerDetails>>
    val mdlfindCustSpQR:MediatorLiveData<Resource<ModelFindCustomerDetails>>

    init {
        mRepo = SPQRScanRepository()
        mlIntro = MutableLiveData()
        mdlIntro = MediatorLiveData()

        mlValSpQR = MutableLiveData()
        mdlValSpQR = MediatorLiveData()

        mlAddCashSpQR = MutableLiveData()
        mdlAddCashSpQR = MediatorLiveData()

        mlfindCustSpQR = MutableLiveData()
        mdlfindCustSpQR = MediatorLiveData()
    }

    /**
     * Every call adds a new repository LiveData as a source, so emissions from several requests
     * can reach the same mediator.
     */
    fun getSPQRIntroData(header: HashMap<String, String>, obj: JsonObject){
        mdlIntro.removeSource(mlIntro)
        mdlIntro.addSource(mRepo.getSpQRIntro(header,obj)){response ->
            mdlIntro.value = response
        }
    }

    /**
     * Referral results go to mdlIntro, the same mediator as the intro, so one observer sees both
     * kinds of response.
     */
    fun getSPRefferalData(header: HashMap<String, String>, obj: JsonObject){
        mdlIntro.removeSource(mlIntro)
        mdlIntro.addSource(mRepo.getSpReferralCode(header,obj)){response ->
            mdlIntro.value = response
        }
    }

    /**
     * The removeSource call only drops mlValSpQR, which this class never registers as a source.
     */
    fun validateSPQR(header: HashMap<String, String>, obj: JsonObject){
        mdlValSpQR.removeSource(mlValSpQR)
        mdlValSpQR.addSource(mRepo.valSPQRCode(header,obj)){response ->
            mdlValSpQR.value = response
        }
    }

    fun addCashSPQR(header: HashMap<String, String>, obj: JsonObject){
        mdlAddCashSpQR.removeSource(mlAddCashSpQR)
        mdlAddCashSpQR.addSource(mRepo.addCashSPQRCode(header,obj)){response ->
            mdlAddCashSpQR.value = response
        }
    }

    fun findCustSPQR(header: HashMap<String, String>, obj: JsonObject){
        mdlfindCustSpQR.removeSource(mlfindCustSpQR)
        mdlfindCustSpQR.addSource(mRepo.findCustSPQRCode(header,obj)){response ->
            mdlfindCustSpQR.value = response
        }
    }
}
