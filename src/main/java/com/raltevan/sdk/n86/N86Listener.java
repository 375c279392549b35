/*
 * Declares a listener for a card transaction session whose constructors take a Context or
 * Activity, a Handler, amount, transaction and payment types, customer and merchant reference
 * data, plus either an address with a server IP or EMI details, or just a flag for downloading EMV
 * tags. Every constructor and method here throws a RuntimeException on entry, so no instance can
 * be built and no setter or cancelTransaction call returns normally.
 */
package com.raltevan.sdk.n86;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.raltevan.sdk.vo.request.Customer;
import com.raltevan.sdk.vo.request.EMI;

public class N86Listener {

        public N86Listener(Context context, String address, Handler handler, String amount, String transactionType, String paymentType, Customer customer, String merchantRefNo, String cashBackAmount, Object _serverIP) {

                throw new RuntimeException("Implementation Missing: Please contact provider");
        }

        public N86Listener(Activity context, Handler handler, String amount, String transactionType,
                        String paymentType, Customer customer, String merchantRefNo, String cashBackAmount, EMI object) {

                throw new RuntimeException("Implementation Missing: Please contact provider");
        }

        /**
         * Third variant carries only a Context, a Handler and the EMV tag flag, with no
         * transaction data at all.
         */
        public N86Listener(Context context, Handler handler, boolean isDownloadEmvTag) {

                throw new RuntimeException("Implementation Missing: Please contact provider");
        }

        public void setApplication(Application application) {

                throw new RuntimeException("Implementation Missing: Please contact provider");
        }

        public void setAppName(String appName) {

                throw new RuntimeException("Implementation Missing: Please contact provider");
        }

        public void setAppVersion(String appVersion) {

                throw new RuntimeException("Implementation Missing: Please contact provider");
        }

        public void cancelTransaction(Handler handler){

                throw new RuntimeException("Implementation Missing: Please contact provider");
        }
}
