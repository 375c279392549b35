/*
 * Wraps four repository calls (the service pack list, the selected pack details, the review of
 * selected packs and activation) and republishes each result through a MediatorLiveData that
 * screens observe. For each call, a private MutableLiveData field remembers the repository
 * LiveData attached last time. The method removes that source, asks PlanListRepository for a fresh
 * LiveData, stores it in the field and attaches it, so each emission is copied into the mediator.
 * Observers therefore keep one stable LiveData per request type across repeated calls.
 */
package spice.mudra.servicepacks.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import java.util.HashMap
import spice.mudra.network.Resource
import spice.mudra.prefferedplan.model.PlanListRepository
import spice.mudra.servicepacks.model.ActivateServiceResponse
import spice.mudra.servicepacks.model.ReviewPacksResponse
import spice.mudra.servicepacks.model.SelectedPackResponse
import spice.mudra.servicepacks.model.ServicePacksResponse

class ServiceViewModel : ViewModel() {

    /**
     * One repository instance is created with the view model and shared by all four request
     * methods.
     */
    private val planListRepository = PlanListRepository()

    /**
     * The initial empty MutableLiveData is never added to the mediator, so the first removeSource
     * call on it does nothing.
     */
    private var servicePacksResponse = MutableLiveData<Resource<ServicePacksResponse>>()

    /**
     * The mediator is the object handed to observers, while the field above only tracks which
     * source is attached.
     */
    private val servicePacksResponseViewModel = MediatorLiveData<Resource<ServicePacksResponse>>()

    private var selectedPackResponse = MutableLiveData<Resource<SelectedPackResponse>>()

    private val selectedPackResponseViewModel = MediatorLiveData<Resource<SelectedPackResponse>>()

    private var reviewPacksResponse = MutableLiveData<Resource<ReviewPacksResponse>>()

    private val reviewPacksResponseViewModel = MediatorLiveData<Resource<ReviewPacksResponse>>()

    private var activateServicePackResponse = MutableLiveData<Resource<ActivateServiceResponse>>()

    private val activateServicePackResponseViewModel = MediatorLiveData<Resource<ActivateServiceResponse>>()

    /**
     * The getters return the mediator typed as MutableLiveData, so observers can attach before or
     * after the matching request method is called.
     */
    fun getServicePackListStatus(): MutableLiveData<Resource<ServicePacksResponse>> = servicePacksResponseViewModel

    fun getSelectedPackDetailsStatus(): MutableLiveData<Resource<SelectedPackResponse>> = selectedPackResponseViewModel

    fun reviewSelectedPacksStatus(): MutableLiveData<Resource<ReviewPacksResponse>> = reviewPacksResponseViewModel

    fun activateServicePackStatus(): MutableLiveData<Resource<ActivateServiceResponse>> =
        activateServicePackResponseViewModel

    // Service pack API call...
    fun getServicePackList(header: HashMap<String, String>, obj: JsonObject) {
        val resourceResponse = servicePacksResponse
        // The private field holds the repository LiveData added by the previous call, so this
        // detaches it before the new one is added.
        servicePacksResponseViewModel.removeSource(resourceResponse)
        // The `also` block stores the new repository LiveData in the field as it is passed to
        // addSource, which is what lets the next call find and remove it.
        servicePacksResponseViewModel.addSource(
            planListRepository.getServicePackList(
                header,
                obj
            ).also { servicePacksResponse = it }
        ) {
            // Each value the repository LiveData emits is forwarded unchanged, and the mediator
            // only pulls from its source while it has active observers.
            servicePacksResponseViewModel.value = it
        }

    }

    /**
     * isSPP3 is passed straight through to the repository, and the view model does not branch on
     * it.
     */
    fun getSelectedPackDetails(header: HashMap<String, String>, obj: JsonObject, isSPP3 : Boolean) {
        val resourceResponse = selectedPackResponse
        // As with the pack list, the previous call's repository source is detached first.
        selectedPackResponseViewModel.removeSource(resourceResponse)
        selectedPackResponseViewModel.addSource(
            planListRepository.getSelectedPackDetails(
                header,
                obj,isSPP3
            ).also { selectedPackResponse = it }
        ) {
            selectedPackResponseViewModel.value = it
        }

    }

    fun reviewSelectedPacks(header: HashMap<String, String>, obj: JsonObject, isSPP3 : Boolean) {
        val resourceResponse = reviewPacksResponse
        // Removing before adding means a response still in flight from an earlier review call is
        // dropped rather than overwriting the result of the newer one.
        reviewPacksResponseViewModel.removeSource(resourceResponse)
        reviewPacksResponseViewModel.addSource(
            planListRepository.reviewSelectedPacks(
                header,
                obj,isSPP3
            ).also { reviewPacksResponse = it }
        ) {
            reviewPacksResponseViewModel.value = it
        }

    }

    /**
     * Each call replaces the previous call's source, so only the latest activation request
     * delivers to observers.
     */
    fun activateServicePack(header: HashMap<String, String>, obj: JsonObject, isSPP3 : Boolean ) {
        val resourceResponse = activateServicePackResponse
        activateServicePackResponseViewModel.removeSource(resourceResponse)
        activateServicePackResponseViewModel.addSource(
            planListRepository.activateServicePack(
                header,
                obj,isSPP3
            ).also { activateServicePackResponse = it }
        ) {
            activateServicePackResponseViewModel.value = it
        }

    }


}
