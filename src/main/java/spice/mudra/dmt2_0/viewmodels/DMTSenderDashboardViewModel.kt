/*
 * Backs the money-transfer sender dashboard with one request method per server action. Each method
 * detaches the repository LiveData stored from the previous call, gets a fresh one from
 * DmtMainRepository using getDMtHeaders() and the request data, stores it, and forwards its
 * emissions into a long-lived MediatorLiveData. The UI observes those mediators, so one observer
 * keeps receiving results across repeated requests. walletBalance is a data-binding property, and
 * Factory builds the model with a new repository.
 */
package spice.mudra.dmt2_0.viewmodels

import android.app.Activity
import androidx.databinding.Bindable
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import java.lang.ref.WeakReference
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.modelclass.DeleteBeneInit
import spice.mudra.dmt2_0.modelclass.DmtBankIssueModel
import spice.mudra.dmt2_0.modelclass.FetchIfsc
import spice.mudra.dmt2_0.modelclass.FinalTransactionModel
import spice.mudra.dmt2_0.modelclass.MarkFav
import spice.mudra.dmt2_0.modelclass.ModelBeneVerification
import spice.mudra.dmt2_0.modelclass.ModelDmtCommon
import spice.mudra.dmt2_0.modelclass.ModelOnTransaction
import spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber
import spice.mudra.dmt2_0.repository.DmtMainRepository
import spice.mudra.network.Resource
import spice.mudra.utils.somethingWrongAlert

class DMTSenderDashboardViewModel(ctx: Activity?, repo: DmtMainRepository) : DmtBaseViewModel(ctx, repo) {
    /**
     * Held weakly so the model does not keep the activity alive; once it is collected,
     * onSomethingWentWrong does nothing.
     */
    private val context: WeakReference<Activity> = WeakReference(ctx)
    /**
     * get() runs while the constructor parameter still refers to repo, so this yields repo itself
     * and the field keeps it.
     */
    private val repository: DmtMainRepository? = WeakReference(repo).get()

    val amountEntered = MutableLiveData<String>()

    /**
     * These mediators are the fixed objects the UI observes; request methods only swap which
     * repository LiveData feeds them.
     */
    private val mdInitTransaction: MediatorLiveData<Resource<ModelOnTransaction>> = MediatorLiveData()
    private val mdBeneVerification: MediatorLiveData<Resource<ModelBeneVerification>> = MediatorLiveData()
    private val mdBeneActivate: MediatorLiveData<Resource<ModelDmtCommon>> = MediatorLiveData()
    private val finaltrans: MediatorLiveData<Resource<FinalTransactionModel>> = MediatorLiveData()
    private val deleteBene: MediatorLiveData<Resource<DeleteBeneInit>> = MediatorLiveData()
    private val ifscresp: MediatorLiveData<Resource<FetchIfsc>> = MediatorLiveData()
    private val beneinitDmtBankIssue: MediatorLiveData<Resource<DmtBankIssueModel>> = MediatorLiveData()
    private val favsender: MediatorLiveData<Resource<MarkFav>> = MediatorLiveData()

    /**
     * These holders keep the repository LiveData from the latest call so the next call can detach
     * it. They start as empty MutableLiveData that was never added, so the first removeSource has
     * nothing to remove.
     */
    var dumifsc: MutableLiveData<Resource<FetchIfsc>> = MutableLiveData()
    var dummdeleteBene: MutableLiveData<Resource<DeleteBeneInit>> = MutableLiveData()
    var dummyDmtBankIssue: MutableLiveData<Resource<DmtBankIssueModel>> = MutableLiveData()
    val mdSenderPayload: MutableLiveData<ModelSearchSenderByNumber.Payload> = MutableLiveData()
    var dummyfavsendr: MutableLiveData<Resource<MarkFav>> = MutableLiveData()
    var dummfinaltrans: MutableLiveData<Resource<FinalTransactionModel>> = MutableLiveData()

    private var dmIT: MutableLiveData<Resource<ModelOnTransaction>> =
        MutableLiveData<Resource<ModelOnTransaction>>()

    private var dmBV: MutableLiveData<Resource<ModelBeneVerification>> =
        MutableLiveData<Resource<ModelBeneVerification>>()

    var dmBeneActivate: MutableLiveData<Resource<ModelDmtCommon>> = MutableLiveData()

    /*
    * LIVEDATA
    * -- exposed to view /UI
    * */

    val liveInitTransaction: MutableLiveData<Resource<ModelOnTransaction>> = mdInitTransaction
    /**
     * Typed as MutableLiveData, which MediatorLiveData extends, so observers get the mediator
     * instance itself.
     */
    val liveBeneVerification: MutableLiveData<Resource<ModelBeneVerification>> = mdBeneVerification
    val liveBeneActivate: MutableLiveData<Resource<ModelDmtCommon>> = mdBeneActivate
    val livefinalTransaction: MutableLiveData<Resource<FinalTransactionModel>> = finaltrans
    val livedeleteBeneInit: MutableLiveData<Resource<DeleteBeneInit>> = deleteBene

