/*
 * Shows a distributor's details and lets the user enter an amount to move to that distributor,
 * then asks TransferBalanceViewModel for an OTP. onCreateView binds the views, starts
 * fetchDistributorDetail and observes distributorLiveData. One observer handles both the
 * fetch_dist_data and the generate_reverse_otp results, choosing by RESULT_CODE. The fetch result
 * fills the screen and writes the min, max, eligible and multiple-of limits into default
 * SharedPreferences. onClick reads those limits back to check the entered amount before calling
 * generateOtpForVerification, directly or after the update-confirmation dialog, and a successful
 * OTP response opens OtpVerificationActivity.
 */
package spice.mudra.movetodistributor

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics
import com.google.android.material.textfield.TextInputEditText

import `in`.calnoria.R

import org.json.JSONObject

import spice.mudra.activity.WebViewActivity
import spice.mudra.movetodistributor.Activities.OtpVerificationActivity
import spice.mudra.movetodistributor.viewmodel.TransferBalanceViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.userExApiResponse

/**
 * The fragment is its own click listener, so onClick tells the send button, quick-amount rows,
 * checkbox and terms link apart by comparing the clicked view with the stored fields.
 */
class TransferBalanceFragment : Fragment(), View.OnClickListener {
    private var txtDistributorName: TextView? = null
    private var txtDistributorMobile: TextView? = null
    private var txtDWalletBalance: TextView? = null
    private var plus_500: TextView? = null
    private var plus_1000: TextView? = null
    private var plus_2000: TextView? = null
    private var plus_5000: TextView? = null
    private var layout_1: LinearLayout? = null
    private var layout_2: LinearLayout? = null
    private var layout_3: LinearLayout? = null
    private var layout_4: LinearLayout? = null
    private var transaction_amt: TextInputEditText? = null
    private var llSendOTP: Button? = null
    private var terms_and_cond: TextView? = null
    private var check_box: ImageView? = null
    private var txtTermsCond: TextView? = null
    /**
     * Records whether the terms are accepted. It starts false, is set from
     * tncDefaultAcceptanceflag on a successful fetch and is flipped by each checkbox click;
     * onClick asks for an OTP only while it is true.
     */
    private var checkFlag = false
    private lateinit var pref: SharedPreferences
    /**
     * Set in onAttach, which runs before onCreateView, so every use below sees an attached
     * context.
     */
    lateinit var mContext: Context
    private var alertDialogUpdate: AlertDialog? = null
    private var txtDistributorId: TextView? = null
    private var txtTermsCondValue: TextView? = null
    /**
     * Holds distriChangeNotification from a successful fetch; when it equals "y" in any case,
     * sending goes through showUpdateDialog first. It is assigned only in the success branch of
     * the fetch handler.
     */
    private lateinit var checkDitributorUpdate: String
    /**
     * Holds confirmationTitle, which showUpdateDialog splits on "|" into the dialog title and the
     * detail line.
     */
    private lateinit var distTitle: String
    /**
     * Holds tncUrl from the fetch, which the terms link opens in WebViewActivity.
     */
    private lateinit var tncURL: String
    private lateinit var transferViewModel: TransferBalanceViewModel
    private var amountdecl: TextView? = null

