/*
 * Shows a notification list screen. onCreate inflates the data-bound layout, gives the layout this
 * activity as curRef, and then initViews attaches a DmtNotificationAdapter built with null, plus
 * vertical dividers, to the recycler.
 */
package spice.mudra.dmt2_0

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityDmtNotificationsBinding
import spice.mudra.dmt2_0.adapters.DmtNotificationAdapter

class DmtNotifications : AppCompatActivity() {

    lateinit var binding: ActivityDmtNotificationsBinding
    lateinit var mAdapter: DmtNotificationAdapter

    private fun initViews() {
        mAdapter = DmtNotificationAdapter(null)

        binding.recTransaction.apply {
            adapter = mAdapter
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
    }
    /**
     * Public so the layout, which holds this activity as curRef, can reach it; it only closes the
     * screen.
     */
    fun onBack(){
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this@DmtNotifications,R.layout.activity_dmt_notifications)
        binding.lifecycleOwner = this@DmtNotifications
        binding.curRef = this@DmtNotifications

        initViews()
    }
}
