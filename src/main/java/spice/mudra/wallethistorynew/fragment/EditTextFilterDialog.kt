/*
 * Shows a bottom-anchored, full-width dialog with one text field and returns the entered text to a
 * DialogClickListener. The field's input type, length limit, hint and heading come from a
 * FilterModel passed as JSON. newInstance stores the listener on the instance and puts the JSON in
 * the arguments, and onAttach fills in the listener only when the instance has none.
 * onCreateDialog strips the title, onCreateView parses the model and configures the field, and
 * onStart sizes and places the window. Apply sends the filter index, the text and the input type
 * to the listener and then closes, while cancel closes without any callback.
 */
package spice.mudra.wallethistorynew.fragment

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
import spice.mudra.wallethistorynew.responses.FilterModel

class EditTextFilterDialog : DialogFragment() {

    /**
     * Upper bound on entry length, used both for the input filters and for the apply check. It
     * stays 0 if the model's max length can't be read, and then every non-empty entry is rejected.
     */
    private var maxLength = 0
    lateinit var mContext: Context
    private lateinit var mDialogClickListener: DialogClickListener

    lateinit var filterInnerModel: FilterModel
    lateinit var edCustomField: EditText
    lateinit var cancel: ImageView
    lateinit var tvFilterHeading: TextView
    lateinit var tilCustom: TextInputLayout

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // A restored dialog takes its listener from the restored host that opened it.
        if (!::mDialogClickListener.isInitialized) {
            // The isInitialized check keeps a listener already set by newInstance instead of
            // replacing it.
            restoredListener(context)?.let { mDialogClickListener = it }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // creating the dialog without a title bar
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before the dialog's content is set, which is why this
        // is done here rather than in onCreateView.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        // disable dismiss event when touched outside
        try {
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.edittext_filter_dialog, container, false)

        // Step: Style the dialog window
        try {
            // The transparent background lets the layout draw its own shape, and the hidden
            // soft-input state stops the keyboard from opening by itself when the window appears.
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            dialog!!.window!!.setDimAmount(Constants.DIALOG_BACK_RANGE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // Step: get bundle: contains the filter data as JSON
        try {
            val arguments = arguments
            // The key must match the one written in newInstance.
            val filterData = arguments!!.getString("filterData")
            val gson = Gson()
            filterInnerModel = gson.fromJson(filterData, FilterModel::class.java)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // Step: Initialise any views in the layout
        edCustomField = view.findViewById(R.id.edCustomField)

        tvFilterHeading = view.findViewById(R.id.tvFilterHeading)
        tilCustom = view.findViewById(R.id.tilCustom)
        cancel = view.findViewById<View>(R.id.cancel) as ImageView
        try {
            // Dismissing through this icon calls no listener method.
            cancel.setOnClickListener { dismiss() }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        if (filterInnerModel != null) {
            try {
                // A null max length or a failed conversion throws into the catch below. That catch
                // skips the input type, focus, hint, filter and heading setup for this field.
                maxLength = filterInnerModel?.filterMaxLength!!.toInt()

                // The comparison ignores case, so "numeric" or "NUMERIC" also give a number
                // keyboard; any other value, including null, gives plain text.
                if (filterInnerModel?.filterInputType.equals("Numeric", true)) {
                    edCustomField.inputType = InputType.TYPE_CLASS_NUMBER
                } else {
                    edCustomField.inputType = InputType.TYPE_CLASS_TEXT
                }

                try {
                    edCustomField.requestFocus()
                    edCustomField.isFocusable = true
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    tilCustom.hint = filterInnerModel?.filterValue!!
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                if (filterInnerModel?.filterInputType.equals("Numeric", true)) {
                    // Numeric input gets only a length limit, while text input takes the filter
                    // set that CommonUtility.getAllFilters builds for this field and maxLength.
                    edCustomField.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                } else {
                    edCustomField.filters = CommonUtility.getAllFilters(edCustomField, maxLength)
                }

                tvFilterHeading.text = filterInnerModel?.filterDesc

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        val button = view.findViewById<Button>(R.id.btnApply)
        button.text = filterInnerModel.filterButtonText
        button.setOnClickListener {

            try {
                val text: String = edCustomField.text.toString()
                // The entry must be non-empty and within the limit. With maxLength 6, "12345" is
                // sent, while "" or a 7-character entry leaves the dialog open and shows
                // filterValue as a toast; filterValue is the same string used as the hint.
                if (text.isNotEmpty() && text.length <= maxLength) {
                    // The raw text is passed unchanged, and dismiss runs only after the listener
                    // returns without throwing.
                    mDialogClickListener.onDialogClick(filterInnerModel.filterIndex, text, filterInnerModel.filterInputType)
                    dismiss()
                } else {
                    Toast.makeText(context, filterInnerModel.filterValue, Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }


        return view
    }

    override fun onResume() {
        super.onResume()
        view!!.isFocusableInTouchMode = true
        view!!.requestFocus()

    }

    override fun onStart() {
        super.onStart()
        try {
            // There is no dialog when the fragment is not shown as one, so the window setup is
            // skipped.
            if (dialog == null) return
            val screenWidth = mContext.resources.displayMetrics.widthPixels
            // Width is the screen width in pixels, for example 1080 on a 1080-pixel-wide display,
            // and height follows the content. With bottom gravity this gives a full-width panel at
            // the foot of the screen.
            dialog!!.window!!.setLayout(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT)
            try {
                dialog!!.window!!.setGravity(Gravity.BOTTOM)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                dialog!!.window!!.setWindowAnimations(R.style.DialogAnimation)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }



    companion object {
        /**
         * The listener is held by each dialog instance. A host fragment is also kept by reference
         * in the arguments, so onAttach finds it (or a host activity) again after a restore.
         */
        fun newInstance(filterData: String, onDialogListener: DialogClickListener): EditTextFilterDialog {
            val f = EditTextFilterDialog()
            f.mDialogClickListener = onDialogListener
            // Supply the filter data as an argument.
            val args = Bundle()
            // Read back under the same key in onCreateView, where Gson parses it into FilterModel.
            args.putString("filterData", filterData)
            args.keepListenerHost(onDialogListener)
            f.arguments = args
            return f
        }
    }
}
