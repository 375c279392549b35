/*
 * Shows a full-width dialog anchored to the bottom of the screen, listing filter options parsed
 * from a JSON argument, and reports the option the user picks to a DialogClickListener.
 * newInstance sets the listener directly and stores the JSON and a reference to the listener's
 * host in the arguments. onCreateView parses the JSON into filterInnerModel, fills the list
 * through ApplyFilterNewAdapter and wires the apply and cancel buttons. onStart then sizes and
 * positions the window. Apply sends filterIndex, the chosen row's filterDisplayCode and
 * filterInputType to onDialogClick and then dismisses; with no row chosen it shows filterValue as
 * a toast instead.
 */
package spice.mudra.activity.requestdistributor.dialogs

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
import spice.mudra.wallethistorynew.interfaces.DialogClickListener
import spice.mudra.wallethistorynew.interfaces.keepListenerHost
import spice.mudra.wallethistorynew.interfaces.restoredListener
import spice.mudra.wallethistorynew.responses.FilterProductModel

class RadioFilterNewDialog : DialogFragment() {
    lateinit var mContext: Context
    /**
     * Set only in onCreateView from the "filterData" argument; if parsing fails it stays
     * uninitialized, so reading it later throws, and the catch around the list setup logs that
     * error.
     */
    lateinit var filterInnerModel: FilterProductModel
    lateinit var cancel: ImageView
    /**
     * Set by newInstance for a new dialog, or in onCreate after a restore; the apply handler needs
     * it set before it can report a choice.
     */
    private lateinit var mDialogClickListener: DialogClickListener

    /**
     * onCreateView and onStart read mContext, and the framework attaches the fragment before
     * either runs.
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
        // Android only accepts requestFeature before the window's content is set, so it happens
        // here, before any view exists.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.filter_recycler_view, container, false)
        try {
            // The transparent window background lets the inflated layout's own background show,
            // and the area behind is dimmed by Constants.DIALOG_BACK_RANGE.
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            dialog!!.window!!.setDimAmount(Constants.DIALOG_BACK_RANGE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // Reads the same key that newInstance writes; a missing string leaves filterInnerModel
            // unset.
            val filterData = requireArguments().getString("filterData")
            filterInnerModel = Gson().fromJson(filterData, FilterProductModel::class.java)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            val recView = root.findViewById<RecyclerView?>(R.id.recView)
            recView.setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false))
            val adapter = ApplyFilterNewAdapter(mContext, filterInnerModel.filterList, true)
            recView.setAdapter(adapter)

            val apply: Button = root.findViewById(R.id.btnApply)
            val heading: TextView = root.findViewById(R.id.heading)
            apply.text = filterInnerModel.filterButtonText
            heading.text = filterInnerModel.filterDesc

            apply.setOnClickListener {
                try {
                    // A positionSelected of -1 takes the toast branch; if the third row is picked
                    // it is 2, so the filterDisplayCode of filterList[2] is sent.
                    if (adapter!!.positionSelected != -1) {
                        // If filterList or that row's filterDisplayCode is null, no callback
                        // fires, but the dialog still closes.
                        filterInnerModel.filterList?.get(adapter.positionSelected)
                            ?.let { it1 ->
                                it1.filterDisplayCode?.let { it2 ->
                                    mDialogClickListener.onDialogClick(
                                        filterInnerModel.filterIndex,
                                        it2,filterInnerModel.filterInputType
                                    )
                                }
                            }
                        dismiss()
                    } else {
                        Toast.makeText(context, filterInnerModel.filterValue, Toast.LENGTH_LONG)
                            .show()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            cancel = root.findViewById(R.id.cancel)
            try {
                // Cancel closes the dialog without calling the listener.
                cancel.setOnClickListener { dismiss() }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        // Makes the root view focusable and gives it focus on every resume.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()
        try {
            // When there is no dialog window, the method returns and the window layout is left as
            // it is.
            if (dialog == null) {
                return
            }
            // The window takes the full display width and wraps its height; on a 1080-pixel-wide
            // screen it is 1080 pixels wide and sits at the bottom.
            val dw = mContext.resources.displayMetrics.widthPixels
            dialog!!.window!!.setLayout(dw, ViewGroup.LayoutParams.WRAP_CONTENT)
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
         * The listener set here is a plain field that is not kept when the fragment is recreated,
         * so onCreate must restore it from the stored host reference.
         */
        fun newInstance(
            filterData: String,
            onDialogListener: DialogClickListener
        ): RadioFilterNewDialog {
            val dialog = RadioFilterNewDialog()
            dialog.mDialogClickListener = onDialogListener
            val args = Bundle()
            args.putString("filterData", filterData)
            // A host fragment is kept by reference, so onCreate finds it again after a restore.
            args.keepListenerHost(onDialogListener)
            dialog.arguments = args
            return dialog
        }
    }

}
