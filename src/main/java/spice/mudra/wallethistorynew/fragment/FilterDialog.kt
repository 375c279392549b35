/*
 * Shows a bottom-anchored, full-width dialog listing a FilterModel's options in a RecyclerView
 * through ApplyFilterAdapter, and returns the chosen options to a DialogClickListener as one
 * string. newInstance stores the listener on the instance and puts the JSON model and a service
 * name in the arguments, and onAttach fills in the listener only when none is set. onCreateView
 * parses the arguments and binds the list, heading and buttons, and onStart sizes and places the
 * window. Apply joins the display codes of the checked options with "|", sends them with the
 * filter index and input type, then closes; cancel closes without a callback.
 */
package spice.mudra.wallethistorynew.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson

import `in`.calnoria.R

import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.adapter.ApplyFilterAdapter
import spice.mudra.wallethistorynew.interfaces.DialogClickListener
import spice.mudra.wallethistorynew.interfaces.keepListenerHost
import spice.mudra.wallethistorynew.interfaces.restoredListener
import spice.mudra.wallethistorynew.responses.FilterModel

class FilterDialog : DialogFragment() {


    lateinit var mContext: Context

    lateinit var filterInnerModel: FilterModel
    lateinit var cancel: ImageView

    /**
     * Read from the arguments and handed to the adapter, with an empty string when absent.
     */
    private var serviceName: String? = null

    private lateinit var mDialogClickListener: DialogClickListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // A restored dialog takes its listener from the restored host that opened it.
        if (!this::mDialogClickListener.isInitialized) {
            restoredListener(context)?.let { mDialogClickListener = it }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // creating the dialog without a title bar
        val dialog = super.onCreateDialog(savedInstanceState)
        // Requested here because window features must be set before the dialog's content is.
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
        val view = inflater.inflate(R.layout.filter_recycler_view, container, false)

        // Step: Style the dialog window
        try {
            // The transparent background lets the layout draw its own shape, and the hidden
            // soft-input state keeps the keyboard closed when the window opens.
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            dialog!!.window!!.setDimAmount(Constants.DIALOG_BACK_RANGE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // Step: get bundle: contains the filter data and the service name
        try {
            val arguments = arguments
            // These are safe calls, so missing arguments give null values rather than throwing at
            // this point.
            val filterData = arguments?.getString("filterData")
            serviceName = arguments?.getString("serviceName")
            val gson = Gson()
            filterInnerModel = gson.fromJson(filterData, FilterModel::class.java)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // A step that throws ends the rest of the setup in this block. The exception is logged and
        // the inflated view is still returned.
        try {
            // Step: Initialise any views in the layout
            val recyclerView = view.findViewById<RecyclerView>(R.id.recView)
            val llm = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            recyclerView.layoutManager = llm

            // A null service name is passed as "".
            val adapter = ApplyFilterAdapter(mContext, filterInnerModel.filterList, false, serviceName ?: "")
            recyclerView.adapter = adapter


            val button = view.findViewById<Button>(R.id.btnApply)
            val headingView = view.findViewById<TextView>(R.id.heading)
            button.text = filterInnerModel.filterButtonText
            headingView.text = filterInnerModel.filterDesc
            button.setOnClickListener {

                try {
                    // join the display codes of the checked values with "|"
                    var code = ""
                    // With no option checked, nothing is sent and filterValue is shown as a toast
                    // instead.
                    if (adapter.checkedBoxState.size > 0) {
                        var i = 0
                        // The counter keeps the separator off the first code. Checked codes "A",
                        // "B" and "C" give "A|B|C", a single "A" gives "A", and the order follows
                        // the iteration order of checkedBoxState.
                        for (model in adapter.checkedBoxState) {
                            code = if (i == 0) {
                                model.filterDisplayCode
                            } else {
                                "$code|${model.filterDisplayCode}"
                            }
                            i++
                        }
                        mDialogClickListener.onDialogClick(filterInnerModel.filterIndex, code, filterInnerModel.filterInputType)
                        // The dialog closes only after the listener returns; if the listener
                        // throws, the exception is logged and the dialog stays open.
                        dismiss()
                    } else {
                        Toast.makeText(context, filterInnerModel.filterValue, Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }


            cancel = view.findViewById(R.id.cancel)
            try {
                // Closing here sends nothing to the listener.
                cancel.setOnClickListener { dismiss() }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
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
            // With no dialog, as when the fragment is not shown as one, the window setup is
            // skipped.
            if (dialog == null) return
            val screenWidth = mContext.resources.displayMetrics.widthPixels
            // The window is the full screen width in pixels with height following the content.
            // Together with bottom gravity and the animation style, this matches
            // EditTextFilterDialog's window.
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
         * The listener is kept on each instance. A host fragment is also kept by reference in the
         * arguments, so a recreated dialog finds it (or a host activity) again in onAttach.
         */
        fun newInstance(filterData: String, serviceName: String, onDialogListener: DialogClickListener): FilterDialog {
            val f = FilterDialog()
            f.mDialogClickListener = onDialogListener
            // Supply the filter data and service name as arguments.
            val args = Bundle()
            args.putString("filterData", filterData)
            // Both keys are read back in onCreateView under the same names.
            args.putString("serviceName", serviceName)
            args.keepListenerHost(onDialogListener)
            f.arguments = args
            return f
        }
    }
}
