/*
 * Shows a help video section whose video id comes from default preferences. An empty id or one
 * reserved id hides the section; any other id loads a YouTube thumbnail through Glide, and tapping
 * it swaps in an embedded YouTube player fragment. onViewCreated runs the setup after onCreateView
 * has inflated the binding, and the tap commits the player fragment and initializes it with this
 * fragment as listener. The success callback keeps the player and loads the stored id, and
 * onDestroyView pauses and releases it before dropping the binding. Most steps report caught
 * exceptions to Crashlytics instead of failing.
 */
package spice.mudra.axis.activity.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentAxisCdHelpBinding
import spice.mudra.application.MudraApplication
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref

class AxisCDHelpFragment : Fragment(), YouTubePlayer.OnInitializedListener {
    /**
     * Updated by the player's fullscreen listener and true while the player reports fullscreen.
     */
    var fullScreen = false
    /**
     * Set only by a non-restored initialization, and released in onDestroyView.
     */
    var player: YouTubePlayer? = null
    /**
     * Read in setupYoutubeVideo and later passed to loadVideo, so it must be set before
     * initialization succeeds.
     */
    private var videoUrl: String? = null


    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var _binding: FragmentAxisCdHelpBinding? = null
    /**
     * Throws if read outside that window.
     */
    private val binding get() = _binding!!

    @SuppressLint("SuspiciousIndentation")
    private fun setupYoutubeVideo() {
        try {
            // Created up front so the click listener commits and initializes this same instance.
            val youTubePlayerSupportFragmentX = YouTubePlayerSupportFragmentX.newInstance()
            // A missing key yields "", which takes the hidden branch below.
            videoUrl = defPref()?.getString(Constants.HELP_VIDEO_ID, "")
            if (!videoUrl.isNullOrEmpty()) {
                // This video id hides the help video section
                if (videoUrl.equals("57347346", true)) {
                    binding.videoViewLL.visibility = View.GONE
                } else {
                    binding.videoViewLL.visibility = View.VISIBLE

                    // For example, id abc gives the image at .../vi/abc/mqdefault.jpg.
                    val thumbnailUrl =
                        "https://img.youtube.com/vi/" + videoUrl + "/mqdefault.jpg"
                    try {
                        val imgYoutube = binding.youtubeThumbnail
                        // The same placeholder shows while loading and when the load fails.
                        Glide.with(this)
                            .load(thumbnailUrl)
                            .placeholder(R.drawable.placeholder_with_family)
                            .error(R.drawable.placeholder_with_family)
                            .into(imgYoutube)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    binding.youtubeThumbnail.setOnClickListener {
                        // An analytics failure is only logged, so the player still opens.
                        try {    MudraApplication.setGoogleEvent(
                            "Axis Cash Deposit Youtube video",
                            "Clicked", "Axis Cash Deposit youtube Video"
                        ) }catch (e:Exception){
                            Crashlytics.logException(e)
                        }
                        try {
                            // Hides the thumbnail views so the player frame is what remains
                            // visible.
                            binding.tubnailFrame.visibility = View.GONE
                            binding.opesidty.visibility = View.GONE
                            childFragmentManager.beginTransaction()
                                .replace(R.id.frame_fragment, youTubePlayerSupportFragmentX)
                                .commit()
                            // The results come back through onInitializationSuccess or
                            // onInitializationFailure on this fragment; the key comes from
                            // preferences, with "" as the default.
                            youTubePlayerSupportFragmentX.initialize(
                                defPref()?.getString(
                                    "3445df45fvideo_service2ssed45edd34",
                                    ""
                                ), this
                            )
                        } catch (e:Exception){
                            Crashlytics.logException(e)
                        }
                    }

                }
            } else binding.videoViewLL.visibility = View.GONE

        } catch (e:Exception){
            Crashlytics.logException(e)
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(): AxisCDHelpFragment {
            return AxisCDHelpFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
          try {
            _binding = FragmentAxisCdHelpBinding.inflate(inflater, container, false)
            // Lets binding expressions in the layout follow this fragment's lifecycle.
            binding.lifecycleOwner=this
        } catch (e:Exception){
              Crashlytics.logException(e)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Stays null when initialization never succeeded or was restored, and then nothing is
            // released.
            if (player != null) {
                if (player!!.isPlaying) player!!.pause()
                player!!.release()
            }
        } catch (e:Exception){
            Crashlytics.logException(e)
        }
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupYoutubeVideo()

    }

    override fun onInitializationFailure(
        provider: YouTubePlayer.Provider?,
        youTubeInitializationResult: YouTubeInitializationResult?
    ) {
        // A recoverable error gets the library's dialog with request code 1, and any other error
        // gets a generic toast.
        try { if (youTubeInitializationResult!!.isUserRecoverableError) {
                youTubeInitializationResult.getErrorDialog(requireActivity(), 1).show()
            } else Toast.makeText(
                requireContext(),
                "Error",
                Toast.LENGTH_LONG
            ).show() } catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider?,
        youTubePlayer: YouTubePlayer?,
        wasRestored: Boolean
    ) {
        // The field is assigned and the id loaded only on a fresh initialization.
        try { if (!wasRestored) {
            player = youTubePlayer!!
            youTubePlayer.loadVideo(videoUrl)

        }
        // Registered on every success, whether restored or not.
        youTubePlayer!!.setOnFullscreenListener { b -> fullScreen = b } } catch (e:Exception){
            Crashlytics.logException(e)
        }
    }
}
