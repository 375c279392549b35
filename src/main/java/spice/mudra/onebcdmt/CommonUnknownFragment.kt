/*
 * Fetches a list of transaction details through OneBcViewModel and shows it in a RecyclerView with
 * pull-to-refresh. onAttach stores mContext, and onCreateView needs it to inflate the binding, get
 * the view model, set the layout manager, attach the observer and send the first request.
 * onRefresh sends the same request again. The observer on viewModel.ukn drives the screen: a null
 * resource shows a generic error, ERROR status stops the spinner, and other states parse a
 * UknModel. A UknModel either triggers logout, fills the list or shows its responseDesc.
 */
package spice.mudra.onebcdmt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentCommonUnknownBinding
import spice.mudra.activity.LoginActivity
import spice.mudra.application.MudraApplication
import spice.mudra.csp_profilling.newspicesurvey.SurveyTouchPoints
import spice.mudra.network.Status
import spice.mudra.onebc.adapters.OnebcUknAdapter
import spice.mudra.onebcdmt.models.UknModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.showAlertDialog
import spice.mudra.vip.view.VipNudgeClass

/**
 * Keys that onCreate reads from the arguments bundle into param1 and param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
class CommonUnknownFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
/**
 * Assigned in onAttach; because it is lateinit, reading it before the fragment is attached throws.
 */
