package spice.mudra.notifactionrevamp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.crashlytics.android.Crashlytics
import spice.mudra.adapter.NotificationInboxAdapter
import spice.mudra.database.DatabaseHelper

/**
 * The notification screen's "Offers" tab: the last 50 offer messages stored from push messages,
 * newest first (isUpdate as NotificationInboxAdapter reads it).
 */
class OffersNotiFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = ListView(inflater.context)
        try {
            val isUpdate = arguments?.getBoolean(ARG_IS_UPDATE) ?: false
            list.adapter = NotificationInboxAdapter(inflater.context, DatabaseHelper(inflater.context).offerNotification, isUpdate)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return list
    }

    companion object {
        private const val ARG_IS_UPDATE = "isUpdate"

        @JvmStatic
        fun newInstance(isUpdate: Boolean): OffersNotiFragment = OffersNotiFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_IS_UPDATE, isUpdate) }
        }
    }
}
