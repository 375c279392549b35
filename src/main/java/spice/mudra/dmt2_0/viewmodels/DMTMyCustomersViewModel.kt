/*
 * Loads the favourite-sender list through the repository and publishes it as LiveData for the
 * screen. getSenderList swaps the repository's newest LiveData into the favsender mediator,
 * detaching the previous one first, and favSender exposes that mediator; the request headers are
 * the base set plus one fixed entry.
 */
package spice.mudra.dmt2_0.viewmodels

import android.app.Activity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.crashlytics.android.Crashlytics
import java.lang.ref.WeakReference
import java.util.HashMap
import spice.mudra.dmt2_0.modelclass.GetFavSender
import spice.mudra.dmt2_0.repository.DmtMainRepository
import spice.mudra.network.Resource

class DMTMyCustomersViewModel(ctx: Activity?, repo: DmtMainRepository) :
    DmtBaseViewModel(ctx, repo) {
    private val context = WeakReference(ctx)
    private val repository = WeakReference(repo).get()
    var edtSearch: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    private val mSenderDetail: MutableLiveData<Resource<String>> by lazy { MutableLiveData<Resource<String>>() }
    private val liveSenderDetailList: MediatorLiveData<Resource<String>> = MediatorLiveData()
    private val favsender = MediatorLiveData<Resource<GetFavSender>>()

    /**
     * Each create call builds a new DmtMainRepository and view model; modelClass is not consulted.
     */
    class Factory(private val mCtx: Activity) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("DEPRECATION") val repository = DmtMainRepository()
            @Suppress("UNCHECKED_CAST")
            val obj = DMTMyCustomersViewModel(mCtx, repository) as T
            return obj
        }

    }

    /**
     * If adding the entry throws, the exception is logged and the headers are returned without it.
     */
    override fun getDMtHeaders(): HashMap<String, String> {
        val headers = super.getDMtHeaders()
        try {
            headers["x-mock-response-name"] = "OK"
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return headers
    }

    val favSender: MutableLiveData<Resource<GetFavSender>>
        get() = favsender
    var dummyfavsendr = MutableLiveData<Resource<GetFavSender>>()

    fun getSenderList() {

        try {
            // On the first call dummyfavsendr was never added, so removing it does nothing; later
            // calls stop the previous request's LiveData from feeding favsender.
            favsender.removeSource(dummyfavsendr)

            // The LiveData the repository returns is kept in dummyfavsendr, so the next call
            // detaches it above.
            repository?.let { favsender.addSource(it.hifavSender(getDMtHeaders()).also { src -> dummyfavsendr = src }){
                // Each emitted Resource is forwarded unchanged.
                favsender.value = it
            } }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
