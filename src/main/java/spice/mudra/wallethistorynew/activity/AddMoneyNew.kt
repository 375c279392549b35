/*
 * Shows the add-money screen through data binding, opens the wallet summary when its summary view
 * is tapped, and sets up the toolbar's back arrow and title.
 */
package spice.mudra.wallethistorynew.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAddMoneyNewBinding

class AddMoneyNew:AppCompatActivity() {
    lateinit var mBinding: ActivityAddMoneyNewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // The binding must be assigned here first, since every listener and the title below
            // read mBinding.
            mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_money_new)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            mBinding.viewSummary.setOnClickListener {
                val intent = Intent(this, WalletSummary::class.java)

                startActivity(intent)
            }
        }catch (e:Exception){
        }
        // The back arrow uses the activity's normal back handling instead of closing the screen in
        // its own way.
        mBinding.toolbar.backArrow.setOnClickListener {
            onBackPressed()
        }
        mBinding.toolbar.titleText.setText("Acme Pay Wallet")
    }
}
