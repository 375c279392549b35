/*
 * Shows a VIP membership nudge inside a given parent view, built from a pipe-separated "vipEnded"
 * string in the default preferences. The constructor sets both panels to open VipNewPlanActivity
 * when tapped and posts updateNudge to the main looper. updateNudge derives a status from the
 * second field, shows one of the two panels, and passes the split list to
 * manageActiveNudgeVisibility or manageNudgeVisibility. Those two methods fill the texts from
 * fixed field positions. Exceptions are caught and logged, and the views are left in whatever
 * state they had reached.
 */
package spice.mudra.vip.view

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.gmspice.stagestepper.fromHtml
import spice.mudra.utils.defPref

class VipDashboardNudge(val mContext: Context, private val parentView: View) {

    /**
     * Each view is looked up from parentView on first use; init resolves the two panels at once,
     * and the text and image views are resolved only when updateNudge runs.
     */
    private val constraintVipActive by lazy { parentView.findViewById<ConstraintLayout>(R.id.constraintVipActive)}
    private val constraintVipStatus by lazy { parentView.findViewById<ConstraintLayout>(R.id.constraintVipStatus)}
    private val vipNudgeTxt by lazy { parentView.findViewById<TextView>(R.id.vipNudgeTxt)}
    private val txtBenefits by lazy { parentView.findViewById<TextView>(R.id.txtBenefits)}
    private val txtRenewDiscount by lazy { parentView.findViewById<TextView>(R.id.txtRenewDiscount)}
    private val txtVipMembership by lazy { parentView.findViewById<TextView>(R.id.txtVipMembership)}
    private val imgVipMembership by lazy { parentView.findViewById<ImageView>(R.id.imgVipMembership)}

