/*
 * Shows a full-width dialog, anchored to the bottom of the screen, where the user picks a from
 * date and a to date and passes the range to a listener. newInstance stores the FilterModel and
 * the listener. onAttach falls back to the host context as the listener, and onCreateView fills
 * the labels from the model and wires the click handlers. Tapping a row calls
 * CommonUtility.setDateToView, which writes into that row's text view. Apply reads both texts
 * back, checks that they are set and in order, then calls onDialogClick and dismisses. onStart
 * sizes, positions and animates the window each time the dialog starts.
 */
package spice.mudra.nsdl.activity.history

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
import java.text.SimpleDateFormat
import java.util.Locale
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.interfaces.DialogClickListener
import spice.mudra.wallethistorynew.responses.FilterModel

class DateFilterDialogNsdl : DialogFragment() {
    var mDialogClickListener: DialogClickListener? = null
    var filterInnerModel: FilterModel? = null
    lateinit var mContext: Context
    lateinit var relFromDate: RelativeLayout
    lateinit var relToDate: RelativeLayout
    lateinit var tvStartDate: TextView
    lateinit var tvToDate: TextView
    lateinit var cancel: ImageView
    lateinit var btnApply: Button

    /**
     * Each flag turns true as soon as setDateToView returns for its row, not when a date is
     * confirmed. Apply therefore also compares the row text against the placeholder.
     */
    var isFromDateThere = false
    var isToDateThere = false

    /**
     * These hold the raw "dd/MM/yyyy" text until validation passes. Then the slashes are swapped
     * for dashes, so the listener gets "dd-MM-yyyy".
     */
    var fromDate = ""
    var toDate = ""

