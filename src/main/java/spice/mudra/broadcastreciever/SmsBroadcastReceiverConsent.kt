/*
 * Receives the SMS User Consent broadcast from Play services and passes the result to a listener.
 * A SUCCESS status sends the consent Intent to onSuccess, TIMEOUT calls onFailure, and any other
 * status is ignored.
 */
package spice.mudra.broadcastreciever

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiverConsent : BroadcastReceiver() {
    /**
     * Must be assigned before a broadcast arrives; otherwise the lateinit access throws.
     */
    lateinit var smsBroadcastReceiverListener: SmsBroadcastReceiverListener

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                // This is a non-null cast, so a missing status extra throws here and no listener
                // method is called.
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        smsBroadcastReceiverListener.onSuccess(extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT))
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        smsBroadcastReceiverListener.onFailure()
                    }
                }
            }
        }
    }

    interface SmsBroadcastReceiverListener {
        fun onSuccess(intent: Intent?)

        fun onFailure()
    }
}
