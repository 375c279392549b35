package spice.mudra.aob4.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import `in`.calnoria.databinding.FragmentWorkLocationConfirmDialogBinding

/**
 * Tells the agent that the workplace location was taken, after the location step of the
 * workplace screen reports it; a tap outside closes it.
 */
class WorkLocationConfirmDialog : DialogFragment() {

    private lateinit var binding: FragmentWorkLocationConfirmDialogBinding

    fun newInstance(): WorkLocationConfirmDialog = WorkLocationConfirmDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWorkLocationConfirmDialogBinding.inflate(inflater, container, false)
        isCancelable = true
        return binding.root
    }
}
