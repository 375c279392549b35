/*
 * Shows a message saying the move-to-distributor service is unavailable, for the case where its
 * tile is not enabled. The text comes from the default shared preferences key
 * move_to_dis_service_msg. onCreateView resets the context from the host activity before initView
 * reads it.
 */
package spice.mudra.movetodistributor.fragments

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

class NoServiceFragment : Fragment(), View.OnClickListener {
    private lateinit var mContext: Context
    private lateinit var outLay: RelativeLayout
    private lateinit var serviceFeasiblity: TextView


    companion object {
        fun newInstance(): NoServiceFragment {
            return NoServiceFragment()
        }
    }

    private fun initView(view: View) {
        try {
            outLay=view.findViewById(R.id.outLay)
            serviceFeasiblity=view.findViewById(R.id.serviceFeasiblity)
            // If the key is missing, the message defaults to an empty string, so the view shows no
            // text.
            val sharedPref=PreferenceManager.getDefaultSharedPreferences(mContext)
            serviceFeasiblity.text=sharedPref.getString("move_to_dis_service_msg","")
        }catch (exp:Exception) {
            Crashlytics.logException(exp)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.no_service_fragment, container, false)

        try {
            // If the fragment has no activity, the !! throws before initView runs, so the layout
            // is returned with no message set.
            mContext = activity!!
            initView(view)
        } catch (exp: Exception) {
            Crashlytics.logException(exp)
        }
        return view
    }

    override fun onClick(v: View?) {

    }
}
