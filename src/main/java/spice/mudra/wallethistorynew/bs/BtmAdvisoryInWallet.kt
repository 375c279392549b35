/*
 * Shows a full-width advisory dialog at the bottom of the screen, with a heading and a body given
 * as HTML strings. newInstance stores both strings in companion fields before it creates the
 * fragment, and onCreateView reads them from there. So the text is shared by every instance, and
 * the most recent newInstance call decides what any of these dialogs shows. The window is set up
 * in three steps: the title is removed in onCreateDialog, the background, keyboard and dim are set
 * in onCreateView, and the size, gravity and animation are set in onStart.
 */
package spice.mudra.wallethistorynew.bs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.BtsAdvisoryWalletBinding
import spice.mudra.utils.Constants

class BtmAdvisoryInWallet : DialogFragment() {
    lateinit var mContext: Context
    lateinit var binding: BtsAdvisoryWalletBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onCreateView and onStart read this lateinit field, so they rely on onAttach running
        // first, which the fragment lifecycle ensures.
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            if (dialog.window != null) {
                // requestFeature must run before the dialog gets its content, which is why it is
                // called here and not after the view exists.
                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            }
            dialog.setCanceledOnTouchOutside(false)
        }catch (e:Exception)
        {
            Crashlytics.logException(e)
        }

        return dialog
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            it.setDimAmount(Constants.DIALOG_BACK_RANGE)
        }
        binding = DataBindingUtil.inflate<BtsAdvisoryWalletBinding>(
            LayoutInflater.from(mContext),
            R.layout.bts_advisory_wallet, container, false
        ).apply {
            lifecycleOwner = this@BtmAdvisoryInWallet
        }
        try {
            binding.apply {
                // If newInstance got fewer than two arguments, the heading or body is an empty
                // string, and the view shows empty text.
                tvHeading.text = HtmlCompat.fromHtml(heading, HtmlCompat.FROM_HTML_MODE_LEGACY)
                tvBody.text = HtmlCompat.fromHtml(body, HtmlCompat.FROM_HTML_MODE_LEGACY)
                cancel.setOnClickListener {
                    dismiss()
                }
            }
        }catch (e:Exception)
        {
            Crashlytics.logException(e)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()

    }

    /**
     * Sets the dialog to full width at the bottom of the screen.
     */
    override fun onStart() {
        super.onStart()
        try {
            dialog?.window?.apply {
                // The screen width in pixels makes the sheet span edge to edge, and the height
                // follows the content.
                val width = mContext.resources.displayMetrics.widthPixels
                setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.BOTTOM)
                this.setWindowAnimations(R.style.DialogAnimation)
            }
        }catch (e:Exception)
        {
            Crashlytics.logException(e)
        }

    }

    companion object {
        var heading = ""
        var body = ""
        fun newInstance(vararg data: String): BtmAdvisoryInWallet {
            try {
                // getOrElse fills a missing position with an empty string. So newInstance() with
                // no arguments blanks both fields, and any argument after the second is ignored.
                heading = data.getOrElse(0){
                    ""
                }
                body = data.getOrElse(1){
                    ""
                }
            }catch (e:Exception)
            {
                Crashlytics.logException(e)
            }
            return BtmAdvisoryInWallet()
        }
    }
}
