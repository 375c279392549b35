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

    var dummyMilestones: MutableLiveData<Resource<MilestoneofferModel>> = MutableLiveData()

    fun fetchMilestone(obj: Map<String, String>, service: String) {

        // dummyMilestones holds the source added by the previous fetch; detach it.
        dummyMilestones?.let { milesstoneViewModel.removeSource(it) }

        // Each call attaches a fresh repository LiveData and keeps it for the next call to remove.
        val source = walletHistoryRepository.milestoneApi(obj, service)
        dummyMilestones = source
        milesstoneViewModel.addSource(source) {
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
