package spice.mudra.wallethistorynew.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.InstantCreditFragmentBinding
import spice.mudra.utils.defPref
import spice.mudra.wallethistorynew.activity.TransparentYoutubeActivity
import spice.mudra.wallethistorynew.activity.WalletRevampActivity
import spice.mudra.wallethistorynew.adapter.InstantCreditAdapter
import spice.mudra.wallethistorynew.responses.WalletRevampStaticResponse

/**
 * The instant-credit tab of the wallet top-up: the virtual accounts (from the home reply's
 * bobBankDetails) into which the agent can transfer money for an instant wallet credit, with the
 * tab's notes and an optional help video.
 */
class InstantCreditFragment : Fragment() {

    lateinit var binding: InstantCreditFragmentBinding
    lateinit var mContext: Context
    var count: Int = 0
    var videoid = ""
    var isFragmentVisible = false

    companion object {
        fun getInstance(count: Int): Fragment {
            val fragment = InstantCreditFragment()
            val bundle = Bundle()
            bundle.putInt("count", count)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.instant_credit_fragment, container, false)
        count = requireArguments().getInt("count")
        // The first tab, or one already shown, builds at once; the others when they are shown.
        isFragmentVisible = false
        if (count == 0 || userVisibleHint) {
            setUI()
        }
        return binding.root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && !isFragmentVisible && count != 0 && this::binding.isInitialized) {
            setUI()
        }
    }

    private fun setUI() {
        isFragmentVisible = true
        try {
            val json = defPref(this)?.getString("WALLET_REVAMP_STATIC", "") ?: ""
            Gson().fromJson(json, WalletRevampStaticResponse::class.java)?.details?.forEach { staticData ->
                when (staticData.k) {
                    "instCreditHeader" -> binding.tvText.text = HtmlCompat.fromHtml(staticData.v ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    "moreAboutInstCredit" -> setupYoutubeVideo((staticData.v ?: "").ifBlank { "N|abc" })
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            val activity = mContext as? WalletRevampActivity
            val notes = activity?.instantCreditNotes ?: ""
            if (notes.isNotEmpty()) {
                binding.noteWebView.loadDataWithBaseURL(null, notes, "text/html", "utf-8", null)
            } else {
                binding.notesLinear.visibility = View.GONE
            }
            binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        setRegisteredBankAccount()
    }

    /**
     * Shows the accounts of the wallet home reply; the wallet screen calls it again when the tab
     * is selected, so a reply that arrived since shows up.
     */
    fun setRegisteredBankAccount() {
        try {
            val activity = mContext as? WalletRevampActivity
            binding.recyclerView.adapter = InstantCreditAdapter(activity, activity?.homeResponse?.bobBankDetails?.toMutableList() ?: mutableListOf())
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * "Y|id" shows the thumbnail of the help video, which plays in TransparentYoutubeActivity;
     * any other value hides the video section.
     */
    private fun setupYoutubeVideo(video: String) {
        try {
            val videoType = video.split("|")
            if (videoType.size > 1 && videoType[0].equals("Y", ignoreCase = true)) {
                videoid = videoType[1]
                Glide.with(requireContext())
                    .load("https://img.youtube.com/vi/$videoid/mqdefault.jpg")
                    .dontAnimate()
                    .placeholder(R.drawable.placeholder_with_family)
                    .into(binding.youtubeThumbnail)
                binding.youtubeThumbnail.setOnClickListener {
                    val intent = Intent(mContext, TransparentYoutubeActivity::class.java)
                    intent.putExtra("youtubeVideoId", videoid)
                    intent.putExtra("contactInfo", false)
                    intent.putExtra("autoPlay", true)
                    startActivity(intent)
                }
            } else {
                binding.videoViewLL.visibility = View.GONE
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
