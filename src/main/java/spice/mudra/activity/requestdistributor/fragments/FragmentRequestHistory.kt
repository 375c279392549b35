/*
 * Shows a fixed request-history layout and, each time it resumes, reports its class's simple name
 * as the screen name. getInstance puts the passed object into the arguments under "object" only
 * when it is Serializable.
 */
package spice.mudra.activity.requestdistributor.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import java.io.Serializable
import spice.mudra.application.MudraApplication

class FragmentRequestHistory : Fragment(), View.OnClickListener {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_request_history_in_request_distributor,
            container,
            false
        )
    }

    override fun onResume() {
        super.onResume()
        try {
            // Both the screen name and the class name passed are the simple class name; any
            // failure is logged rather than thrown.
            MudraApplication.setScreenName(
                activity,
                FragmentRequestHistory::class.java.simpleName,
                FragmentRequestHistory::class.java.simpleName
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val bundle : Bundle? = arguments
        } catch (e : Exception){
            Crashlytics.logException(e)
        }
    }

    companion object {

        @JvmStatic
        fun getInstance(objectS: Any): FragmentRequestHistory {
            val fragment = FragmentRequestHistory()
            val bundle = Bundle()
            if (objectS is Serializable) {
                bundle.putSerializable("object", objectS)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
    }

    override fun onClick(v: View?) {
    }
}
