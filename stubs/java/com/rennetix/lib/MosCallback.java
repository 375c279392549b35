// Stand-in for com.rennetix.lib.MosCallback, the mPOS SDK's transaction driver (absent from
// com.rennetix). Like the SDK it takes the merchant's credentials (initialise), the transaction's
// fields (initialiseFields) and then processTransaction: it reads the customer's card on the
// reader (the stand-in reader, reader.PresentedCard, the PIN typed on its pin pad sent as an
// ISO-0 PIN block), sends the sale to the SDK's host and reports the host's answer to the app's
// TransactionResult on the main thread: onCommand while it works, then onResult. The host is the
// one set by the system property "rennetix.host" (default: the app's server, mudra.server, +
// "rennetix-host/"). The signature pad and the SDK's own screens are not drawn.
package com.rennetix.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import reader.PresentedCard;

public class MosCallback {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String username;
    private String pin;
    private TransactionResult listener;
    private String transType;
    private String customerMobile;
    private String appKey;
    private String emailId;
    private String merchantRef;
    private String channel;
    private String requestTime;
    private String cashback;
    private volatile boolean cancelled;

    public MosCallback() {}
    public MosCallback(Context context) {}

    public void initialise(String username, String pin, TransactionResult listener) {
        this.username = username;
        this.pin = pin;
        this.listener = listener;
    }

    public void initialiseFields(String transType, String customerMobile, String appKey, boolean sendReceipt, String emailId,
                                 String merchantRef, String channel, String requestTime, String cashback) {
        this.transType = transType;
        this.customerMobile = customerMobile;
        this.appKey = appKey;
        this.emailId = emailId;
        this.merchantRef = merchantRef;
        this.channel = channel;
        this.requestTime = requestTime;
        this.cashback = cashback;
    }

    public void initializeSignatureView(android.widget.FrameLayout container, String penColor, String backgroundColor) { }

    public void setInternalUi(androidx.fragment.app.FragmentActivity activity, boolean internalUi) { }

    /** Stops the reader: an answer still on its way is not reported. */
    public void posReset() {
        cancelled = true;
    }

    public void processTransaction(String orderId, String invoiceId, double amount, double cashbackAmount, String tip, Currency currency) {
        cancelled = false;
        final PresentedCard card = PresentedCard.current();
        if (card == null) {
            report(new ResultData(false, "No card read. Please insert or swipe the card.", null));
            return;
        }
        command("Card read, processing...");
        new Thread(() -> {
            ResultData result;
            try {
                JSONObject request = new JSONObject();
                request.put("username", username);
                request.put("pin", pin);
                request.put("appKey", appKey);
                request.put("transType", transType);
                request.put("merchantRefNum", merchantRef);
                request.put("orderId", orderId);
                request.put("amount", amount);
                request.put("cashback", cashbackAmount);
                request.put("currency", String.valueOf(currency));
                request.put("customerMobile", customerMobile);
                request.put("cardNumber", card.number);
                request.put("expiry", card.expiry);
                request.put("cardHolderName", card.holder);
                request.put("cardType", card.scheme);
                request.put("transactionMode", card.mode);
                request.put("pinBlock", card.pinBlock());
                JSONObject reply = new JSONObject(post(host() + "sale", request.toString()));
                JSONObject data = reply.optJSONObject("transactionData");
                result = new ResultData(reply.optBoolean("result"), reply.optString("reason", null), data == null ? null : data.toString());
            } catch (Exception e) {
                result = new ResultData(false, "Unable to reach the bank. Please try again.", null);
            }
            report(result);
        }, "mpos-sdk").start();
    }

    private void command(String text) {
        main.post(() -> {
            if (listener != null && !cancelled) {
                listener.onCommand(text);
            }
        });
    }

    private void report(ResultData result) {
        main.post(() -> {
            if (listener != null && !cancelled) {
                listener.onResult(result);
            }
        });
    }

    private static String host() {
        String base = System.getProperty("mudra.server", "http://localhost:8089/");
        return System.getProperty("rennetix.host", base + "rennetix-host/");
    }

    private static String post(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int read;
        while ((read = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, read);
        }
        return buffer.toString("UTF-8");
    }
}
