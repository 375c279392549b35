/*
 * Shows a bottom-anchored dialog that reviews the chosen service packs, with payable and total
 * amounts, discount, wallet balance and terms, and reports whether the user confirmed or
 * cancelled. Callers build it with newInstance, which stores the inputs in a Bundle, and register
 * a listener with setCallback. onCreateView reads the arguments back, and onViewCreated sets up
 * the pack list and the payment-mode group before wiring clicks and filling the views. The
 * paymentMode field is shared between the wallet rows and the buttons: it starts at 0, becomes 1
 * or 2 when a wallet row is tapped, and is passed to the callback together with the confirm or
 * cancel flag.
 */
package spice.mudra.servicepacks.view

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentServicePlanConfirmationBinding
import spice.mudra.gmspice.stagestepper.setVipRoundedGradientBg
import spice.mudra.servicepacks.model.ReviewPacksResponse
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.getNudgesData

class ServicePlanConfirmationFragment : DialogFragment() {
    private var pref: SharedPreferences? = null
    private var _binding: FragmentServicePlanConfirmationBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so every view access must happen from
     * onCreateView onward.
     */
    private val binding get() = _binding!!

    private var packDetails: ReviewPacksResponse? = null
    private var finalDiscount: String? = null
    /**
     * Nullable in type, but once arguments exist it is always set, because getDouble falls back to
     * 0.0 when the key is missing.
     */
    private var finalTotalAmount : Double?= null
    private var packTotalAmount: String? = null
    private var isSPP3: Boolean = false
    private var servicePackAdapter: ServicePackAdapter? = null
    lateinit var mContext: Context
    /**
     * Set to 1 by the llMyWallet row and 2 by the llDistributorWallet row; it stays 0 if neither
     * is tapped.
     */
    var paymentMode : Int = 0
    /**
     * The default lambda ignores both arguments, so without setCallback the buttons only dismiss
     * the dialog.
     */
    private var isCallBack : ((Int, Boolean) -> Unit) = {pmntMde,status->}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for onStart, which reads the display metrics; being lateinit, any use before attach
        // throws.
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before the window's content is set, which is why it is done
        // here on the freshly created dialog.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()

        try {
            val dialog = dialog
            if (dialog != null) {
                val window = dialog.window
                if (window != null) {
                    val metrics = mContext.resources.displayMetrics
                    val width = metrics.widthPixels
                    val height = metrics.heightPixels
                    // Full width, 85% of the screen height
                    window.setLayout(
                        width,
                        (height * 0.85).toInt()
                    )
                    // With the full-width, 85%-height layout pinned to the bottom, a 2400 px tall
                    // screen gives a 2040 px sheet and leaves the top 360 px uncovered.
                    window.setGravity(Gravity.BOTTOM)
                    window.setWindowAnimations(R.style.DialogAnimation)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentServicePlanConfirmationBinding.inflate(inflater, container, false)
        pref = defPref()
        arguments?.let {
            // The typed getParcelable overload exists only from API 33; older devices use the
            // untyped overload with a type argument.
            packDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("reviewPacksResponse", ReviewPacksResponse::class.java)
            } else {
                it.getParcelable<ReviewPacksResponse>("reviewPacksResponse")
            }

            finalTotalAmount = it.getDouble("finalTotalAmount",0.0)
            finalDiscount= it.getString("finalDiscount")
            packTotalAmount= it.getString("packTotalAmount")
            // getBoolean defaults to false, so a missing key behaves as the non-SPP3 flow.
            isSPP3 = it.getBoolean("isSPP3")
        }

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setLifecycleOwner(this)
        // Replaces the default dialog window background with a transparent one, so only the
        // inflated layout draws behind the content.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        dialog?.window?.setDimAmount(Constants.DIALOG_BACK_RANGE)
        servicePackAdapter = ServicePackAdapter()
        binding.recyclerViewPack.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = servicePackAdapter
        }
        // In the SPP3 flow Confirm starts disabled and the payment group is shown;
        // onCheckedChanged enables Confirm once a wallet is picked, so paymentMode is 1 or 2 by
        // the time it can be tapped.
        if (isSPP3) {
            binding.btnConfirmBuy.isEnabled=false
            binding.groupPaymentMode.visibility= View.VISIBLE
        } else {
            binding.btnConfirmBuy.isEnabled=true
            binding.groupPaymentMode.visibility= View.GONE
        }

        clickListener()
        setPreValues()
    }

