/*
 * Shows a fixed "Live Photo Completed Successfully" title, logs an open event, then after 2000 ms
 * opens ActivityFillFormNsdl with the extra step = "livephoto". The delayed runnable and onDestroy
 * share one Handler, so the pending navigation is dropped if the screen is destroyed first.
 */
package spice.mudra.nsdl.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import `in`.calnoria.databinding.ActivitySuccessLiveBinding

class ActivitySuccessScreenNsdl : AppCompatActivity() {
    private var _binding: ActivitySuccessLiveBinding? = null
    /**
     * Throws if read while _binding is null, so it is only used after onCreate has inflated the
     * layout.
     */
    private val binding get() = _binding!!


    var fromProduct = false

    /**
     * The no-argument Handler uses the looper of the thread that creates the activity, which is
     * the main thread, so the runnable runs on the UI thread.
     */
    private val handler = Handler()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySuccessLiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.textTitle.text = "Live Photo Completed Successfully"
        try {
            TordaZa.logEvent("Nsdl ActivitySuccessScreenNsdl OnCreate")
        } catch (e1: Exception) {
            Crashlytics.logException(e1)
        }
        handler.postDelayed(Runnable {
            try {
                val intent = Intent(this@ActivitySuccessScreenNsdl, ActivityFillFormNsdl::class.java)
                // With CLEAR_TOP and SINGLE_TOP, an instance of the form already on the back stack
                // is brought forward and gets the extra through onNewIntent, instead of a second
                // copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("step", "livephoto")
                startActivity(intent)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }, 2000)

    }

    override fun onDestroy() {
        // Dropping the pending runnable keeps the form from opening after this screen has gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


}
