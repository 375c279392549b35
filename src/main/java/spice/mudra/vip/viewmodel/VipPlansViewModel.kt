/*
 * Bridges VIP plan screens to PlanListRepository and turns locally supplied plan data into
 * observable lists. Each network action follows one pattern: detach the previous repository
 * LiveData from a long-lived MediatorLiveData, request a new LiveData, store it in the matching
 * public var, and attach it so the mediator re-emits every Resource it produces. Screens observe
 * the mediators through the *Status getters, which always return the same object, so observers can
 * be attached before the first request is made. Benefit and plan-category lists are not fetched
 * here; they are filtered from a JSON string or a list passed in and set on plain MutableLiveData.
 * A loading flag is posted at the start and end of benefit parsing.
 */
package spice.mudra.vip.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import spice.mudra.network.Resource
import spice.mudra.prefferedplan.model.PlanListRepository
import spice.mudra.prefferedplan.model.PlanSuccessResponse
import spice.mudra.prefferedplan.model.ValidateDMOtpResponse
import spice.mudra.spp3.model.InitiateDMOtpResponse
import spice.mudra.vip.model.Benefits
import spice.mudra.vip.model.BenefitsResponse
import spice.mudra.vip.model.Categories
import spice.mudra.vip.model.DeliveryAddressResponse
import spice.mudra.vip.model.MilestoneDetailsResponse
import spice.mudra.vip.model.SaleHierarchyResponse
import spice.mudra.vip.model.VipOtherResponse
import spice.mudra.vip.model.VipPayModeOption
import spice.mudra.vip.model.VipPaymentOptionResponse
import spice.mudra.vip.model.VipPlanCompareResponse
import spice.mudra.vip.model.VipPlanDetailsResponse
import spice.mudra.vip.model.VipPlansCategories

class VipPlansViewModel : ViewModel() {
    /**
     * Starts as an empty string, so readers get "" rather than null until something sets a value.
     */
    var planAmount = MutableLiveData<String>().apply { value = "" }
    private val planListRepository = PlanListRepository()
    private var vipPlansCategoriesModel: MutableLiveData<List<VipPlansCategories>> =
        MutableLiveData()
    private var vipPlansBenefitsModel: MutableLiveData<ArrayList<Benefits>?> =
        MutableLiveData()
    private var vipSpecialPrivilegessBenefitsModel: MutableLiveData<List<Benefits>> =
        MutableLiveData()

    /**
     * The lazy block runs during construction, because loadingLiveData below reads it straight
     * away.
     */
    private val _loadingLiveData: MutableLiveData<Boolean>
            by lazy { MutableLiveData<Boolean>() }
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData

    /**
     * This var is replaced with a new repository LiveData on every fetch, so an observer attached
     * to it directly keeps watching an older request; the mediator returned by
     * fetchVipPlanDetailsStatus is the object that stays the same.
     */
    var planDetails: MutableLiveData<Resource<VipPlanDetailsResponse>> =
        MutableLiveData()
    private val planDetailsViewModel = MediatorLiveData<Resource<VipPlanDetailsResponse>>()

    var paymentOption: MutableLiveData<Resource<VipPaymentOptionResponse>> =
        MutableLiveData()
    private val paymentOptionViewModel = MediatorLiveData<Resource<VipPaymentOptionResponse>>()

    var paymentModes: MutableLiveData<Resource<VipPayModeOption>> =
        MutableLiveData()
    private val paymentModesViewModel = MediatorLiveData<Resource<VipPayModeOption>>()

    var initiateVipOtp: MutableLiveData<Resource<InitiateDMOtpResponse>> =
        MutableLiveData()
    private val initiateVipOtpModel = MediatorLiveData<Resource<InitiateDMOtpResponse>>()

    var validateVipOtp: MutableLiveData<Resource<ValidateDMOtpResponse>> =
        MutableLiveData()
    private val validateVipOtpModel = MediatorLiveData<Resource<ValidateDMOtpResponse>>()

    var planSuccessResponse: MutableLiveData<Resource<PlanSuccessResponse>> =
        MutableLiveData()
    private val planSuccessResponseModel =
        MediatorLiveData<Resource<PlanSuccessResponse>>()

