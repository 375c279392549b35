package spice.mudra.nsdl.dialog

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import `in`.calnoria.databinding.DialogSweapConsentBinding
import spice.mudra.story.CallbackNew

/**
 * The sweep facility's terms (a link or the text itself); confirm tells the listener true, the
 * cross closes without an answer.
 */
class TermConditionConsentDialog : DialogFragment() {

    private var _binding: DialogSweapConsentBinding? = null
    private val binding get() = _binding!!
    private var listener: CallbackNew? = null

    companion object {
        fun newInstance(terms: String): TermConditionConsentDialog {
            val dialog = TermConditionConsentDialog()
            dialog.arguments = Bundle().apply { putString("terms", terms) }
            return dialog
        }
    }

    fun bindListener(listener: CallbackNew) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogSweapConsentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadTerms(binding.webView, binding.progressBarWebView, arguments?.getString("terms") ?: "")
        binding.imageCross.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener {
            dismiss()
            listener?.onStoryIdListener(true)
        }
    }
}

/** Loads terms given as a link, or as the page text itself. */
internal fun loadTerms(webView: WebView, progress: View, terms: String) {
    webView.webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            progress.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            progress.visibility = View.GONE
        }
    }
    if (terms.startsWith("http")) {
        webView.loadUrl(terms)
    } else {
        webView.loadDataWithBaseURL(null, terms, "text/html", "utf-8", null)
    }
}
