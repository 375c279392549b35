/*
 * A bottom-anchored dialog fragment that shows how-to-claim details from a KnowMore object, in its
 * en block or its hi block. newInstance packs the KnowMore, a title, a PDF URL and a privileges
 * flag into the arguments. onViewCreated reads them back, sets the title, the privileges label and
 * the PDF button, then calls init. init wires the buttons and the list adapter, then fills the
 * header, footer and description list from the en block; the radio group swaps blocks later. The
 * host hears of a PDF request only through the callback given to setCallback.
 */
package spice.mudra.vip.view.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentHowToClaimDialogBinding
import spice.mudra.gmspice.stagestepper.fromHtml
import spice.mudra.gmspice.stagestepper.setVipGradientBg
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.vip.model.KnowMore
import spice.mudra.vip.view.adapter.BenefitDescriptionAdapter

class HowToClaimDialog : DialogFragment() {

    companion object {
        /**
         * The values travel only in the arguments bundle, so they outlive a recreated fragment.
         * Any of them may be null: a null header becomes an empty title, a null privileges flag
         * counts as not "Y", and a null or empty pdfUrl hides the PDF button.
         */
        fun newInstance(knowMore: KnowMore?, header: String?, pdfUrl: String?, specialPrivileges: String?): HowToClaimDialog {
            return HowToClaimDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("knowMore", knowMore)
                    putString("header", header)
                    putString("pdfUrl", pdfUrl)
                    putString("specialPrivileges", specialPrivileges)
                }
            }
        }
    }

    /**
     * Assigned in onAttach; onStart reads it for the screen width.
     */
    lateinit var mContext: Context
    private var _binding: FragmentHowToClaimDialogBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!
    private var knowMore: KnowMore ?= null
    /**
     * Defaults to a no-op, so tapping the PDF button without setCallback only dismisses the
     * dialog.
     */
    private var isClaimPDF: (Boolean) -> Unit = {}
    private var benefitDescriptionAdapter: BenefitDescriptionAdapter ?= null

    // "¿" stands for the rupee sign, text inside {{ }} is highlighted
    private fun updateDetails(lang: String) {
        // Any value other than "En" falls through to the hi block, which is how the radio
        // listener's "HiEN" selects it.
        if (lang == "En") {
            knowMore?.let {
                // After the highlight markup, the literal text policyNo is swapped for the saved
                // policy number, or removed when none is stored. For example, "Cover policyNo pays
                // {{¿500}}" becomes the number plus a #BF872E-coloured rupee 500.
                if (it.en?.header?.isNotEmpty() == true) {
                    binding.txtHeader.visibility = View.VISIBLE
                    binding.txtHeader.text = it.en?.header.toString()
                        .replace("¿", binding.txtHeader.context.getString(R.string.rupee_symbol))
                        .replace("{{", "<font color='#BF872E'>").replace("}}", "</font>")
                        .replace(
                            "policyNo",
                            defPref()?.getString(Constants.SPICE_VIP_POLICY_NUMBER,"") ?: ""
                        )
                        .fromHtml()
                } else {
                    binding.txtHeader.visibility = View.GONE
                }

                // Only the first footer entry is shown, and its highlighted text is red rather
                // than #BF872E.
                if (it.en?.footer?.isNotEmpty() == true) {
                    binding.txtFooter.visibility = View.VISIBLE
                    binding.txtFooter.text = it.en?.footer?.get(0).toString()
                        .replace("¿", binding.txtFooter.context.getString(R.string.rupee_symbol))
                        .replace("{{", "<font color='red'>").replace("}}", "</font>")
                        .fromHtml()
                } else {
                    binding.txtFooter.visibility = View.GONE
                }

                // Passes the description list as it is, null included, and the adapter is null
                // until init creates it.
                benefitDescriptionAdapter?.submitList(it.en?.description)

            }
        } else {
            knowMore?.let {
                if (it.hi?.header?.isNotEmpty() == true) {
                    binding.txtHeader.visibility = View.VISIBLE
                    binding.txtHeader.text = it.hi?.header.toString()
                        .replace("¿", binding.txtHeader.context.getString(R.string.rupee_symbol))
                        .replace("{{", "<font color='#BF872E'>").replace("}}", "</font>")
                        .replace("policyNo", defPref()?.getString(Constants.SPICE_VIP_POLICY_NUMBER,"") ?: "").fromHtml()
                } else {
                    binding.txtHeader.visibility = View.GONE
                }

                if (it.hi?.footer?.isNotEmpty() == true) {
                    binding.txtFooter.visibility = View.VISIBLE
                    binding.txtFooter.text = it.hi?.footer?.get(0).toString()
                        .replace("¿", binding.txtFooter.context.getString(R.string.rupee_symbol))
                        .replace("{{", "<font color='red'>").replace("}}", "</font>").fromHtml()
                } else {
                    binding.txtFooter.visibility = View.GONE
                }
                benefitDescriptionAdapter?.submitList(it.hi?.description)

            }
        }

    }

    fun init() {
        binding.btnOkay.setVipGradientBg()
        binding.imgClose.setOnClickListener { dismiss() }
        knowMore?.let {
            // The language choice is offered only when both blocks exist; with a null knowMore the
            // group keeps its layout visibility.
            if (it.en != null && it.hi != null) {
                binding.rdgPlans.visibility = View.VISIBLE
            } else {
                binding.rdgPlans.visibility = View.GONE
            }
        }
        // Any checked id other than rdEnglish selects the hi block.
        binding.rdgPlans.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rdEnglish) {
                updateDetails("En")
            } else {
                updateDetails("HiEN")
            }
        }

        benefitDescriptionAdapter = BenefitDescriptionAdapter()
        binding.recyclerClaims.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = benefitDescriptionAdapter
        }
        binding.btnHowToClaim.setOnClickListener {
            // The callback always receives true and runs before the dialog is dismissed.
            isClaimPDF.invoke(true)
            dismiss()
        }
        binding.btnOkay.setOnClickListener { dismiss() }

        updateDetails("En")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the title bar; this is done in onCreateDialog, where the window exists but has
        // no content yet.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            // Outside taps never cancel the dialog, so it closes through the close icon, Okay or
            // the PDF button. Any exception is only logged.
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHowToClaimDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the root view regains focus each time the dialog returns.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()
        try {
            dialog?.window?.apply {
                // The window spans the full screen width, wraps its height and sits at the bottom;
                // a failure is logged to Crashlytics instead of crashing.
                setLayout(mContext.resources.displayMetrics.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(R.style.DialogAnimation)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            setDimAmount(Constants.DIALOG_BACK_RANGE)
        }
        arguments?.apply {
            // From API 33 the typed getParcelable is used. Earlier versions cast the untyped
            // result, which gives null for anything that is not a KnowMore.
            knowMore = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable("knowMore", KnowMore::class.java) else getParcelable<Parcelable>("knowMore") as? KnowMore
            val pdfUrl = getString("pdfUrl")
            val header = getString("header")
            val specialPrivileges = getString("specialPrivileges") ?: ""
            // Uses the same ¿ and {{ }} conversion as the header, but without the policyNo
            // substitution.
            binding.txtTitle.text = (header ?: "").replace("¿", binding.txtTitle.context.getString(R.string.rupee_symbol)).replace("{{", "<font color='#BF872E'>").replace("}}", "</font>").fromHtml()

            // Only the exact string "Y" shows the privileges label.
            if (specialPrivileges == "Y") {
                binding.txtPrivileges.visibility = View.VISIBLE
            } else {
                binding.txtPrivileges.visibility = View.GONE
            }

            if (pdfUrl.isNullOrEmpty()) {
                binding.btnHowToClaim.visibility = View.GONE
            } else {
                binding.btnHowToClaim.visibility = View.VISIBLE
            }
        }
        // Called after knowMore is read, because init checks both blocks to decide whether to show
        // the radio group.
        init()
    }

    /**
     * The callback is held only in memory, not in the arguments, so a recreated dialog falls back
     * to the no-op.
     */
    fun setCallback(isClaimPDF: (Boolean) -> Unit) {
        this.isClaimPDF = isClaimPDF
    }

}
