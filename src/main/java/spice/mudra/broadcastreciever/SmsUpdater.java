/*
 * Callback that receives parsed SMS messages as one array per broadcast.
 */
package spice.mudra.broadcastreciever;

import android.telephony.SmsMessage;

public interface SmsUpdater {
    /**
     * incoming sms
     */
    public void gotSms(SmsMessage[] sms);
}