lateinit var mContext: Context
lateinit var viewModel: OneBcViewModel
    private var param1: String? = null
    private var param2: String? = null
    lateinit var binding: FragmentCommonUnknownBinding
    private fun attachObserver() {
        // Bound to viewLifecycleOwner, so each observer is removed with its view, and onCreateView
        // registers a new one for every new view.
        viewModel.ukn.observe(viewLifecycleOwner) {
            // Any non-null resource pushes its status into the binding first, so the branches
            // below only add their own handling on top.
            it?.let { binding.resource = it.status }
            when {
                it == null -> {
                    binding.resource = null
                    showAlertDialog(this, MudraApplication.getAppContext().resources.getString(
                            R.string.error), MudraApplication.getAppContext().resources.getString(
                            R.string.something_wrong))
                }
                it.status == Status.ERROR -> {
                    binding
                            .resource = it.status
                    binding.swipeContainer.setRefreshing(false)
                    CommonUtility.handleError(mContext, it.message)
                }
                else -> {
                    // A non-error resource with null data changes nothing beyond binding.resource.
                    if (it.data!=null){
                        try {
                            // A failed cast is caught by the outer catch and logged to
                            // Crashlytics.
                            val uknModel=it.data as UknModel
                            // responseCode is checked before responseStatus, so "099" leads to
                            // logoutUser whatever the status is.
                            if (uknModel.responseCode.equals("099")) {
                                logoutUser()
                            } else {
                                // "SU" must match exactly, while "S" ignores case: "s" passes but
                                // "su" falls to the error dialog.
                                if (uknModel.responseStatus.equals("SU") || uknModel.responseStatus.equals("S", true)) {
                                    try {
                                        // If payload or tranDtls is null the adapter is null,
                                        // which empties the list; the size check then compares
                                        // null with 0, which is false, so norecTV is hidden.
                                        val oneBCUknAdapter= uknModel.payload?.tranDtls?.let { it1 ->
                                            OnebcUknAdapter(
                                                    it1.toMutableList(), mContext)
                                        }
                                        binding.refundRV.setAdapter(oneBCUknAdapter)
                                        if (uknModel.payload?.tranDtls?.size == 0) {
                                            binding.norecTV.setVisibility(View.VISIBLE)
                                        }else{
                                            binding.norecTV.setVisibility(View.GONE)
                                        }
                                        // Refreshing stops here on success; error and non-success
                                        // responses stop the swipe spinner in their own branches.
                                        binding.swipeContainer.setRefreshing(false);
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }

                                } else {
                                    binding.swipeContainer.setRefreshing(false)
                                    showDialogError(
                                            mContext,
                                            uknModel.responseDesc
                                    )
                                }
                            }
                        }catch (e:Exception){
                            Crashlytics.logException(e)
                        }

                    }
                }
            }
        }


    }
    /**
     * Builds the request body and headers, then hands them to the view model; the result arrives
     * later through the observer on viewModel.ukn.
     */
    private fun hitCommonUkn() {
        val sharedPref =
            PreferenceManager.getDefaultSharedPreferences(mContext)
        val hashMap: HashMap<String, String> = CommonUtility.getCustomHeaderParams(mContext)
        val jsonElement: JsonObject = CommonUtility.commonParam()
        jsonElement.addProperty("token", CommonUtility.getAuth())
        // Current time in milliseconds, so requests sent at different moments carry different
        // uniqueId values.
        jsonElement.addProperty("uniqueId", System.currentTimeMillis())
        jsonElement.addProperty(
            "lang",
            sharedPref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase())
        jsonElement.addProperty("clientId", sharedPref.getString("client_id", ""))
        jsonElement.addProperty("bcAgentId", sharedPref.getString(Constants.BC_AGENT_ID_KEY, ""))
        jsonElement.addProperty("requestType", "SEND")
        viewModel.hitUkn(hashMap, jsonElement)
    }

    /**
     * A null message is shown as an empty string, and any exception from showing the dialog is
     * printed rather than thrown.
     */
    fun showDialogError(context: Context?, msg: String?) {
            try {
                showAlertDialog(this, "", msg ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }
    private fun logoutUser() {
        try {

            // The trailing lambda passed to showAlertDialog holds the logout steps: it clears two
            // stored values, opens LoginActivity and finishes the host activity.
            showAlertDialog(this, "", resources.getString(R.string.logout_message)) {
                PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                    .putString("test_test", "").apply()
                PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                    .putString(Constants.CSR_ID, "").apply()
                val intent = Intent(mContext, LoginActivity::class.java)
                // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so
                // Back cannot return to this screen after logout.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                activity?.finish()
                try {
                    MudraApplication.setGoogleEvent(
                            javaClass.simpleName + "- User logged out for security reasons-UKNWN", "Logged Out", "User logged out for security reasons"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    /**
     * mContext has to be set here because onCreateView, the observer and the request builder all
     * read it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.fragment_common_unknown,container,false)
        // Scoped to this fragment, so the view model and its ukn data outlive a recreated view.
        viewModel= ViewModelProviders.of(this).get(OneBcViewModel::class.java)
        binding.refundRV?.apply {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        }
        try {
            attachObserver()
            // Runs after attachObserver so that the response from this first request reaches the
            // UI handling above.
            hitCommonUkn()
            try {
                binding.swipeContainer.setOnRefreshListener(this)
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        val gson= Gson()
        return binding.root
    }

    companion object {
        /**
         * Creates a new instance of this fragment with an empty arguments bundle.
         *
         * @return A new instance of fragment CommonUnknownFragment.
         */
        @JvmStatic
        fun newInstance() =
                CommonUnknownFragment().apply {
                    // An empty bundle, so onCreate finds no value under ARG_PARAM1 or ARG_PARAM2.
                    arguments = Bundle().apply {
                    }
                }
    }

    /**
     * A swipe resends the same request; the observer branches stop the spinner when a response
     * arrives.
     */
    override fun onRefresh() {
        hitCommonUkn()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {


            // The VIP strip is built only when the stored "vipStripeEnable" equals "Y" in any
            // case; a missing preference or a null defPref() compares as not equal.
            if (defPref()?.getString("vipStripeEnable", "")
                    .equals("Y", ignoreCase = true)) {

                VipNudgeClass(
                        binding.vipNudgeIncluded.getContext(),
                        binding.vipNudgeIncluded,
                        SurveyTouchPoints.DMT

                )
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

}