    private fun clickListener() {
        try {
            binding.btnConfirmBuy.setOnClickListener {
                // The dialog is dismissed before the callback runs, and the callback gets the
                // current paymentMode with true for confirm.
                dismiss()
                isCallBack(paymentMode,true)
            }

            binding.btnCancel.setOnClickListener {
                dismiss()
                isCallBack(paymentMode,false)
            }

            binding.txtTerms.setOnClickListener {
                try {
                    // Tapping the terms header toggles llTerms and swaps the arrow icon; expanding
                    // also scrolls the container to the bottom.
                    if (binding.llTerms.visibility == View.VISIBLE) {
                        binding.llTerms.visibility = View.GONE
                        binding.txtTerms.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_expand_down,
                            0
                        )
                    } else {
                        binding.llTerms.visibility = View.VISIBLE
                        binding.txtTerms.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_expand_up,
                            0
                        )
                        binding.bsServicePack.run {
                            // Posting the scroll delays it until after the next layout pass, so
                            // the newly visible llTerms height is included when scrolling down.
                            post {
                                fullScroll(View.FOCUS_DOWN)
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }

            binding.llMyWallet.setOnClickListener {
                paymentMode = 1
                onCheckedChanged(true)
            }
            binding.llDistributorWallet.setOnClickListener {
                paymentMode = 2
                onCheckedChanged(false)

            }

        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Keeps the two radio buttons mutually exclusive by setting both by hand, and enables Confirm
     * on the first selection in the SPP3 flow.
     */
    fun onCheckedChanged(isMyWallet: Boolean) {

        if (!binding.btnConfirmBuy.isEnabled)
            binding.btnConfirmBuy.isEnabled = true

        if (isMyWallet) {
            binding.rbMyWallet.isChecked = true
            binding.rbDistributorWallet.isChecked = false
        } else {
            binding.rbDistributorWallet.isChecked = true
            binding.rbMyWallet.isChecked = false

        }
    }

    private fun setPreValues() {

        packDetails?.run {
            // The badge shows only for a non-null, non-empty value other than the exact string
            // "0"; for example "10" renders "10% discount".
            if (finalDiscount != null && finalDiscount!!.isNotEmpty() && finalDiscount != "0") {
                binding.txtDiscount.visibility = View.VISIBLE
                binding.txtDiscount.text = "${finalDiscount}% discount"
                updateDiscountText()

            }

            try {
                finalTotalAmount?.run {
                    // Inside this run block, this is the Double, while getString still resolves to
                    // the fragment's resource lookup.
                    binding.txtPayableAmountValue.text = "${getString(R.string.rupee_symbol)}${this}"

                    packTotalAmount?.run {
                        binding.txtTotalCostValue.text = "${getString(R.string.rupee_symbol)}${this}"
                    }

                    // Difference between the list total and the payable amount, e.g.
                    // packTotalAmount "1200" and finalTotalAmount 1000.0 give 200.0. A non-numeric
                    // packTotalAmount throws here and is caught below, leaving the discount line
                    // unset; a null packTotalAmount hides the discount line.
                    val totalDiscount = packTotalAmount?.toDouble()?.minus(finalTotalAmount!!)
                    if (totalDiscount != null) {
                        binding.txtTotalDiscountValue.text =
                            "- ${getString(R.string.rupee_symbol)}${totalDiscount}"
                    } else {
                        binding.txtTotalDiscount.visibility = View.GONE
                        binding.txtTotalDiscountValue.visibility = View.GONE
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

            // walletBal, selectedPlan and termCondition are read from packDetails, the receiver of
            // the outer run block.
            walletBal?.run {
                binding.txtWalletBalanceValue.text = "${getString(R.string.rupayy)}${this}/-"
            }

            selectedPlan?.run {
                servicePackAdapter?.submitList(this)
            }

            termCondition?.run {
                // One LayoutParams object is shared by every term TextView, with margins of 0
                // left, 10 top, 5 right and 10 bottom in pixels.
                val linearLayout = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                val margin5 = 5
                linearLayout.setMargins(0, 10, margin5, 10)
                // Each term becomes a bullet-prefixed grey TextView appended to llTerms in list
                // order.
                this.forEach {
                    TextView(requireContext()).apply {
                        layoutParams = linearLayout
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.grey))
                        textSize = 14f
                        text = "\u2022 ${it.tnc}"
                        binding.llTerms.addView(this)
                    }
                }

            }

        }

    }

    /**
     * Picks the VIP gradient style only when isVipUser is "Y", the first entry parsed from
     * servicePackNudge is "Y" and the VIP period has not ended; otherwise the badge uses the green
     * background with white text.
     */
    private fun updateDiscountText() {
        val status = defPref()?.getString("isVipUser", "")
        val servicePackSubscription =
            getNudgesData(defPref(this)?.getString("servicePackNudge", ""))
        val vipEnded = defPref(this)?.getString("vipEnded", "")
        val parts = (vipEnded ?: "").split("|")
        // The end flag is the second pipe-separated field, so "x|Y" counts as ended, while an
        // empty or single-field value counts as not ended.
        val isEnded = parts.getOrElse(1) { "" } == "Y"
        if (status == "Y" && servicePackSubscription.isNotEmpty()
            && servicePackSubscription.getOrNull(0) == "Y" && !isEnded
        ) {
            with(binding.txtDiscount) {
                setPadding(15, 5, 15, 5)
                setPadding(10, 0, 10, 0)
                setVipRoundedGradientBg(this)
                setTextColor(Color.BLACK)
            }
        } else {
            with(binding.txtDiscount) {
                background = ContextCompat.getDrawable(context, R.drawable.green_background)
                setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * Replaces the listener. It is not stored in the arguments, so a fragment rebuilt by the
     * system falls back to the default no-op lambda until setCallback is called again.
     */
    fun setCallback(isCallBack : ((Int,Boolean) -> Unit)){
        this.isCallBack = isCallBack
    }

    companion object {

        /**
         * The Bundle keys written here must match the ones read in onCreateView; finalDiscount and
         * packTotalAmount may be null, which hides the discount badge and the total-discount row
         * respectively.
         */
        fun newInstance(
            model: ReviewPacksResponse,
            finalTotalAmount: Double,
            finalDiscount: String?,
            packTotalAmount: String?,
            isSPP3: Boolean
        ): ServicePlanConfirmationFragment {
            val fragment = ServicePlanConfirmationFragment()
            val bundle = Bundle()
            bundle.putDouble("finalTotalAmount", finalTotalAmount)
            bundle.putString("packTotalAmount", packTotalAmount)
            bundle.putString("finalDiscount", finalDiscount)
            bundle.putParcelable("reviewPacksResponse", model)
            bundle.putBoolean("isSPP3", isSPP3)
            fragment.arguments = bundle
            return fragment
        }
    }

}
