/*
 * Loads a working-capital form from a server, lets the agent enter an amount, answer questions and
 * accept consent, then posts the answers and sends the user back to the dashboard. onViewCreated
 * calls fetcData, whose GET reply returns through onResult tagged with the fetch string; that
 * branch copies messages and amount bounds into fields, refills the shared question list and
 * rebuilds the adapter. A tap on the update button runs onClick, which validates the amount,
 * consent and mandatory answers, builds mapBody and opens a confirmation dialog. Its confirm
 * button calls submitRequest, whose reply returns through onResult under the submit tag and opens
 * the success dialog that restarts DashboardActivity.
 */
package spice.mudra.csplocationcapture.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson

import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentWorkingCapitalBinding

import org.json.JSONObject

import spice.mudra.activity.DashboardActivity
import spice.mudra.adapter.WorkingCapitalAdapter
import spice.mudra.application.MudraApplication
import spice.mudra.model.working_capital.Question
import spice.mudra.model.working_capital.WorkingCapitalResponse
import spice.mudra.utils.AEPSNetworkRequestClass
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog

/**
 * Serves as the update button's click handler and as the VolleyResponse callback for both
 * requests; onResult tells the two replies apart only by the tag string each request was sent
 * with.
 */
class CSPWorkingCapitalFragment : Fragment(), View.OnClickListener, VolleyResponse {

