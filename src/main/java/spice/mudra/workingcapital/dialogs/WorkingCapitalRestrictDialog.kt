/*
 * Shows a working capital restriction popup whose HTML message and skippability are read from
 * default shared preferences. A skippable value of "Y", in any case, makes the dialog cancelable
 * by back press and reveals a cross icon. Any other value, or a missing key, leaves only the
 * go-ahead button. The host registers through onAttach by implementing the nested
 * ItemClickListener and is called only from that button. Each outcome (shown, go ahead, skipped)
 * is reported both as a PubsubReqestModel event and as a Google event.
 */
package spice.mudra.workingcapital.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.WcRestrictDialogBinding
import spice.mudra.application.MudraApplication
import spice.mudra.utils.pubsub.model.PubsubReqestModel

class WorkingCapitalRestrictDialog : DialogFragment() {

    /**
     * Assigned in onAttach, which runs before onCreateDialog, onCreateView and onStart read
     * preferences through it.
     */
    lateinit var mContext: Context
    private lateinit var wcRestrictDialogBinding: WcRestrictDialogBinding
    /**
     * Stays null unless the host implements ItemClickListener, in which case the go-ahead button
     * only dismisses.
     */
    private var mListener: ItemClickListener? = null
    var amount: String = ""

    override fun onDetach() {
        super.onDetach()
        // Dropping the host here keeps the fragment from holding a detached context.
        this.mListener = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            // The no-title feature is requested here because a window feature must be set before
            // the dialog receives its content view.
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(false)
            // For example, a stored "y" or "Y" lets back press close the popup, while "N" or the
            // "" default does not. Outside touches never close it because of the previous line.
            isCancelable = PreferenceManager.getDefaultSharedPreferences(mContext)
                .getString("working_capital_restrict_skippable@#@#@@#", "")
                .equals("Y", ignoreCase = true)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return dialog
    }

    companion object {
        /**
         * The arguments bundle is stored so it survives fragment recreation.
         */
        fun instanceFragment(args: Bundle): WorkingCapitalRestrictDialog =
            WorkingCapitalRestrictDialog().apply { arguments = args }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        if (context is ItemClickListener) {
            mListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        try {
            // Every later block reads this binding, so it must be inflated first.
            wcRestrictDialogBinding =
                DataBindingUtil.inflate(inflater, R.layout.wc_restrict_dialog, container, false)
            wcRestrictDialogBinding.lifecycleOwner = this
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // A transparent window background lets only the inflated layout's own drawing show.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // Html.fromHtml renders markup tags in the stored text; a missing key yields an empty
            // message.
            wcRestrictDialogBinding.tv1.text = Html.fromHtml(
                PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getString("working_capital_restrict_text@#@#@@#", "")
            )

            // This reads the same key as onCreateDialog, so the cross appears exactly when back
            // press can also cancel.
            if (PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getString("working_capital_restrict_skippable@#@#@@#", "").equals("Y", true)
            ) {
                wcRestrictDialogBinding.imageCross.visibility = View.VISIBLE
            } else {
                wcRestrictDialogBinding.imageCross.visibility = View.GONE
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // The "Shown" pubsub event fires whenever the view is created, including after
            // recreation.
            MudraApplication.setEventView(
                PubsubReqestModel(
                    "Popup- Working Capital",
                    "Shown",
                    this::class.java.simpleName,
                    ""
                )
            )

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            wcRestrictDialogBinding.btnCancel.setOnClickListener(View.OnClickListener {
                try {
                    MudraApplication.setGoogleEvent(
                        "${this::class.java.simpleName} Working Capital Restrict User",
                        "Clicked",
                        "Working Capital Restrict User"
                    )
                    // "Go Ahead" is the outcome label sent for this button.
                    MudraApplication.setEventView(
                        PubsubReqestModel(
                            "Popup- Working Capital",
                            "Go Ahead",
                            this::class.java.simpleName,
                            ""
                        )
                    )
                    // dismiss only schedules the fragment's removal, so onDetach has not yet
                    // cleared mListener when it is called next.
                    dismiss()
                    // Only this button notifies the host.
                    mListener?.onItemClick()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // The cross is visible only when skipping is allowed, and it closes the popup without
            // notifying the host.
            wcRestrictDialogBinding.imageCross.setOnClickListener(View.OnClickListener {
                try {
                    MudraApplication.setGoogleEvent(
                        "${this::class.java.simpleName} Working Capital Restrict Popup Canceled",
                        "Clicked",
                        "Working Capital Restrict Popup Canceled"
                    )
                    // "Skipped" is the outcome label sent for the cross.
                    MudraApplication.setEventView(
                        PubsubReqestModel(
                            "Popup- Working Capital",
                            "Skipped",
                            this::class.java.simpleName,
                            ""
                        )
                    )
                    dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return wcRestrictDialogBinding.root
    }

    override fun onResume() {
        super.onResume()

        try {
            // Reported on every resume, so returning to the popup logs the screen again.
            MudraApplication.setScreenName(
                activity,
                WorkingCapitalRestrictDialog::class.java.simpleName,
                WorkingCapitalRestrictDialog::class.java.simpleName
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            // The dialog is null when the fragment is not shown as a dialog, and sizing and
            // tracking are skipped in that case.
            if (dialog == null) return

            val displayMetrics = mContext.resources.displayMetrics
            val dialogWindowWidth = (displayMetrics.widthPixels).toInt()

            // This runs on every start and overrides the default dialog width so the popup spans
            // the screen.
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            try {
                // This reapplies the same animation style set in onCreateView.
                dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                // Because onStart repeats after backgrounding, this Google "Shown" event can fire
                // several times for one view creation.
                MudraApplication.setGoogleEvent(
                    "Popup - Working Capital Restrict",
                    "Shown",
                    "Working Capital Restrict Popup"
                )

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The host implements this to be told when the user presses the go-ahead button.
     */
    interface ItemClickListener {
        fun onItemClick()
    }
}
