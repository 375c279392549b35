/*
 * Hosts the how-to help videos for this flow inside a toolbar screen. onCreate inflates the layout
 * and calls initViews. initViews reads the optional "service" extra, sets up the toolbar with the
 * stored balance, then calls setFragment to place HelpVideosFragment in frame_container. Back
 * presses, from the system or the toolbar arrow, go through onBackPressed.
 */
package spice.mudra.dmt2_0

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.crashlytics.android.Crashlytics
import com.google.android.youtube.player.YouTubePlayer
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityHelpVideoForDmt2Binding
import spice.mudra.activity.HelpVideoActivity
import spice.mudra.fragment.HelpVideosFragment
import spice.mudra.utils.Constants
import spice.mudra.utils.appString
import spice.mudra.utils.defaultPrefInstance

class HelpVideoForDmt2 : AppCompatActivity() {

    lateinit var binding : ActivityHelpVideoForDmt2Binding
    var isYouTubePlayerFullScreen = false
    var youTubePlayer: com.google.android.youtube.player.YouTubePlayer? = null
    var serviceName: String = ""

    private fun initViews() {
        try {
            // getStringExtra returns null when the extra is missing, so serviceName falls back to
            // an empty string and is never null.
            serviceName = intent.getStringExtra("service") ?: ""
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }

        try {
            setSupportActionBar(binding.toolbar.toolbar)
            binding.toolbar.titleText?.setText(appString(R.string.howw_to_use))
            binding.toolbar.walletClickView?.visibility = View.GONE
            binding.toolbar.walletBalance?.visibility = View.VISIBLE
            binding.toolbar.backArrow?.visibility = View.VISIBLE
            binding.toolbar.notification?.visibility = View.GONE
            // The balance is the currency string followed by whatever is stored under
            // INIT_BALANCE, so an unset preference shows the currency string alone.
            binding.toolbar.walletBalance?.setText(appString(R.string.Rs) + defaultPrefInstance()
                ?.getString(Constants.INIT_BALANCE, ""))
            binding.toolbar.backArrow?.setOnClickListener {
                onBackPressed()
            }
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
        // This call sits outside both try blocks, so the fragment is still added when reading the
        // extra or setting up the toolbar throws.
        setFragment()
    }

    private fun setFragment() {
        try {
            val fragment = HelpVideosFragment()
            val fragmentManager: FragmentManager = supportFragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            // replace, not add, removes any fragment already in frame_container, so only one
            // HelpVideosFragment is shown there at a time.
            fragmentTransaction.replace(R.id.frame_container, fragment).commit()

        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    override fun onBackPressed() {
        // Player state is kept on HelpVideoActivity
        val player = HelpVideoActivity.youTubePlayer
        // If a video is full screen, the first back press only calls setFullscreen(false) and
        // stays on this screen; a second press, with the flag now false, finishes the activity.
        if (player != null && HelpVideoActivity.isYouTubePlayerFullScreen) {
            player.setFullscreen(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding  = DataBindingUtil.setContentView(
            this,
            R.layout.activity_help_video_for_dmt2
        )
        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // update the views.
        binding.lifecycleOwner = this

        initViews()
    }
}
