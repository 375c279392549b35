/*
 * Shows a bottom-anchored dialog with a generated token's labels, a note, a helpline button and a
 * countdown to the token's expiry. newInstance parses the JSON payload with Gson and stores it,
 * the prime flag and the callback in companion fields, so every instance shares them and each call
 * replaces the last values. onCreateView reads that shared state, fills labels looked up by key in
 * details2, wires the buttons to the callback and starts the countdown, which sets isNeedGenLayout
 * to false at zero. onStart then stretches the window to screen width at the bottom.
 */
package spice.mudra.fragment.bottomsheets

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.LayoutBottomSheetGenerateTokenHelplineBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import spice.mudra.bindingadapters.setHtmlText
import spice.mudra.fragment.bottomsheets.callbacks.GenericCallback
import spice.mudra.model.tokengeneration.ModelTokenGenerated
import spice.mudra.utils.Constants
import spice.mudra.utils.getFormattedTimer

class BtmTokenGenerated : DialogFragment() {
    lateinit var binding: LayoutBottomSheetGenerateTokenHelplineBinding
    lateinit var mContext: Context
    /**
     * Starts true, becomes false when the countdown reaches zero, and is set true again when
     * regenerate is tapped.
     */
    val isNeedGenLayout: MutableLiveData<Boolean> by lazy { MutableLiveData(true) }

    companion object {
        /**
         * Companion state outlives any one dialog, so it is shared by all instances and
         * overwritten by each newInstance call.
         */
        var payloadData: ModelTokenGenerated? = null
        var isPrimeToken: Boolean = false
        var mCallback: GenericCallback? = null

        fun newInstance(
            btsData: String? = null,
            clb: GenericCallback? = null,
            isPrimeToken: Boolean = false
        ): BtmTokenGenerated {
            try {
                // A null or malformed btsData leaves payloadData null,
                // and every label then falls back to an empty string.
                payloadData = Gson().fromJson(btsData, ModelTokenGenerated::class.java)

            } catch (e: Exception) {
                // Explicit reset so a failed parse does not leave the previous dialog's payload in
                // place.
                payloadData = null
                Crashlytics.logException(e)
            }
            // Here "this" is the companion object, so these assignments replace the shared values
            // for every instance.
            this.isPrimeToken = isPrimeToken
            this.mCallback = clb
            return BtmTokenGenerated()
        }
    }
    private fun collectTimig(){
        // A missing or blank expiry time falls back to a one-second countdown.
        val time =payloadData?.expiryTime.let {
            if (it.isNullOrBlank()) {
                1L
            } else {
                // A non-numeric expiryTime makes toLong throw; onCreateView's catch logs it, and
                // neither the timer text nor the countdown is set.
                it?.toLong() ?: 0L
            }
        }
        binding.tvTimer.text = time.getFormattedTimer()

        // onEach delays before passing each value on, so for expiryTime "3" the text shows 3 at
        // once, then 3, 2, 1, 0 one second apart, and the expired state arrives after four
        // seconds.
        val timer = (time downTo 0L).asSequence().asFlow().onEach { delay(1000) }
        // Runs on the view lifecycle scope, so the countdown stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            timer.collectLatest {
                binding.tvTimer.text = it.getFormattedTimer()
                // Reaching zero marks the token expired; nothing here sets the flag back, only the
                // regenerate button does.
                if(it == 0L){
                    isNeedGenLayout.value = false
                }
            }
        }
    }

    private fun findDetailValue(details: List<ModelTokenGenerated.Details2?>?, key: String): String {
        // Keys match ignoring case and the first match wins; a null list, null entries or no match
        // all give an empty string.
        return details?.firstOrNull { it?.key.equals(key, true) }?.value ?: ""
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for inflating the layout in onCreateView and reading display metrics in onStart.
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            // Removing the title must happen before content is added, which is why it is done on
            // the freshly created dialog.
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            // Only the cancel or regenerate buttons close it by touch; a tap outside does not.
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.layout_bottom_sheet_generate_token_helpline, container, false
            )
        // A lifecycle owner lets LiveData such as isNeedGenLayout refresh bound views, and curRef
        // and payload expose this fragment and the parsed data to layout expressions.
        binding.lifecycleOwner = this
        binding.curRef = this
        binding.payload = payloadData
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            setDimAmount(Constants.DIALOG_BACK_RANGE)
        }
        try {
            val tokenExpiringInText =
                findDetailValue(payloadData?.details2, "tokenExpireInText")
            val tokenNumberTxt =
                findDetailValue(payloadData?.details2, "tokenNumberTxt")
            val tokenExpiredTxt =
                findDetailValue(payloadData?.details2, "tokenExpired")
            val tokenNote =
                findDetailValue(payloadData?.details2, if(isPrimeToken) "premiumTokenNote" else "tokenNote")
            val helpLineNo =
                findDetailValue(payloadData?.details2, "helplineNumber")
            val helpLine =
                findDetailValue(payloadData?.details2, "tokenHelplineText")
            val textReGener =
                findDetailValue(payloadData?.details2, "tokenRegenerateText")

            binding.tvTokenText.text = tokenNumberTxt
            binding.tvExpiring.text = tokenExpiringInText
            binding.tvTokenExpText.text = tokenExpiredTxt
            binding.btnRegenerateToken.text = textReGener
            binding.tvCh.text = helpLine
            setHtmlText(binding.tvNote, tokenNote)
            // The callback is optional; the dialog dismisses whether or not one was given.
            binding.btnRegenerateToken.setOnClickListener {
                isNeedGenLayout.value = true
                mCallback?.onRegenerateToken()
                dismiss()
            }

            if (isPrimeToken){
                binding.btnCallhelpline.visibility = View.GONE
            } else {
                binding.btnCallhelpline.visibility = View.VISIBLE
            }

            binding.btnCallhelpline.setOnClickListener {
                // The number may be an empty string if the payload lacks helplineNumber; it is
                // passed on unchanged.
                mCallback?.onCallHelpline(helpLineNo)
            }
            binding.cancel.setOnClickListener {
                this.dismiss()
            }
            collectTimig()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()
        try {
            dialog?.window?.apply {
                // Uses the full screen width in pixels; no margin is subtracted despite the name.
                val widthMargins = mContext.resources.displayMetrics.widthPixels
                setLayout(widthMargins, WindowManager.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(R.style.DialogAnimation)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