    private var scLayout: ScrollView? = null
    private var txtDistributorUpdateNote: TextView? = null
    private var amountEligible: TextView? = null
    /**
     * Kept so onDestroyView can remove the same listener object that onCreateView added to the
     * scroll view's tree observer.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    companion object {
        fun newInstance() =
            TransferBalanceFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The whole method goes on after a failure in any try block, because each block logs to
        // Crashlytics and returns nothing.
        var view = inflater.inflate(R.layout.transfer_balance, container, false)
        // Holds whatever distributorLiveData had before this fetch starts, so the observer can
        // tell a value left from an earlier view apart from the new result.
        var staleResult: Any? = null
        try {
            // The default preferences are where the fetch handler stores the amount limits that
            // onClick reads.
            pref = PreferenceManager.getDefaultSharedPreferences(mContext)
            initView(view)
            // The ViewModel is scoped to this fragment, so it and its LiveData outlive a recreated
            // view, and an old value can still be set when the observer is added.
            transferViewModel = ViewModelProviders.of(this).get(TransferBalanceViewModel::class.java)
            // Read before fetchDistributorDetail so the captured value is the one that was there
            // before this request.
            staleResult = transferViewModel.distributorLiveData.value
            transferViewModel.fetchDistributorDetail(mContext)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try{
            transaction_amt!!.requestFocus() // to open keypad on start
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        // If transferViewModel failed to initialise in the first block, the observe call after
        // this block throws, because it stands outside any try.
        try{
        val scrollView = view.findViewById<View>(R.id.scLayout)
        // This listener fires on every layout pass, and it clears focus and scrolls back whenever
        // the keyboard is hidden; it is removed when the view is destroyed.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // For example, with a root height of 2000 and r.bottom at 1200 the keypad height is
            // 800, above 2000 times 0.15, which is 300, so the field keeps focus; with r.bottom at
            // 1900 it is 100 and focus is cleared.
            val r: Rect = Rect()
            scrollView.getWindowVisibleDisplayFrame(r)
            val screenHeight: Int = scrollView.getRootView().getHeight()

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight: Int = screenHeight - r.bottom

            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                // keyboard is opened
                transaction_amt!!.requestFocus()
            } else {
                // keyboard is closed
                transaction_amt!!.clearFocus()
                // Clearing focus alone does not move the scroll view back, so unFocusOnView also
                // queues a scroll.
                unFocusOnView()
            }
        }
        layoutListener = listener
        // Added to the ScrollView with id scLayout, the same view initView stores in scLayout,
        // which onDestroyView uses to remove it.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(listener)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, and a new view
        // observes afresh.
        transferViewModel.distributorLiveData.observe(viewLifecycleOwner, Observer { resultData ->
            if (staleResult != null && resultData === staleResult) return@Observer
            try {
                if (resultData == null) {
                    // A null value, from either request, only shows the generic error toast.
                    Toast.makeText(mContext, mContext.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
                } else {
                    if (resultData["RESULT_CODE"].equals("fetch_dist_data")) {
                        var response = resultData["RESULT"]
                        // RESULT is parsed as JSON. A parse failure is logged by the catch at the
                        // end of the observer, and the rest of the handling is skipped.
                        val jsonObject = JSONObject(response)
                        val msg = jsonObject.optString("responseDescription")
                        val responseStatus = jsonObject.optString("responseStatus")
                        try {
                            val requestString = jsonObject.toString()
                            // Hands the raw response, its code, description, status and a tag
                            // naming the call to userExApiResponse. Failures there are only
                            // printed, so the screen is still filled.
                            userExApiResponse(requestString, jsonObject.optString("responseCode"), msg, responseStatus, "fetch_dist_data")
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }

                        // Success is an "S" status in any case; any other status goes to the
                        // logout-or-alert branch.
                        if (responseStatus.equals("S",true)) {
                            txtDistributorName!!.text = jsonObject.optString("distributorName")
                            // The distributor id is shown after the R.string.id_text prefix, and
                            // showUpdateDialog later copies this text whole.
                            txtDistributorId!!.text=getString(R.string.id_text)+jsonObject.optString("distributorId")
                            txtDistributorMobile!!.text = jsonObject.optString("distributorMobileNo")
                            checkDitributorUpdate = jsonObject.optString("distriChangeNotification")
                            distTitle= jsonObject.optString("confirmationTitle")
                            tncURL= jsonObject.optString("tncUrl")
                            if (checkDitributorUpdate.equals("y",true)){
                                // With the flag set, the informatory note is shown after the
                                // R.string.note prefix, and showUpdateDialog reuses this text as
                                // its info note. Otherwise the note view is hidden.
                                txtDistributorUpdateNote!!.text=mContext.resources.getString(R.string.note)+ jsonObject.optString("informatoryNote")
                            }else{
                                txtDistributorUpdateNote!!.visibility=View.GONE
                            }

                            if (jsonObject.optString("tncUrl")!=null){
                                terms_and_cond!!.text= Html.fromHtml(mContext.resources.getString(R.string.accpet_tnc))
                            }

                            // The balance comes from the INIT_BALANCE preference, not from this
                            // response, and it reads as blank after the rupee text if that
                            // preference is missing.
                            txtDWalletBalance!!.text = mContext.resources.getString(R.string.rupayy) + " " + PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.INIT_BALANCE,"")

                            var multipleOfValues= jsonObject.optString("multipleOf")
                            // multipleOf carries a flag and a divisor, so "Y|100" gives parts "Y"
                            // and "100", stored below as the multiple check and its value.
                            var parts = multipleOfValues.split("|")

                            // These limits go into preferences instead of fields, and onClick
                            // reads them back when the user taps send.
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("move_to_dis_min_amount", jsonObject.optString("minAmount")).apply()
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("move_to_dis_max_amount", jsonObject.optString("maxAmount")).apply()
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("move_to_dis_elg_amount", jsonObject.optString("elgBal")).apply()
                            // If multipleOf has no "|", parts[1] throws, and the catch at the end
                            // of the observer skips everything after this line.
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("move_to_dis_multiple_check", parts[0]).apply()
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("move_to_dis_multiple_check_value", parts[1]).apply()

                            // The server decides whether the terms start accepted; the checkbox
                            // image and checkFlag are always set together.
                            if (jsonObject.optString("tncDefaultAcceptanceflag").equals("Y",true)) {
                                check_box!!.setImageResource(R.drawable.checkbox_checked);
                                checkFlag=true
                            } else {
                                check_box!!.setImageResource(R.drawable.checkbox_unchecked);
                                checkFlag=false
                            }


                            try {
                                // apply updates the in-memory preferences at once, so these reads
                                // see the limits written just above.
                                val minAmount=    pref.getString("move_to_dis_min_amount","")
                                 val maxAmount=    pref.getString("move_to_dis_max_amount","")
                                 amountdecl!!.text =CommonUtility.getMinandMax(mContext,minAmount,maxAmount)
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                            // The eligible line is filled only when elgBal is non-empty; otherwise
                            // the text from the layout stays.
                            if (jsonObject.optString("elgBal")!=null && jsonObject.optString("elgBal")!=""){
                                amountEligible!!.text=getString(R.string.your_eligible_amount)+getString(R.string.rupee_symbol)+" "+ jsonObject.optString("elgBal")
                            }

                            // The quick amounts come as a "|" list, so "500|1000|2000|5000" fills
                            // all four rows, whatever the field names say.
                            var multiAmountValues= jsonObject.optString("multipleAmountValues")
                            var parts2 = multiAmountValues.split("|")

                            var tncList = jsonObject.optString("tnc")
                            var parts3 = tncList.split("|")

                            if (parts2 != null) {
                                plus_500!!.text = parts2[0]
                                plus_1000!!.text = parts2[1]
                                plus_2000!!.text = parts2[2]
                                // With only three values, such as "500|1000|2000", the fourth row
                                // is hidden, so it can't put a blank amount in the field.
                                if (parts2.size > 3) {
                                    plus_5000!!.text = parts2[3]
                                } else {
                                    layout_4!!.visibility = View.GONE
                                }

                            }


                            // The loop stops one short of the last segment, so "A|B|" splits into
                            // "A", "B" and "", and only A and B are listed, each trimmed, bulleted
                            // and followed by a blank line.
                            for (i in 0 until parts3.size-1) {
                                // Each item is added to the current text of the view rather than
                                // replacing it, so whatever the view held before is kept in front.
                                txtTermsCondValue!!.text=txtTermsCondValue!!.text.toString() + "*  " + parts3[i].trim { it <= ' '} + "\n\n"
                            }


                        } else {

                            // An isLogout of "1" logs the user out; otherwise the message is shown
                            // and, once the alert is closed, its callback finishes the host
                            // activity.
                            if (jsonObject.optString("isLogout").equals("1",true)) {
                                logoutWithClearTask(this)
                            } else {
                                try {
                                    showAlertDialog(this, "", msg) {
                                        (mContext as AppCompatActivity).finish()
                                    }
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }

                        }
                    }else if ((resultData!!["RESULT_CODE"].equals("generate_reverse_otp"))) {
                        // Handled like the fetch result, but the figures for the next screen are
                        // read from the nested payload object.
                        var response = resultData["RESULT"]
                        val jsonObject = JSONObject(response)
                        val msg = jsonObject.optString("responseDescription")
                        val responseStatus = jsonObject.optString("responseStatus")
                        val payload = jsonObject.optJSONObject("payload")
                        try {
                            val requestString = jsonObject.toString()
                            userExApiResponse(requestString, jsonObject.optString("responseCode"), msg, responseStatus, "generate_reverse_otp")
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }

                        if (responseStatus.equals("S",true)) {
                            try {
                                // The name and mobile number are taken from the views filled by
                                // the fetch, and the amounts, wait time, auto-read setting and
                                // transaction id are taken from the payload, all passed as extras.
                                var intent = Intent(mContext, OtpVerificationActivity::class.java)
                                intent.putExtra("MOBILE",txtDistributorMobile!!.text)
                                intent.putExtra("NAME",txtDistributorName!!.text)
                                intent.putExtra("CHARGES",payload.optString("charges"))
                                intent.putExtra("AMOUNT",payload.optString("transferAmount"))
                                intent.putExtra("TOTAL",payload.optString("totalAmount"))
                                intent.putExtra("WAIT_TIME",payload.optString("waitTime"))
                                intent.putExtra("WAIT_DESC",payload.optString("waitDesc"))
                                intent.putExtra("AUTO_READ",payload.optString("autoRead"))
                                intent.putExtra("TRANS_ID",payload.optString("transId"))
                                mContext.startActivity(intent)
                            }catch (e:Exception){
                                Crashlytics.logException(e)
                            }
                        }else{
                            if (jsonObject.optString("isLogout").equals("1",true)) {
                                logoutWithClearTask(this)
                            } else {
                                try {
                                    // Unlike a failed fetch, a failed OTP request only shows the
                                    // message and leaves the user on this screen to try again.
                                    showAlertDialog(this, "", msg)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        })

        return view
    }

    /**
     * Finds every view once and keeps it in a field, then makes this fragment the click listener
     * of the send button, the four quick-amount rows, the checkbox and the terms link.
     */
    private fun initView(view: View) {
        try {
            txtDistributorName = view.findViewById(R.id.txtDistributorName) as TextView
            txtDistributorId = view.findViewById(R.id.txtDistributorId) as TextView
            txtDistributorUpdateNote = view.findViewById(R.id.txtDistributorUpdateNote) as TextView
            txtDistributorMobile = view.findViewById(R.id.txtDistributorMobile) as TextView
            txtDWalletBalance = view.findViewById(R.id.txtDWalletBalance) as TextView
            plus_500 = view.findViewById(R.id.plus_500) as TextView
            plus_1000 = view.findViewById(R.id.plus_1000) as TextView
            plus_2000 = view.findViewById(R.id.plus_2000) as TextView
            plus_5000 = view.findViewById(R.id.plus_5000) as TextView
            transaction_amt = view.findViewById(R.id.transaction_amt) as TextInputEditText
            layout_1 = view.findViewById(R.id.layout_1) as LinearLayout
            layout_2 = view.findViewById(R.id.layout_2) as LinearLayout
            layout_3 = view.findViewById(R.id.layout_3) as LinearLayout
            layout_4 = view.findViewById(R.id.layout_4) as LinearLayout
            check_box= view.findViewById(R.id.check_box) as ImageView
            terms_and_cond= view.findViewById(R.id.terms_and_cond) as TextView
            txtTermsCondValue= view.findViewById(R.id.txtTermsCondValue) as TextView
            llSendOTP = view.findViewById(R.id.llSendOTP) as Button
            txtTermsCond= view.findViewById(R.id.txtTermsCond) as TextView
            amountdecl= view.findViewById(R.id.amountdecl) as TextView
            amountEligible= view.findViewById(R.id.amountEligible) as TextView
            scLayout= view.findViewById(R.id.scLayout) as ScrollView

            llSendOTP!!.setOnClickListener(this)
            layout_1!!.setOnClickListener(this)
            layout_2!!.setOnClickListener(this)
            layout_3!!.setOnClickListener(this)
            layout_4!!.setOnClickListener(this)
            check_box!!.setOnClickListener(this)
            terms_and_cond!!.setOnClickListener(this)

            try {
                // Gaining focus, from a tap or from the keyboard listener, scrolls the send button
                // into view through focusOnView.
                transaction_amt!!.onFocusChangeListener =View.OnFocusChangeListener { view, hasFocus ->
                    if (hasFocus) {
                        focusOnView()
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * On the send button the checks run in this order: empty, exactly "0", outside min and max,
     * above the eligible amount, not a multiple, terms not accepted. The first one that fails
     * shows its toast and stops the rest.
     */
    override fun onClick(view: View) {
        try {
            if (view == llSendOTP) {
                val minAmountMsg = pref.getString("move_to_dis_min_amount","")
                val maxAmountMsg = pref.getString("move_to_dis_max_amount","")
                val eligibleAmount = pref.getString("move_to_dis_elg_amount","")
                // An empty or non-numeric stored eligible amount gives null here, for example
                // before any successful fetch, and only shows the generic error.
                val eligibleNumber = eligibleAmount!!.toDoubleOrNull()
                if (eligibleNumber == null) {
                    Toast.makeText(mContext, mContext.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
                    return
                }
                // toInt drops the fraction, so an eligible amount of 4999.7 becomes 4999 and an
                // entry of 5000 is refused.
                val numberValue: Int = eligibleNumber.toInt()


                if(transaction_amt!!.length()<1){
                    Toast.makeText(mContext,mContext.getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show()
                }
                else if (transaction_amt!!.text.toString().equals("0")) {
                    Toast.makeText(mContext,mContext.getString(R.string.invalid_amount), Toast.LENGTH_SHORT).show()
                }
                else if (( transaction_amt!!.text.toString().toInt() < minAmountMsg!!.toInt()) || (transaction_amt!!.text.toString().toInt() > maxAmountMsg!!.toInt())) {
                    val languageTYPE: String = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF)!!
                    // English builds the limit message as limit, between, min, and, max; every
                    // other language puts the between text after the values and spaces out the
                    // parts.
                    if (languageTYPE.equals(Constants.ENG_PREF, ignoreCase = true)) {
                        Toast.makeText(mContext,mContext.getString(R.string.upi_amount_limit) + mContext.getString(R.string.between) + pref.getString("move_to_dis_min_amount","") + mContext.getString(R.string.and) + pref.getString("move_to_dis_max_amount",""), Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(mContext,mContext.getString(R.string.upi_amount_limit) + " " + pref.getString("move_to_dis_min_amount","") + " " + mContext.getString(R.string.and) + " " + pref.getString("move_to_dis_max_amount","") + " " + mContext.getString(R.string.between), Toast.LENGTH_SHORT).show()
                    }
                }
                else if ( Integer.parseInt( transaction_amt!!.text.toString()) > numberValue){
                    val languageTYPE: String = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF)!!
                    if (languageTYPE.equals(Constants.ENG_PREF, ignoreCase = true)) {
                        // The English text has the eligible amount added at its end, while the
                        // other branch puts it in place of the "#" in the same string resource.
                        Toast.makeText(mContext,getString(R.string.amount_more_then_eligible) + numberValue, Toast.LENGTH_SHORT).show()
                    } else {
                        var replacetext1 =
                            getString(R.string.amount_more_then_eligible)
                        replacetext1 = replacetext1.replace("#", "" + numberValue)
                        Toast.makeText(mContext,replacetext1, Toast.LENGTH_SHORT).show()
                    }
                }
                else if (PreferenceManager.getDefaultSharedPreferences(
                        mContext).getString("move_to_dis_multiple_check", "")!!.equals("Y",true)) {
                    // For example, with divisor 100 an entry of 250 leaves 50 and is refused,
                    // while 300 leaves 0 and goes on. A divisor of 0 would throw, and the outer
                    // catch only logs it.
                    if ((Integer.parseInt(transaction_amt!!.text.toString()) % pref.getString("move_to_dis_multiple_check_value","")!!.toInt() != 0)) {
                        val languageTYPE: String = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF)!!
                        if (languageTYPE.equals(Constants.ENG_PREF, ignoreCase = true)) {
                            // The message shows the divisor that was actually checked.
                            Toast.makeText(mContext,getString(R.string.amount_multiple) + " " + PreferenceManager.getDefaultSharedPreferences(mContext)
                                                                         .getString("move_to_dis_multiple_check_value", ""), Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(mContext,getString(R.string.rashi) + " " + PreferenceManager.getDefaultSharedPreferences(mContext)
                                                                         .getString("move_to_dis_multiple_check_value", "") + " " + getString(R.string.amount_multiple), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // An amount that passes every check still needs accepted terms, and then
                        // either the update dialog or a direct OTP request.
                        if (checkFlag) {
                            if(checkDitributorUpdate.equals("y",true)){
                                showUpdateDialog()
                            }else {
                                transferViewModel.generateOtpForVerification(
                                        mContext,
                                        transaction_amt!!.text.toString()
                                )
                            }
                        } else {
                            Toast.makeText(mContext,resources.getString(R.string.accept_terms),Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    // This is the same ending as the branch above, reached when the multiple check
                    // is off, so both must be kept in step if the send flow changes.
                    if (checkFlag) {
                        if(checkDitributorUpdate.equals("y",true)){
                            showUpdateDialog()
                        } else{
                            transferViewModel.generateOtpForVerification(
                                    mContext,
                                    transaction_amt!!.text.toString()
                            )
                        }
                    } else {
                        Toast.makeText(mContext,resources.getString(R.string.accept_terms),Toast.LENGTH_SHORT).show()
                    }
                }
            } else if (view == check_box) {
                // Toggles acceptance, keeping the checkbox image and checkFlag in step.
                if (checkFlag) {
                    check_box!!.setImageResource(R.drawable.checkbox_unchecked)
                    checkFlag = false
                } else {
                    check_box!!.setImageResource(R.drawable.checkbox_checked)
                    checkFlag = true
                }
            } else if (view == layout_1) {
                // Copies the row's label into the field and puts the cursor at its end, so the
                // amount is then checked like typed input.
                transaction_amt!!.setText(plus_500!!.text)
                transaction_amt!!.setSelection(transaction_amt!!.text!!.length);
            } else if (view == layout_2) {
                transaction_amt!!.setText(plus_1000!!.text)
                transaction_amt!!.setSelection(transaction_amt!!.text!!.length);
            } else if (view == layout_3) {
                transaction_amt!!.setText(plus_2000!!.text)
                transaction_amt!!.setSelection(transaction_amt!!.text!!.length);
            } else if (view == layout_4) {
                transaction_amt!!.setText(plus_5000!!.text)
                transaction_amt!!.setSelection(transaction_amt!!.text!!.length);
            } else if (view == terms_and_cond) {
                try {
                    // Opens the tncUrl from the last successful fetch. If no fetch has succeeded,
                    // the lateinit read throws and the error is logged.
                    val gstIntent = Intent(mContext, WebViewActivity::class.java)
                    gstIntent.putExtra("url", tncURL)
                    gstIntent.putExtra("title", mContext.resources.getString(R.string.terms_conditions))
                    startActivity(gstIntent)
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Keeping the context here lets onCreateView and later callbacks use mContext without calling
     * requireContext.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Removes the layout listener before the view goes away, so it no longer runs for a destroyed
     * view, and drops the reference so a new view can set its own.
     */
    override fun onDestroyView() {
        try {
            layoutListener?.let {
                scLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
            }
            layoutListener = null
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        super.onDestroyView()
    }

    /**
     * Asks the user to confirm the distributor change before sending. The title and detail come
     * from distTitle, the note from the note view, and the description is the name and id texts
     * joined by a comma.
     */
    private fun showUpdateDialog() {
        try {
            val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(mContext)
            val dialogView: View = layoutInflater.inflate(R.layout.movetodis_update, null)
            dialogBuilder.setView(dialogView)

            val txtTitle = dialogView.findViewById(R.id.txtTitle) as TextView
            val txtDistDetail = dialogView.findViewById(R.id.txtDistDetail) as TextView
            val txtDesc = dialogView.findViewById(R.id.txtDesc) as TextView
            val txtInfoNote = dialogView.findViewById(R.id.txtInfoNote) as TextView
            val llAgree= dialogView.findViewById(R.id.llAgree) as Button
            val llCancel = dialogView.findViewById(R.id.llCancel) as Button

            // confirmationTitle is expected as "title|detail"; without a "|", parts[1] throws and
            // the dialog is not shown.
            val parts = distTitle.split("|")
            txtTitle.text =parts[0]
            txtDistDetail.text =parts[1]
            txtInfoNote.text =txtDistributorUpdateNote!!.text
            txtDesc.text=txtDistributorName!!.text.toString()+","+txtDistributorId!!.text



            // Agreeing closes the dialog and sends the same OTP request as the direct path, using
            // the amount in the field at that moment, which was checked when send was tapped.
            llAgree.setOnClickListener {
                try {
                    alertDialogUpdate!!.dismiss()
                    transferViewModel.generateOtpForVerification(mContext, transaction_amt!!.text.toString())
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }

            llCancel.setOnClickListener {
                try {
                    alertDialogUpdate!!.dismiss()
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }


            // The dialog is created only after both buttons have listeners, and it is kept in
            // alertDialogUpdate so those listeners can dismiss it.
            alertDialogUpdate = dialogBuilder.create()
            // The transparent window background lets the inflated layout's own shape show without
            // the default dialog frame.
            alertDialogUpdate!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            try {
                alertDialogUpdate!!.window!!.attributes.windowAnimations =
                    R.style.DialogAnimation
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            alertDialogUpdate!!.show()

        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }



    /**
     * Posting to the main thread's queue delays the scroll until the current layout pass ends, so
     * llSendOTP.bottom holds the button's final position.
     */
    private fun focusOnView() {
        try {
            Handler().post {
                // Scrolls down by the button's bottom edge, so the button stays in view above the
                // keyboard.
                scLayout!!.scrollTo(0, llSendOTP!!.bottom)
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Called from the layout listener each time the keyboard is found closed, so it runs on every
     * layout pass in that state; the post again waits until layout has finished.
     */
    private fun unFocusOnView() {
        try {
            Handler().post {
                scLayout!!.scrollTo(llSendOTP!!.bottom, 0)
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }
}
