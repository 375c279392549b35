/*
 * Shows a cancellable dialog made of an instruction text, an optional WhatsApp support link, a
 * WhatsApp share row and a terms link. All of them are driven by strings read from the default
 * SharedPreferences, so nothing is passed in through arguments. onCreateDialog makes the window
 * transparent and removes its title. onCreateView reads the preferences and wires the clicks, and
 * onStart sizes the window to 80% of the screen width. Every step is wrapped in try/catch with
 * Crashlytics logging, so a bad preference value only disables its own part.
 */
package spice.mudra.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.activity.WebViewActivity
import spice.mudra.application.MudraApplication
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class LockdownDialog : DialogFragment() {
    /**
     * Set in onAttach. It is used for preference reads in onCreateView and in the click handlers,
     * and for display metrics in onStart.
     */
    lateinit var mContext: Context
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            try {
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                dialog.setCanceledOnTouchOutside(false)
                isCancelable = true
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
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
        val view = inflater.inflate(R.layout.lockdown_dialog, container, false)
        val tvWhatsAppSupport = view.findViewById<TextView>(R.id.tvWhatsAppSupport)
        val tvInstGuide = view.findViewById<TextView>(R.id.tvInstguide)
        val tvTandC = view.findViewById<TextView>(R.id.tvTermsConditions)
        val relWhatsapp = view.findViewById<RelativeLayout>(R.id.relWhatsApp)

        try {
            // Read as HTML; when the key is missing, the empty default leaves the text blank.
            val introDesc =
                PreferenceManager.getDefaultSharedPreferences(mContext).getString("adda_inst_set", "")
            tvInstGuide.setText(Html.fromHtml(introDesc))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // The first "|" field, compared ignoring case, decides visibility: "Y|a|b" shows the
            // link, while an empty value splits to [""] and hides it.
            val whatsappSupport =
                PreferenceManager.getDefaultSharedPreferences(mContext).getString("adda_whatsapp_support", "")!!
            val wAppArr = whatsappSupport.split("|")
            if (wAppArr.isNotEmpty() && wAppArr[0].equals("Y", ignoreCase = true)) {
                tvWhatsAppSupport.visibility = View.VISIBLE
            } else {
                tvWhatsAppSupport.visibility = View.GONE
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            tvWhatsAppSupport.setOnClickListener {
                try {
                    MudraApplication.setGoogleEvent(
                        this.javaClass.name + " - Lockdown WhatsAPP support",
                        "clicked",
                        "Lockdown WhatsAPP support"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    // Read again at click time rather than reused from above, so the current
                    // stored value is used. For "Y|a|b", openWhatsApp receives "b" and then "a",
                    // that is, fields 2 and 1 in that order.
                    val whatsappSupport =
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString("adda_whatsapp_support", "")!!
                    val wAppArr = whatsappSupport.split("|")
                    if (wAppArr.isNotEmpty() && wAppArr[0].equals("Y", ignoreCase = true)) {
                        CommonUtility.openWhatsApp(mContext, wAppArr[2], wAppArr[1])
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            relWhatsapp.setOnClickListener {
                try {
                    MudraApplication.setGoogleEvent(
                        this.javaClass.name + " - Lockdown Share story",
                        "clicked",
                        "Lockdown Share story"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    // Passes an empty string as the second argument and the stored share text as
                    // the third, whatever the text holds.
                    var whatsappMsg =
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString("adda_whatsapp_social", "")
                    CommonUtility.openWhatsApp(mContext, "", whatsappMsg)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // Read once, when the view is built; the span below captures this value, so later
            // changes to the preference are not seen until the view is rebuilt.
            var addaIntroTerms =
                PreferenceManager.getDefaultSharedPreferences(mContext).getString("adda_share_terms", "")
            // The span is laid over the text the layout already holds, so the indexes below depend
            // on that layout string.
            val ss1 = tvTandC.text.toString()
            val spannableString = SpannableString(ss1)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    try {
                        MudraApplication.setGoogleEvent(
                            "LockdownIntroActivity - Share Terms",
                            "clicked",
                            "Share Terms"
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        if (!addaIntroTerms.isNullOrEmpty()) {
                            // A value without "|" makes the tap do nothing; for "a|b|c", the url
                            // is "a", the title is "b", and "c" is ignored.
                            if (addaIntroTerms.contains("|")) {
                                // Terms are stored as "url|title"
                                val terms = addaIntroTerms.split("|")
                                val intent = Intent(mContext, WebViewActivity::class.java)
                                intent.putExtra("url", terms[0])
                                intent.putExtra("title", terms[1])
                                startActivity(intent)
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Underlines the linked range and colours it with blue_background.
                    ds.isUnderlineText = true
                    ds.color = resources.getColor(R.color.blue_background)
                }
            }
            // The link position in the text differs between the Hindi and the other language text
            if ((PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getString(Constants.LANG_PREF, Constants.HINDI_PREF) == Constants.HINDI_PREF
                        )
            )
                spannableString.setSpan(clickableSpan, 45, 51, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            else
                spannableString.setSpan(clickableSpan, 58, 74, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvTandC.text = spannableString
            // Without LinkMovementMethod, taps never reach the ClickableSpan.
            tvTandC.movementMethod = LinkMovementMethod.getInstance()
            tvTandC.setHintTextColor(resources.getColor(R.color.blue_background))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        try {
            if (dialog == null) {
                return
            }
            val dm = mContext.resources.displayMetrics
            // For example, a screen 1080 px wide gives 864 px; the height wraps the content.
            val width = dm.widthPixels.toFloat() * 0.8f;
            dialog?.window?.setLayout(
                width.toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            try {
                dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    companion object {

        /**
         * Takes no arguments, because all content comes from SharedPreferences when the view is
         * created.
         */
        fun instanceFragment(): LockdownDialog {
            return LockdownDialog()
        }
    }

}
