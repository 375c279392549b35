/*
 * Shows a non-cancelable re-KYC dialog pinned to the bottom of the screen. It fills the heading,
 * description and two button labels from a pipe-separated preference value, and shows a two-image
 * pager. It plays an audio clip from a preference URL with a play/pause toggle, and opens a
 * preference video URL in the YouTube app. The host registers a Boolean callback through
 * setCallback: the logout button reports false, and the re-KYC button logs an analytics event and
 * reports true, each then dismissing. playAudio, pause and stop share one MediaPlayer field, and
 * stop also runs when the view is destroyed.
 */
package spice.mudra.rekyc2_0.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.LayoutDoRekycBinding
import java.io.IOException
import spice.mudra.application.MudraApplication
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.trackEvent
import spice.mudra.utils.pubsub.model.PubsubReqestModel

class DoRekycDialog : DialogFragment(), View.OnClickListener {

    lateinit var binding: LayoutDoRekycBinding
    private lateinit var rekycPopupArray: Array<String>
    lateinit var note: String
    lateinit var mContext: Context
    /**
     * Defaults to a no-op, so if no callback was registered, a button tap only dismisses the
     * dialog.
     */
    private var setCallback: (Boolean) -> Unit = {}
    /**
     * Null whenever no clip is loaded: playAudio replaces it with a new player, and stop releases
     * it and sets it back to null.
     */
    private var mMediaPlayer: MediaPlayer? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window.requestFeature has to be called before the window gets its content, which is why
        // this runs here rather than in onCreateView.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            dialog.setCanceledOnTouchOutside(false)
            // With both flags off, outside taps and back presses cannot close the dialog, so only
            // the logout and re-KYC buttons dismiss it.
            isCancelable = false
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.layout_do_rekyc, container, false)

        try {
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            dialog!!.window!!.setDimAmount(Constants.DIALOG_BACK_RANGE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try{
            // Popup texts are stored as one pipe-separated preference value
            this.rekycPopupArray = defPref().getString("INOPSTATUSVisiblity", "")?.split("\\|".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: arrayOf()
            // Only indices 6 to 9 are read, so more than nine entries is needed; otherwise the
            // layout's own texts stay. Note that index 8 labels the logout button and index 9
            // labels the re-KYC button.
            if (rekycPopupArray.size > 9) {
                binding.tvHeading.text = rekycPopupArray[6]
                binding.tvDesc.text = rekycPopupArray[7]
                binding.btnRekyc.text = rekycPopupArray[9]
                binding.btnLogout.text = rekycPopupArray[8]

            }
            binding.playAudio.setOnClickListener(this)
            binding.pauseAudio.setOnClickListener(this)
            binding.layVideo.setOnClickListener(this)
            binding.btnLogout.setOnClickListener(this)
            binding.btnRekyc.setOnClickListener(this)


            val adapter = MyPagerAdapter()
            binding.viewPager.adapter = adapter
            binding.viewPager.offscreenPageLimit = 1
            // Converts 8dp to pixels for the screen density, for example 16 px at density 2.0, and
            // uses it as the gap between pager pages.
            val ypx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, resources.displayMetrics).toInt()
            binding.viewPager.pageMargin = ypx
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onDestroyView() {
        // Releasing the player as the view goes away keeps audio from playing on after the dialog
        // has closed.
        stop()
        super.onDestroyView()
    }

    private fun playAudio(audio: String) {
        try {
            // Any earlier player is released first, so a repeated play tap restarts the clip on a
            // fresh player instead of leaving two players running.
            stop()
            mMediaPlayer = MediaPlayer()
            // Only an IOException from setting the source is caught here; other exceptions go up
            // to the try in onClick.
            mMediaPlayer!!.setDataSource(audio)
            // Prepares in the background; playback starts once the player is ready, unless pause
            // was tapped meanwhile.
            mMediaPlayer!!.setOnPreparedListener { if (binding.pauseAudio.visibility == View.VISIBLE) it.start() }
            mMediaPlayer!!.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun stop() {
        try {
            if (mMediaPlayer != null) {
                // A player that is not currently playing skips stop() but is still released.
                // Setting the field to null afterwards makes later pause and stop calls do
                // nothing.
                if (mMediaPlayer!!.isPlaying) {
                    mMediaPlayer!!.stop()
                }
                mMediaPlayer!!.release()
                mMediaPlayer = null
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

    }

    override fun onClick(v: View?) {
        // Each branch matches the tapped view by equality against one of the five views registered
        // in onCreateView.
        if (v == binding.playAudio) {
            try {
                val audio = defPref().getString("REKYC_DASHBOARD_AUDIO", "")
                binding.playAudio.visibility = View.GONE
                binding.pauseAudio.visibility = View.VISIBLE
                // The pause button is made visible before preparation starts, because the prepared
                // listener checks that visibility to decide whether to begin playback.
                playAudio(audio ?: "")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } else if (v == binding.pauseAudio) {
            binding.pauseAudio.visibility = View.GONE
            binding.playAudio.visibility = View.VISIBLE
            // The player stays loaded, but the next play tap calls playAudio, which stops it and
            // starts the clip again from the beginning rather than resuming.
            pause()
        } else if (v == binding.layVideo) {
            try {
                binding.playAudio.visibility = View.VISIBLE
                binding.pauseAudio.visibility = View.GONE
                // Audio is stopped and the toggle is reset to play before leaving for the video.
                stop()
                val url = defPref().getString("REKYC_DASHBOARD_VIDEO", "")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // Restricting the intent to the YouTube package makes startActivity throw if that
                // app is missing; the exception is logged and nothing opens.
                intent.setPackage("com.google.android.youtube")
                startActivity(intent)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } else if (v == binding.btnLogout) {
            try {
                setCallback(false)
                dismiss()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } else if (v == binding.btnRekyc) {
            try {
                // Analytics errors are caught inside this block, so the callback and dismissal
                // below still run when reporting fails.
                trackEvent("Popup- Re-kyc", "Go Ahead", "Popup- Re-kyc")
                val pubsubReqestModel = PubsubReqestModel(
                    event_view =  "Popup- Re-kyc",
                    event_action =  "Go Ahead",
                    event_label =  "DoRekycDialog",
                )
                MudraApplication.setEventView(pubsubReqestModel)

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // True is reported only from this button; the logout branch reports false.
            setCallback(true)
            dismiss()
        }
    }

    /**
     * Does nothing when no player exists or when it is not playing.
     */
    fun pause() {
        try {
            if (mMediaPlayer != null) {
                if (mMediaPlayer!!.isPlaying) {
                    mMediaPlayer!!.pause()
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

    }

    override fun onStart() {
        super.onStart()
        try {
            if (dialog == null) return
            // Sizes the window to the full screen width with content height and anchors it at the
            // bottom. Gravity and animation each have their own try, so a failure in one still
            // lets the other apply.
            val width = mContext.resources.displayMetrics.widthPixels
            dialog!!.window!!.setLayout(width, RelativeLayout.LayoutParams.WRAP_CONTENT)
            try {
                dialog!!.window!!.setGravity(Gravity.BOTTOM)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                dialog!!.window!!.setWindowAnimations(R.style.DialogAnimation)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    fun setCallback(setCallback: (Boolean) -> Unit) {
        this.setCallback = setCallback
    }

    /**
     * Fixed two-page adapter for the pager. Each page inflates an item layout and sets one
     * drawable, and the inflated view itself is returned as the page key. That is why
     * isViewFromObject compares the two directly and destroyItem removes that same view.
     */
    class MyPagerAdapter : PagerAdapter() {
        /**
         * Page order follows this array: position 0 shows rekyc_artwork_2 and position 1 shows
         * rekyc_artwork1.
         */
        private val images = intArrayOf(R.drawable.rekyc_artwork_2, R.drawable.rekyc_artwork1)
        override fun getCount(): Int {
            return images.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(container.context).inflate(R.layout.layout_viewpager_item, container, false) as ViewGroup
            (view.findViewById<View>(R.id.imageViewLeft) as ImageView).setImageResource(images[position])
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }
    }
}
