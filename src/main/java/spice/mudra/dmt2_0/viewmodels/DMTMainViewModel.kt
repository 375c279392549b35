/*
 * Drives the money-transfer screens. Each api, resend and validate method builds a request and
 * asks DmtMainRepository for a LiveData. It then relays that LiveData's Resource emissions into a
 * MediatorLiveData, which the UI observes through a public getter. Before each new request, the
 * method detaches the LiveData it attached last time, so a mediator follows just the newest call.
 * The Activity is held weakly and is used only for click navigation and analytics labels. Factory
 * builds the view model with a fresh repository.
 */
package spice.mudra.dmt2_0.viewmodels

import android.app.Activity
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import spice.mudra.activity.EarningDashboardActivity
import spice.mudra.aeps.models.auth.otp.OtpValidateResponse
import spice.mudra.aeps.models.auth.otp.OtpVerifyResponse
import spice.mudra.devicerepair.model.MatmReplacementDiscount
import spice.mudra.dmt2_0.AddNewCustomerActivity
import spice.mudra.dmt2_0.AfterTransferMoneyDetail
import spice.mudra.dmt2_0.MySendersActivity
import spice.mudra.dmt2_0.dmtconstants.BankTypes
import spice.mudra.dmt2_0.modelclass.DmtPinCode
import spice.mudra.dmt2_0.modelclass.ModeInitDMT
import spice.mudra.dmt2_0.modelclass.ModelDMTBankList
import spice.mudra.dmt2_0.modelclass.ModelDMTStaticContent
import spice.mudra.dmt2_0.modelclass.SenderRegistrationValidate
import spice.mudra.dmt2_0.modelclass.SenderResend
import spice.mudra.dmt2_0.repository.DmtMainRepository
import spice.mudra.network.Resource
import spice.mudra.spicepayqrscan.model.ModelSpqrTransact
import spice.mudra.spicepayqrscan.model.ModelSpqrValidateQR
import spice.mudra.utils.dmtGA
import spice.mudra.utils.openActivity
import spice.mudra.utils.setEvent
import `in`.calnoria.R

/**
 * The same Activity and repository are handed to DmtBaseViewModel as well as kept here.
 */
class DMTMainViewModel(ctx: Activity?,repo:DmtMainRepository) : DmtBaseViewModel(ctx,repo){

    /**
     * Held weakly so the view model, which can outlive its Activity across configuration changes,
     * does not keep a destroyed Activity from being collected. Click handling skips its work once
     * the Activity is gone.
     */
    private val context: WeakReference<Activity?> = WeakReference(ctx)
    /**
     * Nullable, so every request below is wrapped in repository?.let and quietly does nothing when
     * it is null.
     */
    private val repository: DmtMainRepository? = WeakReference(repo).get()

