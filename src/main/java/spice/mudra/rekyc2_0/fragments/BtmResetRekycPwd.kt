/*
 * Shows a bottom-anchored, full-width dialog whose texts come from a "|"-separated preference
 * string, with two buttons that switch between an English text set and a Hindi text set. It also
 * plays a remote audio clip, opens a video link, closes the host activity, or moves to
 * ForgotPasswordActivity. playAudio, pause and stop share one MediaPlayer and the mPrepared flag,
 * which decide whether a tap resumes the current player or builds a new one. onCreateView must run
 * before any click, because it creates binding and rekycPopupArray, which onClick reads.
 */
package spice.mudra.rekyc2_0.fragments

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.LayoutResetRekycPwdBinding
import java.io.IOException
import spice.mudra.activity.ForgotPasswordActivity
import spice.mudra.application.MudraApplication
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.pubsub.model.PubsubReqestModel

/**
 * Registers itself as the click listener for all seven buttons, and onClick finds the tapped
 * button by comparing the view with the binding fields.
 */
class BtmResetRekycPwd : DialogFragment(), View.OnClickListener {

    lateinit var mContext: Context
    /**
     * Holds at most one player, since playAudio calls stop before it creates a new one; null means
     * nothing is loaded.
     */
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * Set only by the prepared callback and cleared by stop, so it stays true while the player is
     * paused.
     */
    private var mPrepared = false
    lateinit var binding: LayoutResetRekycPwdBinding
    /**
     * Filled once in onCreateView and read again each time a language button is tapped.
     */
    private lateinit var rekycPopupArray: Array<String>
    lateinit var note: String


     /**
      * Gets its result in one of two ways: it resumes a prepared player, or it releases the old
      * one and loads the source asynchronously. It switches the buttons back to "play" on both
      * error paths.
      */
     private fun playAudio(audio: String?) {
        try {
            // A prepared player left paused continues from where it stopped.
            if (mMediaPlayer != null && mPrepared) {
                mMediaPlayer!!.start()
                return
            }
            // Releases any earlier player first before a new instance replaces it.
            stop()
            mMediaPlayer = MediaPlayer()
            mMediaPlayer!!.setDataSource(audio)
            // Prepares in the background and starts once the source is buffered.
            mMediaPlayer!!.setOnPreparedListener { mp ->
                mPrepared = true
                // If the user tapped pause while the clip was buffering, the pause button is
                // hidden, so the clip stays silent once ready. mPrepared is still set, so the next
                // play tap only calls start().
                if (binding.pauseAudio.visibility == View.VISIBLE) {
                    mp.start()
                }
            }
            // Returning true marks the error as handled, so MediaPlayer does not go on to call a
            // completion listener.
            mMediaPlayer!!.setOnErrorListener { _, _, _ ->
                stop()
                binding.pauseAudio.visibility = View.GONE
                binding.playAudio.visibility = View.VISIBLE
                true
            }
            mMediaPlayer!!.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
            stop()
            binding.pauseAudio.visibility = View.GONE
            binding.playAudio.visibility = View.VISIBLE
        }
    }

