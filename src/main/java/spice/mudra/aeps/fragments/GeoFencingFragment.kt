/*
 * Shows a dialog that the user cannot cancel, with a title, a message, a solution text and a
 * numbered list of solution steps. A caller builds it with newInstance, which stores the four
 * strings in the arguments bundle. onViewCreated reads them back, renders the first three as HTML,
 * and turns the pipe-separated list into one TextView per item. The binding exists only between
 * onCreateView and onDestroyView. Exceptions raised while filling the views are logged to
 * Crashlytics and not rethrown.
 */
package spice.mudra.aeps.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.databinding.FragmentGeoFencingBinding
import spice.mudra.gmspice.stagestepper.fromHtml

class GeoFencingFragment : DialogFragment() {

    private var _binding: FragmentGeoFencingBinding? = null
    /**
     * This accessor throws if it is used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private fun addSolutionList(gfSolutionList: String) {
        try {

            // Numbering starts at 1. For example, "Turn on GPS|Retry" becomes "1. Turn on GPS" and
            // "2. Retry". An empty list string still gives one row reading "1. ".
            var counter = 1
            gfSolutionList.split("|").forEach {
                val textView = TextView(requireContext())
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(10, 10, 10, 4)
                textView.layoutParams = layoutParams
                textView.text = "${counter++}. $it"
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                binding.llSolutionList.addView(textView)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * This is an instance method, so the caller needs an existing fragment to build a new one.
     * Null values are stored as they are and are later shown as empty text.
     */
    fun newInstance(
        gfTitle: String?,
        gfMsg: String?,
        gfSolution: String?,
        gfSolutionList: String?
    ): GeoFencingFragment {
        val args = Bundle()
        args.putString("gfTitle", gfTitle)
        args.putString("gfMsg", gfMsg)
        args.putString("gfSolution", gfSolution)
        args.putString("gfSolutionList", gfSolutionList)
        val fragment = GeoFencingFragment()
        fragment.arguments = args
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGeoFencingBinding.inflate(inflater, container, false)
        // Back presses and outside touches do not close the dialog; only the close icon and the
        // okay button do.
        this.isCancelable = false
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here keeps the fragment from holding on to the destroyed view
        // hierarchy.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog window exists by then. The window takes full
        // width, and its transparent background leaves only the layout's own background visible.
        dialog?.window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Missing arguments become empty strings, so fromHtml and addSolutionList never
            // receive null.
            val gfTitle = requireArguments().getString("gfTitle") ?: ""
            val gfMsg = requireArguments().getString("gfMsg") ?: ""
            val gfSolution = requireArguments().getString("gfSolution") ?: ""
            val gfSolutionList = requireArguments().getString("gfSolutionList") ?: ""

            binding.txtTitle.text = fromHtml(gfTitle)
            binding.txtMsg.text = fromHtml(gfMsg)
            binding.txtSolution.text = fromHtml(gfSolution)
            addSolutionList(gfSolutionList)

            binding.imgClose.setOnClickListener {
                dismiss()
            }

            binding.btnOkay.setOnClickListener {
                dismiss()
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
