package spice.mudra.sucess_milestone

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import spice.mudra.milestones.model.MilestoneofferModel
import spice.mudra.network.Resource

class MileViewmodel (application: Application) : AndroidViewModel(application) {

    private val walletHistoryRepository: MileRepository = MileRepository(application)

    private val milesstoneViewModel:MediatorLiveData<Resource<MilestoneofferModel>> = MediatorLiveData()

    val dummyMilestones: MutableLiveData<Resource<MilestoneofferModel>> = MutableLiveData()

    fun fetchMilestone(obj: Map<String, String>, service: String) {

        // dummyMilestones is never added as a source here, so removing it does nothing; sources
        // from earlier fetches stay attached and keep pushing into the mediator.
        dummyMilestones?.let { milesstoneViewModel.removeSource(it) }

        // Each call attaches a fresh repository LiveData; whichever source emits last sets the
        // exposed value.
        milesstoneViewModel.addSource(walletHistoryRepository.milestoneApi(obj, service)) {
            milesstoneViewModel.value = it
        }
    }

    /**
     * Returns the mediator typed as MutableLiveData, so callers observe it only while it has
     * active observers feeding sources.
     */
    fun getMilestonesApi(): MutableLiveData<Resource<MilestoneofferModel>> {
        return milesstoneViewModel
    }

}
