package spice.mudra.grahakApp.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.databinding.DialogGrahakAppBinding
import java.net.URLEncoder
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref

/**
 * "Add new customer" from the Grahak app screen: shows the referral text the server stored under
 * "grahakAppRefer" ("description|title|link") and, once the agent ticks the consent box, shares
 * the app link (with the agent's client id as referrer) through the share sheet.
 */
class IntroDialog : DialogFragment() {

    private var _binding: DialogGrahakAppBinding? = null
    private val binding get() = _binding!!

    companion object {
        fun newInstance(): IntroDialog = IntroDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogGrahakAppBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refer = referFields()
        try {
            if (refer.isNotEmpty()) {
                binding.webView.loadDataWithBaseURL(null, refer[0], "text/html", "UTF-8", null)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.layShare.setOnClickListener {
            if (!binding.btnCreditCheckbox.isChecked) {
                CommonUtility.showToast(requireContext(), "Please accept the terms to continue.")
            } else {
                shareApp(refer)
                dismiss()
            }
        }
    }

    private fun referFields(): List<String> =
        defPref(this).getString("grahakAppRefer", "")?.split("|")?.dropLastWhile { it.isEmpty() } ?: emptyList()

    /**
     * Same link as the referral share: the part after "referrer=" is encoded with a trailing "=",
     * then the agent's client id is appended; the Hindi title is used when the language is Hindi.
     */
    private fun shareApp(refer: List<String>) {
        try {
            if (refer.size >= 3) {
                val links = refer[2].split("referrer=")
                val refLink = links[0] + "referrer=" + URLEncoder.encode(links[1] + "=", "UTF-8")
                val hindi = defPref(this).getString(Constants.LANG_PREF, Constants.ENG_PREF)
                    .equals(Constants.HINDI_PREF, ignoreCase = true)
                val text = (if (refer[1].isNotEmpty() && hindi) refer[1] else refer[0]) + ": " + refLink +
                        defPref(this).getString("client_id", "")
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.putExtra(Intent.EXTRA_TEXT, text)
                shareIntent.type = "text/plain"
                startActivity(shareIntent)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