    val deliveryAddressResponse: MutableLiveData<Resource<DeliveryAddressResponse>> =
        MutableLiveData()
    private val deliveryAddressResponseModel =
        MediatorLiveData<Resource<DeliveryAddressResponse>>()

    var planComparisonResponse: MutableLiveData<Resource<VipPlanCompareResponse>> =
        MutableLiveData()
    private val planComparisonResponseModel =
        MediatorLiveData<Resource<VipPlanCompareResponse>>()

    var milestoneDetailsResponse: MutableLiveData<Resource<MilestoneDetailsResponse>> =
        MutableLiveData()
    private val milestoneDetailsModel =
        MediatorLiveData<Resource<MilestoneDetailsResponse>>()

    var saleHierarchyResponse: MutableLiveData<Resource<SaleHierarchyResponse>> =
        MutableLiveData()
    private val saleHierarchyModel = MediatorLiveData<Resource<SaleHierarchyResponse>>()

    var benefitsResponse: MutableLiveData<Resource<BenefitsResponse>> =
        MutableLiveData()
    private val benefitsResponseModel =
        MediatorLiveData<Resource<BenefitsResponse>>()

    var vipOtherResponse: MutableLiveData<Resource<VipOtherResponse>> =
        MutableLiveData()
    private val vipOtherResponseModel =
        MediatorLiveData<Resource<VipOtherResponse>>()

    /**
     * The status getters return mediators typed as MutableLiveData, so callers can also set values
     * on them directly, alongside the values forwarded from the repository.
     */
    fun fetchDeliveryAddressStatus(): MutableLiveData<Resource<DeliveryAddressResponse>> =
        deliveryAddressResponseModel

    fun fetchPaymentModesDetailsStatus(): MutableLiveData<Resource<VipPayModeOption>> =
        paymentModesViewModel

    fun fetchPaymentOptionsStatus(): MutableLiveData<Resource<VipPaymentOptionResponse>> =
        paymentOptionViewModel

    fun fetchPlanBenefitsDetails(): LiveData<ArrayList<Benefits>?> =
        vipPlansBenefitsStatus

    fun fetchSpecialPrivilegesBenefitsDetails(): LiveData<List<Benefits>> =
        vipSpecialPrivilegesBenefitsStatus

    fun fetchUpdatePlanDetails(): LiveData<List<VipPlansCategories>> =
        vipPlansCategoriesStatus

    fun fetchVipPlanDetailsStatus(): MutableLiveData<Resource<VipPlanDetailsResponse>> =
        planDetailsViewModel

    fun initiateVipOtpStatus(): MutableLiveData<Resource<InitiateDMOtpResponse>> =
        initiateVipOtpModel

    fun milestoneDetailsStatus(): MutableLiveData<Resource<MilestoneDetailsResponse>> =
        milestoneDetailsModel

    fun paymentConfirmationStatus(): MutableLiveData<Resource<PlanSuccessResponse>> =
        planSuccessResponseModel

    fun planComparisonStatus(): MutableLiveData<Resource<VipPlanCompareResponse>> =
        planComparisonResponseModel

    fun spiceFamilyDetailsStatus(): MutableLiveData<Resource<SaleHierarchyResponse>> =
        saleHierarchyModel

    fun vipStaticInitDetailsStatus(): MutableLiveData<Resource<BenefitsResponse>> =
        benefitsResponseModel

    fun vipOtherDetailsStatus(): MutableLiveData<Resource<VipOtherResponse>> =
        vipOtherResponseModel

    fun validateVipOtpStatus(): MutableLiveData<Resource<ValidateDMOtpResponse>> =
        validateVipOtpModel

    /**
     * Read-only views with custom getters and no backing fields, so where they are declared in the
     * class has no effect on initialisation order.
     */
    private val vipPlansBenefitsStatus: LiveData<ArrayList<Benefits>?>
        get() = vipPlansBenefitsModel

    private val vipPlansCategoriesStatus: LiveData<List<VipPlansCategories>>
        get() = vipPlansCategoriesModel

    private val vipSpecialPrivilegesBenefitsStatus: LiveData<List<Benefits>>
        get() = vipSpecialPrivilegessBenefitsModel

