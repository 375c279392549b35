/*
 * Shows a confirmation screen after a money transfer to a distributor: it fills text fields from
 * string extras of the launching intent (NAME, ID, DATE_TIME, TRANS_ID, BALANCE, AMOUNT) and runs
 * two endlessly repeating animations. onCreate sets the layout, stores the context and intent,
 * then calls initViews. The cross, the next button and the wallet history row each clear
 * MudraApplication.splashInitRes and restart DashboardActivity as a fresh task. The support row
 * opens ContactusActivityNew without finishing, and onPause stops both animations.
 */
package spice.mudra.movetodistributor.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import spice.mudra.activity.ContactusActivityNew
import spice.mudra.activity.DashboardActivity
import spice.mudra.application.MudraApplication

class SuccessfulDistibutorMoneyTransfer : AppCompatActivity(), View.OnClickListener {
    private lateinit var txtAmountTransferred: TextView
    private lateinit var txtDistributorInfo: TextView
    private lateinit var txtDateTime: TextView
    private lateinit var txtTransId: TextView
    private lateinit var txtWalletBalance: TextView
    private lateinit var imgCross: ImageView
    private lateinit var imgSuccess: ImageView
    private lateinit var image_phone: ImageView
    private lateinit var rlWalletHistory: RelativeLayout
    private lateinit var supportLayout: RelativeLayout
    private lateinit var btnNext: Button
    private lateinit var animBlink: Animation
    private lateinit var animSpin: Animation
    private lateinit var mContext: Context
    /**
     * Assigned from getIntent() in onCreate before initViews runs; initViews dereferences it with
     * !!, so it must not be called before that assignment.
     */
    internal var intent: Intent? = null

    /**
     * Binds the views, registers this activity as the click listener for four of them, copies the
     * extras into the text fields and starts the animations.
     */
    private fun initViews() {
        try {
            txtAmountTransferred = findViewById<TextView>(R.id.txtAmountTransferred)
            txtDistributorInfo = findViewById<TextView>(R.id.txtDistributorInfo)
            txtDateTime = findViewById<TextView>(R.id.txtDateTime)
            txtTransId = findViewById<TextView>(R.id.txtTransId)
            txtWalletBalance = findViewById<TextView>(R.id.txtWalletBalance)
            imgCross = findViewById<ImageView>(R.id.imgCross)
            imgSuccess = findViewById<ImageView>(R.id.imgSuccess)
            image_phone = findViewById<ImageView>(R.id.image_phone)
            rlWalletHistory = findViewById<RelativeLayout>(R.id.rlWalletHistory)
            supportLayout = findViewById<RelativeLayout>(R.id.supportLayout)
            btnNext = findViewById<Button>(R.id.btnNext)
            imgCross.setOnClickListener(this)
            btnNext.setOnClickListener(this)
            rlWalletHistory.setOnClickListener(this)
            supportLayout.setOnClickListener(this)

            // The distributor line reads as NAME followed by the id_text resource and ID in
            // parentheses; a missing extra comes back null and shows as the word "null".
            val distributorName = intent!!.getStringExtra("NAME")
            val id_text = getString(R.string.id_text)
            val distributorId = intent!!.getStringExtra("ID")
            txtDistributorInfo.text = "$distributorName($id_text$distributorId)"

            val dateTime = intent!!.getStringExtra("DATE_TIME")
            txtDateTime.text = dateTime

            val tx_id = getString(R.string.trans_id)
            val transID = intent!!.getStringExtra("TRANS_ID")
            txtTransId.text = tx_id + transID

            // BALANCE and AMOUNT both get the rupayy resource prefix, loaded separately for each.
            val rupayy = resources.getString(R.string.rupayy)
            val walletBalance = intent!!.getStringExtra("BALANCE")
            txtWalletBalance.text = rupayy + walletBalance

            val rupayy1 = resources.getString(R.string.rupayy)
            val amountTransferred = intent!!.getStringExtra("AMOUNT")
            txtAmountTransferred.text = rupayy1 + amountTransferred

            animBlink = AnimationUtils.loadAnimation(this, R.anim.zoom_in_out)
            animSpin = AnimationUtils.loadAnimation(this, R.anim.spin_image)
            // INFINITE keeps both animations running until onPause clears them.
            animBlink.repeatCount = Animation.INFINITE
            animSpin.repeatCount = Animation.INFINITE
            image_phone.startAnimation(animBlink)
            imgSuccess.startAnimation(animSpin)

        } catch (e: Exception) {
            // A failure here is only logged, so the screen stays up with whatever was bound before
            // the exception, and later access to an unassigned lateinit view throws inside the
            // caught blocks below.
            Crashlytics.logException(e)
        }

    }

    override fun onClick(view: View?) {
        try {
            // Branches are chosen by identity against the stored views; a view matching none does
            // nothing.
            if (view === imgCross) {

                MudraApplication.splashInitRes = ""
                val intent = Intent(mContext, DashboardActivity::class.java)
                // CLEAR_TASK with NEW_TASK empties the task so the dashboard becomes its root and
                // Back cannot return to this screen.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()

            } else if (view === btnNext) {
                MudraApplication.splashInitRes = ""
                val intent = Intent(mContext, DashboardActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()

            } else if (view === rlWalletHistory) {

                // Same exit as the cross and next button, but it first logs an analytics event and
                // sets HISTORY_CHECK to true; apply() saves the value asynchronously.
                MudraApplication.splashInitRes = ""
                MudraApplication.setGoogleEvent(SuccessfulDistibutorMoneyTransfer::class.java.simpleName + "- Move to history", "clicked", " Move to history")

                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("HISTORY_CHECK", true).apply()

                val intent = Intent(mContext, DashboardActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()

            } else if (view === supportLayout) {
                MudraApplication.splashInitRes = ""
                MudraApplication.setGoogleEvent(SuccessfulDistibutorMoneyTransfer::class.java.simpleName + "- Move to support", "clicked", " Move to support")
                // This branch does not call finish(), so Back from the support screen returns
                // here.
                startActivity(Intent(mContext, ContactusActivityNew::class.java))
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.movetodis_successful)

        try {
            mContext = this
            intent = getIntent()
            // Must come after setContentView, since it looks views up by id, and after the intent
            // assignment it reads.
            initViews()

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    public override fun onPause() {
        super.onPause()
        try {
            // Nothing in this class restarts the animations after they are cleared here, so on
            // return both images stay still.
            image_phone.clearAnimation()
            imgSuccess.clearAnimation()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

}
