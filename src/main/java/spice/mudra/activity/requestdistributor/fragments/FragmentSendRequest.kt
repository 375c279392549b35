/*
 * Shows a form for requesting an amount from a distributor and sends that request through
 * RequestDistributorViewModel. onCreateView sets up the screen in a fixed order: initViews fills
 * the header map and wires the buttons, liveObservations subscribes to both LiveData streams, and
 * initialApiCalls then asks for the distributor details. The details response sets the distributor
 * id and the amount limits. hitReqToDist checks the typed amount against those limits before it
 * posts a request. A successful request opens a dialog whose Okay button tells the host
 * ScreenRequestDistributor to flip its view pager.
 */
package spice.mudra.activity.requestdistributor.fragments

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject

import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentSendRequestInRequestDistributorBinding

import java.io.Serializable

import org.json.JSONArray
import org.json.JSONObject

import spice.mudra.activity.requestdistributor.ScreenRequestDistributor
import spice.mudra.activity.requestdistributor.model.ModelDistributorDetails
import spice.mudra.activity.requestdistributor.model.ModelRequstDistributor
import spice.mudra.activity.requestdistributor.viewmodels.RequestDistributorViewModel
import spice.mudra.application.MudraApplication
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.KotlinCommonUtility
import spice.mudra.utils.showAlertDialog

