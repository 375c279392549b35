/*
 * Shows the live photo step, whose capture button asks the hosting ActivityAxisMain to advance
 * with changePage. Clicking it does not take a picture here.
 */
package spice.mudra.axis.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import `in`.calnoria.databinding.FragmentAxisLivePhotoBinding

import spice.mudra.axis.activity.ActivityAxisMain

class LivePhotoFragment : Fragment() {
    companion object {
        val EXTRA_VALUE: String = "TestFragment._EXTRA_VALUE"
        fun newInstance(): LivePhotoFragment{
            return LivePhotoFragment()
        }
    }
    private var _binding: FragmentAxisLivePhotoBinding? = null
    /**
     * Non-null only while the view exists; reading it after onDestroyView throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAxisLivePhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCapture.setOnClickListener {
            // The cast throws if the host is any other activity; the exception is swallowed and
            // the click does nothing.
            try { (activity as ActivityAxisMain).changePage() } catch (e: Exception) { }
        }
    }
}
