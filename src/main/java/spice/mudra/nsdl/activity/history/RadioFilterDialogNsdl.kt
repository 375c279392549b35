/*
 * Shows a bottom-anchored dialog that lists filter options taken from a FilterModel passed as JSON
 * text in the fragment arguments. The user picks one row through ApplyFilterAdapter. Apply then
 * sends that row's display code, along with the model's filter index and input type, to the shared
 * DialogClickListener and closes the dialog. Instances should come from newInstance so that the
 * arguments and the listener are both set before onCreateView parses the model and wires the
 * views. Most failures are logged to Crashlytics instead of being thrown.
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
import spice.mudra.wallethistorynew.responses.FilterModel

class RadioFilterDialogNsdl : DialogFragment() {

    lateinit var mContext: Context
    lateinit var cancel: ImageView

    companion object {
        /**
         * Held in the companion, so it is shared by every instance and the latest newInstance call
         * or onAttach (taking the parent fragment or host as listener) sets the one they report to.
         */
        private lateinit var mDialogClickListener: DialogClickListener
        /**
         * filterData must be JSON matching FilterModel. It is stored under the "filterData" key,
         * which onCreateView reads back.
         */
        fun newInstance(filterData: String, onDialogListener: DialogClickListener): RadioFilterDialogNsdl {
            this.mDialogClickListener = onDialogListener
            val mUpdateFragment = RadioFilterDialogNsdl()
            val args = Bundle()
            args.putString("filterData", filterData)
            mUpdateFragment.arguments = args
            return mUpdateFragment
        }
    }

    lateinit var filterInnerModel: FilterModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        (parentFragment as? DialogClickListener ?: context as? DialogClickListener)?.let {
            mDialogClickListener = it
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature only works before content is added, and onCreateDialog runs before the
        // view is attached.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            dialog.setCanceledOnTouchOutside(false)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.filter_recycler_view, container, false)
        try {
            // dialog is only non-null while showsDialog is true, so this block relies on the
            // fragment being shown as a dialog.
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            dialog!!.window!!.setDimAmount(Constants.DIALOG_BACK_RANGE)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        try {
            // A missing argument falls back to an empty string. If parsing throws,
            // filterInnerModel stays uninitialized, and the next block fails on its first access
            // and leaves the layout unbound.
            filterInnerModel =
                Gson().fromJson(arguments?.getString("filterData")?:"", FilterModel::class.java)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        try {
            val recyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.recView)!!
            var manager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            recyclerView.layoutManager = manager
            val adapter =
                ApplyFilterAdapter(mContext, filterInnerModel.filterList, true,"NSDL")
            recyclerView.adapter = adapter

            val btnApply = view.findViewById<Button>(R.id.btnApply)!!
            val textView = view.findViewById<TextView>(R.id.heading)!!
            btnApply.text = filterInnerModel.filterButtonText
            textView.text =filterInnerModel.filterDesc

            btnApply.setOnClickListener {
                try {
                    // A positionSelected of -1 means no row is chosen, so a toast shows
                    // filterValue instead. Choosing the third row gives 2, and
                    // filterList[2].filterDisplayCode is reported. If that code is null, nothing
                    // is reported, but the dialog is still dismissed.
                    if (adapter.positionSelected != -1) {
                        filterInnerModel.filterList?.get(adapter.positionSelected)?.filterDisplayCode?.let { it1 ->
                            mDialogClickListener.onDialogClick(
                                filterInnerModel.filterIndex,
                                it1, filterInnerModel.filterInputType
                            )
                        }
                        dismiss()
                    } else {
                        Toast.makeText(
                            context,
                            filterInnerModel.filterValue, Toast.LENGTH_LONG
                        ).show()
                    }
                }
                catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }

            cancel = view.findViewById<ImageView>(R.id.cancel)!!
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
        // Makes the root view focusable and requests focus each time the dialog resumes.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
    }

    override fun onStart() {

        super.onStart()
        try {
            // dialog is null when the fragment is not shown as a dialog, and then there is no
            // window to size.
            if (dialog == null)
                return

            // Width is the full display width in pixels, so a 1080-pixel-wide screen gives a
            // 1080-pixel-wide dialog, while height wraps the content. Together with bottom gravity
            // this makes the dialog fill the lower edge of the screen.
            dialog!!.window!!.setLayout(
                    mContext.getResources().getDisplayMetrics().widthPixels,
                    WindowManager.LayoutParams.WRAP_CONTENT
            )

            try {
            dialog!!.window!!.setGravity(Gravity.BOTTOM)
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
            try {
            dialog!!.window!!.setWindowAnimations(
                    R.style.DialogAnimation
            )
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }
}
