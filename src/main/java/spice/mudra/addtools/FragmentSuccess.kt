package spice.mudra.addtools

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.nostra13.universalimageloader.core.ImageLoader

import `in`.calnoria.databinding.FragmentSuccessBinding

/**
 * Shown in ToolsAddActivity once a broadcast is published. Its arguments come from
 * AddCustomersFragment: "message", "count", "bkgImg" and "successMsg".
 */
class FragmentSuccess : Fragment() {

    private var mBinding: FragmentSuccessBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentSuccessBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = arguments?.getString("message") ?: ""
        try {
            (activity as ToolsAddActivity?)?.changeTitle(2)
            mBinding?.textTools?.text = message
            mBinding?.textPrice?.text = arguments?.getString("count") ?: "0"
            mBinding?.textTitle?.text = arguments?.getString("successMsg") ?: ""
            val bkgImg = arguments?.getString("bkgImg")
            if (bkgImg != null) {
                mBinding?.let { ImageLoader.getInstance().displayImage(bkgImg, it.imageBackgroundThought) }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        mBinding?.backArrow?.setOnClickListener { activity?.finish() }
        mBinding?.clShare?.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, message)
                startActivity(Intent.createChooser(intent, null))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
