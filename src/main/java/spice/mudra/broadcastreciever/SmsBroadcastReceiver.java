/*
 * Decodes the SMS PDUs in an incoming broadcast and passes each part's body, with a newline
 * appended, to the listener when the Kotlin helper accepts its sender and body. The public
 * listener field must be set before a broadcast arrives. Any exception, such as a missing bundle
 * or an unset listener, is caught and printed.
 */
package spice.mudra.broadcastreciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.telephony.SmsMessage;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import spice.mudra.utils.KotlinCommonUtilityKt;

public class SmsBroadcastReceiver extends BroadcastReceiver {

    public interface SmsBroadcastReceiverListener {
        void onSuccess(String otp);
        void onFailure();
    }

    public SmsBroadcastReceiverListener smsBroadcastReceiverListener;
    public static final String pdu_type = "pdus";

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceive(Context context, @NonNull Intent intent) {
        try {
            BaseBundle bundle = intent.getExtras();
            String format = bundle.getString("format");
            SmsMessage[] msgs;
            Object[] pdu;

            // The extra holds one byte array per message part; the format string read above tells
            // the two-argument createFromPdu how to parse each one.
            pdu = (Object[]) bundle.get(pdu_type);

            if (pdu != null) {

                boolean isVersionM = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);

                msgs = new SmsMessage[pdu.length];

                for (int i = 0; i < msgs.length; i++) {

                    if (isVersionM) {
                        msgs[i] = SmsMessage.createFromPdu((byte[]) pdu[i], format);
                    } else {
                        msgs[i] = SmsMessage.createFromPdu((byte[]) pdu[i]);
                    }

                    String msgBody = msgs[i].getMessageBody();
                    // Each part is checked on its own, so a multi-part message can produce several
                    // onSuccess calls, one for each accepted part.
                    msgBody += "\n";

                  // A part with a null sender skips the check and is ignored.
                  if(msgs[i].getOriginatingAddress() != null)
                    if(KotlinCommonUtilityKt.isFromSpiceProvider(msgs[i].getOriginatingAddress(),msgBody)){
                        smsBroadcastReceiverListener.onSuccess(msgBody);

                    }


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
