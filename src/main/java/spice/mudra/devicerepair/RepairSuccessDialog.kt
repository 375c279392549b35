/*
 * Shows a non-cancelable success dialog whose title and message come from the fragment arguments
 * as HTML, with an optional service center line and a proceed button that notifies a callback. The
 * callback and the center name live in companion statics set by instanceFragment; onAttach casts
 * the host activity to the callback only if none was given, and onDismiss clears both. Window
 * setup is split: onCreateDialog drops the title and blocks cancelling, onCreateView sets
 * transparency and dim and binds views, and onStart sizes the window. Most steps catch exceptions
 * and log them to Crashlytics.
 */
package spice.mudra.devicerepair

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.utils.Constants

class RepairSuccessDialog : DialogFragment() {

    private lateinit var tvServiceCenterName:TextView
    private lateinit var tvDesc:TextView
    private lateinit var tvTitle: TextView
    private lateinit var btnProceed:Button

    private lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The context is stored before the cast, so it is set even if the cast throws; a host
            // that does not implement OnRepairInterface gets a logged ClassCastException and a
            // null callback, so proceed then only dismisses.
            this.mContext = context
            if (onRepairInterface == null) {
                onRepairInterface = activity as OnRepairInterface
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        try {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e1: Exception) {
                Crashlytics.logException(e1)
                // Reached only when logging itself throws; the dialog then skips the no-title and
                // non-cancelable setup below.
                return dialog
            }
        }

        try {
            // requestFeature must run before content is added, which is why it happens here and
            // not in onCreateView.
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(false)
            // Together with the line above, this blocks both outside taps and the back key, so the
            // proceed button is the only way to close the dialog from the UI.
            isCancelable = false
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
        val view = inflater.inflate(R.layout.repair_sucess_dialog, container, false)
        try {
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            dialog?.window?.setDimAmount(Constants.DIALOG_BACK_RANGE)
        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e1: Exception) {
                Crashlytics.logException(e1)
            }
        }
        try {
            tvServiceCenterName = view.findViewById(R.id.tv_service)
            tvDesc = view.findViewById(R.id.tvDesc)
            tvTitle = view.findViewById(R.id.tvTitle)
            btnProceed = view.findViewById(R.id.btnProceed)

            // A missing key gives an empty string instead of null; requireArguments throws if no
            // arguments were set, and the outer catch then leaves the remaining views unbound.
            tvDesc.text = HtmlCompat.fromHtml(requireArguments().getString("message")?:"", HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
            tvTitle.text = HtmlCompat.fromHtml(requireArguments().getString("title")?:"", HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)

            tvServiceCenterName.apply {
                // When serCenter is null the view keeps its visibility from the layout; it is only
                // made visible and filled when a name was passed.
                serCenter?.let {
                    visibility = View.VISIBLE
                    text = it
                }
            }

            btnProceed.setOnClickListener {
                try {
                    // The callback runs before dismiss, because dismiss leads to onDismiss, which
                    // nulls the static callback.
                    onRepairInterface?.onRepairListener()
                    dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the statics keeps the next dialog from reusing this callback or name and drops
        // the reference to the host.
        onRepairInterface = null
        serCenter = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            try {
                val displayMetrics = mContext.resources.displayMetrics
                // 90% of the screen width, for example 1080 px gives a 972 px wide dialog.
                val width = (displayMetrics.widthPixels * 0.9f).toInt()
                it.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                it.window?.setWindowAnimations(R.style.DialogAnimation)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    companion object {
        /**
         * Static and shared by every instance, so a later instanceFragment call replaces the
         * callback and name for a dialog that is still showing.
         */
        var onRepairInterface: OnRepairInterface? = null
        var serCenter: String? = null

        /**
         * Only title and message go into the arguments bundle, so they survive fragment
         * recreation; the name and callback are held in the statics only.
         */
        fun instanceFragment(title: String, message: String, serCenterName: String? = null, callback: OnRepairInterface? = null): RepairSuccessDialog {
            serCenter = serCenterName
            onRepairInterface = callback
            val repairSuccessDialog = RepairSuccessDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("message", message)

            repairSuccessDialog.arguments = bundle
            return repairSuccessDialog
        }
    }

    interface OnRepairInterface{
        fun onRepairListener()
    }
}
