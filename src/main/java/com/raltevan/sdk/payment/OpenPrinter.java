/*
 * Represents a printing job that runs as a Runnable and reports outcomes through the nested
 * Printresponse callbacks for success, failure and error. It is built either from a typed
 * POSReceipt with a title and customer-copy flag, or from an untyped receipt with a serial number
 * and page count, each with a Bitmap and a printer type. Every constructor, run and callback
 * throws a RuntimeException on entry.
 */
package com.raltevan.sdk.payment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.raltevan.sdk.interfaces.PaymentTransactionConstants;
import com.raltevan.sdk.interfaces.Printresponse;
import com.raltevan.sdk.vo.response.POSReceipt;

/**
 * Package-private, so only code in this package can create it.
 */
class OpenPrinter implements Runnable, PaymentTransactionConstants {

    /**
     * Non-static inner class, so creating one needs an enclosing OpenPrinter instance.
     */
    public class PrinterResponse implements Printresponse {

        /***
         * Print Success Response
         * @param message
         */
        @Override
        public void onSuccess(String message) {
            throw new RuntimeException("Implementation Missing: Please contact provider");
        }

        /***
         * Print Failed Response
         * @param message
         */
        @Override
        public void onFailed(String message) {
            throw new RuntimeException("Implementation Missing: Please contact provider");
        }

        /***
         * Print Error Response
         * @param message
         */
        @Override
        public void onError(String message) {
            throw new RuntimeException("Implementation Missing: Please contact provider");
        }
    }

    public OpenPrinter(Context context, Handler handler, POSReceipt vo, Bitmap image, String title, boolean customerCopy, int printerType) {

        throw new RuntimeException("Implementation Missing: Please contact provider");
    }

    public OpenPrinter(Context context, Handler handler, Object posReceipt, String serialNumber, Bitmap image, int pageCount, int printerType) {

        throw new RuntimeException("Implementation Missing: Please contact provider");
    }

    @Override
    public void run() {

        throw new RuntimeException("Implementation Missing: Please contact provider");
    }
}
