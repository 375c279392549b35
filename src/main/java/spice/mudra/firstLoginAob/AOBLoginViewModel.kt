/*
 * Holds the AOB login screen's LiveData for the UI; only status, email initiation and email
 * validation are fed from the repository here. Each hit method follows one pattern: it detaches
 * the source that the previous call attached to its MediatorLiveData, then attaches the
 * repository's new LiveData and copies every emitted Resource into the mediator. Observers
 * therefore subscribe once to a mediator that never changes, and only the latest request's results
 * reach them. Each private source field is that state: it stays null until the first call and is
 * replaced on every call.
 */
package spice.mudra.firstLoginAob

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import spice.mudra.aob4.AOBStaticAPi.StaticApiModle
import spice.mudra.aob4.model.AobStatusModel
import spice.mudra.aob4.model.CommonSubmitResponse
import spice.mudra.aob4.model.DistributerModel
import spice.mudra.aob4.model.InitAob
import spice.mudra.aob4.model.LogoutModel
import spice.mudra.aob4.model.NewAOBFetchModel
import spice.mudra.aob4.model.PincodeModel
import spice.mudra.aob4.model.SubmitAob
import spice.mudra.aob_for_distributor.models.InitEmail
import spice.mudra.aob_for_distributor.models.ValidateEmail
import spice.mudra.network.Resource

class AOBLoginViewModel(application: Application) : AndroidViewModel(application) {


    /**
     * Built once for each view model with the same Application, and shared by every hit method.
     */
    val repo = AOBLoginRepository(application)

    val dummst = MutableLiveData<Resource<CommonSubmitResponse>>()
    val submitres: MediatorLiveData<Resource<CommonSubmitResponse>> = MediatorLiveData()

    val dummy = MutableLiveData<Resource<NewAOBFetchModel>>()
    val fetchAgentresp: MediatorLiveData<Resource<NewAOBFetchModel>> = MediatorLiveData()

    val dummy2 = MutableLiveData<Resource<CommonSubmitResponse>>()
    val submitaobresp: MediatorLiveData<Resource<SubmitAob>> = MediatorLiveData()

    val dumbasic = MutableLiveData<Resource<CommonSubmitResponse>>()
    val basicresp: MediatorLiveData<Resource<CommonSubmitResponse>> = MediatorLiveData()

    val dummy3 = MutableLiveData<Resource<InitAob>>()
    val initresp: MediatorLiveData<Resource<InitAob>> = MediatorLiveData()

    val dummy4 = MutableLiveData<Resource<StaticApiModle>>()
    val staticresp: MediatorLiveData<Resource<StaticApiModle>> = MediatorLiveData()

    val dummy5 = MutableLiveData<Resource<PincodeModel>>()
    val pinresp: MediatorLiveData<Resource<PincodeModel>> = MediatorLiveData()

    val dummy6 = MutableLiveData<Resource<DistributerModel>>()
    val distresp: MediatorLiveData<Resource<DistributerModel>> = MediatorLiveData()

    val dum7 = MutableLiveData<Resource<CommonSubmitResponse>>()
    val panresp: MediatorLiveData<Resource<CommonSubmitResponse>> = MediatorLiveData()

    val dum8 = MutableLiveData<Resource<CommonSubmitResponse>>()
    val bankresp: MediatorLiveData<Resource<CommonSubmitResponse>> = MediatorLiveData()

    val dum9 = MutableLiveData<Resource<CommonSubmitResponse>>()
    val otherresp: MediatorLiveData<Resource<CommonSubmitResponse>> = MediatorLiveData()

    val dum10 = MutableLiveData<Resource<CommonSubmitResponse>>()
    val poaresp: MediatorLiveData<Resource<CommonSubmitResponse>> = MediatorLiveData()


    /**
     * Stays the same instance across repeated hitnewStatus calls, so UI observers don't need to
     * re-subscribe.
     */
    val statusresp: MediatorLiveData<Resource<AobStatusModel>> = MediatorLiveData()
    private var statusSource: LiveData<*>? = null

    /**
     * Returns statusresp itself, typed as MutableLiveData, not a copy.
     */
    val AOBstatus: MutableLiveData<Resource<AobStatusModel>> get() = statusresp

    val dum12 = MutableLiveData<Resource<CommonSubmitResponse>>()
    val workres: MediatorLiveData<Resource<CommonSubmitResponse>> = MediatorLiveData()

    val dummy13 = MutableLiveData<Resource<LogoutModel>>()
    val logres: MediatorLiveData<Resource<LogoutModel>> = MediatorLiveData()

    /**
     * The order matters: removing the old source first means that if call A is still loading when
     * call B starts, A's late success or error is dropped, and only B's updates reach statusresp.
     */
    fun hitnewStatus(
        obj: JsonObject,
        header: HashMap<String, String>
    ) {
        statusSource?.let { statusresp.removeSource(it) }

        statusresp.addSource(
            repo.fetchStatuslogin(
                obj, header
            ).also { statusSource = it }
        ) {
            // Forwards each Resource state as it arrives, so observers see every intermediate
            // state the resource emits, not only the final one.
            statusresp.value = it
        }
    }




    /**
     * ************** Email Section ********************
     */


    val emailResp: MediatorLiveData<Resource<InitEmail>> = MediatorLiveData()
    private var emailSource: LiveData<*>? = null

    val liveInitemail: MutableLiveData<Resource<InitEmail>> get() = emailResp

    /**
     * Same detach-then-attach order as hitnewStatus, applied to emailResp and emailSource.
     */
    fun hitEmailinit(mHeaders: Map<String, String>, obj: JsonObject) {
        emailSource?.let { emailResp.removeSource(it) }

        // repo is a non-null val, so the let block always runs. Inside the observer lambda, it
        // refers to the emitted Resource, not to the repository.
        repo?.let { emailResp.addSource(it.initemail(mHeaders, obj).also { s -> emailSource = s }) { emailResp.value = it } }
    }

    val validatemailresp: MediatorLiveData<Resource<ValidateEmail>> = MediatorLiveData()
    private var validateSource: LiveData<*>? = null

    val liveValidateEmail: MutableLiveData<Resource<ValidateEmail>> get() = validatemailresp

    /**
     * Same pattern for validation: the previous validateSource is removed, then the new
     * validatEmail LiveData is attached, and its Resources are copied into validatemailresp.
     */
    fun hitvalidate(mHeaders: Map<String, String>, obj: JsonObject) {
        validateSource?.let { validatemailresp.removeSource(it) }

        repo?.let { validatemailresp.addSource(it.validatEmail(mHeaders, obj).also { s -> validateSource = s }) { validatemailresp.value = it } }
    }


    /**
     * The app's default SharedPreferences are read once, when the view model is built.
     */
    var pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)


}
