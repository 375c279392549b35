package spice.mudra.voicefeatures;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * Speaks a transaction's result aloud on the agent's phone (the voice receipt): started by the
 * receipt screens (recharge, DMT, Aadhaar Pay, micro-ATM ...) with "AMOUNT", "PRODUCT",
 * "TRANS_STATUS" and "LANG_TYPE" (the voice language the agent chose, "hi" or "en"). It says
 * the sentence once and stops itself.
 */
public class UtilService extends Service implements TextToSpeech.OnInitListener {

    private TextToSpeech speech;
    private String sentence = "";
    private Locale locale = Locale.ENGLISH;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        sentence = sentence(intent.getStringExtra("PRODUCT"), intent.getStringExtra("AMOUNT"), intent.getStringExtra("TRANS_STATUS"));
        locale = "hi".equalsIgnoreCase(intent.getStringExtra("LANG_TYPE")) ? new Locale("hi", "IN") : Locale.ENGLISH;
        if (speech == null) {
            speech = new TextToSpeech(this, this);
        } else {
            speak();
        }
        return START_NOT_STICKY;
    }

    /** The sentence said for a product, an amount and a status ("SU"/"SUCCESS" ... or a failure). */
    static String sentence(String product, String amount, String status) {
        String what = product == null || product.isEmpty() ? "Transaction" : product;
        boolean ok = status == null || status.isEmpty() || status.toUpperCase(Locale.ROOT).startsWith("S");
        return what + " of rupees " + (amount == null ? "" : amount) + (ok ? " successful" : " failed");
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            speak();
        } else {
            stopSelf();
        }
    }

    private void speak() {
        speech.setLanguage(locale);
        speech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                stopSelf();
            }

            @Override
            public void onError(String utteranceId) {
                stopSelf();
            }
        });
        speech.speak(sentence, TextToSpeech.QUEUE_FLUSH, null, "receipt");
    }

    @Override
    public void onDestroy() {
        if (speech != null) {
            speech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
