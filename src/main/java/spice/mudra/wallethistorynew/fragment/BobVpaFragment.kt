/*
 * Shows how to deposit cash to a virtual account: it fills static texts from a JSON string kept in
 * preferences, and it takes notes and bank details from the hosting WalletRevampActivity. It can
 * also show a YouTube thumbnail. onCreateView reads the count argument and then calls setUI, which
 * fills the views, and setUserVisibleHint may call setUI again. Tapping the thumbnail opens
 * TransparentYoutubeActivity. When a result with request code 1 comes back, the embedded player
 * fragment is initialized, and the listener callbacks hand the player and its full-screen changes
 * to the activity. The bank logo, the player and full screen need the host to be
 * WalletRevampActivity.
 */
package spice.mudra.wallethistorynew.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.CashBobVpaFragmentBinding
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.defPref
import spice.mudra.wallethistorynew.activity.TransparentYoutubeActivity
import spice.mudra.wallethistorynew.activity.WalletRevampActivity
import spice.mudra.wallethistorynew.responses.WalletBobBankDetails
import spice.mudra.wallethistorynew.responses.WalletRevampStaticResponse

class BobVpaFragment : Fragment(),
    YouTubePlayer.OnInitializedListener {
    var selectedBank: String = ""
    /**
     * Set by setupYoutubeVideo and read by the thumbnail click and onInitializationSuccess, so the
     * video value must be parsed before either of them runs.
     */
    var videoid = ""
    lateinit var binding: CashBobVpaFragmentBinding
    /**
     * Created together with the fragment, but it is only initialized in onActivityResult.
     */
    var youTubePlayerFragment: YouTubePlayerSupportFragmentX = YouTubePlayerSupportFragmentX.newInstance()
    lateinit var bankName: List<WalletBobBankDetails>
    var bobBankDepositText: String = ""
    var instantCreditDepositText: String = ""
    /**
     * Assigned in onAttach, which runs before onCreateView, so setUI can read it.
     */
    lateinit var mContext: Context
    /**
     * Taken from the arguments in onCreateView; when it is 0, setUserVisibleHint never calls
     * setUI.
     */
    var count: Int = 0
    companion object {
        /**
         * Puts count in the arguments bundle so that onCreateView can read it with
         * requireArguments.
         */
        fun getInstance(count: Int) : Fragment {
            val bankFragment : Fragment = BobVpaFragment()
            val bundle = Bundle()
            bundle.putInt("count", count)
            bankFragment.arguments = bundle
            return bankFragment
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.cash_bob_vpa_fragment,
            container, false
        )
        count = requireArguments().getInt("count")
        setUI()
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    /**
     * setUI sets this to true before any work, even if that work then fails, so setUserVisibleHint
     * will not run setUI a second time.
     */
    var isFragmentVisible = false
    private fun setUI() {
        isFragmentVisible = true
        try {
            // A missing preference gives an empty string, for which Gson returns null; the next
            // access then throws, the catch logs it, and the static texts stay unset.
            val json = defPref(this)?.getString("WALLET_REVAMP_STATIC", "") ?: ""
            val staticPage =
                Gson().fromJson(json, WalletRevampStaticResponse::class.java)
            // Keys must match exactly and unknown keys are skipped; if a key appears twice, the
            // later value overwrites the view.
            staticPage.details!!.forEach { staticData ->
                when (staticData.k) {
                    "instCreditSubText" -> {
                        binding.tvVirtualImage.text = HtmlCompat.fromHtml( staticData.v ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }
                    "cashVpaHeader" -> {
                        bobBankDepositText = staticData.v ?: ""
                        binding.tvText.text = HtmlCompat.fromHtml( bobBankDepositText , HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }
                    "moreAboutCashVpa" -> {
                        val data = staticData.v ?: ""
                        // a blank value falls back to a non-YouTube entry, which hides the video section
                        val resultedData = data.ifBlank { "N|abc" }
                        setupYoutubeVideo(resultedData)
                    }
                }
            }
        }catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // This is a separate try, so a failure while parsing the static texts does not stop the
        // notes and bank details from loading.
        try {
            // The safe cast means any host other than WalletRevampActivity hides the notes view.
            if ((mContext as? WalletRevampActivity)?.cashBobNotes != null) {
                if ((mContext as WalletRevampActivity).cashBobNotes.length > 0) {
                    binding.noteWebView.loadDataWithBaseURL(
                        null,
                        (mContext as WalletRevampActivity).cashBobNotes,
                        "text/html",
                        "utf-8",
                        null
                    )
                } else {
                    binding.noteWebView.visibility = View.GONE
                }
            } else {
                binding.noteWebView.visibility = View.GONE
            }
            var bankDetail : WalletBobBankDetails? = null
            if(mContext is WalletRevampActivity){
                // Only the first bank entry is used; an empty or null list leaves bankDetail null,
                // and the whole block below is skipped.
                bankDetail = (mContext as WalletRevampActivity).homeResponse?.cashVpaBankDetails?.getOrNull(0)
            }
            bankDetail?.let { bank ->
                binding.tvBankName.text = bank.bankName
                binding.tvAccountName.text = bank.accName
                binding.tvVAccNum.text = bank.accNumber
                // The IFSC row is hidden when the code is null or blank, and its text is only set
                // when a code is present.
                binding.llifsc.visibility = if (bank.ifscCode.isNullOrBlank()) View.GONE else View.VISIBLE
                if (!bank.ifscCode.isNullOrBlank()) {
                    binding.tvIFSCCode.text = bank.ifscCode
                }
                // This cast only runs when bankDetail is non-null, which needs mContext to be a
                // WalletRevampActivity.
                CommonUtility.setGlideImage(mContext,
                    bank.bankLogo,
                    binding.bankImage,
                    (mContext as WalletRevampActivity).options)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the one given to getErrorDialog in onInitializationFailure, so
        // the player is initialized again after the user handles a recoverable error.
        if (requestCode == 1) {
            try {
                var servicePriceResponse =
                    PreferenceManager.getDefaultSharedPreferences(mContext)
                        .getString("3445df45fvideo_service2ssed45edd34", "")
                // The value read from default preferences is passed as the player's developer key;
                // a missing entry gives an empty string.
                youTubePlayerFragment.initialize(servicePriceResponse,
                    this@BobVpaFragment)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }


        }
    }

    private fun setupYoutubeVideo(video: String?) {

        try {
            // The expected format is type|id. For example, "Y|abc123" splits into ["Y", "abc123"],
            // sets videoid to abc123 and loads the thumbnail from
            // img.youtube.com/vi/abc123/mqdefault.jpg. A value with no pipe hides the section.
            if (video != null && video.contains("|")) {
                val videoType = video.split("|")
                // The type match ignores case, so "y|abc" also counts as a YouTube entry; any
                // other type hides the video section.
                if (videoType[0].equals("Y", ignoreCase = true)) {
                    videoid = videoType[1]
                    val imomurl = "https://img.youtube.com/vi/$videoid/mqdefault.jpg"
                    Glide.with(requireContext())
                        .load(imomurl)
                        .dontAnimate()
                        .placeholder(R.drawable.placeholder_with_family)
                        .into(binding.youtubeThumbnail)

                    binding.youtubeThumbnail.setOnClickListener {
                        val intent = Intent(mContext, TransparentYoutubeActivity::class.java)
                        intent.putExtra("youtubeVideoId", videoid)
                        intent.putExtra("mobileNo", "mobileNo")
                        intent.putExtra("whatsapp", "whatsApp")
                        intent.putExtra("contactInfo", false)
                        intent.putExtra("autoPlay", true)
                        startActivity(intent)
                    }
                } else {
                    binding.videoViewLL.visibility = View.GONE
                }
            } else {
                binding.videoViewLL.visibility = View.GONE
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    override fun onInitializationFailure(
        p0: YouTubePlayer.Provider?,
        youTubeInitializationResult: YouTubeInitializationResult?
    ) {
        try {
            // A recoverable error shows the library's dialog with request code 1, and the result
            // comes back through onActivityResult.
            if (youTubeInitializationResult!!.isUserRecoverableError) {
                youTubeInitializationResult.getErrorDialog(activity, 1).show();
            } else {
                Toast.makeText(mContext, "Error", Toast.LENGTH_LONG).show();
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider?,
        youTubePlayer: YouTubePlayer?,
        wasRetored: Boolean
    ) {
        try {
            // When wasRetored is true the player was restored, so handing it to the activity and
            // loading the video again are skipped.
            if (!wasRetored) {
                (mContext as WalletRevampActivity).setPlayer(youTubePlayer!!)
                youTubePlayer.loadVideo(videoid)
            }

            // The full-screen listener is attached on every success, restored or not, so the
            // activity follows every full-screen toggle.
            youTubePlayer!!.setOnFullscreenListener {
                (mContext as WalletRevampActivity).setFullScreen(it)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // setUI runs again only when the fragment becomes visible, isFragmentVisible is still
        // false and count is not 0.
        if (isVisibleToUser && !isFragmentVisible && count!=0) {
           setUI()
        }
    }
}
