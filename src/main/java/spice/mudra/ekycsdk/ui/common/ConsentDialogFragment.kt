/*
 * Shows a bottom-anchored consent dialog with HTML consent text and a consent audio clip, and
 * reports the user's choice through a callback. onViewCreated reads the arguments that newInstance
 * packs into the flags and productType. Those flags choose the preference key for the audio URL
 * and decide whether the checkbox can be toggled. The Agree button stays disabled until the scroll
 * view reaches its end. A main-looper task started 1500 ms after setup sets the margin and starts
 * the audio. Agree and Cancel write "consentCheck" to preferences, dismiss, then invoke the
 * callback, and onDestroy stops and releases the player.
 */
package spice.mudra.ekycsdk.ui.common

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentConsentDialogBinding
import java.util.Locale
import spice.mudra.ekycsdk.utils.CommonUtility
import spice.mudra.ekycsdk.utils.PreferenceHelper.getPref
import spice.mudra.ekycsdk.utils.PreferenceHelper.saveValue
import spice.mudra.ekycsdk.utils.pxToDimension
import spice.mudra.gmspice.stagestepper.fromHtml
import spice.mudra.utils.showToast

class ConsentDialogFragment : DialogFragment() {

    /**
     * Flipped on each checkbox click unless isOTPSend is true; the Agree handler only proceeds
     * while this is true.
     */
    var isConsentChecked = false
    /**
     * When true, the checkbox is locked in its initial state and Cancel runs the Agree path
     * instead of declining.
     */
    var isOTPSend = false
    /**
     * Keeps the audio and tooltip taps from starting a second player; it is cleared by the
     * completion listener or when a start attempt throws.
     */
    private var isMediaPlaying = false
    /**
     * Chooses the preference key for audioURL: a key built from language and product when true,
     * the fixed "consentAudio" key otherwise.
     */
    var isAPIAudio = true


    /**
     * Replaced on each startPlayer call, which first releases the old instance; onDestroy releases
     * the last one.
     */
    private var mediaPlayer: MediaPlayer? = null

    private var audioURL: String? = null
    private var productType: String? = null

    /**
     * To get binding field.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onCreateView, so the binding getter throws if it is read before the view exists.
     */
    private var _binding: FragmentConsentDialogBinding? = null
    /**
     * Defaults to a no-op, so dismissing works even when setCallback was never called. It receives
     * true only from Agree with consent checked, and false from Cancel.
     */
    private var isAgree: ((Boolean) -> Unit) = { }

    /**
     * Sets the callback invoked with the consent result.
     */
    fun setCallback(isAgree: ((Boolean) -> Unit)) {
        this.isAgree = isAgree
    }

