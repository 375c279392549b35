/*
 * Drives the dashboard screen: getStaticData and apiLogoutAssiciate each get a fresh LiveData from
 * the repository and route it through a MediatorLiveData, which the screen observes through
 * livestatic and liveLogoutAssociate. Both requests carry the headers built by the base class, and
 * the nested Factory supplies the activity and a new AOBRepository.
 */
package spice.mudra.aob_for_distributor.viewmodels

import android.app.Activity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import java.lang.ref.WeakReference
import java.util.HashMap
import spice.mudra.aob_for_distributor.models.ModelEmpActivation
import spice.mudra.aob_for_distributor.models.StaticModel
import spice.mudra.aob_for_distributor.repository.AOBRepository
import spice.mudra.aob_for_distributor.common.aobEmployeeAggrId
import spice.mudra.aob_for_distributor.common.aobEmployeeAssociteId
import spice.mudra.aob_for_distributor.common.aobEmployeeSessionId
import spice.mudra.network.Resource

class DashboardViewModel(
    ctx: Activity?,
    repo: AOBRepository
) : AOBBaseViewModel(ctx,repo) {

    private val context = WeakReference(ctx)
    private val repository = WeakReference(repo).get()

    /**
     * Holds the LiveData from the latest static-data request; it is replaced on each call, while
     * staticresp stays the single object that observers hold.
     */
    private var dumStatic = MutableLiveData<Resource<StaticModel>>()
    private val staticresp = MediatorLiveData<Resource<StaticModel>>()
    val livestatic: MutableLiveData<Resource<StaticModel>> = staticresp

    private var dmAssociateLogout = MutableLiveData<Resource<ModelEmpActivation>>()
    private val mdAssociateLogout = MediatorLiveData<Resource<ModelEmpActivation>>()
    val liveLogoutAssociate: MutableLiveData<Resource<ModelEmpActivation>> = mdAssociateLogout

    /**
     * Sends the employee session's associate, session and aggregator ids in the request body.
     */
    fun apiLogoutAssiciate() {
        val body = JsonObject()
        body.addProperty("asscId", aobEmployeeAssociteId())
        body.addProperty("sessionId", aobEmployeeSessionId())
        body.addProperty("aggrId", aobEmployeeAggrId())

        // The source the previous call added is removed, so only the latest request feeds the
        // output.
        mdAssociateLogout.removeSource(dmAssociateLogout)
        // If no repository is held, the call stops here with the old source already removed, so
        // observers keep the last value but receive no new one.
        dmAssociateLogout = repository?.hitAssociateLogout(getAOBHeaders(), body) ?: return
        mdAssociateLogout.addSource(dmAssociateLogout) {
            mdAssociateLogout.value = it
        }

    }

    override fun getAOBHeaders(): HashMap<String, String> {
        return super.getAOBHeaders()
    }

    fun getStaticData(){
        val headerMap = getAOBHeaders()
        staticresp.removeSource(dumStatic)
        dumStatic = repository?.hitStaticData(headerMap) ?: return
        staticresp.addSource(dumStatic) {
            staticresp.value = it
        }
    }

    class Factory(private val mCtx: Activity): ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each create ignores modelClass and returns a DashboardViewModel with a new
            // repository, so the cast only holds when a DashboardViewModel is requested.
            val repository = AOBRepository()
            return DashboardViewModel(mCtx, repository) as T
        }
    }
}
