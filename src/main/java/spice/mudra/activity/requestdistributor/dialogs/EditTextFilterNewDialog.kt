/*
 * Shows a bottom-anchored dialog that asks for one typed filter value and hands it back through a
 * DialogClickListener. newInstance puts the filter's JSON into the arguments and sets the listener
 * on the new instance. onCreateView parses that JSON into a FilterProductModel, which sets the
 * input type, length limit, hint, heading and button label. On Apply, a non-empty entry within the
 * limit goes to the listener with the filter's index and input type, and the dialog closes;
 * otherwise the filter's value text appears as a toast. onCreate looks the listener up again only
 * when the fragment is being restored from saved state.
 */
package spice.mudra.activity.requestdistributor.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import `in`.calnoria.R
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.interfaces.DialogClickListener
import spice.mudra.wallethistorynew.interfaces.keepListenerHost
import spice.mudra.wallethistorynew.interfaces.restoredListener
import spice.mudra.wallethistorynew.responses.FilterProductModel

class EditTextFilterNewDialog : DialogFragment() {
    /**
     * Set from filterMaxLength in onCreateView; if parsing fails it stays 0, and the Apply check
     * then rejects every non-empty entry.
     */
    private var maxLength = 0
    lateinit var mContext: Context

    lateinit var filterInnerModel: FilterProductModel
    lateinit var edCustomField : EditText
    lateinit var tvFilterHeading : TextView
    lateinit var tilCustom : TextInputLayout
    lateinit var cancel : ImageView
    private lateinit var mDialogClickListener: DialogClickListener


    /**
     * Kept so onStart can read the screen width from its resources.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored dialog takes its listener from the restored host that opened it.
        if (savedInstanceState != null) {
            ((parentFragment as? DialogClickListener) ?: restoredListener(requireContext()))
                ?.let { mDialogClickListener = it }
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before content is added, so it is done here, before
        // the view from onCreateView is set.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            // A tap outside does not close the dialog; the cancel icon and an accepted Apply call
            // dismiss().
            dialog.setCanceledOnTouchOutside(false)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.edittext_filter_dialog, container, false)

        try {
            // A transparent window background lets the layout draw its own shape; the keyboard
            // starts hidden and the dim level comes from Constants.
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent);
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            dialog!!.window!!.setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }


        try {
            // The key must match the one newInstance writes; a parse failure is logged and
            // filterInnerModel stays unset.
            val jsonData = requireArguments().getString("filterData")
            filterInnerModel = Gson().fromJson(jsonData, FilterProductModel::class.java)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        edCustomField=view.findViewById(R.id.edCustomField)
        tvFilterHeading=view.findViewById(R.id.tvFilterHeading)
        tilCustom=view.findViewById(R.id.tilCustom)
        cancel=view.findViewById(R.id.cancel)

        try {
            cancel.setOnClickListener(View.OnClickListener {
                dismiss()
            })
        }catch (ex: Exception){
            Crashlytics.logException(ex)
        }

        filterInnerModel?.let {
            try {
                // A non-numeric filterMaxLength throws here, which skips the rest of this block
                // (input type, hint, filters, heading) but not the Apply setup below.
                maxLength = Integer.parseInt(it.filterMaxLength)

                // Matched without case, so "numeric" or "NUMERIC" also give a number keypad; any
                // other value gives plain text input.
                if(it.filterInputType.equals("Numeric", ignoreCase = true))
                    edCustomField.inputType=InputType.TYPE_CLASS_NUMBER
                else
                    edCustomField.inputType=InputType.TYPE_CLASS_TEXT

                try {
                    edCustomField.requestFocus()
                    edCustomField.isFocusable=true
                }catch (ex: Exception){
                    Crashlytics.logException(ex)
                }

                try {
                    // The same filterValue text is shown as the toast when Apply rejects the
                    // entry.
                    tilCustom.hint=it.filterValue
                }catch (ex: Exception){
                    Crashlytics.logException(ex)
                }

                if(it.filterInputType.equals("Numeric", ignoreCase = true))
                    // Numeric fields get only a length filter; text fields get the filters from
                    // CommonUtility.getAllFilters, built with the same maxLength.
                    edCustomField.filters= arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                else
                    edCustomField.filters= CommonUtility.getAllFilters(
                        edCustomField,
                        maxLength)

                tvFilterHeading.text=it.filterDesc
            }catch (ex: Exception){
                Crashlytics.logException(ex)
            }
        }
        val btnApply: Button = view.findViewById(R.id.btnApply)
        // This runs outside the let and its try, so it needs filterInnerModel to have been parsed.
        btnApply.text=filterInnerModel.filterButtonText
        btnApply.setOnClickListener(View.OnClickListener {
            try {
                val data = edCustomField.text.toString()
                // With maxLength 10: "12345" passes, "" fails, and an 11-character entry fails;
                // the length filter on the field also limits how much can be typed.
                if(data.isNotEmpty()&&data.length<=maxLength){
                    // The dialog is dismissed only after the listener gets the value, so a
                    // rejected entry keeps it open.
                    mDialogClickListener.onDialogClick(filterInnerModel.filterIndex, data,filterInnerModel.filterInputType)
                    dismiss()
                }else
                    Toast.makeText(context, filterInnerModel.filterValue, Toast.LENGTH_LONG).show()
            }catch (ex: Exception){
                Crashlytics.logException(ex)
            }
        })

        return view
    }

    override fun onResume() {
        super.onResume()
        // Gives the dialog's root view focus each time the fragment resumes, after the focus
        // request made on the field in onCreateView.
        requireView()!!.isFocusableInTouchMode = true
        requireView()!!.requestFocus()
    }

    override fun onStart() {
        super.onStart()

        try {
            // There is no dialog when the fragment is not shown as a dialog, so there is no window
            // to size.
            if (dialog == null) {
                return
            }
            // super.onStart has already shown the dialog, so this layout replaces the theme's
            // size: full screen width, height wrapping the content.
            val dialogWidth = mContext.resources.displayMetrics.widthPixels
            val dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog!!.window!!.setLayout(dialogWidth, dialogHeight)
            try {
                dialog!!.window!!.setGravity(Gravity.BOTTOM)
            }catch (ex: Exception){
                Crashlytics.logException(ex)
            }
            try {
                dialog!!.window!!.setWindowAnimations(R.style.DialogAnimation)
            }catch (ex: Exception){
                Crashlytics.logException(ex)
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

    }

    companion object {
        /**
         * filterData must be JSON for FilterProductModel; the listener is set on the instance, not
         * in the Bundle, which is why onCreate resolves it again after a restore.
         */
        fun newInstance(filterData: String, onDialogListener: DialogClickListener): EditTextFilterNewDialog {
            val edittextFilterNewDialog = EditTextFilterNewDialog()
            edittextFilterNewDialog.mDialogClickListener = onDialogListener
            val args = Bundle()
            args.putString("filterData", filterData)
            // A host fragment is kept by reference, so onCreate finds it again after a restore.
            args.keepListenerHost(onDialogListener)
            edittextFilterNewDialog.arguments = args
            return edittextFilterNewDialog
        }
    }
}