    /**
     * Utility method used to enable or disable the agree button.
     */
    private fun enableButton(enable: Boolean) {
        try {
            if (enable) {
                binding.btnAgree.background = resources.getDrawable(R.drawable.blue_round_background, null)
                binding.btnAgree.isEnabled = true
                binding.btnAgree.isClickable = true
            } else {
                binding.btnAgree.background = resources.getDrawable(R.drawable.grey_round_background, null)
                binding.btnAgree.isEnabled = false
                binding.btnAgree.isClickable = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Utility method used to set the bottom margin of the consent scroll view.
     */
    private fun setMarginToConsent() {
        try {
            val childLayout = binding.nestedScroll
            val viewLayoutParams = childLayout.layoutParams as ConstraintLayout.LayoutParams
            // The resource dimension comes back in pixels and pxToDimension converts it before it
            // is used as the bottom margin; this runs from the delayed task in onViewCreated.
            viewLayoutParams.bottomMargin = childLayout.context.pxToDimension(childLayout.context.resources.getDimension(R.dimen.margin_top))
            // Reassigning layoutParams requests a new layout, so the changed margin takes effect.
            childLayout.layoutParams = viewLayoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Utility method used to start Consent Audio.
     */
    private fun startPlayer() {
        try {
            // Frees the previous player's native resources before a new one is created, so
            // repeated starts do not pile up players.
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer()

            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()

            mediaPlayer?.setAudioAttributes(audioAttributes)

            // With a null or empty URL a new player is still created and configured, but no data
            // source is set and nothing plays.
            if (audioURL != null && !audioURL.isNullOrEmpty()) {
                mediaPlayer?.apply {
                    setAudioAttributes(audioAttributes)
                    setDataSource(audioURL)

                    // Playback starts only after asynchronous preparation; isMediaPlaying is set as
                    // soon as preparation begins.
                    setOnPreparedListener { mp ->
                        mp.start()
                        isMediaPlaying = true
                    }

                    setOnCompletionListener {
                        isMediaPlaying = false
                    }

                    // prepareAsync returns at once, and playback begins later in the prepared
                    // listener; an unreachable URL can make setDataSource or preparation fail
                    // instead.
                    prepareAsync()
                    isMediaPlaying = true
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Utility method used to Get Instance of fragment.
     */
    fun newInstance(
        successMsg: String, isConsentChecked: Boolean, isOTPSend: Boolean,
        productType: String, isAPIAudio: Boolean
    ): ConsentDialogFragment {
        // The argument keys written here must match the keys onViewCreated reads. This is a member
        // function, so it is called on an existing instance and returns a separate, new fragment.
        val dialogFragment = ConsentDialogFragment()
        val args = Bundle()
        args.putString("checkDetails", successMsg)
        args.putBoolean("isConsentChecked", isConsentChecked)
        args.putBoolean("isOTPSend", isOTPSend)
        args.putBoolean("isAPIAudio", isAPIAudio)
        args.putString("productType", productType)
        dialogFragment.arguments = args

        return dialogFragment
    }

    /**
     * Lifecycle method used to create dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog: Dialog = super.onCreateDialog(savedInstanceState)

        try {
            val window: Window? = dialog.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The dialog from super has no content yet, which is the point where
                // requestFeature is allowed.
                window.requestFeature(Window.FEATURE_NO_TITLE)
            }

            // Outside taps no longer dismiss, but back still cancels because isCancelable is true;
            // a back cancel writes no "consentCheck" and does not invoke the callback.
            dialog.setCanceledOnTouchOutside(false)
            isCancelable = true
        } catch (e: Exception) {
            try {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return dialog
    }

    /**
     * Lifecycle method used to inflate the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching, and DialogFragment places it into the dialog
        // itself.
        _binding = FragmentConsentDialogBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Lifecycle method used to release the media player.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            // Playback is stopped if the clip is playing; the player is released in any state.
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer?.stop()
            }
            mediaPlayer?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lifecycle method used to start dialog.
     */
    override fun onStart() {
        super.onStart()
        try {
            if (dialog == null) {
                return
            } else {
                val width: Int
                val height: Int

                val displayMetrics = requireContext().resources.displayMetrics
                width = displayMetrics.widthPixels
                height = displayMetrics.heightPixels

                // Full screen width and 60% of the height: on a 1080x2400 display the window is
                // 1080 by 1440 pixels.
                dialog?.window?.setLayout((width * 1.0f).toInt(), (height * 0.60f).toInt())

                try {
                    // Together with the 60% height, bottom gravity makes the window a bottom
                    // sheet-like panel using the DialogAnimation style.
                    dialog?.window?.setGravity(Gravity.BOTTOM)
                    dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lifecycle method used to read the arguments and set up the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            if (isAdded) {
                // Without arguments the fields keep their defaults: consent false, OTP false, API
                // audio true, productType null.
                arguments?.let { bundle ->
                    binding.consentTxt.text =
                        fromHtml(bundle.getString("checkDetails") ?: "")
                    isConsentChecked = bundle.getBoolean("isConsentChecked")
                    isOTPSend = bundle.getBoolean("isOTPSend")
                    isAPIAudio = bundle.getBoolean("isAPIAudio")
                    productType = bundle.getString("productType")

                    // The checkbox's visual state starts from the argument so it matches
                    // isConsentChecked before any clicks.
                    binding.imgCheckBox.isChecked = isConsentChecked
                }

                if (isOTPSend) {
                    binding.imgCheckBox.apply {
                        isEnabled = false
                        isClickable = false
                        isFocusable = false
                        setOnClickListener(null)
                    }
                } else {
                    binding.imgCheckBox.setOnClickListener { isConsentChecked = !isConsentChecked }
                }

                if (isAPIAudio)
                    // Example: appLang "HI" and productType "AEPS" give the key
                    // "consentURLhiAEPS"; a null productType adds the text "null" to the key.
                    audioURL = requireContext().getPref().getString(
                        "consentURL" + CommonUtility.appLang.lowercase(Locale.ROOT) + productType,
                        ""
                    )
                else
                    audioURL = requireContext().getPref().getString(
                        "consentAudio",
                        ""
                    )

                // Agree stays disabled until the end of the consent text is visible.
                enableButton(false)

                // Listen to button and view click events
                binding.imgAudio.setOnClickListener {
                    // Tapping the audio icon hides the tooltip and starts playback only when
                    // nothing is playing and a URL is present.
                    binding.txtTooltips.visibility = View.GONE
                    try {
                        if (!isMediaPlaying && !audioURL.isNullOrEmpty())
                            startPlayer()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        isMediaPlaying = false
                    }
                }

                // Behaves the same as the audio icon, so either view starts the clip.
                binding.txtTooltips.setOnClickListener {
                    binding.txtTooltips.visibility = View.GONE
                    try {
                        if (!isMediaPlaying && !audioURL.isNullOrEmpty())
                            startPlayer()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        isMediaPlaying = false
                    }
                }

                binding.btnAgree.setOnClickListener {
                    if (isConsentChecked) {
                        // "Y" is stored before the dialog is dismissed and the callback is
                        // invoked, so the callback already sees the saved value.
                        requireContext().getPref().saveValue("consentCheck", "Y")
                        dismiss()
                        this.isAgree.invoke(isConsentChecked)
                    } else {
                        requireContext().showToast(getString(R.string.accept_adhar_consent))
                    }
                }

                binding.btnCancel.setOnClickListener {
                    // With the OTP sent, Cancel clicks Agree: it saves "Y" and reports true if
                    // consent is checked, and otherwise only shows the toast.
                    if (isOTPSend)
                        binding.btnAgree.performClick()
                    else {
                        requireContext().getPref().saveValue("consentCheck", "N")
                        dismiss()
                        this.isAgree.invoke(false)
                    }
                }

                // Enable the agree button once the consent text is scrolled to the end
                binding.nestedScroll.viewTreeObserver.addOnScrollChangedListener {
                    // A zero difference means the last child's bottom lines up with the visible
                    // bottom, i.e. the text has been scrolled fully. Text shorter than the view
                    // triggers no scroll events and is handled after layout below.
                    val childView = binding.nestedScroll.getChildAt(binding.nestedScroll.childCount - 1)
                    // Example: child bottom 2000, scroll view height 800, scrollY 1200 gives diff
                    // 0, which enables the button; at scrollY 1100 the diff is 100 and it stays
                    // disabled. Once enabled, nothing disables it again.
                    val diff =
                        childView.bottom - (binding.nestedScroll.height + binding.nestedScroll.scrollY)
                    if (diff == 0) {
                        enableButton(true)
                    }
                }
                // Runs after layout. A false canScrollVertically(1) means the content fits or is
                // already at the bottom, so no scroll event would enable the button.
                binding.nestedScroll.post {
                    if (!binding.nestedScroll.canScrollVertically(1)) enableButton(true)
                }

                try {
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            // After 1500 ms the fragment may have been removed; this check skips
                            // the view work in that case.
                            if (!isAdded) return@postDelayed
                            setMarginToConsent()
                            binding.txtTooltips.visibility = View.GONE
                            // Calls the audio icon's click listener, so the same playing and URL
                            // checks apply to the automatic start.
                            binding.imgAudio.performClick()

                        },
                        1500
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
