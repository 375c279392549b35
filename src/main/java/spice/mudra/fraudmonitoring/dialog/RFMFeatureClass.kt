/*
 * Choosing and showing a fraud-monitoring dialog happens when an instance is constructed, so
 * creating one is what puts UI on screen. When the pre-home model's video status flag is Y, it
 * builds an AlertDialog saying the service is locked or the account is blocked, and that dialog's
 * button opens RecordVideoDialog. Otherwise it shows TimelineDialog. The activity is held weakly,
 * and each UI step is skipped when that reference has been cleared. The callback goes unchanged to
 * whichever DialogFragment is opened.
 */
package spice.mudra.fraudmonitoring.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import java.lang.ref.WeakReference

import spice.mudra.fraudmonitoring.models.ModelRFmPreHomeInit
import spice.mudra.fraudmonitoring.serviceTitleForRFM
import spice.mudra.utils.Constants

class RFMFeatureClass {

    /**
     * Weak reference so this object does not keep the activity alive; every use goes through get()
     * and may find null.
     */
    val mContext: WeakReference<AppCompatActivity>
    val serviceName: String
    val mRFMCallback: OnRFMCallback?
    var alertDialog: AlertDialog? = null
    val phiModel: ModelRFmPreHomeInit?

    constructor(mContext: WeakReference<AppCompatActivity>, serviceName: String, mRFMCallback: OnRFMCallback?, phiModel: ModelRFmPreHomeInit?) {
        this.mContext = mContext
        this.serviceName = serviceName
        this.mRFMCallback = mRFMCallback
        this.phiModel = phiModel

        // Case-insensitive compare; a null model, payload, details or flag gives false and leads
        // to the timeline branch.
        if (phiModel?.payload?.details?.videostatusflag.equals("Y", true)) {
            showRecordingDialog()
        } else {
            // If the activity has been released, the fragment is created but never shown.
            val dialog = TimelineDialog.instanceOf(mRFMCallback)
            mContext.get()?.supportFragmentManager?.let { dialog.show(it, "timeline") }
        }
    }

    private fun showRecordingDialog() {
        try {
            // Builder, inflater and view lookups are all null-safe, so a cleared activity produces
            // no dialog instead of a crash.
            val builder1 = mContext.get()?.let { AlertDialog.Builder(it) }
            builder1?.setCancelable(false)
            val inflater = mContext.get()?.layoutInflater
            val dialogView = inflater?.inflate(R.layout.inflator_fmd_lock, null)
            builder1?.setView(dialogView)

            val tvTitle = dialogView?.findViewById<TextView>(R.id.tvTitle)
            val tvDesc = dialogView?.findViewById<TextView>(R.id.tvDesc)
            val imbClose = dialogView?.findViewById<ImageView>(R.id.imb_close)
            val lottieImage = dialogView?.findViewById<ImageView>(R.id.lottieImage)
            val btnGotIt = dialogView?.findViewById<Button>(R.id.btnGotIt)
            val btmTv = dialogView?.findViewById<TextView>(R.id.tvBtmTxt)
            lottieImage?.setVisibility(View.VISIBLE)


            // Blocked wording with the close button hidden when serviceName contains ALL in any
            // case, or catid matches THREE or FOUR; otherwise locked wording naming the service,
            // with the close button shown. Example: serviceName "aeps_all" gives the blocked title
            // whatever the catid.
            tvTitle?.text = (if (serviceName.contains(
                    "ALL",
                    true
                ) || phiModel?.payload?.details?.catid.equals(
                    BlockingCats.THREE.cat().toString(),
                    true
                ) || phiModel?.payload?.details?.catid.equals(
                    BlockingCats.FOUR.cat().toString(),
                    true
                )
            ) {
                imbClose?.setVisibility(View.GONE); HtmlCompat.fromHtml("Your account <br>is <font color='#ED1B24'>blocked</font>", HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
            } else {
                imbClose?.setVisibility(View.VISIBLE); HtmlCompat.fromHtml("Your ${serviceName.serviceTitleForRFM()} service <br>is temporarily <font color = '#ED1B24'>locked</font>", HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
            })

            // A missing upload text leaves the description empty instead of showing null.
            tvDesc?.text =
                phiModel?.payload?.details?.upload_text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null) } ?: ""

            btnGotIt?.text = phiModel?.payload?.details?.btnTxt ?: ""
            btnGotIt?.let {
                // Dismisses this dialog before opening the video-recording fragment, passing on
                // the same service name and callback.
                btnGotIt.setOnClickListener {
                    alertDialog?.dismiss()
                    RecordVideoDialog.instanceOf(
                        serviceName,
                        mRFMCallback
                    ).let { mContext.get()?.supportFragmentManager?.let { it1 -> it.show(it1, "VideoKYC") } }
                }
            }

            imbClose?.setOnClickListener {
                alertDialog?.dismiss()
            }

            // Created only after every view and listener is wired; the transparent window lets the
            // layout's own background show.
            alertDialog = builder1?.create()
            alertDialog?.window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            alertDialog?.window?.setDimAmount(Constants.DIALOG_BACK_MORE_RANGE)
            try {
                // Calls show only when not already showing, and a failure while showing is logged
                // separately from failures in building the dialog.
                alertDialog?.let {
                    if (!it.isShowing) {
                        alertDialog?.show()
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
