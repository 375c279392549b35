/*
 * Wraps the EmvHandler given at construction and pushes terminal settings to it as byte arrays
 * built by TlvBuilder. Each setter builds its payload and makes one setTerminalConfig call,
 * passing the same shared listener.
 */
package com.raltevan.sdk.k206.config;

import com.dorvovan.oaf.api.emv.EmvHandler;
import com.dorvovan.oaf.api.emv.OnSetTerminalConfigListener;
import com.raltevan.sdk.interfaces.PaymentTransactionConstants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import unnamed.ByteUtils;
import unnamed.TlvBuilder;

public class K206TerminalConfig implements PaymentTransactionConstants
{
private final EmvHandler mEmvHandler;
public K206TerminalConfig(EmvHandler mEmvHandler) {
    this.mEmvHandler=mEmvHandler;
}
        /**
         * Both setters pass this listener. Its onResult body is empty, so the result code the
         * handler reports is not read anywhere in this class.
         */
        private final OnSetTerminalConfigListener onSetTerminalConfigListener = new OnSetTerminalConfigListener() {
            @Override
            public void onResult(int resCode) {

            }
        };
    public void setCurrencyExponent(int currencyExponent){
        // 5F36: transaction currency exponent
        byte[] terminalConfig= TlvBuilder.build("5F36",ByteUtils.intToBytes(currencyExponent));
        mEmvHandler.setTerminalConfig(terminalConfig,onSetTerminalConfigListener);
    }

    /**
     * Both TLVs go into one buffer, 5F2A before 9F1A, so the handler receives them together in a
     * single call. OutputStream.write(byte[]) declares IOException, which is why the catch is
     * needed. If a write throws, the stack trace is printed and setTerminalConfig is not called.
     */
    public void setTerminalConfig(String currencyCode,String countryCode ) {
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // 5F2A: transaction currency code, 9F1A: terminal country code
            outputStream.write(TlvBuilder.build("5F2A", ByteUtils.hexToBytes(currencyCode)));
            outputStream.write(TlvBuilder.build("9F1A", ByteUtils.hexToBytes(countryCode)));
            mEmvHandler.setTerminalConfig(outputStream.toByteArray(), onSetTerminalConfigListener);
        }catch (IOException e){
            e.printStackTrace();
        }
    }

}
