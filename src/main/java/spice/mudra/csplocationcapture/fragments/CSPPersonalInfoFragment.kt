/*
 * Shows the agent's name and email in a plain fragment, reading both from default shared
 * preferences when the view is created.
 */
package spice.mudra.csplocationcapture.fragments

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import spice.mudra.utils.Constants

class CSPPersonalInfoFragment: Fragment(){

    lateinit var cspName: TextView
    lateinit var cspEmail: TextView
    lateinit var mContext : Context

    /**
     * The context kept here is what onCreateView uses to reach shared preferences; the fragment
     * lifecycle attaches the fragment before it creates the view.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.csp_personal_information, container, false)

        try {
            cspName = view.findViewById(R.id.cspName)
            cspEmail = view.findViewById(R.id.cspEmail)

            // Both values default to an empty string when their keys are absent. If binding fails,
            // the failure is logged and the view is still returned with whatever text was already
            // set.
            cspName.text = PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                Constants.AGENT_NAME, "")
            cspEmail.text = PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_email_id%&*%*&^%&^*^","")

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return view
    }
}
