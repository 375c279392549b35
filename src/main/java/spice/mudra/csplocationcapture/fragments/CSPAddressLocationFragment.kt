/*
 * Shows a popup that cannot be cancelled and logs analytics for its display and for each button.
 * Its title, description, guidance note and button label come as HTML from default shared
 * preferences. The caller passes a source tag in the "NEVIGATE_FROM" argument. onCreateView reads
 * it into mNevigateFrom, and onStart and onClick put it into every event label, so the view must
 * be created before either of them runs. The action button dismisses the popup and opens
 * CSPShopDetailsActivity, while the cross only dismisses it and is shown only when a stored skip
 * flag is "Y".
 */
package spice.mudra.csplocationcapture.fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import spice.mudra.application.MudraApplication
import spice.mudra.csplocationcapture.activities.CSPShopDetailsActivity
import spice.mudra.utils.pubsub.model.PubsubReqestModel

class CSPAddressLocationFragment: DialogFragment(), View.OnClickListener {

   lateinit var txtTitle : TextView
   lateinit var txtDescription : TextView
   lateinit var txtGuidance : TextView
   lateinit var btnGetMoreBusiness : Button
   lateinit var imgCross : ImageView
   lateinit var mContext : Context
   /**
    * Holds the source tag read from the arguments in onCreateView and used in every analytics
    * label; being lateinit, reading it before that assignment throws.
    */
   lateinit var mNevigateFrom : String


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Matches the clicked view by identity against the two views bound in onCreateView; any other
     * view falls through with no effect.
     */
    override fun onClick(v: View?) {
        try {
            when (v) {
                btnGetMoreBusiness -> {
                    try {
                        // Analytics failures are logged and swallowed, so the popup still closes
                        // and navigates.
                        MudraApplication.setGoogleEvent(CSPAddressLocationFragment::class.java.simpleName + "- "+ mNevigateFrom + "- CSP location capture popup - Agree","clicked","CSP location capture popup")
                        MudraApplication.setEventView(PubsubReqestModel("Popup- CSP location capture","Go Ahead", CSPAddressLocationFragment::class.java.simpleName + "-"+ mNevigateFrom,""))
                    } catch(e:Exception)
                    {
                        Crashlytics.logException(e)
                    }
                    dismiss()
                    // The intent is built from the context stored in onAttach, and the activity is
                    // launched after dismiss has been requested.
                    startActivity(Intent(mContext,CSPShopDetailsActivity::class.java))
                }

                imgCross -> {
                    try {
                        // Sends the same pair of events as the action button but labelled as a
                        // cancel/skip, so reports can tell the two choices apart.
                        MudraApplication.setGoogleEvent(CSPAddressLocationFragment::class.java.simpleName + "- "+ mNevigateFrom + "- - CSP location capture popup - Cancel","clicked","CSP location capture popup")
                        MudraApplication.setEventView(PubsubReqestModel("Popup- CSP location capture","Skipped", CSPAddressLocationFragment::class.java.simpleName + "-"+ mNevigateFrom,""))
                    } catch(e:Exception)
                    {
                        Crashlytics.logException(e)
                    }
                    dismiss()
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            if (dialog.window != null) {
                // The title bar is removed here because a window feature must be requested before
                // the dialog's content view is set.
                dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
            dialog.setCanceledOnTouchOutside(false)
            // Together with the outside-touch setting, this blocks back presses and outside taps.
            // The dialog closes only through its two buttons, or only through the action button
            // when the cross is hidden.
            isCancelable = false

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.csp_location_popup, container, false)
        try {
            if (dialog != null && dialog!!.window != null) {
                // A transparent window background means only the inflated layout is drawn, without
                // the default dialog background.
                dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // for animation
            if (dialog != null && dialog!!.window != null) {
                val params = dialog!!.window!!.attributes
                // Writing to the window's attributes object sets the enter and exit animation
                // style; the safe call skips a null attributes object.
                params?.windowAnimations = R.style.DialogAnimation
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            txtTitle = rootView.findViewById(R.id.txtTitle)
            txtDescription = rootView.findViewById(R.id.txtDescription)
            txtGuidance = rootView.findViewById(R.id.txtGuidance)
            btnGetMoreBusiness = rootView.findViewById(R.id.btnGetMoreBusiness)
            imgCross = rootView.findViewById(R.id.imgCross)

            // The fragment itself handles both clicks and dispatches them in onClick.
            btnGetMoreBusiness.setOnClickListener(this)
            imgCross.setOnClickListener(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // If the bundle or the argument is missing, the safe call yields null and toString
            // turns it into the text "null". The empty value below applies only if an exception is
            // thrown.
            mNevigateFrom = arguments?.getString("NEVIGATE_FROM").toString()
        } catch (e:Exception)
        {
            Crashlytics.logException(e)
            mNevigateFrom = ""
        }

        try {
            // Each text is read from default shared preferences and rendered as HTML; a missing
            // key falls back to an empty string and leaves the view empty. An exception on any
            // line skips every later assignment in this block.
            txtTitle.text = Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_title%&*%*&^%&^*^",""))
            txtDescription.text = Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_description%&*%*&^%&^*^",""))
            txtGuidance.text = Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_info_note%&*%*&^%&^*^",""))
            btnGetMoreBusiness.text = Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_button_text%&*%*&^%&^*^",""))

            // The comparison ignores case, so "y" or "Y" shows the cross. A missing or any other
            // value hides it, leaving the action button as the only way out.
            if(PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_skip_flag%&*%*&^%&^*^","").equals("Y",true) ) {
                imgCross.visibility = View.VISIBLE
            } else {
                imgCross.visibility = View.GONE
            }
        } catch(e:Exception)
        {
            Crashlytics.logException(e)
        }
        return rootView
    }

    /**
     * Logs a display event every time the dialog starts, which can happen again after it returns
     * from the background.
     */
    override fun onStart() {
        super.onStart()
        try {
            MudraApplication.setGoogleEvent(CSPAddressLocationFragment::class.java.simpleName + "- "+ mNevigateFrom + "- Shop address popup","show","Shop address popup")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
