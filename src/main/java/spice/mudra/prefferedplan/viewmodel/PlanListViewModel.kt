/*
 * Routes each plan, payment, OTP and review request through PlanListRepository and hands its
 * result to a screen through a MediatorLiveData that stays the same object across repeated
 * requests. Each request method detaches the mediator from the previous request's LiveData, takes
 * a fresh LiveData from the repository and attaches it, copying every emitted Resource into the
 * mediator. A screen can observe a getter once and then call the matching request method any
 * number of times. The add-plan and payment-confirmation paths share a single mediator, so
 * whichever of their sources emits last sets what both getters show.
 */
package spice.mudra.prefferedplan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import spice.mudra.network.Resource
import spice.mudra.prefferedplan.model.PlanComparisonResponse
import spice.mudra.prefferedplan.model.PlanDetailsResponse
import spice.mudra.prefferedplan.model.PlanListRepository
import spice.mudra.prefferedplan.model.PlanSuccessResponse
import spice.mudra.prefferedplan.model.ReviewAPIResponse
import spice.mudra.prefferedplan.model.SpecialPlanResponse
import spice.mudra.prefferedplan.model.ValidateDMOtpResponse
import spice.mudra.spp3.model.InitiateDMOtpResponse
import spice.mudra.spp3.model.PaymentModeResponse

class PlanListViewModel : ViewModel() {
    /**
     * Every request method calls this one repository instance, which lives as long as the view
     * model.
     */
    private val planListRepository = PlanListRepository()

    /**
     * Each MutableLiveData field holds the source its request method attached last, except that
     * addPlan and paymentConfirmation keep theirs in addPlanSource and paymentConfirmationSource,
     * so the next call can remove it. Results reach observers only through the mediators returned
     * by the getters.
     */
    var createRequestInitiate = MutableLiveData<Resource<PlanDetailsResponse>>()
    private val createRequestInitiateViewModel =
        MediatorLiveData<Resource<PlanDetailsResponse>>()
    var specialPlanResponse = MutableLiveData<Resource<SpecialPlanResponse>>()
    private val specialPlanResponseViewModel =
        MediatorLiveData<Resource<SpecialPlanResponse>>()
    /**
     * Fed by both addPlan and paymentConfirmation, so an observer cannot tell from this object
     * alone which request produced the latest value.
     */
    private val planSuccessResponseViewModel =
        MediatorLiveData<Resource<PlanSuccessResponse>>()
    /**
     * Null until the first addPlan call, so that call skips the removal step.
     */
    private var addPlanSource: LiveData<Resource<PlanSuccessResponse>>? = null
    private var paymentConfirmationSource: LiveData<Resource<PlanSuccessResponse>>? = null
    var paymentModeResponse = MutableLiveData<Resource<PaymentModeResponse>>()
    private val paymentModeResponseViewModel =
        MediatorLiveData<Resource<PaymentModeResponse>>()
    var planComparisonResponse = MutableLiveData<Resource<PlanComparisonResponse>>()
    private val planComparisonResponseViewModel =
        MediatorLiveData<Resource<PlanComparisonResponse>>()
    /**
     * Initiate and resend return the same response type but keep separate mediators, so a screen
     * can react to each one differently.
     */
    private var initiateOtpResponse = MutableLiveData<Resource<InitiateDMOtpResponse>>()
    private val initiateOtpViewModel = MediatorLiveData<Resource<InitiateDMOtpResponse>>()
    private var resendOtpResponse = MutableLiveData<Resource<InitiateDMOtpResponse>>()
    private val resendOtpViewModel = MediatorLiveData<Resource<InitiateDMOtpResponse>>()
    private var validateOtpResponse = MutableLiveData<Resource<ValidateDMOtpResponse>>()
    private val validateOtpViewModel =
        MediatorLiveData<Resource<ValidateDMOtpResponse>>()

    private var reviewAPIResponse = MutableLiveData<Resource<ReviewAPIResponse>>()
    private val reviewAPIViewModel = MediatorLiveData<Resource<ReviewAPIResponse>>()


    /**
     * The old source must be removed before the field is reassigned. Otherwise removeSource would
     * get the new object, and the old one would stay attached. For example, if a first call leaves
     * source A pending and a second call swaps in B, a late result from A is dropped and only B
     * reaches observers. On the first call the initial LiveData was never added, so removing it
     * does nothing.
     */
    fun fetchSpecialPlan(header: HashMap<String, String>, obj: JsonObject) {
        specialPlanResponseViewModel.removeSource(specialPlanResponse)
        specialPlanResponse = planListRepository.fetchSpecialPlan(header, obj)
        // The mediator observes this source only while it has an active observer. If the source
        // already holds a value, that value is forwarded once observation starts.
        specialPlanResponseViewModel.addSource(specialPlanResponse)
        { response ->
            specialPlanResponseViewModel.value = response
        }
    }

    /**
     * Follows the same remove, replace and add order as fetchSpecialPlan.
     */
    fun fetchAdvanceRentalPlanDetails(header: HashMap<String, String>, obj: JsonObject) {
        createRequestInitiateViewModel.removeSource(createRequestInitiate)
        createRequestInitiate = planListRepository.fetchAdvanceRentalPlanDetails(header, obj)
        createRequestInitiateViewModel.addSource(createRequestInitiate)
        { response ->
            createRequestInitiateViewModel.value = response
        }
    }

