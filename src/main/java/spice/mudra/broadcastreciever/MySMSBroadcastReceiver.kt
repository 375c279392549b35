package spice.mudra.broadcastreciever

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.crashlytics.android.Crashlytics
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import spice.mudra.interfaces.GoogleSmsReceiver

/**
 * Receives the SMS Retriever broadcast of an OTP screen: a retrieved message's text goes to the
 * screen (gotSms), which reads the OTP out of it. A timeout leaves the screen waiting for the
 * agent to type the OTP.
 */
class MySMSBroadcastReceiver(private val receiver: GoogleSmsReceiver) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            if (intent == null || SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) {
                return
            }
            val extras = intent.extras ?: return
            val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
            if (status.statusCode == CommonStatusCodes.SUCCESS) {
                receiver.gotSms(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE))
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
