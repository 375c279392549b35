/*
 * Connects the network calls of NsdlMainRepository to observers. Each hit method hands its
 * argument, if it has one, unchanged to one repository call. It then pipes the LiveData that call
 * returns into a long-lived MediatorLiveData, which the UI reads through a matching getter. Before
 * attaching the new source, each hit method detaches the source its own previous call stored, so
 * only the latest request of that kind writes to the mediator. A few mediators are fed by two hit
 * methods (fetch OTP, validate OTP, allocate account with customer data, email with pincode), and
 * each of those methods detaches only its own earlier source. Every hit method catches any
 * Exception thrown while wiring, reports it to Crashlytics as a non-fatal and leaves the
 * mediator's last value in place.
 */
package spice.mudra.nsdl.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.crashlytics.android.Crashlytics

import spice.mudra.activity.accessdmtonweb.GenerateCodeRequest
import spice.mudra.activity.accessdmtonweb.GenerateCodeResponse
import spice.mudra.axis.repository.NsdlMainRepository
import spice.mudra.network.Resource
import spice.mudra.nsdl.model.fetchOtp.FetchOtpNsdlRequest
import spice.mudra.nsdl.model.fetchOtp.FetchOtpNsdlRequestMain
import spice.mudra.nsdl.model.fetchOtp.FetchOtpNsdlResponse
import spice.mudra.nsdl.model.fetchOtp.accountallocation.AccountAllocationNsdlResponse
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedGenOtpRespon
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedSignOnDocRes
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedValidateOtpReq
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedValidateOtpRes
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedingGenerateOtpReq
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedingNsdlRequest
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedingSignOnDocReq
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedingStatusResponse
import spice.mudra.nsdl.model.fetchOtp.aobcreation.AobCreationResponse
import spice.mudra.nsdl.model.fetchOtp.aobcreation.AofCreationRequest
import spice.mudra.nsdl.model.fetchOtp.babnk.NsdlBankResponse
import spice.mudra.nsdl.model.fetchOtp.customer_email.AdharSeedingResponse
import spice.mudra.nsdl.model.fetchOtp.customer_email.CustomerEmailUpdateRequest
import spice.mudra.nsdl.model.fetchOtp.customer_email.CustomerEmailUpdateResponse
import spice.mudra.nsdl.model.fetchOtp.customer_email.InstaKitMainResponse
import spice.mudra.nsdl.model.fetchOtp.dropdown.MasterDataNsdlResponse
import spice.mudra.nsdl.model.fetchOtp.esign.EsignDocInitiateRequest
import spice.mudra.nsdl.model.fetchOtp.esign.EsignDocIntiateResponse
import spice.mudra.nsdl.model.fetchOtp.esign.EsignDocValidateRequest
import spice.mudra.nsdl.model.fetchOtp.esign.EsignDocValidateResponse
import spice.mudra.nsdl.model.fetchOtp.form60.FetchFormDetailsNsdl
import spice.mudra.nsdl.model.fetchOtp.form60.UpdateFormDetailsRequest
import spice.mudra.nsdl.model.fetchOtp.getCustData.GetCustDataRequest
import spice.mudra.nsdl.model.fetchOtp.history.NsdlHistoryRequest
import spice.mudra.nsdl.model.fetchOtp.history.NsdlHistoryResponse
import spice.mudra.nsdl.model.fetchOtp.incomedetails.IncomeDetailsRequest
import spice.mudra.nsdl.model.fetchOtp.incomedetails.IncomeDetailsResponse
import spice.mudra.nsdl.model.fetchOtp.instakit.InstaKitNoRequest
import spice.mudra.nsdl.model.fetchOtp.instakit.InstaKitPdfRequest
import spice.mudra.nsdl.model.fetchOtp.instakit.InstaKitPdfResponse
import spice.mudra.nsdl.model.fetchOtp.instakit.InstaKitRequest
import spice.mudra.nsdl.model.fetchOtp.livephoto.LivePicRequest
import spice.mudra.nsdl.model.fetchOtp.livephoto.LivePicResponse
import spice.mudra.nsdl.model.fetchOtp.namematch.NameMatchResponse
import spice.mudra.nsdl.model.fetchOtp.pincode.PinCodeRequest
import spice.mudra.nsdl.model.fetchOtp.printReceipt.NsdlPrintReceiptRequest
import spice.mudra.nsdl.model.fetchOtp.printReceipt.NsdlPrintReceiptResponse
import spice.mudra.nsdl.model.fetchOtp.userstatus.CheckSeedingStatusRequest
import spice.mudra.nsdl.model.fetchOtp.userstatus.CheckUserStatusRequest
import spice.mudra.nsdl.model.fetchOtp.userstatus.CheckUserStatusResponse
import spice.mudra.nsdl.model.fetchOtp.userstatus.FetchFormDetailsRequest
import spice.mudra.nsdl.model.fetchOtp.validateOtp.ValidateNsdlOtpRequest
import spice.mudra.nsdl.model.fetchOtp.validateOtp.ValidateNsdlOtpResponse

class NsdlMainViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built once per ViewModel from the Application, so it lives as long as this ViewModel. It is
     * a public var, and the hit methods read it at call time, so replacing it affects every later
     * request.
     */
    var repository: NsdlMainRepository = NsdlMainRepository(application)

    /**
     * Fed by both getFetchOtp and getFetchOtpInstaKit, and returned by both getFetchOtpResponse
     * and getFetchOtpInstaResponse. An observer of either getter therefore sees results from both
     * calls, and whichever source emits last decides the value.
     */
    var responseFetchOtpData = MediatorLiveData<Resource<FetchOtpNsdlResponse>>()
    /**
     * Null until the first getFetchOtp call, when the ?.let in that method skips removal. It is
     * kept apart from fetchOtpInstaKitSource so that a new request of one kind never detaches the
     * other kind's source.
     */
    private var fetchOtpSource: LiveData<Resource<FetchOtpNsdlResponse>>? = null
    private var fetchOtpInstaKitSource: LiveData<Resource<FetchOtpNsdlResponse>>? = null

    /**
     * Fed by validateNsdlOtp and validateNsdlOtpInsta, each tracking its own source in the two
     * fields below. Both validate-OTP getters return this same object.
     */
    var responseValidateOtpData = MediatorLiveData<Resource<ValidateNsdlOtpResponse>>()
    private var validateOtpSource: LiveData<Resource<ValidateNsdlOtpResponse>>? = null
    private var validateOtpInstaSource: LiveData<Resource<ValidateNsdlOtpResponse>>? = null

    var responseIncomeDetailsData = MediatorLiveData<Resource<IncomeDetailsResponse>>()
    /**
     * Starts as an empty placeholder that was never added to the mediator, so the first
     * removeSource on it is a no-op. After each submitIncomeData call it holds the repository
     * LiveData that call attached, and the next call removes exactly that instance. The other
     * dummy fields below follow the same scheme.
     */
    var dummyIncomeDetailsModel = MutableLiveData<Resource<IncomeDetailsResponse>>()

    var responsePrintReceiptData = MediatorLiveData<Resource<NsdlPrintReceiptResponse>>()
    var dummyPrintReceiptModel = MutableLiveData<Resource<NsdlPrintReceiptResponse>>()

    var responseStaticDataNsdlResponse = MediatorLiveData<Resource<MasterDataNsdlResponse>>()
    var dummystaticDataNsdlResponse = MutableLiveData<Resource<MasterDataNsdlResponse>>()

    var responseLivePhotoNsdlResponse = MediatorLiveData<Resource<LivePicResponse>>()
    var dummyLivePhotoNsdlResponse = MutableLiveData<Resource<LivePicResponse>>()

    var responseFormDetailsResponse = MediatorLiveData<Resource<FetchFormDetailsNsdl>?>()
    var dummyFormDetailsResponse = MutableLiveData<Resource<FetchFormDetailsNsdl>>()

    var responseHistoryNsdl = MediatorLiveData<Resource<NsdlHistoryResponse>?>()
    var dummyHistoryNsdl = MutableLiveData<Resource<NsdlHistoryResponse>>()

    var responseCheckUserStatusResponse = MediatorLiveData<Resource<CheckUserStatusResponse>?>()
    var dummyCheckUserStatusResponse = MutableLiveData<Resource<CheckUserStatusResponse>>()

    var responseCheckNameStatusResponse = MediatorLiveData<Resource<NameMatchResponse>?>()
    var dummyCheckNameStatusResponse = MutableLiveData<Resource<NameMatchResponse>>()

    /**
     * Holds updateFormDetails results. It is read through getFormDataResponse, not getFormDetails,
     * which returns responseFormDetailsResponse.
     */
    var responseUpdateFormResponse = MediatorLiveData<Resource<NameMatchResponse>?>()
    var dummyUpdateFormResponse = MutableLiveData<Resource<NameMatchResponse>>()

    var responseAofData = MediatorLiveData<Resource<AobCreationResponse>?>()
    var dummyAofData = MutableLiveData<Resource<AobCreationResponse>>()

    /**
     * Shared by hitEmailStatus and hitPincodeRequest. getEmailUpdateResponse and
     * getPincodeResponse both return this object, so an observer registered through one getter
     * also receives the other call's results.
     */
    var responseEmailUpdateData = MediatorLiveData<Resource<CustomerEmailUpdateResponse>?>()
    private var emailUpdateSource: LiveData<Resource<CustomerEmailUpdateResponse>>? = null
    private var pincodeSource: LiveData<Resource<CustomerEmailUpdateResponse>>? = null

    /**
     * Has the same response type as responseEmailUpdateData but is a separate object, so insta-kit
     * number results never reach email or pincode observers.
     */
    var responseInstaKitNo = MediatorLiveData<Resource<CustomerEmailUpdateResponse>?>()
    var dummyInstaKitNo = MutableLiveData<Resource<CustomerEmailUpdateResponse>>()

    var responseEsignInitateData = MediatorLiveData<Resource<EsignDocIntiateResponse>?>()
    var dummyEsignInitateData = MutableLiveData<Resource<EsignDocIntiateResponse>>()

    var responseEsignValidateData = MediatorLiveData<Resource<EsignDocValidateResponse>?>()
    var dummyEsignValidateData = MutableLiveData<Resource<EsignDocValidateResponse>>()

    /* Bank List*/
    var responseNsdlBank = MediatorLiveData<Resource<NsdlBankResponse>?>()
    var dummyNsdlBank = MutableLiveData<Resource<NsdlBankResponse>>()

    /* hit bank data */
    fun getBankNsdlData(checkUserStatusRequest: CheckUserStatusRequest) {
        // MediatorLiveData.addSource and removeSource are main-thread APIs, so the hit methods
        // should be called from the main thread. Any exception raised while wiring, including one
        // from addSource when a LiveData is already attached with another observer, is caught
        // below. In that case responseNsdlBank keeps whatever value it last held.
        try {
            responseNsdlBank.removeSource(dummyNsdlBank)
            // dummyNsdlBank holds the previous call's source, removed above, so a late emission
            // from an earlier request no longer overwrites the value observers see.
            responseNsdlBank.addSource(
                repository.bankDataNsdl(checkUserStatusRequest).also { dummyNsdlBank = it }
            ) { apiResponse ->
                responseNsdlBank.value = apiResponse
                apiResponse.status.toString()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Returns the mediator itself typed as MutableLiveData, not a read-only view, so a caller can
     * also set its value directly.
     */
    fun getBankDataResponse(): MutableLiveData<Resource<NsdlBankResponse>?> {
        return responseNsdlBank
    }

    /**
     * hit allocate account
     */
    var responseAllocateAccount = MediatorLiveData<Resource<AccountAllocationNsdlResponse>?>()
    /**
     * allocateAccount and getCustData both write into responseAllocateAccount. Each keeps its
     * previous source in its own field, here or in custDataSource, so neither call detaches the
     * other's pending response.
     */
    private var allocateAccountSource: LiveData<Resource<AccountAllocationNsdlResponse>>? = null
    private var custDataSource: LiveData<Resource<AccountAllocationNsdlResponse>>? = null

    fun getAccountAllocationResponse(): MutableLiveData<Resource<AccountAllocationNsdlResponse>?> {
        return responseAllocateAccount
    }

    fun allocateAccount(request: CheckUserStatusRequest) {
        try {
            // Detaching first stops a slow earlier allocation response from overwriting a newer
            // one. On the first call the field is null, so nothing is removed.
            allocateAccountSource?.let { responseAllocateAccount.removeSource(it) }
            // also stores the repository LiveData before addSource runs, so the next call can find
            // and detach exactly this instance. Each emission is copied unchanged into the
            // mediator.
            responseAllocateAccount.addSource(repository.hitAccountAllocation(request).also { allocateAccountSource = it }) { apiResponse ->
                responseAllocateAccount.value = apiResponse
                apiResponse.status.toString()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }


    fun getCustData(getCustDataRequest: GetCustDataRequest) {
        try {
            // Only custDataSource is detached here, so a source attached by allocateAccount keeps
            // feeding the same mediator. The mediator's value is whichever of the two responses
            // arrived last.
            custDataSource?.let { responseAllocateAccount.removeSource(it) }
            responseAllocateAccount.addSource(repository.hitGetCustData(getCustDataRequest).also { custDataSource = it }) { apiResponse ->
                responseAllocateAccount.value = apiResponse
                apiResponse.status.toString()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }


    // Live Photo
    fun getLivePhotoResponse(): MutableLiveData<Resource<LivePicResponse>?> {
        return responseLivePhotoNsdlResponse
    }

    fun hitLivePhoto(livePicRequest: LivePicRequest) {
        try {
            // On the first call this removes the placeholder created with the field.
            // MediatorLiveData.removeSource ignores a source it never had, so nothing happens.
            responseLivePhotoNsdlResponse.removeSource(dummyLivePhotoNsdlResponse)
            // If the new source already holds a value when attached, that value reaches the
            // mediator as soon as the mediator has an active observer. Otherwise the mediator
            // waits for the repository's first emission.
            responseLivePhotoNsdlResponse.addSource(
                repository.hitLivePhoto(livePicRequest).also { dummyLivePhotoNsdlResponse = it }
            ) { apiResponse ->
                responseLivePhotoNsdlResponse.value = apiResponse
                apiResponse.status.toString()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    // History Nsdl
    fun getResponseHistory(): MutableLiveData<Resource<NsdlHistoryResponse>?> {
        // Removing a source never clears the mediator's value. An observer that subscribes after a
        // result arrived therefore receives the last Resource again immediately.
        return responseHistoryNsdl
    }

    fun hitNsdlHistory(historyRequest: NsdlHistoryRequest) {
        try {
            // For example, with two hitNsdlHistory calls in a row, the second call removes the
            // first call's LiveData before attaching its own. Only the second history response can
            // then reach responseHistoryNsdl, even if the first one arrives later.
            responseHistoryNsdl.removeSource(dummyHistoryNsdl)
            responseHistoryNsdl.addSource(
                repository.hitNsdlHistory(historyRequest).also { dummyHistoryNsdl = it }
            ) { apiResponse ->
                responseHistoryNsdl.value = apiResponse
                apiResponse.status.toString()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    // Check Status
    fun getCheckUserStatusResponse(): MutableLiveData<Resource<CheckUserStatusResponse>?> {
        return responseCheckUserStatusResponse
    }

    /**
     * Takes the same request type as getBankNsdlData, allocateAccount and hitNameStatus. Each of
     * the four feeds a different mediator, so one request object can be sent to several of them
     * without their results mixing.
     */
    fun hitCheckStatus(checkUserStatusRequest: CheckUserStatusRequest) {
        try {
            responseCheckUserStatusResponse.removeSource(dummyCheckUserStatusResponse)
            responseCheckUserStatusResponse.addSource(
                repository.hitCheckUserStatus(checkUserStatusRequest).also { dummyCheckUserStatusResponse = it }
            ) { apiResponse ->
                responseCheckUserStatusResponse.value = apiResponse
                apiResponse.status.toString()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    // Check Name Status
    fun getNameStatusDataResponse(): MutableLiveData<Resource<NameMatchResponse>?> {
        return responseCheckNameStatusResponse
    }


    /**
     * Its results share the NameMatchResponse type with updateFormDetails but land in a separate
     * mediator, read through getNameStatusDataResponse.
     */
    fun hitNameStatus(checkUserStatusRequest: CheckUserStatusRequest) {
        try {
            responseCheckNameStatusResponse.removeSource(dummyCheckNameStatusResponse)
            responseCheckNameStatusResponse.addSource(
                repository.hitCheckNameStatus(checkUserStatusRequest).also { dummyCheckNameStatusResponse = it }
            ) { apiResponse ->
                responseCheckNameStatusResponse.value = apiResponse
                apiResponse.status.toString()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Counterpart to hitFormDetails: hitFormDetails fetches into responseFormDetailsResponse,
     * while this method sends an UpdateFormDetailsRequest and reports through
     * responseUpdateFormResponse.
     */
    fun updateFormDetails(updateFormDetailsRequest: UpdateFormDetailsRequest) {
        try {
            if (dummyUpdateFormResponse != null) {
                responseUpdateFormResponse.removeSource(dummyUpdateFormResponse)
            }
            responseUpdateFormResponse.addSource(
                repository.updateFormDetails(updateFormDetailsRequest).also { dummyUpdateFormResponse = it }
            ) { apiResponse ->
                responseUpdateFormResponse.value = apiResponse
                apiResponse.status.toString()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    // Form Details
    fun getFormDetails(): MutableLiveData<Resource<FetchFormDetailsNsdl>?> {
        return responseFormDetailsResponse
    }

    /**
     * Results land in responseFormDetailsResponse. getFormDetails only returns that mediator, so
     * calling it alone starts no network call; this method must run first.
     */
    fun hitFormDetails(fetchFormDetailsRequest: FetchFormDetailsRequest) {
        try {
            if (dummyFormDetailsResponse != null) {
                responseFormDetailsResponse.removeSource(dummyFormDetailsResponse)
            }
            responseFormDetailsResponse.addSource(
                repository.hitFormDetails(fetchFormDetailsRequest).also { dummyFormDetailsResponse = it }
            ) { apiResponse ->
                responseFormDetailsResponse.value = apiResponse
                apiResponse.status.toString()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Returns the mediator filled by updateFormDetails, not the one filled by hitFormDetails.
     */
    fun getFormDataResponse(): MutableLiveData<Resource<NameMatchResponse>?> {
        return responseUpdateFormResponse
    }

    // Aof Creation Data
    fun getAofResponse(): MutableLiveData<Resource<AobCreationResponse>?> {
        return responseAofData
    }

    /**
     * Passes the AofCreationRequest unchanged to repository.getAofData. Results reach observers of
     * getAofResponse.
     */
    fun getAofCreationDataData(checkUserStatusRequest: AofCreationRequest) {
        try {
            responseAofData.removeSource(dummyAofData)
            responseAofData.addSource(
                repository.getAofData(checkUserStatusRequest).also { dummyAofData = it }
            ) { apiResponse ->
                responseAofData.value = apiResponse
                apiResponse.status.toString()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    // ESIGN API


    fun getEsignDocUpdateResponse(): MutableLiveData<Resource<EsignDocValidateResponse>?> {
        return responseEsignValidateData
    }

    /**
     * Validate and initiate each have their own mediator and placeholder, so an initiate result
     * never appears to observers of getEsignDocUpdateResponse.
     */
    fun hitEsignDocValidate(esignDocValidateRequest: EsignDocValidateRequest) {
        try {
            responseEsignValidateData.removeSource(dummyEsignValidateData)
            responseEsignValidateData.addSource(
                repository.hitEsignValidateStatus(esignDocValidateRequest).also { dummyEsignValidateData = it }
            ) { apiResponse ->
                responseEsignValidateData.value = apiResponse
                apiResponse.status.toString()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    fun getEsignDocInitiateResponse(): MutableLiveData<Resource<EsignDocIntiateResponse>?> {
        return responseEsignInitateData
    }

    /**
     * Same detach-then-attach order as the validate call. Results are read through
     * getEsignDocInitiateResponse.
     */
    fun hitEsignDocInitate(esignDocInitiateRequest: EsignDocInitiateRequest) {
        try {
            responseEsignInitateData.removeSource(dummyEsignInitateData)
            responseEsignInitateData.addSource(repository.hitEsignInitateStatus(esignDocInitiateRequest).also { dummyEsignInitateData = it }) { apiResponse ->
                responseEsignInitateData.value = apiResponse
                apiResponse.status.toString()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    fun getEmailUpdateResponse(): MutableLiveData<Resource<CustomerEmailUpdateResponse>?> {
        return responseEmailUpdateData
    }

    fun hitEmailStatus(customerEmailUpdateRequest: CustomerEmailUpdateRequest) {
        try {
            // Only emailUpdateSource is detached. A pincode source attached by hitPincodeRequest
            // stays live and can still overwrite the email result in the shared mediator.
            emailUpdateSource?.let { responseEmailUpdateData.removeSource(it) }
            responseEmailUpdateData.addSource(repository.hitEmailUpdateStatus(customerEmailUpdateRequest).also { emailUpdateSource = it }) { apiResponse ->
                responseEmailUpdateData.value = apiResponse
                apiResponse.status.toString()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Returns the same object as getEmailUpdateResponse, so having two getters does not separate
     * the email and pincode results.
     */
    fun getPincodeResponse(): MutableLiveData<Resource<CustomerEmailUpdateResponse>?> {
        return responseEmailUpdateData
    }

    fun hitPincodeRequest(pinCodeRequest: PinCodeRequest) {
        try {
            // A repeat pincode lookup detaches only the previous lookup's source, leaving any
            // email update source attached.
            pincodeSource?.let { responseEmailUpdateData.removeSource(it) }
            responseEmailUpdateData.addSource(repository.hitPincodeUpdate(pinCodeRequest).also { pincodeSource = it }) { apiResponse ->
                responseEmailUpdateData.value = apiResponse
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    // Static Data
    fun getMasterDataResponse(): MutableLiveData<Resource<MasterDataNsdlResponse>?> {
        return responseStaticDataNsdlResponse
    }

    /**
     * This takes no request. Each call attaches a fresh master-data source and detaches the one
     * the previous call attached.
     */
    fun getMasterData() {
        // If masterDataNsdl itself throws, no source is attached and the catch only logs.
        // Observers then see no new value for that attempt.
        try {
            responseStaticDataNsdlResponse.removeSource(dummystaticDataNsdlResponse)
            responseStaticDataNsdlResponse.addSource(
                repository.masterDataNsdl().also { dummystaticDataNsdlResponse = it }
            ) { apiResponse ->
                responseStaticDataNsdlResponse.value = apiResponse
                apiResponse.status.toString()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    // Print Receipt
    fun getPrintReceiptData(): MutableLiveData<Resource<NsdlPrintReceiptResponse>?> {
        return responsePrintReceiptData
    }

    fun printReceiptData(failPrintReceiptRequest: NsdlPrintReceiptRequest) {
        try {
            responsePrintReceiptData.removeSource(dummyPrintReceiptModel)
            // The observer body is a single assignment, so every Resource the repository emits
            // becomes the mediator's value in the order it arrives.
            responsePrintReceiptData.addSource(
                repository.printReceipt(failPrintReceiptRequest).also { dummyPrintReceiptModel = it }
            ) { apiResponse ->
                responsePrintReceiptData.value = apiResponse
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /* Get fetch Income details */
    fun getFetchIncomeDetails(): MutableLiveData<Resource<IncomeDetailsResponse>?> {
        // Only submitIncomeData writes this mediator. The getter therefore yields the result of
        // the last submission, not a separate fetch.
        return responseIncomeDetailsData
    }

    /*submit income details */
    fun submitIncomeData(incomeDetailsRequest: IncomeDetailsRequest) {
        try {
            responseIncomeDetailsData.removeSource(dummyIncomeDetailsModel)
            responseIncomeDetailsData.addSource(
                repository.submitIncomeDetails(incomeDetailsRequest).also { dummyIncomeDetailsModel = it }
            ) { apiResponse ->
                responseIncomeDetailsData.value = apiResponse
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Observers get results from both getFetchOtp and getFetchOtpInstaKit through this getter.
     */
    fun getFetchOtpResponse(): MutableLiveData<Resource<FetchOtpNsdlResponse>?> {
        return responseFetchOtpData
    }

    /**
     * Returns the same mediator as getFetchOtpResponse, so choosing this getter does not filter
     * out results of getFetchOtp.
     */
    fun getFetchOtpInstaResponse(): MutableLiveData<Resource<FetchOtpNsdlResponse>?> {
        return responseFetchOtpData
    }

    /*validate otp */
    fun getValidateOtpResponse(): MutableLiveData<Resource<ValidateNsdlOtpResponse>?> {
        return responseValidateOtpData
    }

    /**
     * Returns the same mediator as getValidateOtpResponse, so results of validateNsdlOtp appear
     * here too.
     */
    fun getValidateOtpInsaResponse(): MutableLiveData<Resource<ValidateNsdlOtpResponse>?> {
        return responseValidateOtpData
    }

    /* hit fetch otp data */
    fun getFetchOtp(fetchOtpNsdlRequest: FetchOtpNsdlRequestMain) {
        try {
            // For example, with getFetchOtp, then getFetchOtpInstaKit, then getFetchOtp again, the
            // third call removes only the first call's source. The insta-kit source stays
            // attached, and any later emission from it still replaces the value.
            fetchOtpSource?.let { responseFetchOtpData.removeSource(it) }
            responseFetchOtpData.addSource(
                repository.fetchOtpData(fetchOtpNsdlRequest).also { fetchOtpSource = it }
            ) { apiResponse ->
                responseFetchOtpData.value = apiResponse
                apiResponse.status.toString()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Takes FetchOtpNsdlRequest rather than FetchOtpNsdlRequestMain and tracks its source in
     * fetchOtpInstaKitSource. Its results share responseFetchOtpData with getFetchOtp.
     */
    fun getFetchOtpInstaKit(fetchOtpNsdlRequest: FetchOtpNsdlRequest) {
        try {
            fetchOtpInstaKitSource?.let { responseFetchOtpData.removeSource(it) }
            responseFetchOtpData.addSource(
                repository.fetchOtpDataInstaKit(fetchOtpNsdlRequest).also { fetchOtpInstaKitSource = it }
            ) { apiResponse ->
                responseFetchOtpData.value = apiResponse
                apiResponse.status.toString()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }


    fun validateNsdlOtp(validateOtpRequest: ValidateNsdlOtpRequest) {
        try {
            // Detaches only the source of the previous validateNsdlOtp call; a source attached by
            // validateNsdlOtpInsta keeps feeding responseValidateOtpData.
            validateOtpSource?.let { responseValidateOtpData.removeSource(it) }
            responseValidateOtpData.addSource(
                repository.validateOtpData(validateOtpRequest).also { validateOtpSource = it }
            ) { apiResponse ->
                responseValidateOtpData.value = apiResponse
                apiResponse.status.toString()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    fun validateNsdlOtpInsta(validateOtpRequest: ValidateNsdlOtpRequest) {
        try {
            // Mirrors validateNsdlOtp with its own source field, so the two validate calls can be
            // attached to the shared mediator at the same time.
            validateOtpInstaSource?.let { responseValidateOtpData.removeSource(it) }
            responseValidateOtpData.addSource(
                repository.validateOtpDataInsta(validateOtpRequest).also { validateOtpInstaSource = it }
            ) { apiResponse ->
                responseValidateOtpData.value = apiResponse
                apiResponse.status.toString()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }


    /*
        Adhar Seeding Direct
     */

    /*fetch otp seeding
    * response*/
    var responseAdharSeedOtp = MediatorLiveData<Resource<AdharSeedGenOtpRespon>?>()
    /**
     * On the first getFetchOtpSeeding call, removing this placeholder is a no-op. Later calls
     * remove the repository LiveData that the previous call stored here.
     */
    var dummyResponseAdharSeedOtp = MutableLiveData<Resource<AdharSeedGenOtpRespon>>()

    fun getAdharSeedOtpGenResp(): MutableLiveData<Resource<AdharSeedGenOtpRespon>?> {
        return responseAdharSeedOtp
    }

    /**
     * Writes to responseAdharSeedOtp, not responseFetchOtpData, so these results never reach
     * observers of getFetchOtpResponse.
     */
    fun getFetchOtpSeeding(adharSeedingGenerateOtpReq: AdharSeedingGenerateOtpReq) {
        try {
            responseAdharSeedOtp.removeSource(dummyResponseAdharSeedOtp)
            responseAdharSeedOtp.addSource(
                repository.fetchOtpDataSeed(adharSeedingGenerateOtpReq).also { dummyResponseAdharSeedOtp = it }
            ) { apiResponse ->
                responseAdharSeedOtp.value = apiResponse
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }


    /*validate otp seeding
    * response*/
    var responseAdharSeedValidate = MediatorLiveData<Resource<AdharSeedValidateOtpRes>?>()
    var dummyResponseAdharSeedValidate = MutableLiveData<Resource<AdharSeedValidateOtpRes>>()

    fun getAdharSeedOtpValidate(): MutableLiveData<Resource<AdharSeedValidateOtpRes>?> {
        return responseAdharSeedValidate
    }


    /**
     * Has its own mediator, separate from responseValidateOtpData, so these results never reach
     * observers of the validate-OTP getters.
     */
    fun getValidateOtpSeeding(adharSeedValidateOtpReq: AdharSeedValidateOtpReq) {
        try {
            responseAdharSeedValidate.removeSource(dummyResponseAdharSeedValidate)
            responseAdharSeedValidate.addSource(
                repository.adharOtpSeedValidate(adharSeedValidateOtpReq).also { dummyResponseAdharSeedValidate = it }
            ) { apiResponse ->
                responseAdharSeedValidate.value = apiResponse
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }


    /*sign on doc
    * response*/
    var responseAdharSeedSignOn = MediatorLiveData<Resource<AdharSeedSignOnDocRes>?>()
    var dummyResponseAdharSeedSignOn = MutableLiveData<Resource<AdharSeedSignOnDocRes>>()

    /*aadhaar seeding doc*/
    fun getAdharSeedSignOnDocs(): MutableLiveData<Resource<AdharSeedSignOnDocRes>?> {
        return responseAdharSeedSignOn
    }


    /**
     * Results are read through getAdharSeedSignOnDocs. A repeat call detaches the previous call's
     * source before attaching the new one.
     */
    fun adharSeedingSignOnDoc(adharSeedingSignOnDocReq: AdharSeedingSignOnDocReq) {
        try {
            responseAdharSeedSignOn.removeSource(dummyResponseAdharSeedSignOn)
            responseAdharSeedSignOn.addSource(repository.adharSeedSignOnDoc(adharSeedingSignOnDocReq).also { dummyResponseAdharSeedSignOn = it }) { apiResponse ->
                responseAdharSeedSignOn.value = apiResponse
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * adhar seed final api
     * */
    var responseAdharSeedStatus = MediatorLiveData<Resource<AdharSeedingResponse>?>()
    var dummyResponseAdharSeedStatus = MutableLiveData<Resource<AdharSeedingResponse>>()
    /**
     * Returns the mediator that only hitAdharSeeding writes in this class.
     */
    fun getAdharSeedFinalApi(): MutableLiveData<Resource<AdharSeedingResponse>?> {
        return responseAdharSeedStatus
    }

    /**
     * Same detach, attach and copy steps as the other hit methods, with failures logged to
     * Crashlytics and the last value kept.
     */
    fun hitAdharSeeding(adharSeedingNsdlRequest: AdharSeedingNsdlRequest) {
        try {
            responseAdharSeedStatus.removeSource(dummyResponseAdharSeedStatus)
            responseAdharSeedStatus.addSource(
                repository.hitAdharSeeding(adharSeedingNsdlRequest).also { dummyResponseAdharSeedStatus = it }
            ) { apiResponse ->
                responseAdharSeedStatus.value = apiResponse
                apiResponse.status.toString()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * adhar seed check api
     * */
    var responseAdharSeedCheckStatus = MediatorLiveData<Resource<AdharSeedingStatusResponse>?>()
    var dummyResponseAdharSeedCheckStatus = MutableLiveData<Resource<AdharSeedingStatusResponse>>()
    fun getAdharSeedStatusApi(): MutableLiveData<Resource<AdharSeedingStatusResponse>?> {
        return responseAdharSeedCheckStatus
    }

    /**
     * Takes a CheckSeedingStatusRequest. Results reach observers of getAdharSeedStatusApi,
     * separate from responseCheckUserStatusResponse.
     */
    fun hitAdharSeedingStatus(adharSeedingStatusRequest: CheckSeedingStatusRequest) {
        try {
            responseAdharSeedCheckStatus.removeSource(dummyResponseAdharSeedCheckStatus)
            responseAdharSeedCheckStatus.addSource(
                repository.hitAdharSeedingStatus(adharSeedingStatusRequest).also { dummyResponseAdharSeedCheckStatus = it }
            ) { apiResponse ->
                responseAdharSeedCheckStatus.value = apiResponse
                apiResponse.status.toString()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }



    /*
    * Insta Kit
    * */

    /**
     * Insta Kit Api Validate
     * */
    var responseNsdlInstaKitValidate = MediatorLiveData<Resource<InstaKitMainResponse>?>()
    var dummyNsdlInstaKitValidate = MutableLiveData<Resource<InstaKitMainResponse>>()

    fun getInstaKitResponse(): MutableLiveData<Resource<InstaKitMainResponse>?> {
        return responseNsdlInstaKitValidate
    }

    /**
     * Each repeat call replaces the previous source, so only the latest InstaKitRequest's result
     * can reach responseNsdlInstaKitValidate.
     */
    fun hitInstaKitApi(instaKitRequest: InstaKitRequest) {
        try {
            responseNsdlInstaKitValidate.removeSource(dummyNsdlInstaKitValidate)
            responseNsdlInstaKitValidate.addSource(
                repository.hitInstaKit(instaKitRequest).also { dummyNsdlInstaKitValidate = it }
            ) { apiResponse ->
                responseNsdlInstaKitValidate.value = apiResponse
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Insta Kit Pdf Api
     * */
    var responseNsdlInstaKitPdf = MediatorLiveData<Resource<InstaKitPdfResponse>?>()
    var dummyNsdlInstaKitValidatePdf = MutableLiveData<Resource<InstaKitPdfResponse>>()

    fun getInstaKitPdfApiResponse(): MutableLiveData<Resource<InstaKitPdfResponse>?> {
        return responseNsdlInstaKitPdf
    }

    /**
     * Uses its own placeholder field, so a PDF request never detaches the validate call's source,
     * and the two results arrive in separate mediators.
     */
    fun hitPdfDownloadInsta(instaKitPdfRequest: InstaKitPdfRequest) {
        try {
            responseNsdlInstaKitPdf.removeSource(dummyNsdlInstaKitValidatePdf)
            responseNsdlInstaKitPdf.addSource(
                repository.hitInstaKitPdf(instaKitPdfRequest).also { dummyNsdlInstaKitValidatePdf = it }
            ) { apiResponse ->
                responseNsdlInstaKitPdf.value = apiResponse
                apiResponse.status.toString()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Insta Kit add Api
     * */
    fun getInstaKitNoResponse(): MutableLiveData<Resource<CustomerEmailUpdateResponse>?> {
        return responseInstaKitNo
    }

    /**
     * Writes to responseInstaKitNo, not the email mediator, even though both carry
     * CustomerEmailUpdateResponse.
     */
    fun hitInstaKitNoApi(instaKitNoRequest: InstaKitNoRequest) {
        try {
            responseInstaKitNo.removeSource(dummyInstaKitNo)
            responseInstaKitNo.addSource(
                repository.hitInstaKitNoApi(instaKitNoRequest).also { dummyInstaKitNo = it }
            ) { apiResponse ->
                responseInstaKitNo.value = apiResponse
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

/* Generate aPI*/


    /**
     * Generate Code
     * */
    var responseGenerateCode = MediatorLiveData<Resource<GenerateCodeResponse>?>()
    var dummyResponseGenerateCode = MutableLiveData<Resource<GenerateCodeResponse>>()

    /**
     * Returns responseGenerateCode, which hitGenerateCode is the only method here to write.
     */
    fun getGenerateOtpResponse(): MutableLiveData<Resource<GenerateCodeResponse>?> {
        return responseGenerateCode
    }

    fun hitGenerateCode(generateCodeRequest: GenerateCodeRequest) {
        try {

            // The first call removes the never-attached placeholder as a no-op. Later calls remove
            // the LiveData stored by the previous call, so only the newest code request's result
            // reaches observers.
            responseGenerateCode.removeSource(dummyResponseGenerateCode)
            responseGenerateCode.addSource(repository.hitGenerateCode(generateCodeRequest).also { dummyResponseGenerateCode = it }) { apiResponse ->
                responseGenerateCode.value = apiResponse
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

}
