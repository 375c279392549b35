/*
 * Hosts TransferBalanceFragment below a toolbar titled with the move funds string, and the only
 * action this screen handles itself is the back arrow, which closes it. onCreate sets the layout,
 * gets an activity-scoped SpiceMoneyWalletViewModel, configures the toolbar views and adds the
 * fragment only on first creation. Any exception during setup is logged to Crashlytics, and the
 * remaining steps are skipped.
 */
package spice.mudra.movetodistributor.Activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.movetodistributor.TransferBalanceFragment
import spice.mudra.movetodistributor.viewmodel.SpiceMoneyWalletViewModel

class QuadaLinWallet : AppCompatActivity(), View.OnClickListener {
    lateinit var toolbarTitleText: TextView
    lateinit var walletIcon: ImageView
    lateinit var walletBalance: TextView
    lateinit var backArrowImage: ImageView

    private var walletViewModel: SpiceMoneyWalletViewModel? = null

    private lateinit var mToolbar: Toolbar
    lateinit var view: View

    override fun onClick(v: View?) {
        try {
            // Identity comparison: only the back arrow view registered in onCreate triggers
            // finish, and taps from any other view are ignored.
            if (v === backArrowImage) {
                finish()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.spice_money_wallet)

        try {

            // ViewModelProviders.of(this) scopes the model to this activity, so the same instance
            // is returned after a configuration change.
            walletViewModel = ViewModelProviders.of(this).get(SpiceMoneyWalletViewModel::class.java)


            mToolbar = findViewById(R.id.toolbar) as Toolbar

            setSupportActionBar(mToolbar);
            // Lookups below start from the toolbar's root view, which covers the whole window
            // hierarchy, so these ids need not sit inside the toolbar itself.
            view = mToolbar.rootView

            toolbarTitleText = view.findViewById(R.id.title_text) as TextView
            walletIcon = view.findViewById(R.id.wallet_icon) as ImageView
            walletBalance = view.findViewById(R.id.walet_balance) as TextView
            // The wallet balance and wallet icon in the shared toolbar layout are hidden on this
            // screen.
            walletBalance.visibility = View.GONE
            walletIcon.visibility = View.GONE
            backArrowImage = view.findViewById(R.id.back_arrow) as ImageView
            backArrowImage.setOnClickListener(this)
            toolbarTitleText.text = getString(R.string.move_funds)

            // The fragment is added only on first creation; on recreation the fragment manager
            // restores the previous one in frame_container.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                        .add(R.id.frame_container, TransferBalanceFragment())
                        .commit()
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

}
