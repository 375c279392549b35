package spice.mudra.devicerepair

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import `in`.calnoria.R
import spice.mudra.devicerepair.model.ModelComponentWiseCharges

/**
 * The device repair request form (repair_create_layout). Its companion holds what the form
 * collects and what the later repair steps read: the serial number and problem chosen, the
 * component-wise charges and final amount (ComponentWiseCharges, RepairAddressActivity), and the
 * OTP and reference that DmtCommonOtpVerificationActivity confirms the payment with.
 *
 * Written from its callers for the money transfer part (its OTP screen sets receivedOtp and
 * receivedRrefId); the form itself belongs to the device repair part.
 */
class CreateRepairFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.repair_create_layout, container, false)

    companion object {
        @JvmField var enteredSerialNumber: String? = null
        @JvmField var selectedPromCode: String? = null
        @JvmField var selectedPromCodeDesc: String? = null
        @JvmField var selectedProbDescRemark: String? = null
        @JvmField var mCompWiseCharges: ModelComponentWiseCharges? = null
        @JvmField var receivedFinalAmount: String? = null
        @JvmField var receivedOtp: String? = null
        @JvmField var receivedRrefId: String? = null
    }
}