    fun fetchPaymentModesDetails(header: HashMap<String, String>, obj: JsonObject) {
        // On the first call this removes the empty MutableLiveData created at declaration, which
        // was never added as a source, so nothing changes.
        paymentModesViewModel.removeSource(paymentModes)
        val source =
            planListRepository.fetchVipPaymentModesDetails(header, obj)
        // Each call replaces the previous call's source with the new repository LiveData, so only
        // the latest request feeds the status stream.
        paymentModes = source
        // A MediatorLiveData only observes its sources while it has active observers, so values
        // that arrive while no screen is observing are forwarded only once one starts observing.
        paymentModesViewModel.addSource(source) {
            paymentModesViewModel.value = it
        }
    }

    fun fetchPaymentOptionsDetails(header: HashMap<String, String>, obj: JsonObject) {
        paymentOptionViewModel.removeSource(paymentOption)
        val source =
            planListRepository.fetchVipPaymentOptionsDetails(header, obj)
        paymentOption = source
        paymentOptionViewModel.addSource(source) { paymentOptionViewModel.value = it }
    }

    fun fetchVipPlanDetails(header: HashMap<String, String>, obj: JsonObject) {
        planDetailsViewModel.removeSource(planDetails)
        val source = planListRepository.fetchVipPlanDetails(header, obj)
        planDetails = source
        planDetailsViewModel.addSource(source) { planDetailsViewModel.value = it }
    }

    fun initiateVipOtp(header: HashMap<String, String>, obj: JsonObject) {
        initiateVipOtpModel.removeSource(initiateVipOtp)
        val source = planListRepository.initiateVipOtp(header, obj)
        initiateVipOtp = source
        initiateVipOtpModel.addSource(source) { initiateVipOtpModel.value = it }
    }

    fun milestoneDetails(header: HashMap<String, String>, obj: JsonObject) {
        milestoneDetailsModel.removeSource(milestoneDetailsResponse)
        val source = planListRepository.milestoneDetails(header, obj)
        milestoneDetailsResponse = source
        milestoneDetailsModel.addSource(source) { milestoneDetailsModel.value = it }
    }


    fun paymentConfirmation(header: HashMap<String, String>, obj: JsonObject) {
        planSuccessResponseModel.removeSource(planSuccessResponse)
        val source = planListRepository.vipPaymentConfirmation(header, obj)
        planSuccessResponse = source
        planSuccessResponseModel.addSource(source) { planSuccessResponseModel.value = it }
    }

    fun vipPlanComparison(header: HashMap<String, String>, obj: JsonObject) {
        planComparisonResponseModel.removeSource(planComparisonResponse)
        val source = planListRepository.vipPlanComparison(header, obj)
        planComparisonResponse = source
        planComparisonResponseModel.addSource(source) { planComparisonResponseModel.value = it }
    }

    fun spiceFamily(header: HashMap<String, String>, obj: JsonObject) {
        saleHierarchyModel.removeSource(saleHierarchyResponse)
        val source = planListRepository.spiceFamily(header, obj)
        saleHierarchyResponse = source
        saleHierarchyModel.addSource(source) { saleHierarchyModel.value = it }
    }

    /**
     * Maps a plan code to the category name used in the parsed benefits JSON and returns the
     * benefits of the first category with that name. For example, "ADVANCE" looks for "Advanced
     * Plan". Any code not listed, including a lowercase "vip", falls back to "Basic Plan".
     */
    private fun getPlanBenefitsCategoryWise(
        planCategory: String,
        categoriesList: List<Categories>
    ): java.util.ArrayList<Benefits>? {
        val categoryList = ArrayList<Categories>()
        val category = when (planCategory) {
            "BASIC" -> {
                "Basic Plan"
            }
            "ADVANCE" -> {
                "Advanced Plan"
            }
            "VIP" -> {
                "Vip Plan"
            }
            else -> {
                "Basic Plan"
            }
        }
        // Every category with a matching name is collected, but only the first one is used.
        for (item in categoriesList) {
            if (item.name == category) {
                categoryList.add(item)
            }
        }

        // Returns null when no category matches, or when the first match has null benifits.
        return categoryList.getOrNull(0)?.benifits
    }

