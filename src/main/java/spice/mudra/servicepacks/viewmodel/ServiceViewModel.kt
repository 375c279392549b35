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

/**
 * Each call pairs a private MutableLiveData with a MediatorLiveData that observers read; the
 * mediator forwards whatever LiveData the repository returns for the latest request.
 */
class ServiceViewModel : ViewModel() {

    private val planListRepository = PlanListRepository()

    private val servicePacksResponse = MutableLiveData<Resource<ServicePacksResponse>>()

    private val servicePacksResponseViewModel = MediatorLiveData<Resource<ServicePacksResponse>>()

    private val selectedPackResponse = MutableLiveData<Resource<SelectedPackResponse>>()

    private val selectedPackResponseViewModel = MediatorLiveData<Resource<SelectedPackResponse>>()

    private val reviewPacksResponse = MutableLiveData<Resource<ReviewPacksResponse>>()

    private val reviewPacksResponseViewModel = MediatorLiveData<Resource<ReviewPacksResponse>>()

    private val activateServicePackResponse = MutableLiveData<Resource<ActivateServiceResponse>>()

    private val activateServicePackResponseViewModel = MediatorLiveData<Resource<ActivateServiceResponse>>()

    /**
     * Observers get the mediator, typed as MutableLiveData, so they keep receiving results across
     * repeated calls without re-subscribing.
     */
    fun getServicePackListStatus(): MutableLiveData<Resource<ServicePacksResponse>> = servicePacksResponseViewModel

    fun getSelectedPackDetailsStatus(): MutableLiveData<Resource<SelectedPackResponse>> = selectedPackResponseViewModel

    fun reviewSelectedPacksStatus(): MutableLiveData<Resource<ReviewPacksResponse>> = reviewPacksResponseViewModel

    fun activateServicePackStatus(): MutableLiveData<Resource<ActivateServiceResponse>> =
        activateServicePackResponseViewModel

    // Service pack API call...
    fun getServicePackList(header: HashMap<String, String>, obj: JsonObject) {
        val resourceResponse = servicePacksResponse
        // This removes the private field, which is never itself added as a source, so the
        // repository LiveData from an earlier call stays attached and can still emit into the
        // mediator.
        servicePacksResponseViewModel.removeSource(resourceResponse)
        servicePacksResponseViewModel.addSource(
            planListRepository.getServicePackList(
                header,
                obj
            )
        ) {
            // Every Resource emitted by the repository LiveData is copied to the mediator
            // unchanged, including non-success states.
            servicePacksResponseViewModel.value = it
        }

    }

    /**
     * isSPP3 is passed straight through to the repository, which chooses the request variant; this
     * class does not inspect it.
     */
    fun getSelectedPackDetails(header: HashMap<String, String>, obj: JsonObject, isSPP3 : Boolean) {
        val resourceResponse = selectedPackResponse
        // As with the pack list, earlier repository sources are not detached here, so overlapping
        // calls can all deliver into the same mediator.
        selectedPackResponseViewModel.removeSource(resourceResponse)
        selectedPackResponseViewModel.addSource(
            planListRepository.getSelectedPackDetails(
                header,
                obj,isSPP3
            )
        ) {
            selectedPackResponseViewModel.value = it
        }

    }

    fun reviewSelectedPacks(header: HashMap<String, String>, obj: JsonObject, isSPP3 : Boolean) {
        val resourceResponse = reviewPacksResponse
        reviewPacksResponseViewModel.removeSource(resourceResponse)
        reviewPacksResponseViewModel.addSource(
            planListRepository.reviewSelectedPacks(
                header,
                obj,isSPP3
            )
        ) {
            reviewPacksResponseViewModel.value = it
        }

    }

    /**
     * Repeated calls add one more source each time; observers should expect more than one
     * activation Resource if calls overlap.
     */
    fun activateServicePack(header: HashMap<String, String>, obj: JsonObject, isSPP3 : Boolean ) {
        val resourceResponse = activateServicePackResponse
        activateServicePackResponseViewModel.removeSource(resourceResponse)
        activateServicePackResponseViewModel.addSource(
            planListRepository.activateServicePack(
                header,
                obj,isSPP3
            )
        ) {
            activateServicePackResponseViewModel.value = it
        }

    }


}
