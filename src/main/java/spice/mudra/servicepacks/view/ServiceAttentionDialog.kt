package spice.mudra.servicepacks.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import `in`.calnoria.R
import spice.mudra.gmspice.stagestepper.fromHtml

/**
 * Tells the agent that the service pack behind a tile has run out (or runs on a free period):
 * title and span come from the dashboard. "Proceed" answers the callback with true (open the
 * service packs); "Skip", offered only when hasDesireKey, answers false (go on to the tile).
 */
class ServiceAttentionDialog : DialogFragment() {

    private var callback: (Boolean) -> Unit = {}

    fun newInstance(title: String?, span: String?, hasDesireKey: Boolean): ServiceAttentionDialog {
        return ServiceAttentionDialog().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putString("span", span)
                putBoolean("hasDesireKey", hasDesireKey)
            }
        }
    }

    fun setCallback(callback: (Boolean) -> Unit) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title").orEmpty())
            .setMessage(args.getString("span").orEmpty().fromHtml())
            .setPositiveButton(R.string.proceed) { _, _ -> callback(true) }
        if (args.getBoolean("hasDesireKey")) {
            builder.setNegativeButton(R.string.skip) { _, _ -> callback(false) }
        }
        return builder.create()
    }
}
