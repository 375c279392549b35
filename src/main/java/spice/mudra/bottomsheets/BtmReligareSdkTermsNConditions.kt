/*
 * Shows a bottom sheet, titled with the terms-and-conditions string, whose WebView loads the text
 * passed to newInstance as a URL. newInstance stores that text and the callback in companion
 * fields shared by every instance, and they stay set until the next newInstance call. onCreateView
 * inflates the layout and calls loadWebView, whose WebViewClient shows the progress bar when a
 * page starts or a link is followed and hides it once loading reports 100. Confirm dismisses and
 * then reports ON_BTM_ACTION_TNC without a model, while cancel only dismisses. onStart sizes the
 * window to full width and 60% of screen height.
 */
package spice.mudra.bottomsheets

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.BtmTncReligareSdkBinding
import spice.mudra.dmt2_0.interfaces.OnBottomSheetCallback
import spice.mudra.utils.Constants

/**
 * Action key sent to the callback on confirm; the lazy delegate builds the string on first access
 * and returns the same value afterwards.
 */
val ON_BTM_ACTION_TNC by lazy { "BTM_ACTION_RELIGARE_TNC" }

class BtmReligareSdkTermsNConditions : DialogFragment() {
    lateinit var binding: BtmTncReligareSdkBinding
    lateinit var mContext: Context

    companion object {
        private var mTncDesc: String? = null
        private var mCallback: OnBottomSheetCallback? = null

        @JvmStatic
        fun newInstance(
            tnc: String?, clb: OnBottomSheetCallback? = null
        ): BtmReligareSdkTermsNConditions {
            mTncDesc = tnc
            mCallback = clb

            return BtmReligareSdkTermsNConditions()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            // Both calls share one try block, so if requesting the no-title feature throws, the
            // outside-touch setting is skipped and only logged.
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Runs before the binding is inflated, using the window that onCreateDialog already
        // created.
        this.dialog?.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            it.setDimAmount(Constants.DIALOG_BACK_RANGE)
        }
        binding = DataBindingUtil.inflate(
            inflater, R.layout.btm_tnc_religare_sdk, container, false
        )
        binding.lifecycleOwner = this

        try {
            binding.tvH1.text = getString(R.string.terms_conditions)
            loadWebView()
            binding.cancel.setOnClickListener { dismiss() }
            binding.btnConfirm.setOnClickListener {
                dismiss()
                // Unlike a model-carrying confirmation, this passes only the action key, and the
                // sheet is dismissed before the callback runs.
                mCallback?.onConfirmAction(ON_BTM_ACTION_TNC)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return binding.root
    }

    fun loadWebView() {
        // Settings are applied before the client is set and before any URL is loaded, so the first
        // page already runs with JavaScript, DOM storage and file and content access enabled.
        binding.webView?.settings?.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadsImagesAutomatically = true
            pluginState = WebSettings.PluginState.ON
            allowContentAccess = true
            allowFileAccess = true
        }
        binding.webView?.apply {
            scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                // Shows the spinner when the page follows a link. The super call returns false, so
                // the WebView loads the link itself instead of handing it to another app.
                binding.progressBarweb?.visibility = View.VISIBLE
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The spinner hides only when reported progress is exactly 100; otherwise it stays
                // visible after the finish event.
                if (view?.progress == 100) {
                    binding.progressBarweb?.visibility = View.GONE
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                try {
                    // Fires for the first load below and for every later navigation, so each new
                    // page starts with the spinner visible.
                    binding.progressBarweb?.visibility = View.VISIBLE
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                super.onPageStarted(view, url, favicon)
            }
        }

        // The stored text is used directly as a URL. When it is null, nothing loads and the
        // progress bar keeps its layout state.
        mTncDesc?.let { binding.webView?.loadUrl(it) }
    }

    override fun onResume() {
        super.onResume()
        // Gives the root view focus each time the sheet resumes, as in the other sheets.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()

        try {
            dialog?.window?.let {
                val dm = mContext.resources.displayMetrics
                // The sheet takes 60% of screen height, for example 2000 pixels high gives 1200;
                // the toInt() call drops any fraction.
                val height = (dm.heightPixels * .60).toInt()
                it.setLayout(dm.widthPixels, height)
                it.setGravity(Gravity.BOTTOM)
                it.setWindowAnimations(R.style.DialogAnimation)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
