package spice.mudra.axis.dialog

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
import `in`.calnoria.databinding.DialogTermsConditionAxisBinding
import spice.mudra.story.CallbackNew

/**
 * Terms, or the offer's "know more" page, of an account opening: the page at "url" in a web view,
 * closed with the confirm button, which tells the listener true.
 */
class TermConditionDialog : DialogFragment() {

    private var _binding: DialogTermsConditionAxisBinding? = null
    private val binding get() = _binding!!
    private var listener: CallbackNew? = null

    companion object {
        fun newInstance(url: String): TermConditionDialog {
            val dialog = TermConditionDialog()
            dialog.arguments = Bundle().apply { putString("url", url) }
            return dialog
        }
    }

    fun bindListener(listener: CallbackNew) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogTermsConditionAxisBinding.inflate(inflater, container, false)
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
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                _binding?.progressBarWebView?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                _binding?.progressBarWebView?.visibility = View.GONE
            }
        }
        val url = arguments?.getString("url") ?: ""
        // The terms may come as a link or as the page text itself.
        if (url.startsWith("http")) {
            binding.webView.loadUrl(url)
        } else {
            binding.webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null)
        }
        binding.btnConfirm.setOnClickListener {
            dismiss()
            listener?.onStoryIdListener(true)
        }
    }
}
