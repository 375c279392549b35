/*
 * Shows a bottom-anchored dialog that lists a filter's options and returns the chosen options'
 * display codes, joined by "|", through a DialogClickListener. newInstance puts the filter's JSON
 * into the arguments and sets the listener on the new instance. onCreateView parses the JSON into
 * a FilterProductModel, fills a RecyclerView with an ApplyFilterNewAdapter over its filterList,
 * and sets the heading and button label. On Apply, the adapter's checkedBoxState supplies the
 * selection; with nothing selected, the filter's value text is shown as a toast instead. onCreate
 * looks the listener up again only when the fragment is being restored.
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

class FilterNewDialog : DialogFragment() {
    lateinit var mContext: Context
    lateinit var cancel : ImageView

    lateinit var filterInnerModel: FilterProductModel
    private lateinit var mDialogClickListener: DialogClickListener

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
        // The feature is requested before any content is set on the window, as Android needs.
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
        val view = inflater.inflate(R.layout.filter_recycler_view, container, false)

        try {
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent);
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            dialog!!.window!!.setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        try {
            val jsonData = requireArguments().getString("filterData")
            // A parse failure is logged and filterInnerModel stays unset; the next block then
            // fails on its first read of the model.
            filterInnerModel = Gson().fromJson(jsonData, FilterProductModel::class.java)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // One try covers the list, the buttons and cancel, so a failure here returns the view
        // without an adapter or click listeners.
        try {
            val recView = view.findViewById<RecyclerView>(R.id.recView)
            recView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            // The click listener below keeps this adapter instance and reads its checkedBoxState
            // when Apply is tapped.
            val adapter = ApplyFilterNewAdapter(mContext, filterInnerModel.filterList, false)
            recView.adapter = adapter
            val btnApply: Button = view.findViewById(R.id.btnApply)
            val heading: TextView = view.findViewById(R.id.heading)
            btnApply.text=filterInnerModel.filterButtonText
            heading.text=filterInnerModel.filterDesc
            btnApply.setOnClickListener(View.OnClickListener {
                try {
                    var data = ""
                    // Codes are joined in iteration order: checked items "A", "B", "C" give
                    // "A|B|C"; a single item gives "A" with no separator.
                    if(adapter.checkedBoxState.size>0){
                        var i=0
                        for (list in adapter.checkedBoxState) {
                            if(i==0)
                                data=list.filterDisplayCode
                            else
                                data=data+"|"+list.filterDisplayCode
                            i++
                        }

                        // The listener gets the filter index, the joined codes and the input type;
                        // the dialog closes only after that.
                        mDialogClickListener.onDialogClick(filterInnerModel.filterIndex, data,filterInnerModel.filterInputType)
                        dismiss()
                    }else{
                        Toast.makeText(context, filterInnerModel.filterValue, Toast.LENGTH_LONG).show()
                    }
                }catch (ex: Exception){
                    Crashlytics.logException(ex)
                }
            })


            // Wired last in the outer try, so an earlier failure leaves the cancel icon with no
            // click listener.
            cancel=view.findViewById(R.id.cancel)
            try {
                cancel.setOnClickListener(View.OnClickListener {
                    dismiss()
                })
            }catch (ex: Exception){
                Crashlytics.logException(ex)
            }
        }catch (ex: Exception){
            Crashlytics.logException(ex)
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Gives the dialog's root view focus each time the fragment resumes.
        view!!.isFocusableInTouchMode = true
        view!!.requestFocus()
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
         * filterData must be JSON for FilterProductModel with a filterList; the listener is not
         * stored in the Bundle, so onCreate resolves it again after a restore.
         */
        fun newInstance(filterData: String, onDialogListener: DialogClickListener): FilterNewDialog {
            val filterNewDialog = FilterNewDialog()
            filterNewDialog.mDialogClickListener = onDialogListener
            val args = Bundle()
            args.putString("filterData", filterData)
            // A host fragment is kept by reference, so onCreate finds it again after a restore.
            args.keepListenerHost(onDialogListener)
            filterNewDialog.arguments = args
            return filterNewDialog
        }
    }
}
