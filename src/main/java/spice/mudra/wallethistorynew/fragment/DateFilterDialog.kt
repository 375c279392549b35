/*
 * A filter dialog for choosing a from date and a to date and passing them to a DialogClickListener
 * as one text value. newInstance sets the listener and the FilterModel, and onAttach recovers the
 * listener after a restore. onCreateView fills the labels from the model and wires the click
 * handlers. The two date rows fill their text views and set flags that the Apply handler checks.
 * Apply then validates and orders the dates, calls onDialogClick, and closes the dialog. onStart
 * stretches the window to the display width and pins it to the bottom.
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
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.interfaces.DialogClickListener
import spice.mudra.wallethistorynew.interfaces.keepListenerHost
import spice.mudra.wallethistorynew.interfaces.restoredListener
import spice.mudra.wallethistorynew.responses.FilterModel

class DateFilterDialog : DialogFragment() {
    lateinit var cancel: ImageView
    lateinit var tvStartDate: TextView
    lateinit var tvToDate: TextView
    lateinit var relFromDate: RelativeLayout
    lateinit var relToDate: RelativeLayout
    lateinit var btnApply: Button
    lateinit var mContext: Context
    var mDialogClickListener: DialogClickListener? = null
    /**
     * These hold the last chosen date texts; Apply rewrites them from slash form to hyphen form
     * just before the callback.
     */
    var fromDate = ""
    var toDate = ""

    var filterInnerModel: FilterModel? = null
    /**
     * These flags start false and are set only after a date row's click handler returns without
     * throwing; nothing resets them, so a later tap on Apply still sees the earlier choice.
     */
    var isFromDateThere = false
    var isToDateThere = false

    companion object {
        /**
         * The listener and model are stored as plain fields, not in arguments; a host fragment is
         * also kept by reference in the arguments, so onAttach finds it again after a restore.
         */
        fun newInstance(
            filterData: FilterModel?,
            onDialogListener: DialogClickListener
        ): DateFilterDialog {
            val frag = DateFilterDialog()
            frag.mDialogClickListener = onDialogListener
            frag.filterInnerModel = filterData
            val args = Bundle()
            args.keepListenerHost(onDialogListener)
            frag.arguments = args
            return frag
        }


    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // A restored dialog takes its listener from the restored host that opened it.
        if (mDialogClickListener == null) {
            mDialogClickListener = (parentFragment as? DialogClickListener) ?: restoredListener(context)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature has to be requested before the dialog gets its content, which is why
        // it happens here rather than in onCreateView.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            dialog.setCanceledOnTouchOutside(false)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        var view: View? = inflater.inflate(R.layout.filter_by_date, container, false)

        try {
            // Each window setting sits in one try, so a failure here is logged and the view is
            // still inflated and wired below.
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            dialog!!.window!!.setDimAmount(Constants.DIALOG_BACK_RANGE)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            relFromDate = view!!.findViewById(R.id.relFromDate) as RelativeLayout
            val tvStart: TextView = view.findViewById(R.id.tvStart) as TextView
            val tvTo: TextView = view.findViewById(R.id.tvTo) as TextView
            relToDate = view.findViewById(R.id.relToDate) as RelativeLayout
            tvStartDate = view.findViewById(R.id.tvStartDate) as TextView
            tvToDate = view.findViewById(R.id.tvToDate) as TextView
            btnApply = view.findViewById(R.id.btnApply) as Button
            val heading = view.findViewById<TextView>(R.id.heading)
            // The model is kept only as a field, so a dialog recreated by the framework has a null
            // model, and the heading, labels and button text all fall back to empty strings.
            heading.text =
                if (null != filterInnerModel && filterInnerModel!!.filterDesc != null)
                    filterInnerModel!!.filterDesc else ""
            try {
                // These two lines give the labels for lists of zero or one entries; for example,
                // an empty list leaves both labels as "".
                tvStart.text = filterInnerModel?.filterList?.getOrNull(0)?.filterDisplayName ?: ""
                tvTo.text = filterInnerModel?.filterList?.getOrNull(1)?.filterDisplayName ?: ""
                // The loop gives the first entry to the start label, and each later entry
                // overwrites the end label, so with three entries the end label shows the third.
                var fromFlag = 0
                if (filterInnerModel?.filterList != null){
                    for (item in filterInnerModel!!.filterList!!) {
                        if (fromFlag == 0) {
                            fromFlag++
                            tvStart.text = item.filterDisplayName
                        } else {
                            tvTo.text = item.filterDisplayName
                        }
                    }
                }


            } catch (e: Exception) {
                tvStart.text = "From Date"
                tvTo.text = "To Date"

                Crashlytics.logException(e)
            }
            relFromDate.setOnClickListener {
                try {
                    // CommonUtility.setDateToView writes the picked date into the given TextView;
                    // if it throws, the flag stays false and Apply keeps asking for this date.
                    CommonUtility.setDateToView(tvStartDate, mContext)
                    isFromDateThere = true
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            relToDate.setOnClickListener {
                try {
                    CommonUtility.setDateToView(tvToDate, mContext)
                    isToDateThere = true
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            try {
                btnApply.text = filterInnerModel?.filterButtonText ?: ""
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            btnApply.setOnClickListener {
                try {
                    // Both flags must be set before the texts are read. The else branch below
                    // reports the from date first when both are missing.
                    if (isFromDateThere && isToDateThere) {
                        fromDate = tvStartDate.text.toString()
                        toDate = tvToDate.text.toString()
                        // The flag can be set while the text still shows the DD/MM/YYYY
                        // placeholder, so the text itself is checked as well.
                        if (fromDate.equals("DD/MM/YYYY")) {
                            Toast.makeText(context, "Please select from date", Toast.LENGTH_LONG)
                                .show()
                            return@setOnClickListener
                        }
                        if (toDate.equals("DD/MM/YYYY")) {
                            Toast.makeText(context, "Please select to date", Toast.LENGTH_LONG)
                                .show()
                            return@setOnClickListener
                        }

                        try {
                            // Parsing uses the same dd/MM/yyyy pattern as the displayed text; a
                            // text that does not parse throws and lands in the catch, so no
                            // callback is made and the dialog stays open.
                            val sdf: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                            val firstDate: Date = sdf.parse(fromDate)
                            val secondDate: Date = sdf.parse(toDate)
                            // Date.after is strict, so equal from and to dates pass. A from date
                            // one day later than the to date is rejected with the from_to string.
                            if (firstDate.after(secondDate)) {
                                Toast.makeText(mContext, getResources().getString(R.string.from_to),
                                    Toast.LENGTH_LONG).show()
                                return@setOnClickListener
                            }
                            // Slashes become hyphens, so a displayed dd/MM/yyyy pair is sent as
                            // "dd-MM-yyyy|dd-MM-yyyy" with the tag "date".
                            fromDate = fromDate.replace("/", "-")
                            toDate = toDate.replace("/", "-")
                            mDialogClickListener!!.onDialogClick("0", "$fromDate|$toDate", "date")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                            return@setOnClickListener
                        }
                        try {
                            // The dialog closes only after a successful callback, because every
                            // failure path above returns first.
                            dismiss()
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    } else {
                        if (!isFromDateThere) {
                            Toast.makeText(context, "Please select from date", Toast.LENGTH_LONG)
                                .show()
                            return@setOnClickListener
                        }
                        if (!isToDateThere) {
                            Toast.makeText(context, "Please select to date", Toast.LENGTH_LONG)
                                .show()
                            return@setOnClickListener
                        }

                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            // If any lookup or cast above throws, the outer catch skips the rest, and the view is
            // returned with only some handlers attached.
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
        // Focus is requested on each resume, after the view from onCreateView exists; requireView
        // throws if that method returned no view.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()
        try {
            // DialogFragment has no dialog when it is not shown as one, so the window setup is
            // skipped in that case.
            if (dialog == null) {
                return
            }
            // mContext was set in onAttach, which runs before onStart, so this lateinit read is
            // initialized here.
            val displayWidth: Int = mContext.getResources().getDisplayMetrics().widthPixels
            // The width is the full display width in pixels and the height wraps the content;
            // together with bottom gravity the dialog sits as a full-width panel at the bottom of
            // the screen.
            dialog!!.window!!.setLayout(displayWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            try {
                dialog!!.window!!.setGravity(Gravity.BOTTOM)
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
            try {
                dialog!!.window!!.setWindowAnimations(R.style.DialogAnimation)
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

}
