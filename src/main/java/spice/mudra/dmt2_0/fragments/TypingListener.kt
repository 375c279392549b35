package spice.mudra.dmt2_0.fragments

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

/**
 * Text watcher that tells whether the user is still typing: [onTyping] gets true on each change and
 * false once no change has come for [pauseMillis].
 */
class TypingListener(
    private val pauseMillis: Long = 500L,
    private val onTyping: (Boolean) -> Unit
) : TextWatcher {

    private val handler = Handler(Looper.getMainLooper())
    private val stoppedTyping = Runnable { onTyping(false) }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        handler.removeCallbacks(stoppedTyping)
        onTyping(true)
        handler.postDelayed(stoppedTyping, pauseMillis)
    }
}
