/*
 * Wraps the plan, service-pack, VIP, mini-plan and Wibmo/PPI endpoints as NetworkBoundResource
 * objects and returns the LiveData of Resource that each resource exposes through asLiveData(). A
 * call goes from a repository method to a resource whose createCall() asks
 * RetroUtils.getApiManager for the manager of one of two base URLs, SERVICE_PACK_URL or
 * ADVANCE_RENTAL_URL. It then calls the matching endpoint with the caller's JsonObject body and
 * header map. The inline resources pass the success body through processResponse unchanged, so the
 * emitted data has the same type as the network response. The repository holds no state: each
 * input is captured by the resource built for that call, and the repository itself imposes no
 * order between calls.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject

import java.util.HashMap

import spice.mudra.full_ppi_account.model.demographicDetails.DemographicDetailsResponse
import spice.mudra.full_ppi_account.model.live_photo.WibmoLivePhotoResponse
import spice.mudra.full_ppi_account.model.otp.WibmoOtpGenerateResponse
import spice.mudra.full_ppi_account.model.otp.recoverableStep.WibmoRecoverableStepsResponse
import spice.mudra.full_ppi_account.model.otp.validate.WibmoOtpValidateResponse
import spice.mudra.full_ppi_account.model.profiling.ProfilingDetailsResponse
import spice.mudra.full_ppi_account.model.staticdata.PpiStaticDataResponseMain
import spice.mudra.full_ppi_account.model.userStatus.WibmoUserStatusResponse
import spice.mudra.miniplans.model.MiniPlanSuccessResponse
import spice.mudra.miniplans.model.VoiceActivateResponse
import spice.mudra.miniplans.model.VoiceDeactivateReasons
import spice.mudra.miniplans.model.VoiceReviewResponse
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.servicepacks.model.ActivateServiceResponse
import spice.mudra.servicepacks.model.ReviewPacksResponse
import spice.mudra.servicepacks.model.SelectedPackResponse
import spice.mudra.servicepacks.model.ServicePacksResponse
import spice.mudra.spp3.model.InitiateDMOtpResponse
import spice.mudra.spp3.model.PaymentModeResponse
import spice.mudra.utils.Constants
import spice.mudra.vip.model.BenefitsResponse
import spice.mudra.vip.model.DeliveryAddressResponse
import spice.mudra.vip.model.MilestoneDetailsResponse
import spice.mudra.vip.model.SaleHierarchyResponse
import spice.mudra.vip.model.VipOtherResponse
import spice.mudra.vip.model.VipPayModeOption
import spice.mudra.vip.model.VipPaymentOptionResponse
import spice.mudra.vip.model.VipPlanCompareResponse
import spice.mudra.vip.model.VipPlanDetailsResponse

/**
 * Has no fields, so one instance can serve any number of callers, and each method call builds a
 * new resource object rather than reusing an earlier one.
 */
class PlanListRepository {