class FragmentSendRequest : Fragment() {
    private lateinit var mViewModel: RequestDistributorViewModel
    /**
     * Filled in initViews, and both network calls reuse it. Because it is lateinit, reading it
     * before initViews has run throws.
     */
    lateinit var headerMap : HashMap<String, String>
    /**
     * The details response sets this to tncLink, but the terms click handler overwrites it with
     * the stored preference text before showing it.
     */
    private var mTermsUrl = ""
    lateinit var binding : FragmentSendRequestInRequestDistributorBinding
    private var distResponseModel : ModelDistributorDetails? = null
    private var logRequestModel : ModelRequstDistributor? = null
    private lateinit var pref: SharedPreferences
    /**
     * Limits are kept as strings and parsed with toInt only when validating. Both stay "0" until
     * details arrive, so until then any amount other than "0" fails the range check.
     */
    private var mMinAmount = "0"
    private var mMaxAmount = "0"
    /**
     * Sent as distId in the request, so it is "0" if details never loaded or had no distributor
     * entry.
     */
    private var mDistId = "0"

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        try {
            with(KotlinCommonUtility) { binding.txtTerms.asHtmlText("I accept to " + "<font color='#293897'><u>" + "Terms & conditions</u></font>") }
            // Shows the rupee sign followed by the INIT_BALANCE preference, or by nothing if that
            // key is unset.
            binding.txtDWalletBalance.text = resources.getString(R.string.rupayy) + " " + PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.INIT_BALANCE, "")
            // Must run before initialApiCalls, which onCreateView calls afterwards and which
            // passes this map to the view model.
            headerMap = CommonUtility.getCustomHeaderParams(context)
            showFaq()
            binding.txtTerms.setOnClickListener { view ->
                try {
                    MudraApplication.setGoogleEvent(javaClass.simpleName + " Terms and Condition Clicked", "clicked", " Fragment Send Request")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // Read fresh on every tap, so a change to the stored terms text shows up without
                // reloading the screen.
                mTermsUrl = PreferenceManager.getDefaultSharedPreferences(requireActivity()).getString("WALLET_SHARING_RETAIL_TNC", "")!!
                // "(#)" in the terms text is a placeholder for the agent's name
                if (mTermsUrl.contains("(#)")){
                    val agentName = PreferenceManager.getDefaultSharedPreferences(requireActivity()).getString(Constants.AGENT_NAME, "")!!
                    mTermsUrl = mTermsUrl.replace("(#)", agentName)
                }
                // The dialog has an empty title and shows the terms text as its message.
                showAlertDialog(this,"", mTermsUrl)
            }
            binding.btnProceed.setOnClickListener {view: View? ->
                hitReqToDist()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: blank amount, literal "0", out of
     * range, then the unticked terms box. Only input that passes all four is sent.
     */
    private fun hitReqToDist() {
        try {

            val requestedAmt = binding.edAmount.text.toString().trim()
            val remarks = binding.edRemark.text.toString().trim()

            if(requestedAmt.isBlank()){
                binding.edAmount.error = resources.getString(R.string.please_enter_amount)
                binding.edAmount.requestFocus()
                return
            }else if(requestedAmt.equals("0",true)){
                binding.edAmount.error = resources.getString(R.string.invalid_amount)
                binding.edAmount.requestFocus()
                return
            }else if(!(requestedAmt.toInt() >= mMinAmount.toInt() && requestedAmt.toInt() <= mMaxAmount.toInt())){
                binding.edAmount.error = (MudraApplication.getAppContext().getString(R.string.upi_amount_limit)
                        + MudraApplication.getAppContext().getString(R.string.between)
                        + mMinAmount
                        + MudraApplication.getAppContext().getString(R.string.and)
                        + mMaxAmount)
                binding.edAmount.requestFocus()
                return
            }else if (!binding.cbTerms.isChecked){
                Toast.makeText(MudraApplication.getAppContext(),"You must be agree to terms and Conditions",Toast.LENGTH_SHORT).show()
                return
            }else{
                try {
                    MudraApplication.setGoogleEvent(FragmentSendRequest::class.java.simpleName + "Request to Distributor initiated", "Clicked", "Request to Distributor initiated")
                }catch (e : Exception){
                    Crashlytics.logException(e)
                }

                // All three fields go as strings, including the amount, in the form the user typed
                // it after trimming.
                val requestData = JsonObject()
                requestData.addProperty("amount", requestedAmt)
                requestData.addProperty("distId", mDistId)
                requestData.addProperty("remarks", remarks)
                try {
                    CommonUtility.hideKeyboard(requireActivity())
                }catch (e : Exception){
                    Crashlytics.logException(e)
                }
                // Returns at once. The outcome arrives later through
                // getRequestToDistributorLiveData, which liveObservations watches.
                mViewModel.reqToDistributor(headerMap,requestData)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun initialApiCalls() {
        try {
            MudraApplication.setGoogleEvent("fetch Distributor Details", "initial api call", "Distributor Details")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // The response is delivered to the getDistributorLiveData observer, which was
            // registered earlier in onCreateView.
            mViewModel.distributorDetails(headerMap)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Registers one observer per stream. A null emission shows a generic error dialog, clears the
     * resource binding and stops there. Every non-null emission first copies its status into the
     * binding, which lets the layout react to loading states.
     */
    private fun liveObservations() {
        try {
            mViewModel.getDistributorLiveData().observe(viewLifecycleOwner){
                if(it!= null){
                    binding.resource = it.status
                }
                if (it == null){
                    showAlertDialog(this,MudraApplication.getAppContext().resources.getString(R.string.error),MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                    binding.resource = null
                    return@observe
                }
                if (it.status == Status.ERROR) {
                    binding.resource = it.status
                    // Detail errors go to the shared CommonUtility error handler, not to a local
                    // dialog.
                    CommonUtility.handleError(context,it.message)
                }else if(it.data != null){
                    distResponseModel = it.data as ModelDistributorDetails?
                    binding.mInfo = distResponseModel
                    mTermsUrl = distResponseModel?.tncLink ?: ""
                    // Takes the clientId of the first distributor entry. An empty or null list
                    // leaves the id as "0".
                    mDistId = distResponseModel?.distDeatils?.firstOrNull()?.clientId ?: "0"
                    mMinAmount = distResponseModel?.minAmt ?: "0"
                    mMaxAmount = distResponseModel?.maxAmt ?: "0"
                    // The form area becomes visible only once details with data have arrived.
                    binding.relView.visibility = View.VISIBLE
                    try {
                        (context as ScreenRequestDistributor).distResponseModelMain = distResponseModel
                    }catch (e : Exception){
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try{
            mViewModel.getRequestToDistributorLiveData().observe(viewLifecycleOwner){
                if(it!= null){
                    binding.resource = it.status
                }
                if (it == null){
                    showAlertDialog(this,MudraApplication.getAppContext().resources.getString(R.string.error),MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                    binding.resource = null
                    return@observe
                }
                if (it.status == Status.ERROR) {
                    binding.resource = it.status
                    // A null message is shown as the text "null", because toString is called on
                    // it.
                    showAlertDialog(this,MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title), it.message.toString())
                }else if(it.data != null){
                    // The success dialog handles a null model by leaving the layout's default
                    // texts in place.
                    logRequestModel = it.data as ModelRequstDistributor?
                    showSuccessDialog(logRequestModel)
                }
            }
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }


    /**
     * Expects the WALLET_SHARING_FAQ_STATIC preference to hold a JSON array of objects with "q"
     * and "a" HTML strings. When it is blank the section is hidden and the JSONArray constructor
     * throws, so no entries are added.
     */
    private fun showFaq(){
        val faq_data = PreferenceManager.getDefaultSharedPreferences(context).getString("WALLET_SHARING_FAQ_STATIC","")!!
        "faq_data: $faq_data"
        try {
            if(faq_data.isBlank()){
                binding.llFaq.visibility = View.GONE
            }else{
                binding.llFaq.visibility = View.VISIBLE
            }
            val jsonarray = JSONArray(faq_data)
            // These three lists are filled in the same order, so one index refers to the same FAQ
            // entry in each.
            val ans = ArrayList<TextView>()
            val imageView = ArrayList<ImageView>()
            val linearLayout = ArrayList<RelativeLayout>()
            for (i in 0 until jsonarray.length()) {
                val jsonobject = jsonarray.get(i) as JSONObject
                val newview = LayoutInflater.from(context).inflate(R.layout.faq_ques_ans, null, false)

                val question = newview.findViewWithTag("question") as TextView
                val answer = newview.findViewWithTag("Answer") as TextView
                val arrow = newview.findViewWithTag("arrow") as ImageView
                val relativeLayout = newview.findViewWithTag("linearView") as RelativeLayout
                // The distinct ids let the click handler find the tapped entry. For example, the
                // third entry gets id 1002.
                relativeLayout.id = 1000 + i
                // optString returns an empty string when a key is missing, so an entry without "q"
                // or "a" still renders, just with no text.
                val q = jsonobject.optString("q")
                val a = jsonobject.optString("a")

                ans.add(answer)
                imageView.add(arrow)
                linearLayout.add(relativeLayout)

                question.text = Html.fromHtml(q)
                answer.text = Html.fromHtml(a)
                binding.llInstrustions.addView(relativeLayout)

                // expand the tapped entry and collapse all the others
                relativeLayout.setOnClickListener { v ->
                    var index = 0
                    // Walks all entries. The tapped one shows its answer with an up arrow, and
                    // every other entry hides its answer and shows a down arrow.
                    for (linearLayout1 in linearLayout) {
                        if (linearLayout1.id == relativeLayout.id) {
                            ans[index].visibility = View.VISIBLE
                            imageView[index].setImageResource(R.drawable.blue_arrow_up)
                        } else {
                            ans[index].visibility = View.GONE
                            imageView[index].setImageResource(R.drawable.blue_arrow_down)
                        }
                        index++
                    }
                }
            }

        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }

    private fun showSuccessDialog(mSData: ModelRequstDistributor?) {
        try {
            val alertDialogBuilder = AlertDialog.Builder(requireContext())
            // The dialog cannot be cancelled, so the Okay button is the only way to close it.
            alertDialogBuilder.setCancelable(false)
            val dialogView = layoutInflater.inflate(R.layout.dialog_request_approval_success, null)
            alertDialogBuilder.setView(dialogView)
            val alertDialog = alertDialogBuilder.create()
            // The transparent window background lets the dialog layout's own shape show instead of
            // the default frame.
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation

            val approvalMsg = dialogView.findViewById<View>(R.id.txt_approvalMsg) as TextView
            val reqId = dialogView.findViewById<View>(R.id.txt_req_id) as TextView
            val btnOkay = dialogView.findViewById<View>(R.id.btn_okay) as Button
            val botom_info_note = dialogView.findViewById<View>(R.id.txt_botom_info_note) as TextView

            if (mSData != null) {
                approvalMsg.text = mSData.reqMsg
                reqId.text = mSData.reqId
                botom_info_note.text = mSData.note
            }

            btnOkay.setOnClickListener {
                alertDialog.dismiss()
                try {
                    MudraApplication.setGoogleEvent("After Request to distributor Success", "clicked", "Okay button clicked after request sent to Distributor")
                } catch (e: Exception) {
                    Crashlytics.logException(e)

                }
                try {
                    (requireActivity() as ScreenRequestDistributor).flipViewPager()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            try {
                alertDialog.show()
            } catch (e: Exception) {
                Crashlytics.logException(e)

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Any exception during setup is only logged, and binding.root is still returned. If inflation
     * itself failed, that access throws because binding was never set.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_send_request_in_request_distributor, container, false)
            binding.lifecycleOwner = this
            // The view model is scoped to this fragment, so it is not shared with the host
            // activity or with other fragments.
            mViewModel = ViewModelProviders.of(this).get(RequestDistributorViewModel::class.java)
            pref = PreferenceManager.getDefaultSharedPreferences(context)
            initViews()
            liveObservations()
            initialApiCalls()
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        try {
            // Reports this fragment's class name as the analytics screen name each time it
            // resumes.
            MudraApplication.setScreenName(
                activity,
                FragmentSendRequest::class.java.simpleName,
                FragmentSendRequest::class.java.simpleName
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            arguments
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(objectS: Any): FragmentSendRequest {
            val fragmentSendRequest = FragmentSendRequest()
            val bundle = Bundle()
            if (objectS is Serializable) {
                bundle.putSerializable("object", objectS as Serializable?)
            }
            fragmentSendRequest.arguments = bundle
            return fragmentSendRequest
        }
    }

}
