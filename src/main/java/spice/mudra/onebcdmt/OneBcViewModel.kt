/*
 * Wires the app's UKN, refund, "take" refund, IBL/RBL/YBL/FINO/NSDL init and validate requests to
 * OneBcRepository and exposes each reply as LiveData. Every request method asks the repository for
 * a fresh LiveData and detaches that call's previous source from its MediatorLiveData. It then
 * attaches the new source so each emission is copied into the mediator. Screens observe the
 * mediators, so one observer keeps receiving replies across repeated requests. Each call type has
 * its own mediator, so replies never cross between call types, even where two types share a model
 * class.
 */
package spice.mudra.onebcdmt

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject

import spice.mudra.dmt2_0.modelclass.NewCommonRefund
import spice.mudra.model.CommonRefundModel
import spice.mudra.network.Resource
import spice.mudra.onebcdmt.models.GenricModel
import spice.mudra.onebcdmt.models.IBLinitOtp
import spice.mudra.onebcdmt.models.NsdlinitOtp
import spice.mudra.onebcdmt.models.RBLinitOtp
import spice.mudra.onebcdmt.models.RefundInitModel
import spice.mudra.onebcdmt.models.RefundValidateModel
import spice.mudra.onebcdmt.models.TakeRefValidate
import spice.mudra.onebcdmt.models.TakeRefundInit
import spice.mudra.onebcdmt.models.UknModel
import spice.mudra.onebcdmt.models.ValidateFinoModel
import spice.mudra.onebcdmt.models.ValidateNsdlModel
import spice.mudra.onebcdmt.models.YBLinitOtp

/**
 * Being an AndroidViewModel, its mediators and stored sources outlive configuration changes, so a
 * reply that arrives after rotation still reaches the re-attached observer.
 */
class OneBcViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One repository per ViewModel, built from the Application; every request method below goes
     * through it.
     */
    private val repo = OneBcRepository(application)

    /**
     * hitRefund and hitnewRefund detach these two from their mediators before each request, but
     * the replies themselves are tracked through refundSource and newRefundSource.
     */
    val dummyOutage: MutableLiveData<Resource<CommonRefundModel>> = MutableLiveData()

    val newdummyOutage: MutableLiveData<Resource<NewCommonRefund>> = MutableLiveData()


    var dummyukn: MutableLiveData<Resource<UknModel>> = MutableLiveData()

    var duminitIBL: MutableLiveData<Resource<IBLinitOtp>> = MutableLiveData()
    var duminitRBL: MutableLiveData<Resource<RBLinitOtp>> = MutableLiveData()
    var duminitYBL: MutableLiveData<Resource<YBLinitOtp>> = MutableLiveData()
    /**
     * Same model type as duminitIBL, but it only ever feeds finoresp, so FINO and IBL replies stay
     * apart.
     */
    var duminitFINO: MutableLiveData<Resource<IBLinitOtp>> = MutableLiveData()
    var duminitNSDL: MutableLiveData<Resource<NsdlinitOtp>> = MutableLiveData()

    var dumvalidateFINO: MutableLiveData<Resource<ValidateFinoModel>> = MutableLiveData()
    /**
     * IBL, YBL and RBL validation share GenricModel, yet each has its own holder and mediator
     * below.
     */
    var dumvalidateIBL: MutableLiveData<Resource<GenricModel>> = MutableLiveData()
    var dumvalidateYBL: MutableLiveData<Resource<GenricModel>> = MutableLiveData()
    var dumvalidateRBL: MutableLiveData<Resource<GenricModel>> = MutableLiveData()
    var dumvalidateNSDL: MutableLiveData<Resource<ValidateNsdlModel>> = MutableLiveData()

    var dumnewrefundInit: MutableLiveData<Resource<RefundInitModel>> = MutableLiveData()
    var dumnewrefundvalidate: MutableLiveData<Resource<RefundValidateModel>> = MutableLiveData()

    /**
     * Public and also returned by getnewInit; both give the same object, so observing either is
     * equivalent.
     */
    val newrefundInit: MediatorLiveData<Resource<RefundInitModel>> = MediatorLiveData()
    val newrefundvalidate: MediatorLiveData<Resource<RefundValidateModel>> = MediatorLiveData()

    var dummTakerefundInit: MutableLiveData<Resource<TakeRefundInit>> = MutableLiveData()
    /**
     * Also returned by gettakeInit, the same way gettakeValidate returns takevalidateresp.
     */
    val takeinitresp: MediatorLiveData<Resource<TakeRefundInit>> = MediatorLiveData()

    var dummTakerefundVal: MutableLiveData<Resource<TakeRefValidate>> = MutableLiveData()

    val takevalidateresp: MediatorLiveData<Resource<TakeRefValidate>> = MediatorLiveData()

    /**
     * Private mediators are reachable only through the getters below.
     */
    private val refundresp: MediatorLiveData<Resource<CommonRefundModel>> = MediatorLiveData()
    private val newrefundresp: MediatorLiveData<Resource<NewCommonRefund>> = MediatorLiveData()
    /**
     * Null until the first hitRefund; afterwards it is the source to detach on the next call.
     */
    private var refundSource: LiveData<Resource<CommonRefundModel>>? = null
    private var newRefundSource: LiveData<Resource<NewCommonRefund>>? = null

    private val uknresp: MediatorLiveData<Resource<UknModel>> = MediatorLiveData()
    private val iblresp: MediatorLiveData<Resource<IBLinitOtp>> = MediatorLiveData()
    private val rblresp: MediatorLiveData<Resource<RBLinitOtp>> = MediatorLiveData()
    private val yblresp: MediatorLiveData<Resource<YBLinitOtp>> = MediatorLiveData()
    private val finoresp: MediatorLiveData<Resource<IBLinitOtp>> = MediatorLiveData()
    private val nsdlresp: MediatorLiveData<Resource<NsdlinitOtp>> = MediatorLiveData()

    private val finovalidateresp: MediatorLiveData<Resource<ValidateFinoModel>> = MediatorLiveData()
    private val nsdlvalidateresp: MediatorLiveData<Resource<ValidateNsdlModel>> = MediatorLiveData()
    private val iblvalidateresp: MediatorLiveData<Resource<GenricModel>> = MediatorLiveData()
    private val yblvalidateresp: MediatorLiveData<Resource<GenricModel>> = MediatorLiveData()
    private val rblvalidateresp: MediatorLiveData<Resource<GenricModel>> = MediatorLiveData()

    /**
     * Getters hand out mediators typed as MutableLiveData, so a caller can also set a value
     * directly, which observers then see like a repository reply until the next emission
     * overwrites it.
     */
    fun getRefundresp(): MutableLiveData<Resource<CommonRefundModel>> = refundresp
    val ukn: MutableLiveData<Resource<UknModel>>
        get() = uknresp

    val newRefundresp: MutableLiveData<Resource<NewCommonRefund>>
        get() = newrefundresp

    val initNsdl: MutableLiveData<Resource<NsdlinitOtp>>
        get() = nsdlresp

    val initIBL: MutableLiveData<Resource<IBLinitOtp>>
        get() = iblresp

    val initRBL: MutableLiveData<Resource<RBLinitOtp>>
        get() = rblresp

    val initFino: MutableLiveData<Resource<IBLinitOtp>>
        get() = finoresp

    val initYBL: MutableLiveData<Resource<YBLinitOtp>>
        get() = yblresp

    fun getnewInit(): MutableLiveData<Resource<RefundInitModel>> = newrefundInit

    fun gettakeInit(): MutableLiveData<Resource<TakeRefundInit>> = takeinitresp

    fun gettakeValidate(): MutableLiveData<Resource<TakeRefValidate>> = takevalidateresp

    fun getnewValidate(): MutableLiveData<Resource<RefundValidateModel>> = newrefundvalidate

    val validIBL: MutableLiveData<Resource<GenricModel>>
        get() = iblvalidateresp

    val validRBL: MutableLiveData<Resource<GenricModel>>
        get() = rblvalidateresp

    val validYBL: MutableLiveData<Resource<GenricModel>>
        get() = yblvalidateresp

    val validFino: MutableLiveData<Resource<ValidateFinoModel>>
        get() = finovalidateresp

    val validNSDL: MutableLiveData<Resource<ValidateNsdlModel>>
        get() = nsdlvalidateresp

    /**
     * Every call replaces the source added by the earlier call, so only the latest repository
     * reply reaches the mediator.
     */
    fun hitRefund(header: Map<String, String>, obj: JsonObject) {
        // addSource and removeSource are main-thread operations in MediatorLiveData, so every
        // request method here must be called on the main thread.
        try {
            if (dummyOutage != null) {
                refundresp.removeSource(dummyOutage!!)
            }
            // On the first call refundSource is null and nothing is detached.
            refundSource?.let { refundresp.removeSource(it) }
            val source = repo.fetchRefund(header, obj)
            refundSource = source
            // The lambda runs with each value of source while refundresp has active observers,
            // including a value already held when observation starts.
            refundresp.addSource(source) {
                refundresp.value = it
            }
        } catch (e: Exception) {
            // Any exception is logged and swallowed. If it occurs after the old source was
            // detached, refundresp keeps its last value and stops updating until a later
            // successful call.
            Crashlytics.logException(e)
        }
    }

    /**
     * Same flow as hitRefund, but for NewCommonRefund replies, with newRefundSource tracking the
     * attached source.
     */
    fun hitnewRefund(header: Map<String, String>, obj: JsonObject) {
        try {
            if (newdummyOutage != null) {
                newrefundresp.removeSource(newdummyOutage)
            }
            newRefundSource?.let { newrefundresp.removeSource(it) }
            val source = repo.newfetchRefund(header, obj)
            newRefundSource = source
            newrefundresp.addSource(source) {
                newrefundresp.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Unlike the refund pair, the attached source is kept in the public dummyukn itself, which is
     * reassigned on every call.
     */
    fun hitUkn(header: Map<String, String>, obj: JsonObject) {
        try {
            if (dummyukn != null) {
                uknresp.removeSource(dummyukn)
            }
            // If fetchUkn throws, dummyukn keeps the already-detached old source, so the next call
            // removes it again, which leaves the mediator unchanged.
            dummyukn = repo.fetchUkn(header, obj)
            uknresp.addSource(dummyukn) {
                uknresp.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * No headers are passed for the take-refund calls; only the JSON body reaches the repository.
     */
    fun hitTakeInit(obj: JsonObject) {
        try {
            if (dummTakerefundInit != null) {
                takeinitresp.removeSource(dummTakerefundInit)
            }
            dummTakerefundInit = repo.takerefInit(obj)
            takeinitresp.addSource(dummTakerefundInit) {
                takeinitresp.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Validation counterpart of hitTakeInit, publishing through takevalidateresp.
     */
    fun hitTakeVal(obj: JsonObject) {
        try {
            if (dummTakerefundVal != null) {
                takevalidateresp.removeSource(dummTakerefundVal)
            }
            dummTakerefundVal = repo.takerefVal(obj)
            takevalidateresp.addSource(dummTakerefundVal) {
                takevalidateresp.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Detach-then-attach keeps only the newest IBL init reply flowing into iblresp, so a late
     * reply from an earlier request cannot overwrite a newer one.
     */
    fun initiateIBL(obj: JsonObject) {
        try {
            if (duminitIBL != null) {
                iblresp.removeSource(duminitIBL)
            }
            duminitIBL = repo.initIBLotp(obj)
            iblresp.addSource(duminitIBL) {
                iblresp.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Headers reach the repository in the same (obj, headers) order they arrive here.
     */
    fun initiateRBL(obj: JsonObject, headers: Map<String, String>) {
        try {
            if (duminitRBL != null) {
                rblresp.removeSource(duminitRBL)
            }
            duminitRBL = repo.initRBLOtp(obj, headers)
            rblresp.addSource(duminitRBL) {
                rblresp.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Callers pass header first, but repo.newInit takes the body first; the swap happens on the
     * call below.
     */
    fun newInitrefund(header: Map<String, String>, obj: JsonObject) {
        try {
            if (dumnewrefundInit != null) {
                newrefundInit.removeSource(dumnewrefundInit)
            }
            dumnewrefundInit = repo.newInit(obj, header)
            newrefundInit.addSource(dumnewrefundInit) {
                newrefundInit.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Same argument swap as newInitrefund, feeding newrefundvalidate.
     */
    fun newValrefund(header: Map<String, String>, obj: JsonObject) {
        try {
            if (dumnewrefundvalidate != null) {
                newrefundvalidate.removeSource(dumnewrefundvalidate)
            }
            dumnewrefundvalidate = repo.newValidate(obj, header)
            newrefundvalidate.addSource(dumnewrefundvalidate) {
                newrefundvalidate.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * FINO init uses its own holder and mediator even though its model type is IBLinitOtp.
     */
    fun initiateFino(obj: JsonObject) {
        try {
            if (duminitFINO != null) {
                finoresp.removeSource(duminitFINO)
            }
            duminitFINO = repo.initFinoOtp(obj)
            finoresp.addSource(duminitFINO) {
                finoresp.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * YBL init takes only a body, like IBL and FINO.
     */
    fun initiateYBL(obj: JsonObject) {
        try {
            if (duminitYBL != null) {
                yblresp.removeSource(duminitYBL)
            }
            duminitYBL = repo.initYBLOtp(obj)
            yblresp.addSource(duminitYBL) {
                yblresp.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Requires a HashMap rather than any Map, unlike the other header-taking methods.
     */
    fun initiateNSDL(obj: JsonObject, head: HashMap<String, String>) {
        try {
            if (duminitNSDL != null) {
                nsdlresp.removeSource(duminitNSDL)
            }
            duminitNSDL = repo.initNSDLOtp(obj, head)
            nsdlresp.addSource(duminitNSDL) {
                nsdlresp.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * FINO validation publishes ValidateFinoModel through validFino.
     */
    fun ValidateFino(obj: JsonObject) {
        try {
            if (dumvalidateFINO != null) {
                finovalidateresp.removeSource(dumvalidateFINO)
            }
            dumvalidateFINO = repo.valFinoOtp(obj)
            finovalidateresp.addSource(dumvalidateFINO) {
                finovalidateresp.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * NSDL validation passes its headers on in (obj, header) order.
     */
    fun validateNSDL(obj: JsonObject, header: Map<String, String>) {
        try {
            if (dumvalidateNSDL != null) {
                nsdlvalidateresp.removeSource(dumvalidateNSDL)
            }
            dumvalidateNSDL = repo.valNSDLOtp(obj, header)
            nsdlvalidateresp.addSource(dumvalidateNSDL) {
                nsdlvalidateresp.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * YBL validation feeds yblvalidateresp, separate from the IBL and RBL validation mediators of
     * the same model type.
     */
    fun ValidateYBL(obj: JsonObject) {
        try {
            if (dumvalidateYBL != null) {
                yblvalidateresp.removeSource(dumvalidateYBL)
            }
            dumvalidateYBL = repo.valYBLOtp(obj)
            yblvalidateresp.addSource(dumvalidateYBL) {
                yblvalidateresp.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * IBL validation takes only a body.
     */
    fun ValidateIBL(obj: JsonObject) {
        try {
            if (dumvalidateIBL != null) {
                iblvalidateresp.removeSource(dumvalidateIBL)
            }
            dumvalidateIBL = repo.valIBLOtp(obj)
            iblvalidateresp.addSource(dumvalidateIBL) {
                iblvalidateresp.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * RBL validation is one of the validate calls that forward headers to the repository.
     */
    fun ValidateRBL(obj: JsonObject, header: Map<String, String>) {
        try {
            if (dumvalidateRBL != null) {
                rblvalidateresp.removeSource(dumvalidateRBL!!)
            }
            dumvalidateRBL = repo.valRBLOtp(obj, header)
            rblvalidateresp.addSource(dumvalidateRBL) {
                rblvalidateresp.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

}
