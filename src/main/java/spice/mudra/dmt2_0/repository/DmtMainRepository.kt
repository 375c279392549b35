/*
 * Exposes a set of server calls as LiveData streams, one method per endpoint. Each method builds a
 * new anonymous NetworkBoundResource. Its createCall gets an API manager for a base URL from
 * Constants and invokes one endpoint with the caller's headers and, in most cases, a JsonObject
 * body. Its processResponse passes the parsed body through unchanged, and asLiveData hands back
 * the MutableLiveData<Resource<T>> that callers observe. The class holds no fields, so methods
 * share no state, and any order between steps such as init, validate and resend is kept by the
 * callers. Most endpoints use BASE_URL_FOR_DMT2_0, while a few go to YBL_RKB_CORE_URL,
 * QUADALIN_CORE_URL or DEVICE_REPAIR_URL.
 */
package spice.mudra.dmt2_0.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject

import java.util.HashMap

import spice.mudra.devicerepair.model.MatmReplacementDiscount
import spice.mudra.dmt2_0.modelclass.DeleteBeneInit
import spice.mudra.dmt2_0.modelclass.DmtBankIssueModel
import spice.mudra.dmt2_0.modelclass.DmtPinCode
import spice.mudra.dmt2_0.modelclass.FetchIfsc
import spice.mudra.dmt2_0.modelclass.FinalTransactionModel
import spice.mudra.dmt2_0.modelclass.GetFavSender
import spice.mudra.dmt2_0.modelclass.MarkFav
import spice.mudra.dmt2_0.modelclass.ModeInitDMT
import spice.mudra.dmt2_0.modelclass.ModelAllTransacted
import spice.mudra.dmt2_0.modelclass.ModelBankOutageNotificationsDmt2
import spice.mudra.dmt2_0.modelclass.ModelBeneVerification
import spice.mudra.dmt2_0.modelclass.ModelDMTBankList
import spice.mudra.dmt2_0.modelclass.ModelDMTStaticContent
import spice.mudra.dmt2_0.modelclass.ModelDmtCommon
import spice.mudra.dmt2_0.modelclass.ModelDoEkyc
import spice.mudra.dmt2_0.modelclass.ModelFetchWadh
import spice.mudra.dmt2_0.modelclass.ModelIfseDownCheck
import spice.mudra.dmt2_0.modelclass.ModelOnTransaction
import spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber
import spice.mudra.dmt2_0.modelclass.ModelYBLDMT
import spice.mudra.dmt2_0.modelclass.SenderRegistrationInit
import spice.mudra.dmt2_0.modelclass.SenderRegistrationValidate
import spice.mudra.dmt2_0.modelclass.SenderResend
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.spicepayqrscan.model.ModelSpqrTransact
import spice.mudra.spicepayqrscan.model.ModelSpqrValidateQR
import spice.mudra.utils.Constants

/**
 * Has only a no-argument constructor and no properties, so every instance behaves the same; each
 * method call constructs its own NetworkBoundResource and returns that object's asLiveData result.
 */
class DmtMainRepository constructor() {


    /**
     * Both type arguments are ModelDmtCommon, so the body is not mapped to another type before it
     * is emitted; the endpoint used is confirmEkycDmt2.
     */
    fun hitConfirmEkyc(header: Map<String, String>, jObj: JsonObject): MutableLiveData<Resource<ModelDmtCommon>> {
        return object : NetworkBoundResource<ModelDmtCommon, ModelDmtCommon>() {
            /**
             * header and jObj are captured by reference inside this anonymous object, not copied,
             * so the request carries whatever they hold when createCall runs.
             */
            override fun createCall(): LiveData<ApiResponse<ModelDmtCommon>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).confirmEkycDmt2(header, jObj)
            }

