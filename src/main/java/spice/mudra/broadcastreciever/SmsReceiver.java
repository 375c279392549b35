/*
 * Converts the PDUs of an incoming SMS broadcast into SmsMessage objects and passes the whole
 * batch to the SmsUpdater given at construction. A missing extra or a null updater throws, and the
 * exception is logged to Crashlytics.
 */
package spice.mudra.broadcastreciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import com.crashlytics.android.Crashlytics;

public class SmsReceiver extends BroadcastReceiver {
    private static final String TAG = "SMSREC";
    private SmsUpdater mSmsUpdater;

    public SmsReceiver(SmsUpdater sm) {
        this.mSmsUpdater = sm;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            Object[] pdus = (Object[]) intent.getExtras().get("pdus");
            SmsMessage[] messages = new SmsMessage[pdus.length];
            // Parts are kept in delivery order and are not filtered by sender.
            for (int idx = 0; idx < pdus.length; idx++) {
                messages[idx] = SmsMessage.createFromPdu((byte[]) pdus[idx]);
            }
            this.mSmsUpdater.gotSms(messages);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