    /**
     * Used with ViewModelProvider; whatever modelClass is requested, it builds a DMTMainViewModel
     * bound to mCtx with a new DmtMainRepository.
     */
    class Factory(private val mCtx: Activity) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val repo = DmtMainRepository()
            // The cast is unchecked, so asking this factory for a different ViewModel class only
            // fails where the result is used as that type.
            return DMTMainViewModel(mCtx,repo) as T
        }
    }

    // New Transfer
    val senderMobile:MutableLiveData<String> by lazy { MutableLiveData<String>() }
    /**
     * Internal so code in the same module can read the mediator directly; liveInItData exposes the
     * same object.
     */
    internal val mdInItData :MediatorLiveData<Resource<ModeInitDMT>> = MediatorLiveData()
    /**
     * Repository LiveData currently attached to mdInItData; it is null until the first apiInitData
     * call.
     */
    private var initDataSource: LiveData<Resource<ModeInitDMT>>? = null
    /**
     * Starts as an unattached placeholder so apiStaticContent can call removeSource without a null
     * check. Removing a source that was never added has no effect. After each call it holds the
     * attached repository LiveData.
     */
    private var dmSC :MutableLiveData<Resource<ModelDMTStaticContent>> = MutableLiveData<Resource<ModelDMTStaticContent>>()
    private val mdSc :MediatorLiveData<Resource<ModelDMTStaticContent>> = MediatorLiveData()
    private val mdBankList :MediatorLiveData<Resource<ModelDMTBankList>> = MediatorLiveData()
    private var bankListSource: LiveData<Resource<ModelDMTBankList>>? = null

    /**
     * Each mediator below is paired with a field holding the source last attached to it. The
     * matching method removes that source before attaching a new one.
     */
    private val senderinitResend : MediatorLiveData<Resource<SenderResend>> = MediatorLiveData()
    private var senderResendSource: LiveData<Resource<SenderResend>>? = null
    private val beninitResend : MediatorLiveData<Resource<SenderResend>> = MediatorLiveData()
    private var beneResendSource: LiveData<Resource<SenderResend>>? = null
    /**
     * Public and non-null: it starts as an unattached placeholder and is overwritten with the
     * repository LiveData on each validatesenderRegi call. Reassigning it from outside therefore
     * changes which source that method detaches next.
     */
    var dummysendregValidate : MutableLiveData<Resource<SenderRegistrationValidate>> = MutableLiveData()
    private val senderValidat : MediatorLiveData<Resource<SenderRegistrationValidate>> = MediatorLiveData()
    var dummybenValidate : MutableLiveData<Resource<SenderRegistrationValidate>> = MutableLiveData()
    private val benValidat : MediatorLiveData<Resource<SenderRegistrationValidate>> = MediatorLiveData()
    private val pinresp : MediatorLiveData<Resource<DmtPinCode>> = MediatorLiveData()
    private var pinSource: LiveData<Resource<DmtPinCode>>? = null
    private val benedelResend : MediatorLiveData<Resource<SenderResend>> = MediatorLiveData()
    private var beneDelResendSource: LiveData<Resource<SenderResend>>? = null
    var dummybenDelValidate : MutableLiveData<Resource<SenderRegistrationValidate>> = MutableLiveData()
    private val benDelValidat: MediatorLiveData<Resource<SenderRegistrationValidate>> = MediatorLiveData()

    val dummybenDelValidateAxis : MutableLiveData<Resource<OtpVerifyResponse>> = MutableLiveData()
    private val benDelValidatAxis: MediatorLiveData<Resource<OtpVerifyResponse>> = MediatorLiveData()

    val dummybenDelValidateProceedAxis : MutableLiveData<Resource<OtpValidateResponse>> = MutableLiveData()
    private val benDelValidatProceedAxis: MediatorLiveData<Resource<OtpValidateResponse>> = MediatorLiveData()

    //mantra
    private val mantraResend : MediatorLiveData<Resource<MatmReplacementDiscount>> = MediatorLiveData()
    private var mantraResendSource: LiveData<Resource<MatmReplacementDiscount>>? = null

    //spq scan
    private val spqrResend : MediatorLiveData<Resource<ModelSpqrValidateQR>> = MediatorLiveData()
    private var spqrResendSource: LiveData<Resource<ModelSpqrValidateQR>>? = null
    var dummySpqrTransact : MutableLiveData<Resource<ModelSpqrTransact>> = MutableLiveData()
    private val spqrTransact : MediatorLiveData<Resource<ModelSpqrTransact>> = MediatorLiveData()


    /**
     * Each getter returns the private mediator itself, typed as MutableLiveData, so observers
     * receive the relayed Resource values. A value set through a getter is also delivered, but the
     * next repository emission replaces it.
     */
    val resend: MutableLiveData<Resource<SenderResend>> get() = senderinitResend
    val beneResend: MutableLiveData<Resource<SenderResend>> get() = beninitResend
    val validatregis: MutableLiveData<Resource<SenderRegistrationValidate>> get() = senderValidat
    val beneValidatregis: MutableLiveData<Resource<SenderRegistrationValidate>> get() = benValidat
    val pin: MutableLiveData<Resource<DmtPinCode>> get() = pinresp
    val beneDeleteResend: MutableLiveData<Resource<SenderResend>> get() = benedelResend
    val beneDeactivateValidat: MutableLiveData<Resource<SenderRegistrationValidate>> get() = benDelValidat
    val otpValidate: MutableLiveData<Resource<OtpVerifyResponse>> get() = benDelValidatAxis
    val otpValidateProceed: MutableLiveData<Resource<OtpValidateResponse>> get() = benDelValidatProceedAxis
    val liveMantraResend: MutableLiveData<Resource<MatmReplacementDiscount>>
        get() = mantraResend

    val liveInItData: MutableLiveData<Resource<ModeInitDMT>>
        get() = mdInItData

    val liveSC: MutableLiveData<Resource<ModelDMTStaticContent>>
        get() = mdSc

    val liveBankList: MutableLiveData<Resource<ModelDMTBankList>>
        get() = mdBankList

    val liveSpqrResend: MutableLiveData<Resource<ModelSpqrValidateQR>>
        get() = spqrResend

    val liveSpqrTransact: MutableLiveData<Resource<ModelSpqrTransact>>
        get() = spqrTransact

    fun apiInitData(){
        // viewModelScope dispatches on the main thread, where LiveData setValue must be called.
        viewModelScope.launch() {
            // The previously attached repository LiveData is removed; the new one is
            // attached below.
            initDataSource?.let { src -> mdInItData.removeSource(src) }
            repository?.let {
                // also stores the returned LiveData before addSource attaches it, so the next call
                // can detach it. Every Resource it emits is copied into mdInItData.
                mdInItData.addSource(it.hitInitDMT(getDMtHeaders()).also { src -> initDataSource = src }){
                        resoruce->
                    mdInItData.value = resoruce
                }
            }
        }
    }

    /**
     * Fetches the static content for the money-transfer screens. Each call replaces the previous
     * call's source with the repository's returned LiveData.
     */
    fun apiStaticContent(){
        mdSc.removeSource(dmSC)
        repository?.let {
            mdSc.addSource(it.hitStaticContentDMT(getDMtHeaders()).also { src -> dmSC = src }){
                    resoruce->
                mdSc.value = resoruce
            }
        }
    }

    /**
     * Defaults to tab "1" and bank type A; either argument passed as null is sent as an empty
     * string. For example, apiBankList() sends bankType = BankTypes.A.type and tabValue = "1",
     * while apiBankList(null, null) sends both as "".
     */
    fun apiBankList(tabValue:String?="1",bcType:String?= BankTypes.A.type){
        val jsonObject = JsonObject()
        jsonObject.addProperty("bankType",bcType?:"")
        jsonObject.addProperty("tabValue",tabValue?:"")
        // Detaching first stops a slower earlier bank-list request from overwriting the result of
        // this one.
        bankListSource?.let { src -> mdBankList.removeSource(src) }
        repository?.let {
            mdBankList.addSource(it.hitDMTBankList(getDMtHeaders(),jsonObject).also { src -> bankListSource = src }){
                    resoruce->
                mdBankList.value = resoruce
            }
        }
    }

    /**
     * Runs only while the Activity is still reachable; a null view or an id not listed below does
     * nothing.
     */
    fun onNewTransferClick(view: View?){
        context.get()?.let {context->
            when(view?.id){

                R.id.ll_view_mycustomers ->{

                    // The tracked branches call dmtGA and then setEvent, whose label is the
                    // dmt_tag string plus a suffix, with "NewTransferFragment" as the screen name,
                    // before opening their screen.
                    dmtGA(context,"ViewMySenders clicked","ViewMySenders clicked","Clicked")
                    setEvent(context.resources.getString(R.string.dmt_tag) + " View my CUST Button", "NewTransferFragment", "", "")
                    context.openActivity(MySendersActivity::class.java)
                }

                R.id.fab_add_customer ->{
                    dmtGA(context,"AddcustomerFAB clicked","AddcustomerFAB clicked","Clicked")
                    setEvent(context.resources.getString(R.string.dmt_tag) + " Add CUST" + " Button", "NewTransferFragment", "", "")
                    context.openActivity(AddNewCustomerActivity::class.java)
                }

                R.id.iv_banner ->{
                    // The static status is assigned before the activity is opened; this branch
                    // logs no analytics events.
                    AfterTransferMoneyDetail.TRANSFER_STATUS = "U"
                    context.openActivity(AfterTransferMoneyDetail::class.java)
                }

                R.id.tv_view_my_earning ->{
                    dmtGA(context,"ViewMyearning clicked","ViewMyearning clicked","Clicked")
                    setEvent(context.resources.getString(R.string.dmt_tag) + " View Earnings", "NewTransferFragment", "", "")
                    context.openActivity(EarningDashboardActivity::class.java)
                }
            }
        }

    }

    /**
     * Resends through hitsenderResend. Any exception thrown while building or attaching the
     * request is logged and swallowed, leaving resend's last value unchanged.
     */
    fun senderResend(obj: JsonObject){
        try {
            // MediatorLiveData throws IllegalArgumentException if the same LiveData is added again
            // with a different observer. A still-attached old source would also keep forwarding
            // its late emissions. Detaching first avoids both.
            senderResendSource?.let { src -> senderinitResend.removeSource(src) }
            repository?.let { rsa ->
                senderinitResend.addSource(rsa.hitsenderResend(getDMtHeaders(), obj).also { src -> senderResendSource = src }) {
                        resoruce ->
                    senderinitResend.value = resoruce

                }
            }

        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Same detach, attach and relay flow as senderResend, using hitbeneResend, with results on
     * beneResend.
     */
    fun beneResend(obj: JsonObject){
        try {
            beneResendSource?.let { src -> beninitResend.removeSource(src) }
            repository?.let {rsa ->
                beninitResend!!.addSource(rsa.hitbeneResend(getDMtHeaders(), obj).also { src -> beneResendSource = src }) {
                        resoruce ->
                    beninitResend!!.value = resoruce

                }
            }

        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Unlike the resend methods, the previous source is kept in a public non-null field, so the
     * let block always runs. On the first call, removeSource receives the unattached placeholder
     * and does nothing.
     */
    fun validatesenderRegi(obj: JsonObject){
        try {
            dummysendregValidate?.let {
                senderValidat.removeSource(it)

                repository?.let {  rsa ->
                    senderValidat.addSource(rsa.hitsenderValidate(getDMtHeaders(), obj).also { src -> dummysendregValidate = src }) {
                            resoruce ->
                        senderValidat.value = resoruce

                    }
                }
            }

        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Same flow as validatesenderRegi for beneficiary validation, tracked through dummybenValidate
     * and published on beneValidatregis.
     */
    fun validateBenRegi(obj: JsonObject){
        try {
            dummybenValidate?.let {
                benValidat.removeSource(it)

                repository?.let { rsa->
                    benValidat.addSource(rsa.hitbenValidate(getDMtHeaders(), obj).also { src -> dummybenValidate = src }) {
                            resoruce ->
                        benValidat.value = resoruce

                    }
                }
            }

        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Sends the pincode request through hitPincodeservice and publishes each DmtPinCode Resource
     * on pin; failures are logged and swallowed.
     */
    fun hitPincode(obj: JsonObject){
        try {
            pinSource?.let { src -> pinresp.removeSource(src) }
            repository?.let {rsa ->
                pinresp.addSource(rsa.hitPincodeservice(getDMtHeaders(), obj).also { src -> pinSource = src }) {
                        resoruce ->
                    pinresp.value = resoruce

                }
            }

        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Beneficiary-deletion resend through hitbeneDeletResend; results arrive on beneDeleteResend
     * and exceptions are only logged.
     */
    fun beneDeleteResend(obj: JsonObject){
        try {
            beneDelResendSource?.let { src -> benedelResend.removeSource(src) }
            repository?.let {rsa ->
                benedelResend!!.addSource(rsa.hitbeneDeletResend(getDMtHeaders(), obj).also { src -> beneDelResendSource = src }) {
                        resoruce ->
                    benedelResend!!.value = resoruce

                }
            }

        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Validates the beneficiary-deletion request through hitbenDeleteValidate, with
     * dummybenDelValidate as the detach-and-replace slot. Results arrive on beneDeactivateValidat.
     */
    fun validateDeleteBenRegi(obj: JsonObject){
        try {
            dummybenDelValidate?.let {
                benDelValidat.removeSource(it)

                repository?.let {rsa ->
                    benDelValidat.addSource(rsa.hitbenDeleteValidate(getDMtHeaders(), obj).also { src -> dummybenDelValidate = src }) {
                            resoruce ->
                        benDelValidat.value = resoruce

                    }
                }
            }

        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Validates an SPQR code with valSPQRCode; each ModelSpqrValidateQR Resource arrives on
     * liveSpqrResend.
     */
    fun validateSPQR(obj: JsonObject){
        try {
            spqrResendSource?.let { src -> spqrResend.removeSource(src) }
            repository?.let {rsa ->
                spqrResend.addSource(rsa.valSPQRCode(getDMtHeaders(), obj).also { src -> spqrResendSource = src }) {
                        resoruce ->
                    spqrResend.value = resoruce
                }
            }

        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Sends the request through the repository's mantraResend and publishes each
     * MatmReplacementDiscount Resource on liveMantraResend.
     */
    fun mantraRsend(obj: JsonObject){
        try {
            mantraResendSource?.let { src -> mantraResend.removeSource(src) }
            repository?.let {rsa ->
                mantraResend.addSource(rsa.mantraResend(getDMtHeaders(), obj).also { src -> mantraResendSource = src }) {
                        resoruce ->
                    mantraResend.value = resoruce
                }
            }

        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Submits an SPQR transaction, using dummySpqrTransact as the last-source slot just as
     * validatesenderRegi does; results arrive on liveSpqrTransact.
     */
    fun transactSPQR(obj: JsonObject){
        try {
            dummySpqrTransact?.let {
                spqrTransact.removeSource(it)
                repository?.let {rsa ->
                    spqrTransact.addSource(rsa.transactSPQRCode(getDMtHeaders(), obj).also { src -> dummySpqrTransact = src }) {
                            resoruce ->
                        spqrTransact.value = resoruce
                    }
                }
            }

        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }
}
