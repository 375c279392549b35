package spice.mudra

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.crashlytics.android.Crashlytics

import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import spice.mudra.application.MudraApplication
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref

/**
 * The voice confirmation of a QR (UPI P2M) payment that a push message announced
 * (ParseGCMService enqueues it through workerPaymentDetails): the stored UPI P2M voice script is
 * spoken with the received amount, in the voice language, pitch and rate the server set
 * (GetVoiceConfirmationData stores them).
 */
class GetDetailsForeground(val context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val amount = inputData.getString("amount") ?: return Result.success()
        val pref = defPref(context)
        val script = pref.getString(Constants.UPI_P2M_VOICE_SCRIPT, "") ?: ""
        return try {
            val spoken = speak(if (script.isBlank()) amount else "$script $amount",
                pref.getString(Constants.VOICE_LANGUAGE_CODE_DATA, "") ?: "",
                pref.getString(Constants.VOICE_PITCH_DATA, "")?.toFloatOrNull() ?: 1f,
                pref.getString(Constants.VOICE_SEPAKINGRATE_DATA, "")?.toFloatOrNull() ?: 1f)
            if (spoken) Result.success() else Result.failure()
        } catch (e: Exception) {
            Crashlytics.logException(e)
            Result.failure()
        }
    }

    /**
     * Speaks the text once the engine is ready and shuts the engine down when the utterance has
     * been spoken (or failed); true when it was spoken.
     */
    private suspend fun speak(text: String, language: String, pitch: Float, rate: Float): Boolean =
        suspendCancellableCoroutine { done ->
            var engine: TextToSpeech? = null
            engine = TextToSpeech(context) { status ->
                val tts = engine
                if (status != TextToSpeech.SUCCESS || tts == null) {
                    tts?.shutdown()
                    if (done.isActive) done.resume(false)
                    return@TextToSpeech
                }
                if (language.isNotBlank()) tts.setLanguage(Locale.forLanguageTag(language))
                tts.setPitch(pitch)
                tts.setSpeechRate(rate)
                tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                    override fun onStart(utteranceId: String?) {}

                    override fun onDone(utteranceId: String?) {
                        tts.shutdown()
                        if (done.isActive) done.resume(true)
                    }

                    @Deprecated("Deprecated in Java")
                    override fun onError(utteranceId: String?) {
                        tts.shutdown()
                        if (done.isActive) done.resume(false)
                    }
                })
                if (tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "payment-" + id) != TextToSpeech.SUCCESS) {
                    tts.shutdown()
                    if (done.isActive) done.resume(false)
                }
            }
            done.invokeOnCancellation { engine?.shutdown() }
        }
}

/**
 * Enqueues GetDetailsForeground with the amount as input; it runs only once a network connection
 * is available.
 */
fun workerPaymentDetails(amount: String) {
    try {
        val myData = Data.Builder()
            .putString("amount", amount)
            .build()

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)// Internet network status
            .build()

        val wr = OneTimeWorkRequest.Builder(GetDetailsForeground::class.java)
            .addTag("sendLogs")
            .setConstraints(constraints)//Internet connectivity
            .setInputData(myData)
            .build()

        // APPEND_OR_REPLACE queues this behind a "sendLogs" job that is still pending or running,
        // so each call's amount is spoken in turn.
        WorkManager.getInstance(MudraApplication.getAppContext()).enqueueUniqueWork("sendLogs", ExistingWorkPolicy.APPEND_OR_REPLACE, wr)
    } catch (e: Exception) {
        // Any failure while building or enqueuing is logged and swallowed, so callers never see
        // it.
        Crashlytics.logException(e)
    }
}