    fun updatePlanBenefitsDetails(
        planCategory: String,
        benefitsString: String,
        planStatus: String?,
        apiPlanCategory: String?
    ) {
        _loadingLiveData.postValue(true)
        // With an empty string nothing is parsed, and all benefit LiveData keep their previous
        // values.
        if (benefitsString.isNotEmpty()) {
            val type: Type = object : TypeToken<List<Categories>>() {}.type
            // Gson throws on malformed JSON, and the exception propagates out of this method.
            val categoriesList: List<Categories> = Gson().fromJson(benefitsString, type)
            // A null planStatus falls into the empty else branch here and is handled separately
            // below, so no status publishes twice.
            when (planStatus) {
                "EXPIRING", "ACTIVE" -> {
                    val specialPrivilageBenefitList =
                        getPlanBenefitsCategoryWise(planCategory, categoriesList)
                    // For an active or expiring plan whose category has no benefits, or only an
                    // empty list, neither benefit stream is updated.
                    if (specialPrivilageBenefitList != null && specialPrivilageBenefitList.isNotEmpty()) {
                        // Benefits flagged as special privileges
                        val activeBenefitsList = ArrayList<Benefits>()
                        // Only items whose specialPrivileges is exactly "Y" are kept; any other
                        // value, including null, is left out.
                        specialPrivilageBenefitList.forEach { item ->
                            if (item.specialPrivileges == "Y")
                                activeBenefitsList.add(item)
                        }

                        // Wrapping the list in ArrayList(...) publishes a separate list object
                        // from the one getPlanBenefitsCategoryWise returned.
                        vipPlansBenefitsModel.value = ArrayList(specialPrivilageBenefitList)

                        // Special privileges are published only for VIP or an unknown API
                        // category. For example, apiPlanCategory "BASIC" leaves the previous
                        // special-privileges value in place.
                        if (apiPlanCategory.isNullOrEmpty() || apiPlanCategory == "VIP") {
                            vipSpecialPrivilegessBenefitsModel.value = activeBenefitsList
                        }
                    }
                }
                "ENDED" -> {
                    // An ended plan publishes its category's benefits even when the lookup returns
                    // null, so observers must handle a null list. The special-privileges stream is
                    // not touched in this case.
                    val specialPrivilageBenefitList =
                        getPlanBenefitsCategoryWise(planCategory, categoriesList)
                    vipPlansBenefitsModel.value = specialPrivilageBenefitList
                }
                else -> {}
            }

            // With no status, the plain category lookup is published, with the same null handling
            // as the ENDED case.
            if (planStatus == null) {
                vipPlansBenefitsModel.value =
                    getPlanBenefitsCategoryWise(planCategory, categoriesList)
            }
        }
        _loadingLiveData.postValue(false)
    }

    /**
     * Keeps every entry whose name equals planCategory, in input order and including duplicates.
     * The result is published even when it is empty, so observers receive an empty list when
     * nothing matches.
     */
    fun updatePlanDetails(
        planCategory: String,
        categoryWisePlanList: ArrayList<VipPlansCategories>
    ) {
        val filteredArray = ArrayList<VipPlansCategories>()
        for (item in categoryWisePlanList) {
            if (item.name.equals(planCategory)) {
                filteredArray.add(item)
            }
        }
        vipPlansCategoriesModel.value = filteredArray
    }

    /**
     * Follows the same detach, fetch and attach pattern as the OTP initiation call.
     */
    fun validateVipOtp(header: HashMap<String, String>, obj: JsonObject) {
        validateVipOtpModel.removeSource(validateVipOtp)
        val source = planListRepository.validateVipOtp(header, obj)
        validateVipOtp = source
        validateVipOtpModel.addSource(source) { validateVipOtpModel.value = it }
    }

    /**
     * Sends only headers and no request body; the result goes to the stream returned by
     * vipStaticInitDetailsStatus.
     */
    fun vipStaticInitDetails(header: HashMap<String, String>) {
        benefitsResponseModel.removeSource(benefitsResponse)
        val source = planListRepository.vipStaticInit(header)
        benefitsResponse = source
        benefitsResponseModel.addSource(source) { benefitsResponseModel.value = it }
    }

    /**
     * Also sends only headers, and forwards its results to the stream returned by
     * vipOtherDetailsStatus.
     */
    fun vipOtherDetails(header: HashMap<String, String>) {
        vipOtherResponseModel.removeSource(vipOtherResponse)
        val source = planListRepository.vipOtherDetails(header)
        vipOtherResponse = source
        vipOtherResponseModel.addSource(source) { vipOtherResponseModel.value = it }
    }

}