    companion object {
        /**
         * The model and listener are stored in plain fields, not in arguments, so an instance
         * recreated by the system has no model, and takes the host activity as its listener in
         * onAttach.
         */
        fun newInstance(
            filterData: FilterModel?,
            onDialogListener: DialogClickListener
        ): DateFilterDialogNsdl {
            val dialog = DateFilterDialogNsdl()
            dialog.mDialogClickListener = onDialogListener
            dialog.filterInnerModel = filterData
            return dialog
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
        // A listener set by newInstance is kept. Otherwise the host is used, and the field stays
        // null if the host does not implement DialogClickListener.
        if (mDialogClickListener == null) mDialogClickListener = context as? DialogClickListener
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window!!
        // requestFeature only works before the window's content is set, so it has to run here and
        // not in onCreateView.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            // With outside touches ignored, the dialog closes only through the cancel icon, a
            // successful Apply, or the back key.
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog;
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.filter_by_date, container, false)

        try {
            // A transparent window background lets the layout's own background show. The dim
            // amount comes from Constants.DIALOG_BACK_RANGE.
            val window = dialog!!.window!!
            window.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) // to hide
            dialog!!.window!!.setDimAmount(Constants.DIALOG_BACK_RANGE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            relFromDate = rootView.findViewById<RelativeLayout>(R.id.relFromDate)!!
            val tvFrom = rootView.findViewById<TextView>(R.id.tvStart)!!
            val tvTo = rootView.findViewById<TextView>(R.id.tvTo)!!
            relToDate = rootView.findViewById<RelativeLayout>(R.id.relToDate)!!
            tvStartDate = rootView.findViewById<TextView>(R.id.tvStartDate)!!
            tvToDate = rootView.findViewById<TextView>(R.id.tvToDate)!!
            btnApply = rootView.findViewById<Button>(R.id.btnApply)!!

            val tvHeading = rootView.findViewById<TextView>(R.id.heading)!!

            val filterDesc = filterInnerModel?.filterDesc ?: ""
            tvHeading.text = filterDesc

            // The first entry of filterList names the From row, and every later entry overwrites
            // the To label. With three entries, the To row shows the third one's name.
            var count = 0
            try {
                if (filterInnerModel != null && filterInnerModel!!.filterList != null) {
                    for (listFilter in filterInnerModel!!.filterList!!) {
                        if (count == 0) {
                            count++
                            tvFrom.text = listFilter.filterDisplayName
                        } else {
                            tvTo.text = listFilter.filterDisplayName
                        }
                    }
                }
            } catch (e: Exception) {
                // These fixed labels are applied only when walking the list throws. A null model
                // or list simply leaves the layout's own labels.
                tvFrom.text = "From Date"
                tvTo.text = "To Date"
                Crashlytics.logException(e)
            }

            relFromDate.setOnClickListener {
                try {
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
                // When filterInnerModel is null the !! throws, the exception is logged, and the
                // button keeps the text from the layout.
                btnApply.text = filterInnerModel!!.filterButtonText
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            btnApply.setOnClickListener {
                try {
                    // Both rows must have been tapped before any text is read. Otherwise the else
                    // branch names the first missing row.
                    if (isFromDateThere && isToDateThere) {
                        fromDate = tvStartDate.text.toString()
                        toDate = tvToDate.text.toString()
                        // The placeholder text means the row was tapped but its text never
                        // changed, so there is no real date yet.
                        if (fromDate == "DD/MM/YYYY") {
                            Toast.makeText(context, "Please select from date", Toast.LENGTH_LONG).show()
                            return@setOnClickListener
                        }
                        if (toDate == "DD/MM/YYYY") {
                            Toast.makeText(context, "Please select to date", Toast.LENGTH_LONG).show()
                            return@setOnClickListener
                        }
                        try {
                            // Locale.ENGLISH keeps parsing the same whatever the device locale is.
                            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                            val fromDateFor = sdf.parse(fromDate)
                            val toDateFor = sdf.parse(toDate)
                            // after is strict, so a range starting and ending on the same day is
                            // accepted. A from date of 10/05/yyyy with a to date of 02/05/yyyy
                            // shows the from_to message instead.
                            if (fromDateFor.after(toDateFor)) {
                                Toast.makeText(mContext, resources.getString(R.string.from_to), Toast.LENGTH_LONG).show()
                                return@setOnClickListener
                            } else {
                                fromDate = fromDate.replace("/", "-")
                                toDate = toDate.replace("/", "-")
                            }
                        } catch (e: Exception) {
                            try {
                                Crashlytics.logException(e)
                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)

                            }
                            return@setOnClickListener
                        }
                        // The range is joined with "|", for example "dd-MM-yyyy|dd-MM-yyyy". "0"
                        // and "date" are passed as the other two arguments.
                        mDialogClickListener!!.onDialogClick("0", "$fromDate|$toDate", "date")
                    } else {
                        if (!isFromDateThere) {
                            Toast.makeText(context, "Please select from date", Toast.LENGTH_LONG).show()
                        } else if (!isToDateThere) {
                            Toast.makeText(context, "Please select to date", Toast.LENGTH_LONG).show()
                        }
                        return@setOnClickListener
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                    return@setOnClickListener
                }
                // Every failure path above returns early, so the dialog dismisses itself only
                // after the listener has been called.
                try {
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
            }

            // The cancel icon closes the dialog without calling the listener, so any dates picked
            // are discarded.
            cancel = rootView.findViewById<ImageView>(R.id.cancel)!!
            try {
                cancel.setOnClickListener { dismiss() }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Making the root focusable in touch mode and requesting focus puts focus on the dialog's
        // root view each time it resumes.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()
        try {
            // The dialog can be null when the fragment is not shown as a dialog. In that case none
            // of the window setup applies.
            if (dialog == null) return
            // The window spans the full screen width and wraps its content's height. Together with
            // Gravity.BOTTOM, this pins it to the lower edge of the screen.
            val width = mContext.resources.displayMetrics.widthPixels
            val window = dialog!!.window!!
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            try {
                val window = dialog!!.window!!
                window.setGravity(Gravity.BOTTOM)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                val window = dialog!!.window!!
                window.setWindowAnimations(R.style.DialogAnimation)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


}