    /**
     * Releasing the player and clearing mPrepared together forces the next playAudio call to build
     * and prepare a fresh player.
     */
    private fun stop() {
        try {
            // Stops playback if running; the player is then released in any state.
            if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
                mMediaPlayer!!.stop()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        mMediaPlayer?.release()
        mMediaPlayer = null
        mPrepared = false
    }

    /**
     * Releases the player so audio does not keep running after the fragment is gone.
     */
    override fun onDestroy() {
        stop()
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for the ForgotPasswordActivity intent and for the screen width read in onStart.
        mContext = context
    }

    override fun onClick(view: View?) {
        if (view == binding.playAudio) {
            try {
                // Reads the audio source from preferences on every tap, with an empty string as
                // the default when the key is missing.
                val audio = defPref().getString("RESET_REKYC_AUDIO", "")
                // Buttons swap before playback starts; playAudio swaps them back if the audio
                // fails to load.
                binding.playAudio.visibility = View.GONE
                binding.pauseAudio.visibility = View.VISIBLE
                playAudio(audio)
            } catch (exe: java.lang.Exception) {
                Crashlytics.logException(exe)
            }
        } else if (view == binding.pauseAudio) {
            // pause keeps the player prepared, so the next play tap resumes from the same position
            // instead of reloading.
            binding.pauseAudio.visibility = View.GONE
            binding.playAudio.visibility = View.VISIBLE
            pause()
        } else if (view == binding.layVideo) {
            try {
                // Resets the audio buttons and releases the player before leaving for the video.
                binding.playAudio.visibility = View.VISIBLE
                binding.pauseAudio.visibility = View.GONE
                stop()
                val uri = Uri.parse(defPref().getString("RESET_REKYC_VIDEO", ""))
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Limits the intent to the YouTube app; if that app is missing, startActivity
                // throws, and the catch below logs it with no other fallback.
                intent.setPackage("com.google.android.youtube")
                startActivity(intent)
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        } else if (view == binding.btnExit) {
            try {
                // Finishes the hosting activity, not just this dialog.
                requireActivity().finish()
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        } else if (view == binding.btnResetPwd) {
            // Analytics has its own try, so a failure here still lets the navigation below run.
            try {
                MudraApplication.setGoogleEvent(
                    BtmResetRekycPwd::class.java.simpleName + "-" + "Inoperative Forgot Password",
                    "clicked",
                    "Inoperative Forgot Password"
                )
                MudraApplication.setEventView(
                    PubsubReqestModel(
                        "Inoperative- Forgot password",
                        "clicked",
                        BtmResetRekycPwd::class.java.simpleName,
                        "",
                    )
                )
            } catch (exe: java.lang.Exception) {
                Crashlytics.logException(exe)
            }
            try {
                // stop and dismiss run only after startActivity returns, so if the activity is not
                // found the dialog stays open and any audio keeps playing.
                startActivity(Intent(mContext, ForgotPasswordActivity::class.java))
                stop()
                dismiss()
            } catch (exe: ActivityNotFoundException) {
                Crashlytics.logException(exe)
            }
        } else if (view == binding.btnEnglish) {
            try {
                // Marks English as the selected button: taller, with a filled background and white
                // text. Hindi gets the outlined background and the hex text colour.
                binding.btnEnglish.height = 34
                binding.btnHindi.height = 33
                binding.btnEnglish.background =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.blue_left_corner_bg,
                        context?.theme
                    )
                binding.btnEnglish.setTextColor(resources.getColor(R.color.white))
                binding.btnHindi.background =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.blue_stoke_right_corner,
                        context?.theme
                    )
                binding.btnHindi.setTextColor(Color.parseColor("#293897"))
                // Restores indexes 0-9, including the reset and exit button labels.
                if (rekycPopupArray.isNotEmpty()) {
                    binding.tvHeading.text = rekycPopupArray[0]
                    binding.tvDesc.text = rekycPopupArray[1]
                    binding.tvNote.text = rekycPopupArray[2]
                    binding.tvStep1.text = rekycPopupArray[3]
                    binding.tvStep2.text = rekycPopupArray[4]
                    binding.tvCare1.text = rekycPopupArray[5]
                    binding.tvVideo1.text = rekycPopupArray[6]
                    binding.btnResetPwd.text = rekycPopupArray[7]
                    binding.btnExit.text = rekycPopupArray[8]
                    binding.tvVideo2.text = rekycPopupArray[9]
                }
            } catch (exe: java.lang.Exception) {
                Crashlytics.logException(exe)
            }
        } else if (view == binding.btnHindi) {
            try {
                binding.btnEnglish.height = 32
                binding.btnHindi.height = 34
                binding.btnHindi.background =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.blue_right_corner_bg,
                        context?.theme
                    )
                binding.btnHindi.setTextColor(resources.getColor(R.color.white))
                binding.btnEnglish.background =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.blue_stroke_left_corner,
                        context?.theme
                    )
                binding.btnEnglish.setTextColor(Color.parseColor("#293897"))
                // The Hindi set covers indexes 10-17 and has no entries for btnResetPwd or
                // btnExit, so those keep whatever labels they last had.
                if (rekycPopupArray.isNotEmpty()) {
                    binding.tvHeading.text = rekycPopupArray[10]
                    binding.tvDesc.text = rekycPopupArray[11]
                    binding.tvNote.text = rekycPopupArray[12]
                    binding.tvStep1.text = rekycPopupArray[13]
                    binding.tvStep2.text = rekycPopupArray[14]
                    binding.tvCare1.text = rekycPopupArray[15]
                    binding.tvVideo1.text = rekycPopupArray[16]
                    binding.tvVideo2.text = rekycPopupArray[17]
                }
            } catch (e: java.lang.Exception) {
                // Failures in this branch are only printed, not sent to Crashlytics like the other
                // branches.
                e.printStackTrace()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // A window feature must be requested before any content is set, and the dialog returned by
        // super has no content yet.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        try {
            // Blocks dismissal by tapping outside; this call does not affect the back key.
            dialog.setCanceledOnTouchOutside(false)
        } catch (exe: Exception) {
            Crashlytics.logException(exe)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container, because DialogFragment places the returned
        // root in its dialog itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_reset_rekyc_pwd, container, false)
        try {
            // A transparent window background lets the layout's own shape show, and the dim behind
            // the dialog is taken from Constants.DIALOG_BACK_RANGE.
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)

            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

            dialog!!.window!!.setDimAmount(Constants.DIALOG_BACK_RANGE)
        } catch (exe: Exception) {
            Crashlytics.logException(exe)
        }
        try {
            val popup = defPref().getString("RESET_REKYC_POPUP", "")
            // Config is one "|"-separated string; trailing empty entries are dropped. The English
            // set uses indexes 0-9 and the Hindi set 10-17; a list of fewer than ten keeps the
            // layout's own texts.
            rekycPopupArray = popup?.split("\\|".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: emptyArray()
            if (rekycPopupArray.size > 9) {
                binding.tvHeading.text = rekycPopupArray[0]
                binding.tvDesc.text = rekycPopupArray[1]
                binding.tvNote.text = rekycPopupArray[2]
                binding.tvStep1.text = rekycPopupArray[3]
                binding.tvStep2.text = rekycPopupArray[4]
                binding.tvCare1.text = rekycPopupArray[5]
                binding.tvVideo1.text = rekycPopupArray[6]
                binding.btnResetPwd.text = rekycPopupArray[7]
                binding.btnExit.text = rekycPopupArray[8]
                binding.tvVideo2.text = rekycPopupArray[9]
            }
            // Listeners are wired only after the texts are set, inside the same try.
            binding.btnHindi.setOnClickListener(this)
            binding.btnEnglish.setOnClickListener(this)
            binding.playAudio.setOnClickListener(this)
            binding.pauseAudio.setOnClickListener(this)
            binding.layVideo.setOnClickListener(this)
            binding.btnExit.setOnClickListener(this)
            binding.btnResetPwd.setOnClickListener(this)

        } catch (exe: java.lang.Exception) {
            Crashlytics.logException(exe)
        }

        return binding.root
    }

    /**
     * Runs after super.onStart, which shows the dialog, so the size, gravity and animation set
     * here override the window's defaults.
     */
    override fun onStart() {
        super.onStart()
        try {
            if (dialog == null) {
                return
            }

            // stretch the dialog to the full screen width
            val width = mContext.resources.displayMetrics.widthPixels
            // Only the width is forced; the height follows the content.
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog!!.window!!.setLayout(width, height)

            try {
                // Anchors the window to the bottom edge of the screen, and the animation style
                // applies to its enter and exit.
                dialog!!.window!!.setGravity(Gravity.BOTTOM)
            } catch (exe: java.lang.Exception) {
                Crashlytics.logException(exe)
            }

            try {
                dialog!!.window!!.setWindowAnimations(
                    R.style.DialogAnimation
                )
            } catch (exe: java.lang.Exception) {
                Crashlytics.logException(exe)
            }
        } catch (exe: java.lang.Exception) {
            Crashlytics.logException(exe)
        }
    }

    /**
     * Pauses without releasing the player and leaves mPrepared true, so playAudio resumes from the
     * same player. IllegalStateException from a player in the wrong state is caught and printed.
     */
    fun pause() {
        try {
            if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
                mMediaPlayer!!.pause()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

}
