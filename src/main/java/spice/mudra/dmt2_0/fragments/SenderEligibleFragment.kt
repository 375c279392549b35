/*
 * Lists the refunds a sender is eligible for and lets one be started through an OTP screen.
 * getInstance stores the sender mobile in the arguments. onCreateView binds the layout, gets the
 * ViewModel, trims the mobile, registers the observer and sends the first refund request. The
 * observer turns each newRefundresp result into an error dialog, a logout prompt or a filled list.
 * After the OTP activity returns RESULT_OK, onActivityResult clears the list and sends the request
 * again, so the observer rebuilds the list.
 */
package spice.mudra.dmt2_0.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityOneBcRefundBinding
import java.util.HashMap
import java.util.Locale
import spice.mudra.activity.LoginActivity
import spice.mudra.application.MudraApplication
import spice.mudra.dmt2_0.modelclass.NewCommonRefund
import spice.mudra.network.Status
import spice.mudra.onebc.adapters.SenderbcRefundAdapter
import spice.mudra.onebcdmt.NewRefundOtpActivity
import spice.mudra.onebcdmt.OneBcViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.showAlertDialog

class SenderEligibleFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onAttach and used for inflation, preferences, intents and dialogs, so it must be set
     * before onCreateView runs.
     */
    lateinit var mContext: Context
    lateinit var binding: ActivityOneBcRefundBinding
    /**
     * Filled in onCreateView from the "sendermobile" argument, sent in every request and forwarded
     * to the OTP activity.
     */
    lateinit var senderMobile: String
    lateinit var viewModel: OneBcViewModel
    /**
     * Assigned only when a response succeeds, and each success replaces it with a new list.
     */
    lateinit var dataList: MutableList<NewCommonRefund.Payload.EligibleRefundLists>

    companion object {
        @JvmStatic
        fun getInstance(senderMobile: String): Fragment {
            val bundle = Bundle()
            // This key must match the one read in onCreateView.
            bundle.putString("sendermobile", senderMobile)
            val fragment = SenderEligibleFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun attachObserver() {
        // Every emitted Resource goes through one chain: null response, error status, logout code,
        // non-success rs, or a successful list.
        viewModel.newRefundresp.observe(viewLifecycleOwner) {

            if (it != null) {
                // Passes the status to the layout's data-binding variable so it can show the
                // current request state.
                binding.resource = it.status
            }

            if (it == null) {
                showAlertDialog(
                    this,
                    MudraApplication.getAppContext().resources.getString(R.string.error),
                    MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                )
            } else if (it.status == Status.ERROR) {
                binding.resource = it?.status
                CommonUtility.handleError(mContext, it.message)
            } else if (it.data != null) {
                try {
                    val response = it.data as NewCommonRefund
                    // rc "099" skips the data and shows the logout prompt instead.
                    if (response.rc.equals("099")) {
                        logoutUser()
                    } else if (!response.rs.equals("SU") && !response.rs.equals(
                            "S"
                        )
                    ) {
                        showDialogError(
                            mContext, response.rd
                        )
                    } else {

                        // A missing payload or list throws here, and the catch below logs it, so
                        // the list already on screen stays.
                        dataList = response.payload?.let { payload ->
                            payload.eligibleRefundLists
                        }!! as MutableList<NewCommonRefund.Payload.EligibleRefundLists>

                        // yblAgentId is stored under REFUND_YBLAGENTID, or an empty string when it
                        // is absent.
                        defPref(this)?.edit()
                            ?.putString(Constants.REFUND_YBLAGENTID, response.payload.yblAgentId ?: "")
                            ?.apply()

                        // A new adapter is built for each success with the "ALL" filter and this
                        // fragment as its host.
                        val adapter = SenderbcRefundAdapter(mContext, dataList,"ALL",this)
                        binding.refundRV.adapter = adapter
                        // With an empty list, the no-records text is shown instead of an empty
                        // view.
                        if (dataList.isEmpty()) {
                            binding.norecTV.visibility = View.VISIBLE
                        } else {
                            binding.norecTV.visibility = View.GONE
                        }
                    }

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        }
    }

    /**
     * Builds the JSON body and header map for the refund call; the result comes back through
     * newRefundresp, not from this method.
     */
    private fun hitCommonRefund() {

        try {
            // An analytics failure is only logged, so the request is still sent.
            MudraApplication.setGoogleEvent(
                SenderEligibleFragment::class.java.simpleName + "Refund API hit",
                "Clicked",
                "Refund API hit"
            )
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext)
        val hashMap = CommonUtility.getCustomHeaderParams(
            mContext
        )

        val postParam = JsonObject()
        postParam.addProperty("token", CommonUtility.getAuth())
        // The current time in milliseconds gives each request a different uniqueId.
        postParam.addProperty("uniqueId", System.currentTimeMillis())
        postParam.addProperty(
            "lang",
            sharedPreferences.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.getDefault())
        )
        postParam.addProperty("clientId", sharedPreferences.getString("client_id", ""))
        postParam.addProperty("bcAgentId", sharedPreferences.getString(Constants.BC_AGENT_ID_KEY, ""))
        // The same trimmed number is sent under both senderMobile and smno.
        postParam.addProperty("senderMobile", senderMobile)
        postParam.addProperty("smno", senderMobile)
        postParam.addProperty("requestFor", "ALL")
        postParam.addProperty("reqForModule", "ALL")

        viewModel.hitnewRefund(hashMap, postParam)
    }

    /**
     * Packs the chosen refund details into an intent for NewRefundOtpActivity; request code 786 is
     * what onActivityResult checks.
     */
    fun initiateOtp(
        remiterId: String,
        map: HashMap<String, String>,
        bctype: String,
        amount: String,
        otpskip: String
    ) {
        val i = Intent(mContext, NewRefundOtpActivity::class.java)
        i.putExtra("map", map)
        i.putExtra("remiterId", remiterId)
        i.putExtra("bctype", bctype)
        i.putExtra("amount", amount)
        i.putExtra("senderMobile", senderMobile)
        i.putExtra("otpskip", otpskip)
        startActivityForResult(i, 786)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed OTP screen leaves the list as it is; only RESULT_OK for request
        // 786 reloads it.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 786) {
                try {
                    if (dataList != null)
                        // Clearing first empties the list until the new response replaces it.
                        dataList.clear()
                    hitCommonRefund()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }
    }

    /**
     * Every later step reads mContext, so this assignment has to happen before the view is
     * created.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Shows the logout prompt, and its action runs only when the user confirms.
     */
    private fun logoutUser() {
        try {
            showAlertDialog(
                this,
                "",
                resources.getString(R.string.logout_message)
            ) {
                // Blanks the stored "test_test" and CSR_ID values before going to the login
                // screen.
                PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                    .putString("test_test", "").apply()
                PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                    .putString(Constants.CSR_ID, "").apply()
                val logoutintent = Intent(mContext, LoginActivity::class.java)
                // CLEAR_TASK with NEW_TASK removes the current task's activities, so Back cannot
                // return here.
                logoutintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(logoutintent)
                activity?.finish()

                //google event
                try {
                    MudraApplication.setGoogleEvent(
                        javaClass.simpleName + "- User logged out for security reasons-ONEBCDMT",
                        "Logged Out",
                        "User logged out for security reasons"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with an inflater built from mContext rather than the one passed in.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(
                mContext
            ), R.layout.activity_one_bc_refund, container, false
        )
        binding.toolbar.visibility = View.GONE
        try {
            // The ViewModel is scoped to this fragment, so its LiveData lasts only as long as this
            // fragment.
            viewModel = ViewModelProvider(this)[OneBcViewModel::class.java]
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding.refundRV.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)

        try {
            // A missing argument becomes the string "null" through toString.
            senderMobile = arguments?.getString("sendermobile").toString()
            // Keeps the last 10 characters, for example "919876543210" has 12, so diff is 2 and
            // "9876543210" remains.
            if (senderMobile.length > 10) {
                val diff = senderMobile.length - 10
                senderMobile = senderMobile.substring(diff, senderMobile.length)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        val mLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.refundRV.layoutManager = mLayoutManager
        // attachObserver and hitCommonRefund need viewModel, binding and senderMobile, all set
        // above.
        attachObserver()
        hitCommonRefund()

        return binding.root
    }


    /**
     * A null message shows an empty dialog body, and a failure to show the dialog is printed
     * rather than rethrown.
     */
    fun showDialogError(context: Context?, msg: String?) {
        try {
            showAlertDialog(this, "", msg ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