    @Bindable
    var walletBalance: String? = DmtConstants.initPaylaod?.cBal
        set(value) {
            // Notifies binding only on a real change, so assigning the same balance again triggers
            // no UI refresh.
            if (value != field) {
                field = value
                // data-binding id of walletBalance
                notifyPropertyChanged(80)
            }
        }

    /**
     * Returns the mediator fed by checkBankStatus.
     */
    val bankCheckStatus: MutableLiveData<Resource<DmtBankIssueModel>>
        get() {
            return beneinitDmtBankIssue
        }

    fun getifsc(): MutableLiveData<Resource<FetchIfsc>> {
        return ifscresp
    }


    /**
     * Removing the old source first means only the newest request's results reach the mediator.
     * Any exception is logged to Crashlytics and the mediator keeps its last value.
     */
    fun checkBankStatus(obj: JsonObject) {
        try {
            beneinitDmtBankIssue.removeSource(dummyDmtBankIssue)
            repository?.let {
                val data = it.hitBankCheeck(getDMtHeaders(),obj)
                dummyDmtBankIssue = data
                beneinitDmtBankIssue.addSource(data) {
                    beneinitDmtBankIssue.value = it
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Returns the mediator fed by markFav.
     */
    fun hiFavresp(): MutableLiveData<Resource<MarkFav>> {
        return favsender
    }

    fun markFav(obj: JsonObject) {
        try {
            favsender.removeSource(dummyfavsendr)
            repository?.let {
                val data = it.markFav(getDMtHeaders(),obj)
                dummyfavsendr = data
                favsender.addSource(data) {
                    favsender.value = it
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Same swap pattern as checkBankStatus but without a try block, so exceptions from the
     * repository reach the caller.
     */
    fun onActivateBene(map: JsonObject) {
        mdBeneActivate.removeSource(dmBeneActivate)
        repository?.let {
            val data = it.hitActivateBene(getDMtHeaders(),map)
            dmBeneActivate = data
            mdBeneActivate.addSource(data) {
                mdBeneActivate.value = it
            }
        }
    }

    /**
     * Feeds livedeleteBeneInit. dummdeleteBene is reassigned, so the next call detaches exactly
     * this source.
     */
    fun onDeleteBene(map: JsonObject) {
        deleteBene.removeSource(dummdeleteBene)
        repository?.let {
            val data = it.hitDeleteBene(getDMtHeaders(),map)
            dummdeleteBene = data
            deleteBene.addSource(data) {
                deleteBene.value = it
            }
        }
    }


    /**
     * Results arrive on livefinalTransaction. If repository is null, nothing is requested and the
     * old source stays detached.
     */
    fun onMoneyFinalConf(map: JsonObject) {
        finaltrans.removeSource(dummfinaltrans)
        repository?.let {
            val data = it.hitFinalConfTransaction(getDMtHeaders(),map)
            dummfinaltrans = data
            finaltrans.addSource(data) {
                finaltrans.value = it
            }

        }
    }

    /**
     * Results arrive on liveInitTransaction through the same detach, fetch, store and attach
     * order.
     */
    fun onSendMoney(map: JsonObject) {
        mdInitTransaction.removeSource(dmIT)
        repository?.let {
            val data = it.hitInitTransaction(getDMtHeaders(),map)
            dmIT = data
            mdInitTransaction.addSource(data) {
                mdInitTransaction.value = it
            }

        }
    }

    /**
     * Shows the alert only while the weakly held activity is still reachable.
     */
    fun onSomethingWentWrong() {
        context.get()?.somethingWrongAlert()
    }

    /**
     * beneName and beneId default to empty strings, so "bname" and "bid" are always present in the
     * body. For example, a call with only the four required arguments still sends six keys.
     */
    fun onVerifyBene(rType: String, senderId: String, acc: String, ifsc: String, beneName: String = "", beneId: String = "") {
        val map = JsonObject()
        map.addProperty("rtyp", rType)
        map.addProperty("sid", senderId)
        map.addProperty("acc", acc)
        map.addProperty("ifsc", ifsc)
        map.addProperty("bname", beneName)
        map.addProperty("bid", beneId)

        mdBeneVerification.removeSource(dmBV)
        repository?.let {
            val data = it.hitBeneVerification(getDMtHeaders(),map)
            dmBV = data
            mdBeneVerification.addSource(data) {
                mdBeneVerification.value = it
            }

        }
    }


    /**
     * Unlike the other requests, the repository receives the IFSC as a plain string rather than a
     * JsonObject. Failures are logged without touching ifscresp.
     */
    fun searchIfsc(ifsc: String) {
        try {
            ifscresp.removeSource(dumifsc)
            repository?.let {
                val data = it.fetIfsc(getDMtHeaders(),ifsc)
                dumifsc = data
                ifscresp.addSource(data) {
                    ifscresp.value = it
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The requested modelClass is not consulted. Each create call builds a new DmtMainRepository
     * and returns this view model through an unchecked cast.
     */
    class Factory(private val mCtx: Activity) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DMTSenderDashboardViewModel(mCtx, repo = DmtMainRepository()) as T
        }
    }
}
