/*
 * Lists commission entries and offers a Create Promotion shortcut that opens a web view, all
 * driven by a GrahakVM. onCreateView inflates the binding and obtains the view model,
 * onViewCreated installs the layout manager and the observers, and onResume asks the view model
 * for commission data, so the list is refetched on every resume. The loading, error, commission
 * and redirection LiveData each update the screen from the view model's results: a spinner state,
 * a logout or toast, a fresh adapter, or an Intent to FlutterRedirectionWebview. The Create
 * Promotion click builds a three-part key from a stored preference and passes it to
 * trainingRedirection, and its answer arrives through the redirection observer.
 */
package spice.mudra.grahakApp.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa

import dagger.hilt.android.AndroidEntryPoint

import `in`.calnoria.databinding.LayoutCommissionBinding

import spice.mudra.activity.FlutterRedirectionWebview
import spice.mudra.application.MudraApplication
import spice.mudra.domain.model.grahakApp.CommissionModel
import spice.mudra.grahakApp.adapter.CommissionAdapter
import spice.mudra.grahakApp.viewModel.GrahakVM
import spice.mudra.network.Status
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showToast
import spice.mudra.utils.pubsub.model.PubsubReqestModel
import spice.mudra.utils.recyclerview.WrapContentLinearLayoutManager

/**
 * Marked for Hilt injection, which requires the hosting activity to be a Hilt entry point as well.
 */
@AndroidEntryPoint
class CommissionFragment : Hilt_CommissionFragment() {
    private var mContext: Context? = null
    private lateinit var viewModel: GrahakVM
    private var mAdapter: CommissionAdapter? = null
    /**
     * Assigned in onCreateView; touching binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: LayoutCommissionBinding

    private val binding: LayoutCommissionBinding
        get() = _binding

    /**
     * Prefixes the name with "G-APP- " and sends it to three analytics sinks; failures are logged
     * to Crashlytics and are not rethrown to the caller.
     */
    fun setLandEvent(serviceName: String){
        try {
            val eventName = "G-APP- "+serviceName
            MudraApplication.setEventView(PubsubReqestModel(eventName, "Clicked", CommissionFragment::class.java.simpleName))
            MudraApplication.setGoogleEvent("G-APP- $serviceName", "Clicked", "G-APP- $serviceName")
            TordaZa.logEvent("G-APP- $serviceName")
        }
        catch (exception:Exception){
            Crashlytics.logException(exception)
        }
    }

    /**
     * Observers are bound to the fragment view lifecycle, so they are removed when this
     * fragment's view is destroyed.
     */
    private fun attachObserver()
    {
        // A true value shows the loading state and any false value shows success, so the spinner
        // clears regardless of how the request ended.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                binding.loadingView.setResource(Status.LOADING)
            }
            else{
                binding.loadingView.setResource(Status.SUCCESS)
            }
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            // A status equal to the logout response code, compared ignoring case, ends the session
            // and clears the task; every other error is shown as a toast.
            if (it.status.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                logoutWithClearTask("", "", "", false)
            } else {
                showToast(it.message)
            }
        }
        viewModel.commissionLiveDate.observe(viewLifecycleOwner) {
            // An empty list leaves whatever adapter is already in place, so a later empty response
            // does not clear earlier rows.
            if(!it.data.isEmpty() && it.data.size>0){
                setRecyclerView(it.data)
            }
        }
        viewModel.redirectionLiveDate.observe(viewLifecycleOwner){
            try {
                setLandEvent("redirect to MKit")
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // The URL and title extras come from the payload and are null when the payload is
            // absent; the target screen is opened without its web toolbar.
            val intentRedirection = Intent(mContext, FlutterRedirectionWebview::class.java)
            intentRedirection.putExtra("url", it.payload?.redirectUrl)
            intentRedirection.putExtra("title", it.payload?.dwdFileName)
            intentRedirection.putExtra("hideWebToolbar", true)
            intentRedirection.putExtra("isIffcoSelected", false)
            intentRedirection.putExtra("serviceSelected", "SPICE_MARKETING")
            startActivity(intentRedirection)
        }
    }

    private fun setRecyclerView(data: ArrayList<CommissionModel.Data>) {
        try {
            // A new adapter is built for each delivery rather than updating the old one, and the
            // list background turns white once data arrives.
            mAdapter = CommissionAdapter(activity, data)
            binding.recyclerView.adapter = mAdapter
            binding.recyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    companion object {
        fun getInstance(): Fragment {
            return CommissionFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = LayoutCommissionBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the view model survives configuration changes but is not
        // shared with the activity or with sibling fragments.
        viewModel = ViewModelProvider(this)[GrahakVM::class.java]
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated has attached the observers, so the response reaches them; each
        // return to the screen triggers another fetch.
        viewModel.commissionData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this

        val mLayoutManager = WrapContentLinearLayoutManager(binding.recyclerView.context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = mLayoutManager
        attachObserver()

        binding.layCreateProm.setOnClickListener {
            try {
                setLandEvent("Create Promotion")
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                } catch (printException: Exception) {
                    Crashlytics.logException(printException)
                    return@setOnClickListener
                }
            }
            try {
                // The stored value is pipe-separated. Only a value containing a pipe leads to a
                // redirection; otherwise the stored toolkit message is shown as a toast.
                val toolkitRedirection = defPref().getString(Constants.TOOLKIT_REDIRECTION, "")
                if (toolkitRedirection?.contains("|") == true) {
                    val imageContent: List<String> =
                        toolkitRedirection.split("\\|".toRegex())
                    var imageLastContent = ""
                    // Trailing empty parts are dropped before the first three are joined. For
                    // example, "a|b|c||" splits to [a, b, c, "", ""], the last non-empty index is
                    // 2, take keeps [a, b, c], and the key becomes "a|b|c". Any part after the
                    // third is ignored.
                    val imageLastContentIndex =
                        imageContent.indexOfLast { it.isNotEmpty() }

                    val imageFinalLocalImages = imageContent.take(imageLastContentIndex + 1)
                    imageLastContent = imageFinalLocalImages.toTypedArray()[0] + "|" + imageFinalLocalImages.toTypedArray()[1] + "|" + imageFinalLocalImages.toTypedArray()[2]

                    viewModel.trainingRedirection(imageLastContent)

                } else {
                    showToast(defPref().getString("TOOLKIT_MESSAGE#$^%&", ""))
                }
            } catch (ignored: java.lang.Exception) {
                Crashlytics.logException(ignored)
            }
        }
    }

}