    init {
        try {
            constraintVipActive.setOnClickListener {
                val intent = Intent(mContext, VipNewPlanActivity::class.java)
                mContext.startActivity(intent)
            }
            constraintVipStatus.setOnClickListener {
                val intent = Intent(mContext, VipNewPlanActivity::class.java)
                mContext.startActivity(intent)
            }
            // The post delays updateNudge until after the constructor returns; this is the only
            // call to it, so the nudge reflects the preferences as read at that moment.
            Handler(Looper.getMainLooper()).post {
                updateNudge()
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requires at least four fields and changes text only when field 0 is "Y" and field 1 is "NA",
     * ignoring case; with fewer fields the whole parent is hidden.
     */
    private fun manageActiveNudgeVisibility(nudgesList: List<String>) {
        try {
            if(nudgesList.size > 3) {
                if(nudgesList[0].equals("Y", true) && nudgesList[1].equals("NA", true)) {
                    // Example: "Y|NA|Save {$} now|150" parses 150.0, giving "Save <b>₹150</b>
                    // now". The raw field text is inserted, so "150.00" stays as written. A
                    // missing, non-numeric or zero amount falls back to field 6, or to empty text.
                    val amount = nudgesList[3].toDoubleOrNull()
                    // "{$}" in the message is replaced by the bold rupee amount
                    if(amount != null && amount > 0) {
                        vipNudgeTxt.text = fromHtml(nudgesList[2].replace("{$}", "<b>" + mContext.getString(R.string.rupee_symbol) + nudgesList[3] + "</b>"))
                    } else {
                        vipNudgeTxt.text = fromHtml(nudgesList.getOrNull(6) ?: "")
                    }
                }
            } else {
                parentView.visibility = View.GONE
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Field 2 is the membership text, field 3 the benefits amount, field 4 the discount amount and
     * field 5 the renewal amount.
     */
    private fun manageNudgeVisibility(nudgesList: List<String>, vipStatus: String) {
        try {
            if(nudgesList.size >= 6) {
                // text between "{{" and "}}" is shown in red
                txtVipMembership.text = fromHtml(nudgesList[2].replace("{{", "<font color='red'>").replace("}}", "</font>"))
                // The image shows only for the about-to-expire status; expired hides it.
                if(vipStatus == "ABOUT_TO_EXPIRED") {
                    imgVipMembership.visibility = View.VISIBLE
                } else {
                    imgVipMembership.visibility = View.GONE
                }
                // An empty field 4 selects the format without a discount (symbol, field 5).
                // Otherwise the discount format gets symbol, field 4, symbol, field 5, in that
                // order.
                if(nudgesList.getOrNull(4) == null || nudgesList.getOrNull(4)!!.isEmpty()) {
                    txtRenewDiscount.text = fromHtml(String.format(mContext.getString(R.string.vip_renew_amount_with_out_discount), mContext.getString(R.string.rupee_symbol), nudgesList.getOrNull(5)))
                } else {
                    txtRenewDiscount.text = fromHtml(String.format(mContext.getString(R.string.vip_renew_amount_discount), mContext.getString(R.string.rupee_symbol), nudgesList.getOrNull(4), mContext.getString(R.string.rupee_symbol), nudgesList.getOrNull(5)))
                }

                // An empty benefits field hides the line, so no stale text is shown.
                if(nudgesList.getOrNull(3) == null || nudgesList.getOrNull(3)!!.isEmpty()) {
                    txtBenefits.visibility = View.GONE
                } else {
                    txtBenefits.visibility = View.VISIBLE
                    txtBenefits.text = fromHtml(String.format(mContext.getString(R.string.vip_renew_benefits), mContext.getString(R.string.rupee_symbol), nudgesList.getOrNull(3)))
                }
            } else {
                parentView.visibility = View.GONE
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    private fun updateNudge() {
        try {
            var vipStatus = "NEW"
            val vipEnable = defPref()?.getString("vipEnable", "")
            val isVipUser =  defPref()?.getString("isVipUser", "")
            // Both flags must equal "Y" exactly and are case-sensitive, unlike the checks in
            // manageActiveNudgeVisibility; a null preference store gives null and hides the nudge.
            if(vipEnable == "Y" && isVipUser == "Y") {
                val vipEndedInfo =  defPref()?.getString("vipEnded", "")
                // Splitting an empty string yields one empty element, so the size check below
                // fails and the nudge is hidden.
                val nudgesList = vipEndedInfo.orEmpty().split("|")
                if(nudgesList.isNotEmpty() && nudgesList.size >= 6 && nudgesList.getOrNull(0) == "Y") {
                    // "NA" means active, "N" about to expire and "Y" expired; any other value
                    // keeps "NEW", which hides the parent.
                    if (nudgesList[1] == "NA") {
                        vipStatus = "ACTIVE"
                    } else if (nudgesList[1] == "N") {
                        vipStatus = "ABOUT_TO_EXPIRED"
                    } else if (nudgesList[1] == "Y") {
                        vipStatus = "EXPIRED"
                    }
                    when (vipStatus) {
                        "NEW" -> {
                            parentView.visibility = View.GONE
                        }

                        "ACTIVE" -> {
                            parentView.visibility = View.VISIBLE
                            constraintVipActive.visibility = View.VISIBLE
                            constraintVipStatus.visibility = View.GONE
                            manageActiveNudgeVisibility(nudgesList)
                        }

                        "ABOUT_TO_EXPIRED" -> {
                            parentView.visibility = View.VISIBLE
                            constraintVipActive.visibility = View.GONE
                            constraintVipStatus.visibility = View.VISIBLE
                            manageNudgeVisibility(nudgesList, vipStatus)
                        }

                        "EXPIRED" -> {
                            parentView.visibility = View.VISIBLE
                            constraintVipActive.visibility = View.GONE
                            constraintVipStatus.visibility = View.VISIBLE
                            manageNudgeVisibility(nudgesList, vipStatus)
                        }

                        else -> {
                            parentView.visibility = View.GONE
                        }
                    }
                } else {
                    parentView.visibility = View.GONE
                }
            } else {
                parentView.visibility = View.GONE
            }

        }catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
