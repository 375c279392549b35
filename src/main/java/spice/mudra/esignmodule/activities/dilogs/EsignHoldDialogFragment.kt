/*
 * Shows a full-screen hold dialog on a transparent background, with its title and description read
 * as HTML from default shared preferences. onAttach keeps the context and onCreateView inflates
 * the binding and removes the title bar. onStart sizes the window, and onViewCreated fills the
 * text and wires the proceed button, which closes the dialog and sends a local broadcast.
 */
package spice.mudra.esignmodule.activities.dilogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentEsignHoldDialogeBinding
import spice.mudra.utils.Constants

class EsignHoldDialogFragment : DialogFragment() {



    /**
     * Set in onAttach and used by the proceed listener to reach LocalBroadcastManager.
     */
    lateinit var mContext: Context
    private var serviceSelected: String? = ""
    private lateinit var binding: FragmentEsignHoldDialogeBinding
    private var errormessage: String? = ""
    private var isIffcoSelected = false
    private var hideWebToolbar = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_esign_hold_dialoge, container, false)
        binding.lifecycleOwner = this
        // Runs before the dialog window gets its content, which requestFeature needs.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog is showing, to stretch the window over the whole
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // A missing preference key yields an empty string, so the view shows no text.
            binding.HoldDesc.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(Constants.DIST_SIGN_HOLD_DESC, "")))
            binding.HoldTitle.text=Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(Constants.DIST_SIGN_HOLD_TITLE, ""))
            dialog?.setCanceledOnTouchOutside(true)

            // Dismisses first, then broadcasts the REDIRECTESGIN action to receivers registered
            // with the local broadcast manager.
            binding.btnProceed.setOnClickListener {
            dialog?.dismiss()
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(Intent("REDIRECTESGIN"))
            }
        } catch (e: Exception) {
            // A failure here is only logged, and the dialog stays open with whatever text was
            // already set.
            Crashlytics.logException(e)
        }
    }
}