            /**
             * The parameter type is ApiSuccessResponse, so only successful responses reach this
             * method; error results are produced by the base class, not here.
             */
            override fun processResponse(response: ApiSuccessResponse<ModelDmtCommon>): ModelDmtCommon {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * Returns the same ModelDmtCommon as hitConfirmEkyc, so one observer shape can serve both
     * results; only the endpoint, apiActivateBeneDMT, differs.
     */
    fun hitActivateBene(header: Map<String, String>, jObj: JsonObject): MutableLiveData<Resource<ModelDmtCommon>> {
        return object : NetworkBoundResource<ModelDmtCommon, ModelDmtCommon>() {
            override fun createCall(): LiveData<ApiResponse<ModelDmtCommon>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).apiActivateBeneDMT(header, jObj)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelDmtCommon>): ModelDmtCommon {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * Emits ModelBeneVerification, which no other method here returns.
     */
    fun hitBeneVerification(header: Map<String, String>, jObj: JsonObject): MutableLiveData<Resource<ModelBeneVerification>> {
        return object : NetworkBoundResource<ModelBeneVerification, ModelBeneVerification>() {
            override fun createCall(): LiveData<ApiResponse<ModelBeneVerification>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).beneVerification(header, jObj)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelBeneVerification>): ModelBeneVerification {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * header and jObj are the only inputs, so whatever number is searched for must travel inside
     * one of them.
     */
    fun hitSearchSender(header: Map<String, String>, jObj: JsonObject): MutableLiveData<Resource<ModelSearchSenderByNumber>> {
        return object : NetworkBoundResource<ModelSearchSenderByNumber, ModelSearchSenderByNumber>() {
            override fun createCall(): LiveData<ApiResponse<ModelSearchSenderByNumber>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).searchSenderByNumber(header, jObj)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelSearchSenderByNumber>): ModelSearchSenderByNumber {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * Shares the Ekyc name with hitConfirmEkyc but returns ModelDoEkyc rather than ModelDmtCommon,
     * so the two results are not interchangeable.
     */
    fun hitDoEkyc(header: Map<String, String>, jObj: JsonObject): MutableLiveData<Resource<ModelDoEkyc>> {
        return object : NetworkBoundResource<ModelDoEkyc, ModelDoEkyc>() {
            override fun createCall(): LiveData<ApiResponse<ModelDoEkyc>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).doEkycDmt2(header, jObj)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelDoEkyc>): ModelDoEkyc {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * Returns SenderRegistrationInit, the same type as hitsenderInit, so a change to that model
     * affects both the initNewBene and initNewSender results.
     */
    fun hitBeneInit(header: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<SenderRegistrationInit>> {
        return object : NetworkBoundResource<SenderRegistrationInit, SenderRegistrationInit>() {
            override fun createCall(): LiveData<ApiResponse<SenderRegistrationInit>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).initNewBene(header, obj)
            }

            override fun processResponse(response: ApiSuccessResponse<SenderRegistrationInit>): SenderRegistrationInit {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * SenderRegistrationValidate is shared with hitsenderValidate and hitbenDeleteValidate; only
     * the endpoint, here validateNewBene, tells the results apart.
     */
    fun hitbenValidate(header: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<SenderRegistrationValidate>> {
        return object : NetworkBoundResource<SenderRegistrationValidate, SenderRegistrationValidate>() {
            override fun createCall(): LiveData<ApiResponse<SenderRegistrationValidate>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).validateNewBene(header, obj)
            }

            override fun processResponse(response: ApiSuccessResponse<SenderRegistrationValidate>): SenderRegistrationValidate {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * SenderResend is also returned by hitsenderResend and hitbeneDeletResend, so the result does
     * not say which flow it belongs to; only the method the caller chose does.
     */
    fun hitbeneResend(header: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<SenderResend>> {
        return object : NetworkBoundResource<SenderResend, SenderResend>() {
            override fun createCall(): LiveData<ApiResponse<SenderResend>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).newbeneResend(header, obj)
            }

            override fun processResponse(response: ApiSuccessResponse<SenderResend>): SenderResend {
                return response.body
            }

        }.asLiveData()

    }

    /**
     * Differs from hitBeneInit only in its endpoint, initNewSender.
     */
    fun hitsenderInit(header: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<SenderRegistrationInit>> {
        return object : NetworkBoundResource<SenderRegistrationInit, SenderRegistrationInit>() {
            override fun createCall(): LiveData<ApiResponse<SenderRegistrationInit>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).initNewSender(header, obj)
            }

            override fun processResponse(response: ApiSuccessResponse<SenderRegistrationInit>): SenderRegistrationInit {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * Differs from hitbenValidate only in its endpoint, validateNewSender.
     */
    fun hitsenderValidate(header: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<SenderRegistrationValidate>> {
        return object : NetworkBoundResource<SenderRegistrationValidate, SenderRegistrationValidate>() {
            override fun createCall(): LiveData<ApiResponse<SenderRegistrationValidate>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).validateNewSender(header, obj)
            }

            override fun processResponse(response: ApiSuccessResponse<SenderRegistrationValidate>): SenderRegistrationValidate {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * Sends to newSenderResend and returns the shared SenderResend type.
     */
    fun hitsenderResend(header: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<SenderResend>> {
        return object : NetworkBoundResource<SenderResend, SenderResend>() {
            override fun createCall(): LiveData<ApiResponse<SenderResend>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).newSenderResend(header, obj)
            }

            override fun processResponse(response: ApiSuccessResponse<SenderResend>): SenderResend {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * Resend for the delete path, sent to newbeneDeleteResend; obj is forwarded as given, just as
     * jObj is in the other methods.
     */
    fun hitbeneDeletResend(header: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<SenderResend>> {
        return object : NetworkBoundResource<SenderResend, SenderResend>() {
            override fun createCall(): LiveData<ApiResponse<SenderResend>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).newbeneDeleteResend(header, obj)
            }

            override fun processResponse(response: ApiSuccessResponse<SenderResend>): SenderResend {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * Sent to validateDelteBene, with the same SenderRegistrationValidate result type as the other
     * validate calls.
     */
    fun hitbenDeleteValidate(header: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<SenderRegistrationValidate>> {
        return object : NetworkBoundResource<SenderRegistrationValidate, SenderRegistrationValidate>() {
            override fun createCall(): LiveData<ApiResponse<SenderRegistrationValidate>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).validateDelteBene(header, obj)
            }

            override fun processResponse(response: ApiSuccessResponse<SenderRegistrationValidate>): SenderRegistrationValidate {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * Emits ModelOnTransaction; the repository keeps nothing from it, so any value
     * hitFinalConfTransaction needs from this step must be put into that call's jObj by the
     * caller.
     */
    fun hitInitTransaction(
        header: Map<String, String>,
        jObj: JsonObject
    ): MutableLiveData<Resource<ModelOnTransaction>> {
        return object : NetworkBoundResource<ModelOnTransaction, ModelOnTransaction>() {
            override fun createCall(): LiveData<ApiResponse<ModelOnTransaction>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0)
                    .initTransaction(header, jObj)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelOnTransaction>): ModelOnTransaction {
                return response.body
            }

        }.asLiveData()

    }

    /**
     * Only this delete step has its own result type, DeleteBeneInit; the delete resend and
     * validate calls reuse SenderResend and SenderRegistrationValidate.
     */
    fun hitDeleteBene(
        header: Map<String, String>,
        jObj: JsonObject
    ): MutableLiveData<Resource<DeleteBeneInit>> {
        return object : NetworkBoundResource<DeleteBeneInit, DeleteBeneInit>() {
            override fun createCall(): LiveData<ApiResponse<DeleteBeneInit>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0)
                    .deleteBene(header, jObj)
            }

            override fun processResponse(response: ApiSuccessResponse<DeleteBeneInit>): DeleteBeneInit {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * Sends to finalTransaction and returns FinalTransactionModel, a model kept separate from the
     * ModelOnTransaction of hitInitTransaction.
     */
    fun hitFinalConfTransaction(
        header: Map<String, String>,
        jObj: JsonObject
    ): MutableLiveData<Resource<FinalTransactionModel>> {
        return object : NetworkBoundResource<FinalTransactionModel, FinalTransactionModel>() {
            override fun createCall(): LiveData<ApiResponse<FinalTransactionModel>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).finalTransaction(header, jObj)
            }

            override fun processResponse(response: ApiSuccessResponse<FinalTransactionModel>): FinalTransactionModel {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * Takes headers only, so any value that narrows the list of transacted senders must travel in
     * header.
     */
    fun hitAllTransactedData(header: Map<String, String>): MutableLiveData<Resource<ModelAllTransacted>> {
        return object : NetworkBoundResource<ModelAllTransacted, ModelAllTransacted>() {
            override fun createCall(): LiveData<ApiResponse<ModelAllTransacted>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).allTransactedSenders(header)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelAllTransacted>): ModelAllTransacted {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * Header-only call to getInitDataForDMT; the model type is named ModeInitDMT, without the l
     * found in the other Model types.
     */
    fun hitInitDMT(header: Map<String, String>): MutableLiveData<Resource<ModeInitDMT>> {
        return object : NetworkBoundResource<ModeInitDMT, ModeInitDMT>() {
            override fun createCall(): LiveData<ApiResponse<ModeInitDMT>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).getInitDataForDMT(header)
            }

            override fun processResponse(response: ApiSuccessResponse<ModeInitDMT>): ModeInitDMT {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * Header-only read of getFavsenders; markFav is the method that sends a change for this data,
     * and its result type is MarkFav, not GetFavSender.
     */
    fun hifavSender(header: Map<String, String>): MutableLiveData<Resource<GetFavSender>> {
        return object : NetworkBoundResource<GetFavSender, GetFavSender>() {
            override fun createCall(): LiveData<ApiResponse<GetFavSender>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).getFavsenders(header)
            }

            override fun processResponse(response: ApiSuccessResponse<GetFavSender>): GetFavSender {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * Header-only call to getStaticContentForDMT that returns ModelDMTStaticContent.
     */
    fun hitStaticContentDMT(header: Map<String, String>): MutableLiveData<Resource<ModelDMTStaticContent>> {
        return object : NetworkBoundResource<ModelDMTStaticContent, ModelDMTStaticContent>() {
            override fun createCall(): LiveData<ApiResponse<ModelDMTStaticContent>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).getStaticContentForDMT(header)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelDMTStaticContent>): ModelDMTStaticContent {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * Unlike the other header-driven lookups above, this one also sends jObj, so any filter for
     * the bank list travels in the body.
     */
    fun hitDMTBankList(header: Map<String, String>, jObj: JsonObject): MutableLiveData<Resource<ModelDMTBankList>> {
        return object : NetworkBoundResource<ModelDMTBankList, ModelDMTBankList>() {
            override fun createCall(): LiveData<ApiResponse<ModelDMTBankList>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).getDMTBankList(header, jObj)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelDMTBankList>): ModelDMTBankList {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * Returns ModelFetchWadh, the same type hitEkycOtpInit uses, while hitFetchWadhYBLDMT returns
     * ModelYBLDMT from another base URL.
     */
    fun hitFetchWadh(
        header: Map<String, String>,
        jObj: JsonObject
    ): MutableLiveData<Resource<ModelFetchWadh>> {
        return object : NetworkBoundResource<ModelFetchWadh, ModelFetchWadh>() {
            override fun createCall(): LiveData<ApiResponse<ModelFetchWadh>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).fetchWadhForDmt2(header, jObj)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelFetchWadh>): ModelFetchWadh {
                return response.body
            }

        }.asLiveData()
    }

    fun hitFetchWadhYBLDMT(
        header: Map<String, String>,
        jObj: JsonObject
    ): MutableLiveData<Resource<ModelYBLDMT>> {
        return object : NetworkBoundResource<ModelYBLDMT, ModelYBLDMT>() {
            override fun createCall(): LiveData<ApiResponse<ModelYBLDMT>> {
                // This method and hitEkycOtpInitYBLDMT are the only ones on YBL_RKB_CORE_URL, so a
                // change to BASE_URL_FOR_DMT2_0 leaves them on their own host.
                return RetroUtils.getApiManager(Constants.YBL_RKB_CORE_URL).fetchWadhForYBLDMT(header, jObj)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelYBLDMT>): ModelYBLDMT {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Sends to apiEkycOtpInit but parses the reply as ModelFetchWadh, so that model must fit both
     * this response and the fetchWadhForDmt2 one.
     */
    fun hitEkycOtpInit(
        header: Map<String, String>,
        jObj: JsonObject
    ): MutableLiveData<Resource<ModelFetchWadh>> {
        return object : NetworkBoundResource<ModelFetchWadh, ModelFetchWadh>() {
            override fun createCall(): LiveData<ApiResponse<ModelFetchWadh>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).apiEkycOtpInit(header, jObj)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelFetchWadh>): ModelFetchWadh {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * Matches hitEkycOtpInit except for the host, YBL_RKB_CORE_URL, the endpoint
     * apiEkycOtpInitYBLDMT and the result type ModelYBLDMT.
     */
    fun hitEkycOtpInitYBLDMT(
        header: Map<String, String>,
        jObj: JsonObject
    ): MutableLiveData<Resource<ModelYBLDMT>> {
        return object : NetworkBoundResource<ModelYBLDMT, ModelYBLDMT>() {
            override fun createCall(): LiveData<ApiResponse<ModelYBLDMT>> {
                return RetroUtils.getApiManager(Constants.YBL_RKB_CORE_URL).apiEkycOtpInitYBLDMT(header, jObj)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelYBLDMT>): ModelYBLDMT {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * Sends to checkBankStatus and returns DmtBankIssueModel; the outage calls below use other
     * endpoints and models.
     */
    fun hitBankCheeck(header: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<DmtBankIssueModel>> {
        return object : NetworkBoundResource<DmtBankIssueModel, DmtBankIssueModel>() {
            override fun createCall(): LiveData<ApiResponse<DmtBankIssueModel>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).checkBankStatus(header, obj)
            }

            override fun processResponse(response: ApiSuccessResponse<DmtBankIssueModel>): DmtBankIssueModel {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * Sends to apiIfseOutageCheckDMT; its ModelIfseDownCheck result is separate from the bank
     * outage list of hitBankOutageDMT.
     */
    fun hitIFSEOutageCheck(header: Map<String, String>, jObj: JsonObject): MutableLiveData<Resource<ModelIfseDownCheck>> {
        return object : NetworkBoundResource<ModelIfseDownCheck, ModelIfseDownCheck>() {
            override fun createCall(): LiveData<ApiResponse<ModelIfseDownCheck>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).apiIfseOutageCheckDMT(header, jObj)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelIfseDownCheck>): ModelIfseDownCheck {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * Sends to apiBankOutagesDMT and returns ModelBankOutageNotificationsDmt2.
     */
    fun hitBankOutageDMT(header: Map<String, String>, jObj: JsonObject): MutableLiveData<Resource<ModelBankOutageNotificationsDmt2>> {
        return object : NetworkBoundResource<ModelBankOutageNotificationsDmt2, ModelBankOutageNotificationsDmt2>() {
            override fun createCall(): LiveData<ApiResponse<ModelBankOutageNotificationsDmt2>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).apiBankOutagesDMT(header, jObj)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelBankOutageNotificationsDmt2>): ModelBankOutageNotificationsDmt2 {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * Only method whose lookup value is a plain String. ifc goes straight to fetchIfsc after
     * header, with no JsonObject and no check, so an empty or malformed value reaches the endpoint
     * as given.
     */
    fun fetIfsc(header: Map<String, String>, ifc: String): MutableLiveData<Resource<FetchIfsc>> {
        return object : NetworkBoundResource<FetchIfsc, FetchIfsc>() {
            override fun createCall(): LiveData<ApiResponse<FetchIfsc>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).fetchIfsc(header, ifc)
            }

            override fun processResponse(response: ApiSuccessResponse<FetchIfsc>): FetchIfsc {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * Takes a HashMap rather than a Map for headers, as valSPQRCode does, and returns
     * ModelSpqrTransact, a type from the spicepayqrscan package.
     */
    fun transactSPQRCode(header: HashMap<String, String>, obj: JsonObject): MutableLiveData<Resource<ModelSpqrTransact>> {
        return object : NetworkBoundResource<ModelSpqrTransact, ModelSpqrTransact>() {
            override fun createCall(): LiveData<ApiResponse<ModelSpqrTransact>> {
                // The body goes before the headers here, the reverse of the calls outside this
                // pair, so keep this order if the API manager signature changes.
                return RetroUtils.getApiManager(Constants.QUADALIN_CORE_URL).transactSPQRCode(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelSpqrTransact>): ModelSpqrTransact {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * Validation step for the QR flow. It is sent to QUADALIN_CORE_URL, not the DMT base URL, so
     * DMT base-URL changes do not reach it.
     */
    fun valSPQRCode(header: HashMap<String, String>, obj: JsonObject): MutableLiveData<Resource<ModelSpqrValidateQR>> {
        // Returns ModelSpqrValidateQR. Like transactSPQRCode, it passes obj first and header
        // second to the API manager.
        return object : NetworkBoundResource<ModelSpqrValidateQR, ModelSpqrValidateQR>() {
            override fun createCall(): LiveData<ApiResponse<ModelSpqrValidateQR>> {
                return RetroUtils.getApiManager(Constants.QUADALIN_CORE_URL).valSPQRCode(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelSpqrValidateQR>): ModelSpqrValidateQR {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * The only call on DEVICE_REPAIR_URL, and its result type MatmReplacementDiscount comes from
     * the devicerepair package rather than dmt2_0.
     */
    fun mantraResend(
        header: Map<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<MatmReplacementDiscount>> {
        return object : NetworkBoundResource<MatmReplacementDiscount, MatmReplacementDiscount>() {
            override fun createCall(): LiveData<ApiResponse<MatmReplacementDiscount>> {
                return RetroUtils.getApiManager(Constants.DEVICE_REPAIR_URL)
                    .mantraResend(header, obj)
            }

            override fun processResponse(response: ApiSuccessResponse<MatmReplacementDiscount>): MatmReplacementDiscount {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * Sends obj to markFav on BASE_URL_FOR_DMT2_0; no list is updated here, so a caller that wants
     * fresh data calls hifavSender again.
     */
    fun markFav(header: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<MarkFav>> {
        return object : NetworkBoundResource<MarkFav, MarkFav>() {
            override fun createCall(): LiveData<ApiResponse<MarkFav>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).markFav(header, obj)
            }

            override fun processResponse(response: ApiSuccessResponse<MarkFav>): MarkFav {
                return response.body
            }

        }.asLiveData()
    }

    /**
     * Sends the body to genPincode and returns DmtPinCode; any code to look up must travel in obj,
     * since header and obj are the only inputs.
     */
    fun hitPincodeservice(header: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<DmtPinCode>> {
        return object : NetworkBoundResource<DmtPinCode, DmtPinCode>() {
            override fun createCall(): LiveData<ApiResponse<DmtPinCode>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).genPincode(header, obj)
            }

            override fun processResponse(response: ApiSuccessResponse<DmtPinCode>): DmtPinCode {
                return response.body
            }

        }.asLiveData()
    }
}
