package spice.mudra.nsdl.activity.ticket_raise

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityTicketDetailsBinding

/**
 * One support ticket about an NSDL account, opened from the ticket history list.
 */
class ActivityRaiseTicketDetails : AppCompatActivity() {

    private lateinit var binding: ActivityTicketDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_details)
        binding.titleText.text = "Ticket Details"
        binding.backArrow.setOnClickListener { finish() }
    }
}
