/*
 * Shows a discount offer with a message and a percentage, and reports the user's choice through a
 * callback. A caller builds it with newInstance, registers a Boolean callback with setCallback,
 * and onViewCreated fills the message and calls updateDiscountText to style the percentage. Either
 * button dismisses the dialog first, then passes true for add-more or false for cancel.
 */
package spice.mudra.servicepacks.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentDiscountAlertDialogBinding
import spice.mudra.gmspice.stagestepper.fromHtml
import spice.mudra.gmspice.stagestepper.setVipGradientText
import spice.mudra.utils.defPref
import spice.mudra.utils.getNudgesData

class  DiscountAlertDialog : DialogFragment() {

    private var _binding: FragmentDiscountAlertDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * Stays a no-op until setCallback replaces it, so the buttons then only dismiss.
     */
    private var isAddMorePack: (Boolean) -> Unit = {}

    /**
     * Runs on an existing instance but returns a separate new dialog, so a callback set on the
     * calling instance is not carried over.
     */
    fun newInstance(msg:String, finalDiscount:String): DiscountAlertDialog {
        val fragment = DiscountAlertDialog()
        val args = Bundle()
        args.putString("msg", msg)
        args.putString("finalDiscount", finalDiscount)
        fragment.arguments = args
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentDiscountAlertDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then, making the dialog span the
        // screen width with no window background.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            val bundle = arguments
            // Without arguments no text is set, but both buttons are still wired below.
            if (bundle != null) {
                val msg = bundle.getString("msg")
                val finalDiscount = bundle.getString("finalDiscount")
                

                if(msg.isNullOrEmpty()){
                    binding.txtMsg.text = getString(R.string.get_extra_thirty_discount).fromHtml()
                }else{
                    binding.txtMsg.text = msg.fromHtml()
                }


                updateDiscountText(finalDiscount)
               
            }

            binding.btnAddMore.setOnClickListener {
                dismiss()
                isAddMorePack.invoke(true)
            }

            binding.btnCancel.setOnClickListener {
                dismiss()
                isAddMorePack.invoke(false)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun updateDiscountText(finalDiscount: String?) {
        val isUserVip=defPref()?.getString("isVipUser","")
        val isServicePackNudge=getNudgesData(this.defPref()?.getString("servicePackNudge",""))
        // second "|"-separated field of the stored value marks an ended VIP membership
        val isVipOpted = (this.defPref()?.getString("vipEnded","") ?: "").split("|").getOrNull(1).orEmpty() == "Y"

        // Gradient needs isVipUser Y, a first nudge entry of Y and no ended flag; for example
        // vipEnded "X|Y" gives pink text even for a VIP user.
        if (isUserVip=="Y" && isServicePackNudge.isNotEmpty() && isServicePackNudge.getOrNull(0)=="Y" && !isVipOpted) {
            binding.txtDiscountValue.setVipGradientText()
        } else {
            binding.txtDiscountValue.apply {
                setTextColor(Color.parseColor("#D83785"))
                setShadowLayer(1.5f, -1f, 1f, Color.parseColor("#0C2EE8"))
            }
        }

        // The percent sign is added here, so callers pass the bare number: "30" shows as 30%.
        binding.txtDiscountValue.text = "$finalDiscount%"
    }

    fun setCallback(isAddMorePack: (Boolean) -> Unit) {
        this.isAddMorePack = isAddMorePack
    }
}
