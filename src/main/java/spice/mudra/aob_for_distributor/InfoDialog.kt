package spice.mudra.aob_for_distributor

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/** A plain dialog with a title and a message, closed by tapping outside or back. */
class InfoDialog(context: Context, private val title: String?, private val message: String?) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        layout.setPadding(pad, pad, pad, pad)
        val titleView = TextView(context)
        titleView.text = title
        titleView.textSize = 18f
        val messageView = TextView(context)
        messageView.text = message
        layout.addView(titleView)
        layout.addView(messageView)
        setContentView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setCanceledOnTouchOutside(true)
    }
}