    /**
     * Removes only the source from its own previous call. A pending paymentConfirmation source
     * stays attached and can still overwrite the shared mediator.
     */
    fun addPlan(header: HashMap<String, String>, obj: JsonObject) {
        addPlanSource?.let { planSuccessResponseViewModel.removeSource(it) }
        val source = planListRepository.addPlan(header, obj)
        addPlanSource = source
        planSuccessResponseViewModel.addSource(source)
        { response ->
            planSuccessResponseViewModel.value = response
        }
    }

    /**
     * Payment modes follow the same swap pattern, with their own mediator.
     */
    fun getPaymentMode(header: HashMap<String, String>, obj: JsonObject) {
        paymentModeResponseViewModel.removeSource(paymentModeResponse)
        paymentModeResponse = planListRepository.getPaymentMode(header, obj)
        paymentModeResponseViewModel.addSource(paymentModeResponse)
        { response ->
            paymentModeResponseViewModel.value = response
        }
    }

    /**
     * Mirrors addPlan. It detaches only the earlier paymentConfirmation source and leaves any
     * addPlan source attached.
     */
    fun paymentConfirmation(header: HashMap<String, String>, obj: JsonObject) {
        paymentConfirmationSource?.let { planSuccessResponseViewModel.removeSource(it) }
        val source = planListRepository.paymentConfirmation(header, obj)
        paymentConfirmationSource = source
        planSuccessResponseViewModel.addSource(source)
        { response ->
            planSuccessResponseViewModel.value = response
        }
    }

    /**
     * A repeated comparison request stops results from the previous comparison from reaching
     * observers.
     */
    fun planComparison(header: HashMap<String, String>, obj: JsonObject) {
        planComparisonResponseViewModel.removeSource(planComparisonResponse)
        planComparisonResponse = planListRepository.planComparison(header, obj)
        planComparisonResponseViewModel.addSource(planComparisonResponse)
        { response ->
            planComparisonResponseViewModel.value = response
        }
    }

    /**
     * Initiate and resend each detach only their own earlier source, so a pending initiate result
     * can still arrive after a resend.
     */
    fun initiateOtp(header: HashMap<String, String>, obj: JsonObject) {
        initiateOtpViewModel.removeSource(initiateOtpResponse)
        initiateOtpResponse = planListRepository.initiateOtp(header, obj)
        initiateOtpViewModel.addSource(initiateOtpResponse)
        { response ->
            initiateOtpViewModel.value = response
        }
    }

    fun resendOtp(header: HashMap<String, String>, obj: JsonObject) {
        resendOtpViewModel.removeSource(resendOtpResponse)
        resendOtpResponse = planListRepository.resendOtp(header, obj)
        resendOtpViewModel.addSource(resendOtpResponse)
        { response ->
            resendOtpViewModel.value = response
        }
    }

    /**
     * Validation results come only from the latest validateOtp call.
     */
    fun validateOtp(header: HashMap<String, String>, obj: JsonObject) {
        validateOtpViewModel.removeSource(validateOtpResponse)
        validateOtpResponse = planListRepository.validateOtp(header, obj)
        validateOtpViewModel.addSource(validateOtpResponse)
        { response ->
            validateOtpViewModel.value = response
        }
    }
    /**
     * Same swap pattern as the other request methods, for the review call.
     */
    fun reviewApi(header: HashMap<String, String>, obj: JsonObject) {
        reviewAPIViewModel.removeSource(reviewAPIResponse)
        reviewAPIResponse = planListRepository.reviewApi(header, obj)
        reviewAPIViewModel.addSource(reviewAPIResponse)
        { response ->
            reviewAPIViewModel.value = response
        }
    }

    /**
     * Returns the mediator typed as MutableLiveData. A value set on it directly is replaced by the
     * next emission from the attached source.
     */
    fun getAdvanceRentalPlanDetails(): MutableLiveData<Resource<PlanDetailsResponse>> {
        return createRequestInitiateViewModel
    }

    /**
     * Returns the same object as paymentConfirmationStatus, so an observer of either getter also
     * receives the other request's results.
     */
    fun getAddPlanStatus(): MutableLiveData<Resource<PlanSuccessResponse>> {
        return planSuccessResponseViewModel
    }

    fun getPaymentModeStatus(): MutableLiveData<Resource<PaymentModeResponse>> {
        return paymentModeResponseViewModel
    }

    /**
     * Same mediator as getAddPlanStatus.
     */
    fun paymentConfirmationStatus(): MutableLiveData<Resource<PlanSuccessResponse>> {
        return planSuccessResponseViewModel
    }

    fun planComparisonStatus(): MutableLiveData<Resource<PlanComparisonResponse>> {
        return planComparisonResponseViewModel
    }

    /**
     * Observers here see only initiate results. Resend results go to resendOtpStatus.
     */
    fun initiateOtpStatus(): MutableLiveData<Resource<InitiateDMOtpResponse>> {
        return initiateOtpViewModel
    }
    fun resendOtpStatus(): MutableLiveData<Resource<InitiateDMOtpResponse>> {
        return resendOtpViewModel
    }
    fun validateOtpStatus(): MutableLiveData<Resource<ValidateDMOtpResponse>> {
        return validateOtpViewModel
    }

    fun reviewApiStatus(): MutableLiveData<Resource<ReviewAPIResponse>> {
        return reviewAPIViewModel
    }

    /**
     * Observing before fetchSpecialPlan is called is fine. The mediator holds no value until the
     * first repository source emits.
     */
    fun getSpecialPlan(): MutableLiveData<Resource<SpecialPlanResponse>> {
        return specialPlanResponseViewModel
    }
}
