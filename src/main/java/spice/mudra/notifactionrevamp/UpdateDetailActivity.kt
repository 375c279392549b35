/*
 * Shows the details of one sales interaction. onCreate inflates the layout through data binding,
 * and setUI then copies the companion object's fields into the views, fills the grid with the file
 * paths and loads the profile image with Glide. The companion fields are static, so they must be
 * set before the activity starts, as UpdateNotiFragment does, and they keep the last values
 * written.
 */
package spice.mudra.notifactionrevamp

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityUpdateDetailBinding
import spice.mudra.notifactionrevamp.adapter.GridAdapter

class UpdateDetailActivity  : AppCompatActivity() {

    var mBinding : ActivityUpdateDetailBinding? = null
    var url : String = ""
    var customAdapter: GridAdapter? = null

    companion object {
        var filePath : ArrayList<String>? = null
        var saleId : String = ""
        var name : String = ""
        var otherComment : String = ""
        var intrType : String = ""
        var product : String = ""
        var salesProfile : String = ""
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_update_detail)
        setUI()
    }

    private fun setUI() {
        mBinding?.tvSaleId?.text = "ID: $saleId"
        // An empty name hides its view instead of showing a blank row.
        if(name.isNotEmpty()){
            mBinding?.tvName?.text = name
        }else{
            mBinding?.tvName?.setVisibility(View.GONE)
        }
        mBinding?.tvProduct?.text = product
        mBinding?.tvComment?.text = otherComment
        mBinding?.tvType?.text = intrType
        mBinding?.ivback?.setOnClickListener { onBackPressed() }
        // The grid is only filled when at least one path exists; if the adapter throws, the
        // exception is logged and the grid stays empty.
        if (filePath != null && filePath?.size!! > 0) {
            try {
                customAdapter = GridAdapter(
                    this,
                    filePath!!
                )
                mBinding?.grid?.adapter = customAdapter

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        mBinding?.let {
            // When the profile image cannot be loaded, the default user icon is shown.
            Glide.with(this).load(salesProfile).error(R.drawable.ic_user_icon).into(it.ivSaleImage)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
