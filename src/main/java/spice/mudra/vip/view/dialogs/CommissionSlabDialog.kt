/*
 * Shows a bottom-anchored dialog that lists commission slabs. newInstance packs a slab list and an
 * HTML header into the arguments. Once the view exists, onViewCreated calls init, which formats
 * the header into the title, takes the column headings from the first row and hands the remaining
 * rows to VipKMCommissionAdapter. onStart then sizes and places the window, and onDestroyView
 * clears the binding so nothing touches views after they are destroyed.
 */
package spice.mudra.vip.view.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentCommissionSlabDialogBinding
import spice.mudra.gmspice.stagestepper.fromHtml
import spice.mudra.gmspice.stagestepper.setVipGradientBg
import spice.mudra.vip.model.Benefits
import spice.mudra.vip.model.CommissionTableData
import spice.mudra.vip.view.adapter.VipKMCommissionAdapter

class CommissionSlabDialog : DialogFragment() {
    private var benefit: Benefits? = null

    private var _binding: FragmentCommissionSlabDialogBinding? = null

    /**
     * Non-null access to _binding; it throws if read before onCreateView or after onDestroyView,
     * so it is only valid inside the view lifetime.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * Arguments travel in a Bundle so they are restored if the system recreates the fragment;
         * a null header is shown as empty text by init.
         */
        fun newInstance(
            commissionsList: java.util.ArrayList<CommissionTableData>,
            header: String?
        ): CommissionSlabDialog {
            val fragment = CommissionSlabDialog()
            val args = Bundle()
            args.putParcelableArrayList("commissionsList", commissionsList)
            args.putString("header",header)


            fragment.arguments = args
            return fragment
        }
    }
    fun init() {
        // Any exception while reading arguments or setting up views is logged to Crashlytics and
        // swallowed, so the dialog stays open with whatever was set before the failure.
        try {
            val bundle: Bundle? = arguments
            if (bundle != null) {

                benefit = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("benefit", Benefits::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("benefit") as? Benefits
                }
                val header = bundle.getString("header")

                binding.txtTitle.text = (header ?: "").replace("\u00bf", binding.txtTitle.context.getString(R.string.rupee_symbol)).replace("{{","").replace("}}","").fromHtml()
            }

            val commissionsList = arguments?.getParcelableArrayList<CommissionTableData?>("commissionsList")

            val commissionAdapter = VipKMCommissionAdapter()
            binding.btnOkay.setVipGradientBg()

            binding.recyclerSpecialPlan.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = commissionAdapter
            }
            // An empty list leaves both headings null and submits nothing, and a one-row list
            // shows headings over an empty slab list.
            if (commissionsList != null) {
                // A first-row value of "Slab|Rate" gives the headings "Slab" and "Rate"; if a part
                // is missing, getOrNull yields null and that heading is blank.
                binding.txtHeading1.text= commissionsList.getOrNull(0)?.value?.split("|")?.getOrNull(0)
                binding.txtHeading2.text=commissionsList.getOrNull(0)?.value?.split("|")?.getOrNull(1)
                // The first row carries the column headings; the rest are the slabs
                commissionAdapter.submitList(commissionsList.filterIndexed { index, _ -> index != 0 })
            }


            binding.imgClose.setOnClickListener {
                dismiss()
            }

            binding.btnOkay.setOnClickListener {
                this.dismiss()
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
        _binding = FragmentCommissionSlabDialogBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs on every start: the window fills the width, wraps its content height, sits at the
     * bottom with the DialogAnimation style, and has a transparent background.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.DialogAnimation)
        }

        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }


}
