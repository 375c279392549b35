/*
 * Displays the user's verification timeline from the stored pre-home model as a full-width
 * DialogFragment anchored to the bottom of the screen. In onViewCreated it reads that model and
 * fills the title, an optional reject note and a RecyclerView of timeline entries. It cannot be
 * cancelled by touching outside or by back. The single button dismisses it and, unless catid is
 * ZERO, ONE or TWO, asks the callback to log the user out.
 */
package spice.mudra.fraudmonitoring.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.FmdStatusLayoutBinding

import spice.mudra.fraudmonitoring.adapter.VideoStatusAdapter
import spice.mudra.fraudmonitoring.fetchRFMModel
import spice.mudra.fraudmonitoring.models.ModelRFmPreHomeInit

class TimelineDialog : DialogFragment() {

    lateinit var binding: FmdStatusLayoutBinding
    /**
     * Filled in onViewCreated and read again by the button listener for catid.
     */
    private var phiData: ModelRFmPreHomeInit? = null
    private var rfmCallback: OnRFMCallback? = null

    /**
     * The callback is held by each TimelineDialog and set by instanceOf; it is not restored from a
     * Bundle, so a recreated dialog has no callback.
     */
    companion object {
        fun instanceOf(mRFMCallback: OnRFMCallback?): TimelineDialog {
            return TimelineDialog().also {
                it.rfmCallback = mRFMCallback
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
            Crashlytics.logException(e)

        } finally {
            // In finally so the no-title feature and the non-cancelable settings apply even if
            // setting the background fails; requestFeature has to run before the dialog gets
            // content, which is why it sits here.
            try {
                dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
                dialog.setCanceledOnTouchOutside(false)
                // Fragment-level flag; without it the back key would still cancel the dialog
                // despite setCanceledOnTouchOutside(false).
                this.isCancelable = false
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {

            binding =
                DataBindingUtil.inflate(inflater, R.layout.fmd_status_layout, container, false)

            // Specify this fragment as the lifecycle owner.
            binding.setLifecycleOwner(this);
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        try {
            // Nothing to size when there is no dialog.
            val dialog = dialog ?: return
            requireContext().resources.displayMetrics.also {
                val width = it.widthPixels
                // Width is the full screen width (factor 1.0), and height wraps the content; a
                // 1080 px wide screen gives a 1080 px wide window.
                dialog.window?.setLayout((width * 1.0f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            try {
                dialog.window?.setGravity(Gravity.BOTTOM)
                dialog.window?.setWindowAnimations(R.style.DialogAnimation)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // The safe cast gives null for a missing or differently typed model, in which case no
            // fields are filled but the button listener is still set.
            phiData = "phi".fetchRFMModel() as? ModelRFmPreHomeInit
            phiData?.payload?.let { payload ->
                binding.tvTitle.text = payload.details?.videostatustext
                binding.tvNote.let { view ->
                    if (payload.details?.rejectNote.isNullOrBlank().not() && payload.details?.postVideoStatus.equals("R", true) || payload.details?.catid.equals(BlockingCats.FOUR.cat().toString(), true)) {
                        binding.tvNote.text = payload.details?.rejectNote?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null) }
                        view.visibility = View.VISIBLE
                    } else {
                        view.visibility = View.GONE
                    }
                }

                try {
                    // A null or empty timeline leaves the list with no adapter; null entries are
                    // dropped before the list reaches the adapter.
                    if (!payload.timeLine.isNullOrEmpty()) {
                        binding.recyclerView.layoutManager =
                            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
                        val adapter = VideoStatusAdapter(requireContext(), payload.timeLine.filterNotNull())
                        binding.recyclerView.adapter = adapter
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            binding.btnGotIt.setOnClickListener {
                // Read before dismissing, from the model loaded at view creation.
                val catid = phiData?.payload?.details?.catid
                dialog?.dismiss()

                // catid ZERO, ONE or TWO only dismisses; any other value, including null (a null
                // receiver's equals gives false), triggers the logout callback. Example: "1" only
                // dismisses, and null logs out.
                if (catid.equals(BlockingCats.ZERO.cat().toString(), true) || catid.equals(BlockingCats.ONE.cat().toString(), true) || catid.equals(BlockingCats.TWO.cat().toString(), true)) {

                } else {
                    rfmCallback?.onLogoutFromTimeline()
                }


            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
