/*
 * Shows a full-width, bottom-anchored dialog that lists the options of a FilterModel parsed from
 * JSON arguments and sends the chosen one to a DialogClickListener. newInstance sets the listener
 * on the instance and puts the JSON, service name and listener host into the arguments.
 * onCreateView parses the model, builds the ApplyFilterAdapter and wires the apply and cancel
 * buttons. onStart then sizes, places and animates the window. Apply sends the filter index, the
 * selected option's display code and the input type, then dismisses; with nothing selected it only
 * shows a toast.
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

class RadioFilterDialog : DialogFragment() {

    /**
     * Read from arguments in onCreateView and passed to the adapter, where null becomes an empty
     * string.
     */
    private var serviceName: String? = null
    /**
     * Set by newInstance or by onAttach, and read only when Apply is pressed with an option
     * selected.
     */
    private lateinit var mDialogClickListener: DialogClickListener
    lateinit var mContext: Context

    lateinit var cancel: ImageView
    /**
     * Filled from the filterData argument. If parsing fails, the next block's first use throws
     * into its catch, so the list and buttons stay unwired.
     */
    lateinit var filterInnerModel: FilterModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // A restored dialog takes its listener from the restored host that opened it.
        if (!::mDialogClickListener.isInitialized) {
            // The check keeps a listener already set by newInstance; if restoredListener gives
            // null, the field stays unset.
            restoredListener(context)?.let { mDialogClickListener = it }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Requested before the fragment's view is placed in the dialog, because window features
        // must be requested before content is added.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            // Touches outside do not cancel; the dialog closes through Apply with a selection, the
            // cancel icon or back.
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.filter_recycler_view, container, false)
        try {
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            dialog!!.window!!
                .setDimAmount(Constants.DIALOG_BACK_RANGE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            arguments?.let {
                val mObject = it.getString("filterData")
                serviceName = it.getString("serviceName")

                filterInnerModel = Gson().fromJson(mObject, FilterModel::class.java)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            val rv = view.findViewById(R.id.recView) as RecyclerView
            rv.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            // An empty string stands in for a missing service name.
            val mAdapter = ApplyFilterAdapter(mContext, filterInnerModel.filterList,true, serviceName?:"")
            rv.adapter = mAdapter
            val btnApply = view.findViewById<View>(R.id.btnApply) as Button
            btnApply.text = filterInnerModel.filterButtonText
            view.findViewById<TextView>(R.id.heading).text = filterInnerModel.filterDesc
            btnApply.setOnClickListener {
                try {
                    // -1 means no row is picked. With positionSelected 2, the display code of
                    // filterList[2] is sent.
                    if (mAdapter.positionSelected != -1) {
                        val listener = mDialogClickListener
                        val selectedValue = filterInnerModel.filterList?.get(mAdapter.positionSelected)?.filterDisplayCode
                        // A null filterList or display code sends nothing, yet the dialog is still
                        // dismissed below.
                        if (selectedValue != null)
                            listener.onDialogClick(
                                filterInnerModel.filterIndex,
                                selectedValue, filterInnerModel.filterInputType
                            )
                        dismiss()
                    } else {
                        // filterValue is used as the message asking the user to choose an option.
                        Toast.makeText(context, filterInnerModel.filterValue, Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            cancel = view.findViewById(R.id.cancel) as ImageView
            try {
                cancel.setOnClickListener {
                    dismiss()
                }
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
            // getDialog is null when the fragment is not shown as a dialog, so there is no window
            // to adjust.
            if (dialog == null) {
                return
            }
            // The window takes the full screen width, for example 1080 px on a 1080 px wide
            // display, and wraps its height.
            val width = mContext.resources.displayMetrics.widthPixels
            dialog!!.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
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
         * Each instance keeps its own listener. A host fragment is also kept by reference in the
         * arguments, so a recreated dialog finds it (or a host activity) again in onAttach.
         */
        fun newInstance(
            filterData: String,
            serviceName: String,
            onDialogListener: DialogClickListener
        ): RadioFilterDialog {
            val f = RadioFilterDialog()
            // Because the field is now initialized, onAttach will not replace this listener with a
            // restored one for this instance.
            f.mDialogClickListener = onDialogListener
            val b = Bundle()
            b.putString("filterData", filterData)
            b.putString("serviceName", serviceName)
            b.keepListenerHost(onDialogListener)
            f.arguments = b
            return f
        }
    }
}
