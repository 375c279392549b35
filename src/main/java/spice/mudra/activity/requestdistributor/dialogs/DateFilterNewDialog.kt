/*
 * Shows a dialog in which the user picks a start and an end date for one filter, then passes the
 * result to a DialogClickListener. newInstance sets the listener and the FilterProductModel as
 * plain fields. onAttach keeps the context, which later date-setting calls and onStart use.
 * onCreateView labels the views from the model and wires the clicks. onStart stretches the window
 * to screen width and places it at the bottom. The Apply handler checks both dates and their
 * order, reports "from|to" with dashes in place of slashes, then dismisses the dialog.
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
import spice.mudra.wallethistorynew.responses.FilterProductModel

class DateFilterNewDialog : DialogFragment() {

    /**
     * Each flag turns true once its row is tapped and CommonUtility.setDateToView returns without
     * throwing. Nothing resets the flags afterwards.
     */
    var isFromDateThere = false
    var isToDateThere = false
    lateinit var relFromDate: RelativeLayout
    lateinit var relToDate: RelativeLayout
    lateinit var tvStartDate: TextView
    lateinit var tvToDate: TextView
    lateinit var btnApply: Button
    var filterInnerModel: FilterProductModel? = null
    var mDialogClickListener: DialogClickListener? = null
    lateinit var mContext : Context
    lateinit var cancel: ImageView
    /**
     * These fields are filled only on Apply, from the text views, and are then rewritten with
     * dashes before being reported.
     */
    var fromDate = ""
    var toDate = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before content is added, which is why this runs in
        // onCreateDialog rather than onCreateView.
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
        val view: View = inflater.inflate(R.layout.filter_by_date, container, false)
        try {
            // These calls are wrapped so that a missing dialog or window is only logged, and the
            // view is still inflated and wired.
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            dialog!!.window!!.setDimAmount(Constants.DIALOG_BACK_RANGE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            relFromDate = view.findViewById(R.id.relFromDate)
            val tvStart: TextView = view.findViewById(R.id.tvStart)
            val tvTo: TextView = view.findViewById(R.id.tvTo)
            relToDate = view.findViewById(R.id.relToDate)
            tvStartDate = view.findViewById(R.id.tvStartDate)
            tvToDate = view.findViewById(R.id.tvToDate)
            btnApply = view.findViewById(R.id.btnApply)
            val heading: TextView = view.findViewById(R.id.heading)
            // filterInnerModel comes from newInstance and is not saved in arguments, so after
            // recreation it is null; the heading is then left empty and the view is still wired.
            heading.text = filterInnerModel?.filterDesc
            try {
                // The first filterList entry labels the start field, and every later entry
                // overwrites the end label. With entries A, B and C, the labels become A and C. An
                // empty list leaves the layout's labels unchanged, while a null model or list
                // falls back to the fixed English labels.
                var index = 0
                for (data in filterInnerModel!!.filterList!!) {
                    if (index == 0) {
                        tvStart.text = data.filterDisplayName
                        index++
                    } else tvTo.text = data.filterDisplayName
                }
            } catch (e: Exception) {
                tvStart.text = "From Date"
                tvTo.text = "To Date"
                Crashlytics.logException(e)
            }
            relFromDate.setOnClickListener {
                try {
                    // The flag is set only after the call returns, so a throwing call leaves this
                    // date counted as unpicked.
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
                // If the model is null, the button keeps the text from the layout.
                btnApply.text = filterInnerModel!!.filterButtonText
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            btnApply.setOnClickListener {
                try {
                    // When a flag is false, only one toast appears, and the missing start date is
                    // reported before the missing end date.
                    if (isFromDateThere && isToDateThere) {
                        fromDate = tvStartDate.text.toString()
                        toDate = tvToDate.text.toString()
                        // Text still equal to "DD/MM/YYYY" is treated as unpicked even though the
                        // row was tapped.
                        if (fromDate.equals("DD/MM/YYYY")) {
                            Toast.makeText(
                                context, "Please select from date",
                                Toast.LENGTH_LONG
                            ).show()
                            return@setOnClickListener
                        }
                        if (toDate.equals("DD/MM/YYYY")) {
                            Toast.makeText(
                                context, "Please select to date",
                                Toast.LENGTH_LONG
                            ).show()
                            return@setOnClickListener
                        }
                        try {
                            // parse throws on text that does not match the pattern. The catch
                            // below then only logs, so the dialog stays open without any message
                            // to the user.
                            val dateFormat: DateFormat =
                                SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                            val startDate: Date = dateFormat.parse(fromDate)
                            val endDate: Date = dateFormat.parse(toDate)

                            // A start date later than the end date, even by one day, is rejected.
                            // A start date on the same day as the end date passes.
                            if (startDate.after(endDate)) {
                                Toast.makeText(
                                    mContext, resources.getString(R.string.from_to),
                                    Toast.LENGTH_LONG
                                ).show()
                                return@setOnClickListener
                            }
                            // After this step the listener receives the two dates joined by a
                            // pipe, each as dd-MM-yyyy, together with the filter's filterIndex and
                            // the tag "date".
                            fromDate = fromDate.replace("/", "-")
                            toDate = toDate.replace("/", "-")
                            // A null listener or a null filterIndex throws here. The catch then
                            // logs and returns, so nothing is reported and the dialog stays open.
                            mDialogClickListener!!.onDialogClick(filterInnerModel?.filterIndex!!,"$fromDate|$toDate","date")
                        } catch (e: Exception) {
                            try {
                                Crashlytics.logException(e)
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            return@setOnClickListener
                        }
                        try {
                            // dismiss is reached only after the listener call has succeeded.
                            dismiss()

                        } catch (e: Exception) {
                            try {
                                Crashlytics.logException(e)
                            } catch (e: Exception) {
                                try {
                                    Crashlytics.logException(e)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }
                        }
                    } else if (!isFromDateThere) {
                        Toast.makeText(
                            context, "Please select from date",
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (!isToDateThere) {
                        Toast.makeText(
                            context, "Please select to date",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            cancel = view.findViewById(R.id.cancel)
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
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()
        try {
            if (dialog == null) return
            // The width comes from the screen's display metrics, so the dialog spans the full
            // width while its height wraps the content.
            val dialogWidth: Int = mContext.getResources().getDisplayMetrics().widthPixels
            dialog!!.window!!.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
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
         * The listener and the model are held only as fields, not in arguments. A recreated
         * instance therefore starts with a null listener, and Apply ends in the logged failure
         * described above.
         */
        fun newInstance(
            filterData: FilterProductModel?,
            onDialogListener: DialogClickListener
        ): DateFilterNewDialog {
            val fragment = DateFilterNewDialog()
            fragment.mDialogClickListener = onDialogListener
            fragment.filterInnerModel = filterData
            return fragment
        }
    }
}
