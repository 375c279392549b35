/*
 * Builds the header map sent with AOB repository calls. It fills the identity and auth fields from
 * the employee session or from the distributor's stored preferences, depending on isAOBEmployee().
 */
package spice.mudra.aob_for_distributor.viewmodels

import android.app.Activity
import com.crashlytics.android.Crashlytics
import java.lang.ref.WeakReference
import java.util.HashMap
import spice.mudra.aob_for_distributor.common.AOB_CLIENT_TYPE_DISTRIBUTOR
import spice.mudra.aob_for_distributor.common.AOB_CLIENT_TYPE_EMPLOYEE
import spice.mudra.aob_for_distributor.common.aobEmployeeAssociteId
import spice.mudra.aob_for_distributor.common.aobEmployeeToken
import spice.mudra.aob_for_distributor.common.isAOBEmployee
import spice.mudra.aob_for_distributor.repository.AOBRepository
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defaultPrefInstance

open class AOBBaseViewModel(
    ctx: Activity?,
    repo: AOBRepository
) : BaseObservableViewModelAOB() {

    private val context = WeakReference(ctx)
    private val repository = WeakReference(repo).get()

    /**
     * Starts from CommonUtility.getCustomHeaderParams for the activity's base context; if the
     * activity has already been released, an empty map is returned instead.
     */
    open fun getAOBHeaders(): HashMap<String,String>{
        var map = HashMap<String,String>()
        context.get()?.baseContext?.let {
            map = CommonUtility.getCustomHeaderParams(it)
            // A failure partway through leaves the keys already written in the map and is only
            // logged, so callers can receive a partial header set.
            try {
                // Employees send their associate id as both bcAgentId and clientId; distributors
                // send the stored preference values, with an empty string when preferences or the
                // key are missing.
                map["bcAgentId"] = if (isAOBEmployee()) aobEmployeeAssociteId() else defaultPrefInstance()?.getString(Constants.BC_AGENT_ID_KEY,"") ?: ""
                map["clientId"] =  if (isAOBEmployee()) aobEmployeeAssociteId() else defaultPrefInstance()?.getString("client_id","") ?: ""
                map["clientType"] = if (isAOBEmployee()) AOB_CLIENT_TYPE_EMPLOYEE else AOB_CLIENT_TYPE_DISTRIBUTOR

                val token = if (isAOBEmployee()) aobEmployeeToken() else CommonUtility.getAuth()

                map["token"] = token
                map["mode"] = "APP"
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
        } ?: return map

        return map
    }

}
