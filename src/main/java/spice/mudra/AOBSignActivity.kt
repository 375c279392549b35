package spice.mudra

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import java.io.File
import java.io.FileOutputStream

/**
 * The agent's signature for the workplace consent: drawn with a finger, then saved as a PNG and
 * announced with the local broadcast "customSignature" ("fileName" holding its path), which the
 * workplace screen shows and puts into the consent document.
 */
class AOBSignActivity : AppCompatActivity() {

    private lateinit var pad: SignaturePad

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_a_o_b_sign)
        val root = findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        root.orientation = LinearLayout.VERTICAL
        pad = SignaturePad(this)
        root.addView(pad, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        val save = Button(this)
        save.text = getString(R.string.submit)
        save.setOnClickListener { saveSignature() }
        root.addView(save, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }

    private fun saveSignature() {
        if (pad.isEmpty()) {
            return
        }
        try {
            val file = File(filesDir, "aob_signature.png")
            FileOutputStream(file).use { pad.bitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("customSignature").putExtra("fileName", file.absolutePath))
            finish()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /** A white pad that draws the finger's strokes in black. */
    private class SignaturePad(context: Context) : View(context) {
        private val path = Path()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = 6f
        }
        private var strokes = 0

        fun isEmpty() = strokes == 0

        fun bitmap(): Bitmap {
            val bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)
            draw(Canvas(bitmap))
            return bitmap
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawColor(Color.WHITE)
            canvas.drawPath(path, paint)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
                MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
                MotionEvent.ACTION_UP -> {
                    path.lineTo(event.x, event.y)
                    strokes++
                }
            }
            invalidate()
            return true
        }
    }
}
