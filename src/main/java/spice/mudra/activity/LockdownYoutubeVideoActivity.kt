/*
 * Hosts LockdownVideoFragment in fragment_container under a toolbar titled "Retailer Hub Videos",
 * with the wallet icon and balance hidden and a back arrow that closes the screen. A YouTube
 * player and a full-screen flag are kept in companion fields. Back first leaves full screen when
 * both indicate it, and only otherwise closes the activity.
 */
package spice.mudra.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.crashlytics.android.Crashlytics
import com.google.android.youtube.player.YouTubePlayer
import `in`.calnoria.R
import spice.mudra.fragment.LockdownVideoFragment

class LockdownYoutubeVideoActivity : AppCompatActivity() {
    companion object {
        /**
         * Static, so the values outlive any one activity instance; nothing in this class assigns
         * them, so they are set from elsewhere.
         */
        @JvmField var youTubePlayer: YouTubePlayer? = null
        @JvmField var isYouTubePlayerFullScreen: Boolean? = false
    }

    override fun onBackPressed() {
        if (youTubePlayer != null) {
            // Returning here consumes the back press, so the first press exits full screen and a
            // second press closes the screen.
            if (isYouTubePlayerFullScreen!!) {
                youTubePlayer!!.setFullscreen(false)
                return
            }
        }
        super.onBackPressed()
    }

    private lateinit var mToolbar: Toolbar
    internal lateinit var view: View
    var mContext: Context? = null
    internal lateinit var toolbarTitleText: TextView
    internal lateinit var walletIcon: ImageView
    internal lateinit var walletBalance: TextView
    internal lateinit var backArrowImage: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.youtube_demo_videos)
        mContext = this
        try {
            mToolbar = findViewById(R.id.toolbar)
            setSupportActionBar(mToolbar)
            view = mToolbar.getRootView()
            toolbarTitleText = view.findViewById(R.id.title_text)
            walletIcon = view.findViewById(R.id.wallet_icon)
            walletBalance = view.findViewById(R.id.walet_balance)
            walletBalance.setVisibility(View.GONE)
            walletIcon.setVisibility(View.GONE)
            backArrowImage = view.findViewById(R.id.back_arrow)
            backArrowImage.setOnClickListener{finish()}
            toolbarTitleText.setText("Retailer Hub Videos")
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            val fragment = LockdownVideoFragment()
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            // replace rather than add, so a single video fragment occupies the container.
            fragmentTransaction.replace(R.id.fragment_container, fragment).commit()
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }
}
