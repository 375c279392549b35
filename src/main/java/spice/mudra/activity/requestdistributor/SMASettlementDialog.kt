/*
 * A bottom-anchored dialog collects an amount, remarks and a settlement mode, then hands them to a
 * SMASettlementDialogListener and closes. The mode choices come from a JSON blob cached in default
 * shared preferences under "WALLET_REVAMP_STATIC", taken from the entry keyed
 * "settlementLogModes". The listener comes either from newInstance or, after recreation, from a
 * lookup in onAttach. Taking a bill photo is left to the host: the dialog asks through takeImage,
 * and the host later passes the file path to updateUIForImage. Calls to retakeImage or
 * updateUIForImage need onCreateView to have run first, since the views they use are lateinit.
 */
package spice.mudra.activity.requestdistributor

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson

import `in`.calnoria.R

import java.io.File

import spice.mudra.utils.Constants
import spice.mudra.utils.hideKeyboard
import spice.mudra.wallethistorynew.responses.WalletRevampStaticResponse

class SMASettlementDialog : DialogFragment() {

    /**
     * Holds the trimmed mode labels and is set only when the "settlementLogModes" entry exists; if
     * it is missing, building the adapter throws, the outer catch logs it, and the Proceed button
     * is left without a click handler.
     */
    lateinit var bankName: Array<String>
    lateinit var edAmountNumber: EditText
    lateinit var edRemarks: EditText
    lateinit var tvAddBills: TextView
    lateinit var imageViewBills: ImageView
    lateinit var spnSettlementMode: Spinner
    lateinit var btnProceed: Button
    lateinit var ivCross : ImageView


    lateinit var mContext: Context
    /**
     * Stays as set here until the spinner reports a selection; Proceed sends whatever value it
     * holds at that moment.
     */
    var selectedMode: String = ""

    /**
     * The amount and remarks are passed as raw field text; takeImage only starts a capture, and
     * the result is expected back through updateUIForImage.
     */
    interface SMASettlementDialogListener {
        fun smaSettlementListener(amount: String, remarks: String, selectedMode: String)
        fun takeImage()
    }

    var smaSettlementDialogListener: SMASettlementDialogListener? = null

    companion object {

        /**
         * The listener is kept only in an instance field, not in the fragment arguments, so a
         * recreated dialog starts with it null and relies on onAttach.
         */
        fun newInstance(smaSettlementDialogListener: SMASettlementDialogListener): SMASettlementDialog {
            return SMASettlementDialog().apply {
                this.smaSettlementDialogListener = smaSettlementDialogListener
            }

        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
        // Lookup order is the parent fragment, then the host context, then the first matching
        // fragment in the parent fragment manager.
        if (smaSettlementDialogListener == null) {
            // A recreated dialog takes its listener from the restored host fragment.
            smaSettlementDialogListener = (parentFragment as? SMASettlementDialogListener) ?: (context as? SMASettlementDialogListener)
                ?: parentFragmentManager.fragments.filterIsInstance<SMASettlementDialogListener>().firstOrNull()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Android requires requestFeature before any content is added, so this runs before the
        // base dialog gets its view.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            // Taps outside do not close the dialog; only the cross, Proceed or the back button do.
            dialog.setCanceledOnTouchOutside(false)
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.settlement_sma_dialog, container, false)
        try {
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

            dialog!!.window!!.setDimAmount(Constants.DIALOG_BACK_RANGE)

            // If the JSON cannot be parsed or has no details, the exception lands in the outer
            // catch and the view is returned only partly wired.
            val walletStaticHeader = PreferenceManager.getDefaultSharedPreferences(mContext).getString("WALLET_REVAMP_STATIC", "")!!
            val walletRevampSharedData = Gson().fromJson(walletStaticHeader, WalletRevampStaticResponse::class.java)


            // settlement modes are stored as a "|"-separated list
            walletRevampSharedData.details!!.forEach {
                if (it.k == "settlementLogModes") {
                    val friendtransSharedData = it.v ?: ""
                    var limitArr = friendtransSharedData.split("|")
                    bankName = Array(limitArr.size) {
                        limitArr[it].trim()
                    }

                }
            }

            edAmountNumber = view.findViewById(R.id.edAmountNumber)
            edRemarks = view.findViewById(R.id.edRemarks)
            tvAddBills = view.findViewById(R.id.tvAddBills)
            imageViewBills = view.findViewById(R.id.imageViewBills)
            spnSettlementMode = view.findViewById(R.id.spnSettlementMode)
            btnProceed = view.findViewById(R.id.btnProceed)
            ivCross = view.findViewById(R.id.ivCross)

            // Closes without calling the listener, so nothing is submitted.
            ivCross.setOnClickListener { dismiss()}

            tvAddBills.setOnClickListener {
                try {

                    // The dialog stays open; the captured image comes back later through
                    // updateUIForImage.
                    smaSettlementDialogListener?.takeImage()

                }
                catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }

            val adapter =
                ArrayAdapter(
                    mContext,
                    android.R.layout.simple_spinner_item,
                    bankName
                )

            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            spnSettlementMode.adapter = adapter

            spnSettlementMode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    try {
                        // The try covers a position outside the array.
                        selectedMode = bankName[position].trim()
                    }
                    catch (e:Exception){
                        Crashlytics.logException(e)
                    }

                }

            }

            // Spinner reports its starting selection after layout, so selectedMode becomes the
            // first mode without any user action.
            spnSettlementMode.setSelection(0)
            btnProceed.setOnClickListener {
                try {
                    // Only emptiness is checked; the amount is not parsed here.
                    if (TextUtils.isEmpty(edAmountNumber.text.toString())) {
                        Toast.makeText(mContext, resources.getString(R.string.please_enter_amount), Toast.LENGTH_LONG).show()
                    }
                    else {
                        // The keyboard is hidden before dismiss so it does not stay open after the
                        // dialog closes.
                        hideKeyboard()
                        smaSettlementDialogListener?.smaSettlementListener(
                            edAmountNumber.text.toString(),
                            edRemarks.text.toString(),
                            selectedMode
                        )
                        dismiss()
                    }
                }
                catch (e:Exception){
                    Crashlytics.logException(e)
                }

            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // Puts focus on the root view rather than a text field each time the dialog resumes.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()

    }

    override fun onStart() {
        super.onStart()
        try {
            // safety check
            if (dialog == null) {
                return
            }
            // Uses the full screen width with the height wrapping the content, so combined with
            // bottom gravity it acts like a bottom sheet.
            val width =
                mContext.resources.displayMetrics.widthPixels
            dialog!!.window!!.setLayout(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            try {
                dialog!!.window!!.setGravity(Gravity.BOTTOM)
            }
            catch (e:Exception){
                Crashlytics.logException(e)
            }
            try {
                dialog!!.window!!.setWindowAnimations(R.style.DialogAnimation)
            }
            catch (e:Exception){
                Crashlytics.logException(e)
            }


        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }

    }



    /**
     * Replays the add-bills click, so the host's takeImage runs again.
     */
    fun retakeImage() {
        tvAddBills.performClick()
    }

    fun updateUIForImage(imagePath: String) {
        val myFile = File(imagePath)
        // BitmapFactory returns null when the file cannot be decoded; the image view is then shown
        // empty.
        val myBitmap = BitmapFactory.decodeFile(myFile.absolutePath)
        imageViewBills.visibility = View.VISIBLE
        imageViewBills.setImageBitmap(myBitmap)
    }

}
