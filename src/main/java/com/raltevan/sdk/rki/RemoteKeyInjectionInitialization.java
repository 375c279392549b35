/*
 * Chooses the key injection flow from the device name: names beginning with "K206" get a
 * K206RKIProcess that starts at once, and any other name gets a -1 message with a fixed
 * not-enabled text.
 */
package com.raltevan.sdk.rki;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.raltevan.sdk.interfaces.PaymentTransactionConstants;

public class RemoteKeyInjectionInitialization implements PaymentTransactionConstants {

    private K206RKIProcess k206RKIProcess;

    public void initRKIProcess(final Context context, final Handler handler, final int deviceCommMode, final String deviceName, final String address){
        // The match is case-sensitive, so "K206X" starts the process while "k206X" gets the -1
        // reply.
        if(deviceName.startsWith("K206")){
            k206RKIProcess = new K206RKIProcess(context,handler,deviceCommMode,address);
            k206RKIProcess.initRKIProcess();
        }else{
            handler.sendMessage(Message.obtain(handler,-1, "RKI process API is not enabled for this Device"));
        }
    }

}
