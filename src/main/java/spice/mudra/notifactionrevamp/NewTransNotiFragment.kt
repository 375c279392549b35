package spice.mudra.notifactionrevamp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.crashlytics.android.Crashlytics
import spice.mudra.database.DatabaseHelper

/**
 * The notification screen's "Transaction Alerts" tab: the last 50 transaction alerts the app has
 * stored from its push messages, newest first.
 */
class NewTransNotiFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = ListView(inflater.context)
        try {
            list.adapter = NotificationTransAdapter(inflater.context, DatabaseHelper(inflater.context).transNotifications)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return list
    }

    companion object {
        @JvmStatic
        fun newInstance(): NewTransNotiFragment = NewTransNotiFragment()
    }
}
