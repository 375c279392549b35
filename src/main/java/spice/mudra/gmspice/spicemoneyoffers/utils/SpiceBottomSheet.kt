/*
 * Hosts any given fragment inside a bottom sheet dialog. Callers set the child with addFragment,
 * then call showBottomSheet. Once the view exists, onViewCreated places that child into the
 * layout's container. addFragment must therefore be called before the view is created, because the
 * child is read only at that point.
 */
package spice.mudra.gmspice.spicemoneyoffers.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.calnoria.R
import `in`.calnoria.databinding.ViewBottomSheetBinding

class SpiceBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding : ViewBottomSheetBinding
    /**
     * Set only through addFragment; if it was never set, onViewCreated adds no child.
     */
    private lateinit var fragment: Fragment

    /**
     * Returns this so the call can chain straight into showBottomSheet.
     */
    fun addFragment(fragment: Fragment) : SpiceBottomSheet {
        this.fragment = fragment
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with attachToParent false because the fragment system attaches the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_bottom_sheet, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (::fragment.isInitialized) {
            childFragmentManager.beginTransaction().apply {
                // Uses the child fragment manager, so the child's lifecycle follows this sheet;
                // replace removes any earlier child in the container.
                replace(binding.container.id,fragment)
                commit()
            }
        }
    }

    fun showBottomSheet(manager: FragmentManager, tag: String){
        manager.beginTransaction().apply {
            // Adds the sheet by tag only, with no container; the commit runs later, not
            // immediately.
            add(this@SpiceBottomSheet,tag)
            commit()
        }
    }
}
