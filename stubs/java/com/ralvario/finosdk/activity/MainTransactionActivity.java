// Stand-in for com.ralvario.finosdk.activity.MainTransactionActivity, the micro-ATM SDK's card
// transaction screen (absent from com.ralvario.finosdk). Like the SDK, it takes the request the
// app got from its server ("RequestData", "HeaderData"), reads the customer's card on the reader
// (the stand-in reader: reader.PresentedCard, with the PIN typed on its pin pad as an ISO-0 PIN
// block), sends both to the SDK's host and hands the host's reply back to the app as the SDK
// does: "ClientResponse" (encrypted for the app) or "ErrorDtls". The host is the one set by the
// system property "fino.host" (default: the app's server, mudra.server, + "fino-sdk/").
package com.ralvario.finosdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import reader.PresentedCard;

public class MainTransactionActivity extends AppCompatActivity {
    /** The line under the title of the SDK's summary screen. */
    public CharSequence subtitle = "";
    /** Seconds after which the SDK's summary screen closes by itself. */
    public int autoFinishSeconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        autoFinishSeconds = getIntent().getIntExtra("ReturnTime", 0);
        final String requestData = getIntent().getStringExtra("RequestData");
        final String headerData = getIntent().getStringExtra("HeaderData");
        final PresentedCard card = PresentedCard.current();
        if (card == null) {
            finishWith("ErrorDtls", "No card read. Please insert the card and try again.");
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String key = "ErrorDtls";
            String value;
            try {
                JSONObject request = new JSONObject();
                request.put("RequestData", requestData);
                request.put("HeaderData", headerData);
                request.put("CardNumber", card.number);
                request.put("ExpiryDate", card.expiry);
                request.put("EntryMode", card.mode);
                request.put("PinBlock", card.pinBlock());
                JSONObject reply = new JSONObject(post(host() + "transaction", request.toString()));
                if (reply.has("ClientResponse")) {
                    key = "ClientResponse";
                    value = reply.getString("ClientResponse");
                } else {
                    value = reply.optString("ErrorDtls", "Transaction failed");
                }
            } catch (Exception e) {
                value = "Unable to reach the bank. Please try again.";
            }
            final String resultKey = key;
            final String resultValue = value;
            main.post(() -> finishWith(resultKey, resultValue));
        }, "fino-sdk").start();
    }

    private void finishWith(String key, String value) {
        setResult(RESULT_OK, new Intent().putExtra(key, value));
        finish();
    }

    private static String host() {
        String base = System.getProperty("mudra.server", "http://localhost:8089/");
        return System.getProperty("fino.host", base + "fino-sdk/");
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