    private lateinit var binding: FragmentWorkingCapitalBinding
    /**
     * The same list instance is handed to each WorkingCapitalAdapter, and onResult clears and
     * refills it in place, so onClick reads providedAns from the very objects the adapter was
     * built over.
     */
    var list = ArrayList<Question>()
    /**
     * Request body for the submit call, rebuilt on each tap of the update button that passes
     * validation and read later by the confirm button, so it holds the amount and answers as they
     * were when the dialog opened.
     */
    var mapBody: HashMap<String, String> = HashMap()
    /**
     * consentMsg through amountValidation are copied from initContentModel on a successful init
     * reply and stay empty strings until then, so a tap made before that shows empty toasts.
     */
    var consentMsg = ""
    var amountMsg = ""
    var amountConfirmation = ""
    /**
     * The bounds are kept as text; onClick parses them on each tap, and the validation toast
     * inserts these raw strings in place of the <min> and <max> placeholders.
     */
    var minAmount = ""
    var maxAmount = ""
    var amountValidation = ""
    /**
     * Set in onAttach; toasts, dialogs and preference reads in this class use it rather than
     * activity.
     */
    private lateinit var mContext: Context
    /**
     * Held so onDestroyView can remove the listener that setUI adds; null before setUI runs and
     * after the view is destroyed.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Header map carries the auth token plus client id and BC agent id from default shared
     * preferences, a missing key giving "". Any exception while building the request is only
     * logged, and the form then stays empty.
     */
    fun fetcData() {
        try {
            val map = HashMap<String, String?>()
            map["token"] = CommonUtility.getAuth()
            val sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(activity)
            map["clientId"] = sharedPreferences.getString("client_id", "")
            map["bcAgentId"] = sharedPreferences.getString(Constants.BC_AGENT_ID_KEY, "")
            // An empty JSON object is passed as the body argument of the GET helper.
            val mObject = JSONObject()
            // The tag passed here must equal the one onResult checks with a case-sensitive equals,
            // or the init reply is ignored.
            AEPSNetworkRequestClass(this, activity).makeGetRequestJsonHeader(
                map,
                Constants.WORKING_CAPITAL_BASE + "workingcapitalapis/initapi",
                true,
                mObject,
                "working_capital_fetch_res@#@#@@#",
                ""
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stored because onClick, onResult and both dialogs use this context instead of activity.
        mContext = context
    }

    override fun onClick(v: View?) {
        try {
            // Only the update button is handled; any other view passed in does nothing.
            if (v == binding.btnUpdate) {
                // Empty input, and any input with a leading zero such as "0" or "0500", is
                // rejected with amountMsg before any numeric check.
                if (binding.edAmount.text.toString().isNotEmpty() && !binding.edAmount.text.toString().startsWith("0")) {
                    // Both bounds come from the init response as strings and are parsed on each
                    // tap; until that response arrives they are "", the parse fails, and the
                    // validation message is shown. An entry too long for Int is treated the same way.
                    val amountInt = binding.edAmount.text.toString().toIntOrNull()
                    val minInt = minAmount.toIntOrNull()
                    val maxInt = maxAmount.toIntOrNull()
                    // Bounds are inclusive: with minAmount "1000" and maxAmount "50000", "1000"
                    // and "25000" pass, while "999" or "60000" fall through to the validation
                    // toast.
                    if (amountInt != null && minInt != null && maxInt != null && amountInt >= minInt && amountInt <= maxInt) {
                        // Consent is checked before any answer, so an unticked box shows
                        // consentMsg and nothing is built.
                        if (!binding.checkBox.isChecked) {
                            Toast.makeText(mContext, consentMsg, Toast.LENGTH_SHORT).show()
                            return
                        } else {
                            try {
                                val str = list.toString()
                                java.lang.StringBuilder().append(str)
                                // Only questions whose mandatory and feasibility flags are both
                                // "Y", in any case, need an answer; the first blank one stops the
                                // flow with its own errMsg, so later questions go unchecked.
                                for (question in list) {
                                    if (question.mandatory.equals("Y", true) && question.feasibility.equals(
                                            "Y",
                                            true
                                        )
                                    ) {
                                        if (question.providedAns.isNullOrEmpty()) {
                                            Toast.makeText(
                                                activity,
                                                question.errMsg,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            return
                                        }
                                    }
                                }
                                // A fresh map on each attempt, so nothing from an earlier attempt
                                // remains. Each question's requestKey becomes a body key and an
                                // unanswered optional question is sent as ""; two questions with
                                // the same requestKey leave only the later answer.
                                mapBody = HashMap<String, String>()
                                mapBody.put(
                                    "workingCapitalAmount",
                                    binding.edAmount.text.toString()
                                )
                                for (question in list) {
                                    mapBody[question.requestKey] = question.providedAns ?: ""
                                }
                                val str2 = mapBody.toString()
                                java.lang.StringBuilder().append(str2)
                                try {
                                    MudraApplication.setGoogleEvent(
                                        "${CSPWorkingCapitalFragment::class.java.simpleName}- Update Working Capital Details",
                                        "clicked",
                                        "Update Working Capital Details"
                                    )
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                                // Nothing is sent here; the network submit happens only when the
                                // dialog's confirm button is pressed, using mapBody as built
                                // above.
                                showConfirmationDialog(binding.edAmount.text.toString(), mContext)
                            } catch (e2: Exception) {
                                Crashlytics.logException(e2)
                            }
                        }
                    } else {
                        // For example, bounds "1000" and "50000" turn a message containing <min>
                        // and <max> into one showing 1000 and 50000 in their places.
                        Toast.makeText(
                            mContext,
                            amountValidation.replace("<min>", minAmount)
                                .replace("<max>", maxAmount),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                } else {
                    Toast.makeText(mContext, amountMsg, Toast.LENGTH_SHORT).show()
                    return
                }
            }
        } catch (e22: Exception) {
            Crashlytics.logException(e22)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            // setUI runs right after inflation so the click and layout listeners are attached
            // before the view is returned.
            binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_working_capital, container, false)
            binding.lifecycleOwner = this
            setUI()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return binding.root
    }

    /**
     * A null result or an unknown tag does nothing. In both branches rs equal to "S" in any case
     * means success; on failure an rc matching LOGOUT_RESPONSE_CODE logs the user out, and any
     * other rc shows rd in an alert.
     */
    override fun onResult(result: String?, responseCode: String?) {
        try {
            if (result != null && responseCode.equals("working_capital_fetch_res@#@#@@#", false)) {
                val workingCapitalResponse: WorkingCapitalResponse =
                    Gson().fromJson(result, WorkingCapitalResponse::class.java)
                if (workingCapitalResponse.rs.equals("S", true)) {
                    // The scroll content becomes visible only after a successful init reply.
                    binding.nestedScroll.visibility = View.VISIBLE
                    // Cleared in place rather than replaced, so the list object the adapter holds
                    // sees the new questions.
                    list.clear()
                    if (workingCapitalResponse.initContentModel != null) {
                        val questions: List<Question>? =
                            workingCapitalResponse.initContentModel.questions
                        if (questions != null) {
                            list.addAll(questions)
                        }
                    }
                    consentMsg =
                        workingCapitalResponse.initContentModel.acceptConsent
                    amountMsg =
                        workingCapitalResponse.initContentModel.workingCapitalErrMsg
                    amountConfirmation =
                        workingCapitalResponse.initContentModel.workingCapAmount
                    minAmount =
                        workingCapitalResponse.initContentModel.workingCapitalMinValue
                    maxAmount =
                        workingCapitalResponse.initContentModel.workingCapitalMaxValue
                    amountValidation =
                        workingCapitalResponse.initContentModel.workingCapitalValidationMsg
                    // Pre-fills the amount only when the server sends a non-empty
                    // workingCapitalAmt; otherwise the field keeps its text.
                    if (!workingCapitalResponse.initContentModel.workingCapitalAmt.isNullOrEmpty()) {
                        binding.edAmount.setText(workingCapitalResponse.initContentModel.workingCapitalAmt.toString())
                    }
                    binding.tv1.text = workingCapitalResponse.initContentModel.queHeading
                    binding.tvText.text =
                        Html.fromHtml(workingCapitalResponse.initContentModel.infoText)
                    // The {{smaName}} placeholder in the consent HTML is replaced with the agent
                    // name stored under AGENT_NAME, "" if absent.
                    binding.termsAndCond.text =
                        Html.fromHtml(
                            workingCapitalResponse.initContentModel.consentText.replace(
                                "{{smaName}}", PreferenceManager.getDefaultSharedPreferences(
                                    mContext
                                ).getString(Constants.AGENT_NAME, "")!!
                            )
                        )
                    // A new adapter over the refilled list makes the RecyclerView show the
                    // received questions.
                    setAdapter()
                } else {
                    if (workingCapitalResponse.rc.equals(
                            Constants.LOGOUT_RESPONSE_CODE,
                            ignoreCase = true
                        )
                    ) {
                        logoutWithClearTask(this)
                    } else {
                        showAlertDialog(this, "", workingCapitalResponse.rd)
                    }
                }
            } else if (result != null && responseCode.equals(
                    "working_capital_submit_res@#@#@@#",
                    false
                )
            ) {
                val workingCapitalResponse =
                    Gson().fromJson(result, WorkingCapitalResponse::class.java)
                // On success the "<>" in amountConfirmation is replaced with the amount still in
                // the field, so "25000" appears in that line, while rd becomes the dialog header.
                if (workingCapitalResponse.rs.equals("S", true)) {
                    try {
                        requestSubmittedDialog(
                            workingCapitalResponse.rd, amountConfirmation.replace(
                                "<>",
                                binding.edAmount.text.toString()
                            ), mContext
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else {
                    if (workingCapitalResponse.rc.equals(
                            Constants.LOGOUT_RESPONSE_CODE,
                            ignoreCase = true
                        )
                    ) {
                        logoutWithClearTask(this)
                    } else {
                        showAlertDialog(this, "", workingCapitalResponse.rd)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The fetch starts first, then an adapter over the still-empty list is attached so the
     * RecyclerView has one before the reply; onResult attaches another once the list is filled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            fetcData()
            setAdapter()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The layout listener is removed before the view goes away, so the observer no longer calls
     * into a binding whose view is being torn down.
     */
    override fun onDestroyView() {
        try {
            layoutListener?.let {
                binding.nestedScroll.viewTreeObserver.removeOnGlobalLayoutListener(it)
            }
            layoutListener = null
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        super.onDestroyView()
    }

    /**
     * Not cancelable, so OK is the only way out: it clears MudraApplication.splashInitRes, stores
     * "init" under key_intent with a blocking commit, and only then starts DashboardActivity.
     */
    fun requestSubmittedDialog(desc: String, amount: String, mContext: Context) {
        try {
            val builder: AlertDialog.Builder = AlertDialog.Builder(mContext)
            builder.setCancelable(false)
            val layoutInflater = activity?.layoutInflater
            val dialogView: View? =
                layoutInflater?.inflate(R.layout.wc_declared_dialog, null)
            builder.setView(dialogView)
            // With no activity the inflater is null, dialogView is null and this !! throws; the
            // outer catch logs it and no dialog appears.
            val textHeader = dialogView!!.findViewById(R.id.tv_1) as TextView
            val txtAddress = dialogView!!.findViewById(R.id.txtAddress) as TextView
            val btnOk = dialogView!!.findViewById(R.id.btn_ok) as Button
            try {
                txtAddress.text = amount
                textHeader.text = Html.fromHtml(desc)

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            val dialog: AlertDialog = builder.create()
            // A transparent window background lets the inflated layout's own background shape the
            // dialog; the DialogAnimation style sets its window animations.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            btnOk.setOnClickListener {
                try {
                    MudraApplication.setGoogleEvent(
                        "${mContext.javaClass.simpleName}- Working Capital Done Successfully",
                        "clicked",
                        "Working Capital Done Successfully"
                    )
                } catch (e: Exception) {
                }
                try {
                    dialog.dismiss()
                    MudraApplication.splashInitRes = ""
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                        .putString("key_intent", "init").commit()
                    val intent = Intent(mContext, DashboardActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK finishes the activities already in the
                    // task, so back does not return to this form.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("shouldRateDialogShow", false)
                    startActivity(intent)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
            try {
                // Shows the dialog only if it is not already showing.
                if (!dialog.isShowing) {
                    dialog.show()
                }
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Each call builds a new adapter over the shared list; an exception here is swallowed without
     * logging.
     */
    fun setAdapter() {
        try {
            val adapter = WorkingCapitalAdapter(activity, list)
            val layoutManager = LinearLayoutManager(activity)
            binding.rvQuestion.layoutManager = layoutManager
            binding.rvQuestion.adapter = adapter
        } catch (e: Exception) {
        }
    }

    /**
     * Attaches the update button's click handler and a layout listener that hides that button
     * while the visible frame has shrunk.
     */
    fun setUI() {
        try {
            binding.btnUpdate.setOnClickListener(this)
            try {
                // This listener runs on every layout pass and is removed when the view is destroyed.
                val listener = ViewTreeObserver.OnGlobalLayoutListener {
                    val r = Rect()
                    //r will be populated with the coordinates of your view that area still visible.
                    binding.nestedScroll.getWindowVisibleDisplayFrame(r)

                    // Example: root height 2000 px and visible frame bottom 1200 give a difference
                    // of 800, above 300 (15%), so the button is hidden; a bottom of 1950 gives 50
                    // and the button shows.
                    val heightDiff: Int = binding.nestedScroll.rootView.height - r.bottom
                    if (heightDiff > binding.nestedScroll.rootView.height * 0.15) { // if more than 15% of the screen, its probably a keyboard...
                        binding.btnUpdate.visibility = View.GONE
                    } else {
                        binding.btnUpdate.visibility = View.VISIBLE
                    }
                }
                layoutListener = listener
                binding.nestedScroll.viewTreeObserver.addOnGlobalLayoutListener(listener)
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Header HTML is read from preferences under the working_capital_conf_text key, with "<>"
     * replaced by amount; a missing key gives an empty header. Cancel only dismisses, leaving the
     * form and mapBody as they were, while confirm dismisses and submits the field mapBody.
     */
    fun showConfirmationDialog(amount: String, mContext: Context) {
        try {
            val builder: AlertDialog.Builder = AlertDialog.Builder(mContext)
            builder.setCancelable(false)
            val layoutInflater = activity?.layoutInflater
            val dialogView: View? =
                layoutInflater?.inflate(R.layout.wc_confirm_dialog, null)
            builder.setView(dialogView)
            val textHeader = dialogView!!.findViewById(R.id.tv_1) as TextView
            val btnCancel = dialogView!!.findViewById(R.id.btn_cancel) as Button
            val btnConfirm = dialogView!!.findViewById(R.id.btn_confirm) as Button
            try {
                textHeader.text = Html.fromHtml(
                    PreferenceManager.getDefaultSharedPreferences(mContext)
                        .getString("working_capital_conf_text@#@#@@#", "")!!
                        .replace("<>", amount)
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            val dialog: AlertDialog = builder.create()
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            btnCancel.setOnClickListener {
                try {
                    MudraApplication.setGoogleEvent(
                        "${mContext.javaClass.simpleName}- Submit Working Capital Request Canceled",
                        "clicked",
                        "Submit Working Capital Request Canceled"
                    )
                } catch (e: Exception) {
                }
                try {
                    dialog.dismiss()
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }
            btnConfirm.setOnClickListener {
                try {
                    MudraApplication.setGoogleEvent(
                        "${mContext.javaClass.simpleName}- Submit Working Capital Request Submitted",
                        "clicked",
                        "Submit Working Capital Request Submitted"
                    )
                } catch (e: Exception) {
                }
                try {
                    dialog.dismiss()
                    submitRequest(mapBody)
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }
            try {
                if (!dialog.isShowing) {
                    dialog.show()
                }
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Sends the same three headers as fetcData with mapBody as the POST body; the reply returns
     * through onResult under the submit tag, and a failure while building the request is only
     * logged.
     */
    fun submitRequest(mapBody: HashMap<String, String>) {
        try {
            val map = HashMap<String, String?>()
            map["token"] = CommonUtility.getAuth()
            val sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(activity)
            map["clientId"] = sharedPreferences.getString("client_id", "")
            map["bcAgentId"] = sharedPreferences.getString(Constants.BC_AGENT_ID_KEY, "")
            val mObject = JSONObject()
            AEPSNetworkRequestClass(this, activity).makePostRequestWithBodyHeader(
                map,
                Constants.WORKING_CAPITAL_BASE + "workingcapitalapis/logWorkingCapitalDetails",
                true,
                mapBody,
                "working_capital_submit_res@#@#@@#",
                ""
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
