/*
 * Shows a dialog without a title bar, full width and at the bottom of the screen, that asks the
 * user to redo KYC. Its texts come from two pipe-separated strings kept in default preferences.
 * onCreateView splits both strings into arrays and fills the heading, description, button label,
 * day count and five steps with the English entries, then starts a five-second countdown before
 * Skip works. onClick reads the same arrays again to switch between English and Hindi, opens
 * RekycDashboard from the KYC button, or dismisses the dialog. onAttach stores the context that
 * onClick and onStart use.
 */
package spice.mudra.fragment.bottomsheets

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.LayoutOfflineRekycBinding

import spice.mudra.rekyc2_0.RekycDashboard
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref

class BtmOfflineRekyc : DialogFragment(), View.OnClickListener {
    lateinit var binding: LayoutOfflineRekycBinding
    lateinit var mContext: Context
    lateinit var note: String
    /**
     * Pipe-split OFFLINEREKYC_TEXT. Entries 0 to 4 are the English steps and 5 to 9 the Hindi
     * ones. It is only set in onCreateView, so that must finish before a language button is
     * clicked.
     */
    private lateinit var noteParams: Array<String>
    /**
     * Pipe-split OFFLINE_REKYC. Index 1 is the skip flag, 2 to 4 are the English heading,
     * description and button label, 5 is the day count shared by both languages, and 6 to 8 are
     * the Hindi heading, description and label.
     */
    private lateinit var rekycParamArray: Array<String>
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onClick(view: View?) {
        if (view === binding.btnDoKyc) {
            try {
                try {
                    val i = Intent(mContext, RekycDashboard::class.java)
                    // With both flags, an existing RekycDashboard in the task is brought to the
                    // front and reused, and the activities above it are cleared.
                    i.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(i)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                // The inner catch only logs a failed start, so the sheet is dismissed either way.
                dismiss()
            } catch (e1: Exception) {
                Crashlytics.logException(e1)
            }

        } else if (view === binding.btnSkip) {
            dismiss()

        } else if (view === binding.btnEnglish) {
            try {
                // Heights are in pixels. The selected language button is drawn slightly taller
                // than the other one.
                binding.btnEnglish.height=34
                binding.btnHindi.height = 33
                binding.btnEnglish.setBackgroundDrawable(
                    resources.getDrawable(R.drawable.red_left_corner_bg))
                binding.btnEnglish.setTextColor(resources.getColor(R.color.white))
                binding.btnHindi.setBackgroundDrawable(
                    resources.getDrawable(R.drawable.red_stoke_right_corner))
                binding.btnHindi.setTextColor(Color.parseColor("#B40E15"))
                binding.tvNote.setText("How to do RE-KYC ?")
                // While the countdown runs, its next tick overwrites this label with the counting
                // English "Skip" text.
                binding.btnSkip.setText("Skip")
                // Any non-empty array with fewer than five entries throws on indexing. The catch
                // logs it, and the views changed before that point keep their new state.
                if (noteParams.isNotEmpty()) {
                    binding.tvStep1.setText(noteParams[0])
                    binding.tvStep2.setText(noteParams[1])
                    binding.tvStep3.setText(noteParams[2])
                    binding.tvStep4.setText(noteParams[3])
                    binding.tvStep5.setText(noteParams[4])
                }
                if (rekycParamArray.isNotEmpty()) {
                    binding.tvHeading.setText(rekycParamArray[2])
                    binding.tvDesc.setText(rekycParamArray[3])
                    binding.btnDoKyc.setText(rekycParamArray[4])
                    binding.tvLeftDays.setText(rekycParamArray[5] + " days left")

                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } else if (view === binding.btnHindi) {
            try {
                binding.btnEnglish.height=32
                binding.btnHindi.height = 34

                binding.btnHindi.setBackgroundDrawable(
                    resources.getDrawable(R.drawable.red_right_corner_bg))
                binding.btnHindi.setTextColor(resources.getColor(R.color.white))
                binding.btnEnglish.setBackgroundDrawable(
                    resources.getDrawable(R.drawable.red_stroke_left_corner))
                binding.btnEnglish.setTextColor(Color.parseColor("#B40E15"))
                binding.tvNote.setText("री-केवाईसी कैसे करें?")

                // Hindi texts follow the English ones in the same arrays
                if (noteParams.isNotEmpty()) {
                    binding.tvStep1.setText(noteParams[5])
                    binding.tvStep2.setText(noteParams[6])
                    binding.tvStep3.setText(noteParams[7])
                    binding.tvStep4.setText(noteParams[8])
                    binding.tvStep5.setText(noteParams[9])
                }
                if (rekycParamArray.isNotEmpty()) {
                    binding.tvHeading.setText(rekycParamArray[6])
                    binding.tvDesc.setText(rekycParamArray[7])
                    binding.btnDoKyc.setText(rekycParamArray[8])
                    // The day count stays at index 5 in both languages; only the suffix changes.
                    binding.tvLeftDays.setText(rekycParamArray[5] + " दिन बचे हुए हैं।")
                    binding.btnSkip.setText("स्किप")
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature has to be requested before content is set on the window. Content is
        // added later, after onCreateView returns.
        dialog.window!!.requestFeature(STYLE_NO_TITLE)
        try {
            // Touching outside does not close the sheet. The only ways out are the buttons or
            // Back, and Back is turned off when Skip is hidden.
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching to the container, because the DialogFragment
        // places the returned root into the dialog itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_offline_rekyc, container, false
        )

        try {
            dialog!!.window!!
                .setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            dialog!!.window!!.setDimAmount(Constants.DIALOG_BACK_RANGE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            val rekycString = defPref(this).getString("OFFLINE_REKYC", "")
            var regEx: String = ""

            var args: Array<String> = emptyArray()

            if (rekycString != null) {
                regEx = "\\|"
                // For example, "X|N|Head|Desc|Go|12|" splits into six entries because the trailing
                // empty piece is dropped. An empty preference value yields an empty array, which
                // skips all the filling below.
                args = rekycString.split(regEx.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            }

            rekycParamArray = args
            if (rekycParamArray.isNotEmpty()) {
                // Only a case-insensitive "N" hides Skip. Any other flag keeps the default skip
                // behaviour.
                if (rekycParamArray.get(1).equals("N", ignoreCase = true)) {
                    binding.btnSkip.setVisibility(View.GONE)
                    binding.vc.setVisibility(View.GONE)
                    isCancelable = false
                }
                binding.tvHeading.setText(rekycParamArray[2])
                binding.tvDesc.setText(rekycParamArray[3])
                binding.btnDoKyc.setText(rekycParamArray[4])
                binding.tvLeftDays.setText(rekycParamArray[5] + " days left")

            }
            // The template turns the stored value into a non-null String for the split below.
            note="${defPref(this).getString("OFFLINEREKYC_TEXT", "")}"
            regEx = "\\|"


            noteParams = note.split(regEx.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (noteParams.isNotEmpty()) {
                binding.tvStep1.setText(noteParams[0])
                binding.tvStep2.setText(noteParams[1])
                binding.tvStep3.setText(noteParams[2])
                binding.tvStep4.setText(noteParams[3])
                binding.tvStep5.setText(noteParams[4])
            }
            // Runs for 5000 ms with a tick about every 1000 ms. It keeps Skip disabled and dimmed
            // while it shows the remaining seconds.
            object : CountDownTimer(5000, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    binding.btnSkip.setEnabled(false)
                    binding.btnSkip.setAlpha(0.4f)
                    // The integer division truncates, so 3400 ms left shows "Skip  3".
                    binding.btnSkip.text = "Skip  " + millisUntilFinished / 1000
                }

                override fun onFinish() {
                    binding.btnSkip.setEnabled(true)
                    binding.btnSkip.setAlpha(1f)
                    binding.btnSkip.text = "Skip"
                    // Skip gets its click listener only here, so taps during the countdown do
                    // nothing. When Skip is hidden, the timer still runs but the button stays
                    // invisible.
                    binding.btnSkip.setOnClickListener(this@BtmOfflineRekyc)
                }
            }.start()

            binding.btnHindi.setOnClickListener(this)
            binding.btnEnglish.setOnClickListener(this)
            binding.btnDoKyc.setOnClickListener(this)



        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return binding.root
    }


    override fun onStart() {
        super.onStart()
        try {
            if (dialog == null) return
            // Setting the window layout here, after the dialog exists, makes it span the full
            // screen width and wrap its content height.
            val width = mContext.resources.displayMetrics.widthPixels
            dialog!!.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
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
}