    /**
     * Fetches the service-pack catalogue from SERVICE_PACK_URL rather than ADVANCE_RENTAL_URL;
     * getPaymentMode and activateServicePack use the same base URL.
     */
    fun getServicePackList(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<ServicePacksResponse>> {
        // Both type parameters are the response type because processResponse does no conversion;
        // making them differ would need real mapping inside processResponse.
        return object :
            NetworkBoundResource<ServicePacksResponse, ServicePacksResponse>() {
            /**
             * obj and header are captured by reference, not copied here, so if createCall runs
             * after the caller has changed them, the request carries the changed values.
             */
            override fun createCall(): LiveData<ApiResponse<ServicePacksResponse>> {
                // getApiManager is looked up inside createCall, so the manager for the base URL is
                // obtained when the resource issues its request, not when getServicePackList is
                // invoked.
                return RetroUtils.getApiManager(Constants.SERVICE_PACK_URL)
                    .getServicePackList(obj, header)
            }

            /**
             * Hands the parsed body back to NetworkBoundResource as the result, with no filtering
             * or transformation.
             */
            override fun processResponse(response: ApiSuccessResponse<ServicePacksResponse>): ServicePacksResponse {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * isSPP3, the body and the headers go to GetSelectedPackDetailsResource unchanged; any use of
     * the flag happens inside that class, unlike activateServicePack below, where the branch is
     * visible here.
     */
    fun getSelectedPackDetails(
        header: HashMap<String, String>,
        obj: JsonObject,
        isSPP3: Boolean
    ): MutableLiveData<Resource<SelectedPackResponse>> {
        return GetSelectedPackDetailsResource(isSPP3, obj, header).asLiveData()
    }

    /**
     * Same shape as getSelectedPackDetails: the flag, body and headers go to
     * ReviewSelectedPacksResource, and the caller receives that resource's LiveData.
     */
    fun reviewSelectedPacks(
        header: HashMap<String, String>,
        obj: JsonObject,
        isSPP3: Boolean
    ): MutableLiveData<Resource<ReviewPacksResponse>> {
        return ReviewSelectedPacksResource(isSPP3, obj, header).asLiveData()
    }

    /**
     * The Wibmo and PPI calls take only a Map body, unlike the JsonObject calls below; their
     * resources add the Wibmo header themselves.
     */
    fun wibmoOtpValidate(obj: Map<String, Any>): MutableLiveData<Resource<WibmoOtpValidateResponse>> {
        return WibmoOtpValidateBoundResource(obj).asLiveData()
    }

    /**
     * Nothing here links this call to wibmoOtpValidate; any value the second request needs from
     * the first response must be copied into its map by the caller.
     */
    fun wibmoOtpGenerate(obj: Map<String, Any>): MutableLiveData<Resource<WibmoOtpGenerateResponse>> {
        return WibmoOtpGenerateBoundResource(obj).asLiveData()
    }

    /**
     * hitWibmoOnBoarding, hitWibmoCreate, hitConfigPull and hitKycStatus all yield
     * PpiStaticDataResponseMain, so an observer cannot tell from the type alone which of the four
     * calls produced a result.
     */
    fun hitWibmoOnBoarding(obj: Map<String, Any>): MutableLiveData<Resource<PpiStaticDataResponseMain>> {
        return HitWibmoOnBoardingResource(obj).asLiveData()
    }

    fun hitWibmoCreate(obj: Map<String, Any>): MutableLiveData<Resource<PpiStaticDataResponseMain>> {
        return HitWibmoCreateResource(obj).asLiveData()
    }

    fun hitConfigPull(obj: Map<String, Any>): MutableLiveData<Resource<PpiStaticDataResponseMain>> {
        return HitConfigPullResource(obj).asLiveData()
    }

    fun hitKycStatus(obj: Map<String, Any>): MutableLiveData<Resource<PpiStaticDataResponseMain>> {
        return HitKycStatusResource(obj).asLiveData()
    }

    /**
     * hitProfileDetailsWibmo, savePanDetailsWibmo and hitCreateSession share
     * ProfilingDetailsResponse as their result type, although each builds its own resource class.
     */
    fun hitProfileDetailsWibmo(obj: Map<String, Any>): MutableLiveData<Resource<ProfilingDetailsResponse>> {
        return HitProfileDetailsWibmoResource(obj).asLiveData()
    }

    fun savePanDetailsWibmo(obj: Map<String, Any>): MutableLiveData<Resource<ProfilingDetailsResponse>> {
        return SavePanDetailsWibmoResource(obj).asLiveData()
    }

    fun saveDemographicDetailsWibmo(obj: Map<String, Any>): MutableLiveData<Resource<DemographicDetailsResponse>> {
        return SaveDemographicDetailsWibmoResource(obj).asLiveData()
    }

    fun hitCreateSession(obj: Map<String, Any>): MutableLiveData<Resource<ProfilingDetailsResponse>> {
        return HitCreateSessionResource(obj).asLiveData()
    }

    fun hitLivePhotoWibmo(obj: Map<String, Any>): MutableLiveData<Resource<WibmoLivePhotoResponse>> {
        return HitLivePhotoWibmoResource(obj).asLiveData()
    }

    /**
     * checkUserStatus and hitLinkInstaCard both emit WibmoUserStatusResponse, so the same parsing
     * model covers the status check and the card link.
     */
    fun checkUserStatus(obj: Map<String, Any>): MutableLiveData<Resource<WibmoUserStatusResponse>> {
        return CheckUserStatusResource(obj).asLiveData()
    }

    fun recoverableStepWibmo(obj: Map<String, Any>): MutableLiveData<Resource<WibmoRecoverableStepsResponse>> {
        return RecoverableStepWibmoResource(obj).asLiveData()
    }

    // agentId is accepted but not sent with the request
    fun hitLinkInstaCard(
        obj: Map<String, Any>,
        agentId: String
    ): MutableLiveData<Resource<WibmoUserStatusResponse>> {
        return HitLinkInstaCardResource(obj).asLiveData()
    }

    /**
     * PlanDetailsResponse and the other result types used here without an import resolve from this
     * package, spice.mudra.prefferedplan.model.
     */
    fun fetchAdvanceRentalPlanDetails(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<PlanDetailsResponse>> {
        return object : NetworkBoundResource<PlanDetailsResponse, PlanDetailsResponse>() {
            override fun createCall(): LiveData<ApiResponse<PlanDetailsResponse>> {
                // Body first and headers second: every JsonObject call on ADVANCE_RENTAL_URL uses
                // this order except planComparison, which reverses it.
                return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL).fetchAdvanceRentalPlanDetails(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<PlanDetailsResponse>): PlanDetailsResponse {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * addPlan, paymentConfirmation and vipPaymentConfirmation all resolve to PlanSuccessResponse,
     * so one observer type can handle the results of all three.
     */
    fun addPlan(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<PlanSuccessResponse>> {
        return object : NetworkBoundResource<PlanSuccessResponse, PlanSuccessResponse>() {
            override fun createCall(): LiveData<ApiResponse<PlanSuccessResponse>> {
                return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL).addPlan(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<PlanSuccessResponse>): PlanSuccessResponse {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * initiateOtp, resendOtp and initiateVipOtp share InitiateDMOtpResponse; resendOtp differs
     * from initiateOtp only in the API manager method it calls.
     */
    fun initiateOtp(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<InitiateDMOtpResponse>> {
        return object : NetworkBoundResource<InitiateDMOtpResponse, InitiateDMOtpResponse>() {
            override fun createCall(): LiveData<ApiResponse<InitiateDMOtpResponse>> {
                return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL).initiateOtp(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<InitiateDMOtpResponse>): InitiateDMOtpResponse {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Builds its resource inline, while validateVipOtp, which also yields ValidateDMOtpResponse,
     * delegates to the named ValidateVipOtpResource.
     */
    fun validateOtp(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<ValidateDMOtpResponse>> {
        return object : NetworkBoundResource<ValidateDMOtpResponse, ValidateDMOtpResponse>() {
            override fun createCall(): LiveData<ApiResponse<ValidateDMOtpResponse>> {
                return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL).validateOtp(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<ValidateDMOtpResponse>): ValidateDMOtpResponse {
                return response.body
            }
        }.asLiveData()
    }

    fun resendOtp(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<InitiateDMOtpResponse>> {
        return object : NetworkBoundResource<InitiateDMOtpResponse, InitiateDMOtpResponse>() {
            override fun createCall(): LiveData<ApiResponse<InitiateDMOtpResponse>> {
                return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL).resendOtp(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<InitiateDMOtpResponse>): InitiateDMOtpResponse {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Confirms payment for advance-rental plans; vipPaymentConfirmation calls a different endpoint
     * but returns the same PlanSuccessResponse.
     */
    fun paymentConfirmation(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<PlanSuccessResponse>> {
        return object : NetworkBoundResource<PlanSuccessResponse, PlanSuccessResponse>() {
            override fun createCall(): LiveData<ApiResponse<PlanSuccessResponse>> {
                return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL).paymentConfirmation(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<PlanSuccessResponse>): PlanSuccessResponse {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Header-only request: the body is an empty object, so any parameters must travel in header.
     */
    fun vipOtherDetails(header: HashMap<String, String>): MutableLiveData<Resource<VipOtherResponse>> {
        return VipOtherDetailsResource(header).asLiveData()
    }

    fun spiceFamily(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<SaleHierarchyResponse>> {
        return object : NetworkBoundResource<SaleHierarchyResponse, SaleHierarchyResponse>() {
            override fun createCall(): LiveData<ApiResponse<SaleHierarchyResponse>> {
                return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL).spiceFamily(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<SaleHierarchyResponse>): SaleHierarchyResponse {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Returns VipPlanCompareResponse, a different model from the PlanComparisonResponse returned
     * by planComparison, even though both calls compare plans by name.
     */
    fun vipPlanComparison(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<VipPlanCompareResponse>> {
        return object : NetworkBoundResource<VipPlanCompareResponse, VipPlanCompareResponse>() {
            override fun createCall(): LiveData<ApiResponse<VipPlanCompareResponse>> {
                return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL).vipPlanComparison(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<VipPlanCompareResponse>): VipPlanCompareResponse {
                return response.body
            }
        }.asLiveData()
    }

    fun fetchSpecialPlan(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<SpecialPlanResponse>> {
        return object : NetworkBoundResource<SpecialPlanResponse, SpecialPlanResponse>() {
            override fun createCall(): LiveData<ApiResponse<SpecialPlanResponse>> {
                return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL).fetchSpecialPlan(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<SpecialPlanResponse>): SpecialPlanResponse {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * fetchVipPaymentModesDetails and fetchVipPaymentOptionsDetails are separate endpoints with
     * different result types, VipPayModeOption and VipPaymentOptionResponse. Swapping the two
     * method names at a call site changes the type the observer receives.
     */
    fun fetchVipPaymentModesDetails(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<VipPayModeOption>> {
        return object : NetworkBoundResource<VipPayModeOption, VipPayModeOption>() {
            override fun createCall(): LiveData<ApiResponse<VipPayModeOption>> {
                return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL).fetchVipPaymentModesDetails(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<VipPayModeOption>): VipPayModeOption {
                return response.body
            }
        }.asLiveData()
    }

    fun fetchVipPaymentOptionsDetails(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<VipPaymentOptionResponse>> {
        return object : NetworkBoundResource<VipPaymentOptionResponse, VipPaymentOptionResponse>() {
            override fun createCall(): LiveData<ApiResponse<VipPaymentOptionResponse>> {
                return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL).fetchVipPaymentOptionsDetails(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<VipPaymentOptionResponse>): VipPaymentOptionResponse {
                return response.body
            }
        }.asLiveData()
    }

    fun vipPaymentConfirmation(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<PlanSuccessResponse>> {
        return object : NetworkBoundResource<PlanSuccessResponse, PlanSuccessResponse>() {
            override fun createCall(): LiveData<ApiResponse<PlanSuccessResponse>> {
                return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL).vipPaymentConfirmation(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<PlanSuccessResponse>): PlanSuccessResponse {
                return response.body
            }
        }.asLiveData()
    }

    fun milestoneDetails(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<MilestoneDetailsResponse>> {
        return object : NetworkBoundResource<MilestoneDetailsResponse, MilestoneDetailsResponse>() {
            override fun createCall(): LiveData<ApiResponse<MilestoneDetailsResponse>> {
                return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL).milestoneDetails(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<MilestoneDetailsResponse>): MilestoneDetailsResponse {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * VIP counterpart of initiateOtp, with the same base URL and result type but a different API
     * manager endpoint.
     */
    fun initiateVipOtp(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<InitiateDMOtpResponse>> {
        return object : NetworkBoundResource<InitiateDMOtpResponse, InitiateDMOtpResponse>() {
            override fun createCall(): LiveData<ApiResponse<InitiateDMOtpResponse>> {
                return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL).initiateVipOtp(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<InitiateDMOtpResponse>): InitiateDMOtpResponse {
                return response.body
            }
        }.asLiveData()
    }

    fun validateVipOtp(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<ValidateDMOtpResponse>> {
        // Passes the body before the header map, matching ValidateVipOtpResource's constructor;
        // the reverse of the order in this method's own parameter list.
        return ValidateVipOtpResource(obj, header).asLiveData()
    }

    fun planComparison(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<PlanComparisonResponse>> {
        return object : NetworkBoundResource<PlanComparisonResponse, PlanComparisonResponse>() {
            override fun createCall(): LiveData<ApiResponse<PlanComparisonResponse>> {
                // The header map goes first here, unlike the other JsonObject calls. Because
                // HashMap and JsonObject are different types, the compiler rejects an order that
                // does not match the API manager's signature.
                return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL).planComparison(header, obj)
            }

            override fun processResponse(response: ApiSuccessResponse<PlanComparisonResponse>): PlanComparisonResponse {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Fetches the delivery address as a DeliveryAddressResponse from ADVANCE_RENTAL_URL, in the
     * same body-then-header form as its neighbours.
     */
    fun fetchDeliveryAddress(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<DeliveryAddressResponse>> {
        return object : NetworkBoundResource<DeliveryAddressResponse, DeliveryAddressResponse>() {
            override fun createCall(): LiveData<ApiResponse<DeliveryAddressResponse>> {
                return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL).fetchDeliveryAddress(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<DeliveryAddressResponse>): DeliveryAddressResponse {
                return response.body
            }
        }.asLiveData()
    }

    fun fetchVipPlanDetails(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<VipPlanDetailsResponse>> {
        return object : NetworkBoundResource<VipPlanDetailsResponse, VipPlanDetailsResponse>() {
            override fun createCall(): LiveData<ApiResponse<VipPlanDetailsResponse>> {
                return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL).fetchVipPlanDetails(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<VipPlanDetailsResponse>): VipPlanDetailsResponse {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Takes no body at all: the API manager call receives only the header map. This differs from
     * vipOtherDetails, whose resource is documented as sending an empty object.
     */
    fun vipStaticInit(header: HashMap<String, String>): MutableLiveData<Resource<BenefitsResponse>> {
        return object : NetworkBoundResource<BenefitsResponse, BenefitsResponse>() {
            override fun createCall(): LiveData<ApiResponse<BenefitsResponse>> {
                return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL).vipStaticInit(header)
            }

            override fun processResponse(response: ApiSuccessResponse<BenefitsResponse>): BenefitsResponse {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Payment modes come from SERVICE_PACK_URL, not ADVANCE_RENTAL_URL, although this method
     * appears among the advance-rental calls.
     */
    fun getPaymentMode(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<PaymentModeResponse>> {
        return object : NetworkBoundResource<PaymentModeResponse, PaymentModeResponse>() {
            override fun createCall(): LiveData<ApiResponse<PaymentModeResponse>> {
                return RetroUtils.getApiManager(Constants.SERVICE_PACK_URL).getPaymentMode(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<PaymentModeResponse>): PaymentModeResponse {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * getMiniPlans, getMiniVoiceReview, setLanguage, getVoiceDeactivateReasons and
     * purchaseMiniPlan all call ADVANCE_RENTAL_URL, and each passes its result body through
     * unchanged.
     */
    fun getMiniPlans(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<MiniPlanSuccessResponse>> {
        return object : NetworkBoundResource<MiniPlanSuccessResponse, MiniPlanSuccessResponse>() {
            override fun createCall(): LiveData<ApiResponse<MiniPlanSuccessResponse>> {
                return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL).getMiniPlans(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<MiniPlanSuccessResponse>): MiniPlanSuccessResponse {
                return response.body
            }
        }.asLiveData()
    }

    fun getMiniVoiceReview(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<VoiceReviewResponse>> {
        return object : NetworkBoundResource<VoiceReviewResponse, VoiceReviewResponse>() {
            override fun createCall(): LiveData<ApiResponse<VoiceReviewResponse>> {
                return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL).getMiniVoiceReview(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<VoiceReviewResponse>): VoiceReviewResponse {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Reuses VoiceReviewResponse, the result type of getMiniVoiceReview, so the response to a
     * language change is parsed with the review model.
     */
    fun setLanguage(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<VoiceReviewResponse>> {
        return object : NetworkBoundResource<VoiceReviewResponse, VoiceReviewResponse>() {
            override fun createCall(): LiveData<ApiResponse<VoiceReviewResponse>> {
                return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL).setLanguage(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<VoiceReviewResponse>): VoiceReviewResponse {
                return response.body
            }
        }.asLiveData()
    }

    fun getVoiceDeactivateReasons(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<VoiceDeactivateReasons>> {
        return object : NetworkBoundResource<VoiceDeactivateReasons, VoiceDeactivateReasons>() {
            override fun createCall(): LiveData<ApiResponse<VoiceDeactivateReasons>> {
                return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL).getVoiceDeactivateReasons(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<VoiceDeactivateReasons>): VoiceDeactivateReasons {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Returns VoiceActivateResponse, not MiniPlanSuccessResponse, so purchase results are read
     * with a different model from the plan list.
     */
    fun purchaseMiniPlan(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<VoiceActivateResponse>> {
        return object : NetworkBoundResource<VoiceActivateResponse, VoiceActivateResponse>() {
            override fun createCall(): LiveData<ApiResponse<VoiceActivateResponse>> {
                return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL).purchaseMiniPlan(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<VoiceActivateResponse>): VoiceActivateResponse {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * isSPP3 is read inside createCall, so the endpoint is chosen when the resource issues the
     * request; both branches share SERVICE_PACK_URL and the same body and headers.
     */
    fun activateServicePack(
        header: HashMap<String, String>,
        obj: JsonObject,
        isSPP3: Boolean
    ): MutableLiveData<Resource<ActivateServiceResponse>> {
        return object :
            NetworkBoundResource<ActivateServiceResponse, ActivateServiceResponse>() {
            override fun createCall(): LiveData<ApiResponse<ActivateServiceResponse>> {
                // Example: isSPP3 = true calls activateServicePackV2(obj, header), and false calls
                // activateServicePack(obj, header); only the endpoint differs, and both parse into
                // ActivateServiceResponse.
                return if (isSPP3) RetroUtils.getApiManager(Constants.SERVICE_PACK_URL)
                    .activateServicePackV2(obj, header) else RetroUtils.getApiManager(
                    Constants.SERVICE_PACK_URL
                )
                    .activateServicePack(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<ActivateServiceResponse>): ActivateServiceResponse {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * ReviewAPIResponse, resolved from this package, is a different model from the
     * ReviewPacksResponse returned by reviewSelectedPacks, although both names suggest a review
     * step.
     */
    fun reviewApi(
        header: HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<ReviewAPIResponse>> {
        return object : NetworkBoundResource<ReviewAPIResponse, ReviewAPIResponse>() {
            override fun createCall(): LiveData<ApiResponse<ReviewAPIResponse>> {
                return RetroUtils.getApiManager(Constants.ADVANCE_RENTAL_URL).reviewApi(obj, header)
            }

            override fun processResponse(response: ApiSuccessResponse<ReviewAPIResponse>): ReviewAPIResponse {
                return response.body
            }
        }.asLiveData()
    }
}
