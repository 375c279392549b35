/*
 * Shows six fixed device entries in a vertical RecyclerView and opens a success dialog when
 * proceed is tapped. onCreate inflates the binding and builds the list through setAdapter before
 * wiring the button. The adapter gets the same list instance that the activity keeps in mList.
 */
package spice.mudra.aeps.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.calnoria.databinding.ActivitySelectDeviceTypeBinding
import spice.mudra.aeps.adapters.SelectDeviceTypeAdapter
import spice.mudra.aeps.aepsdevicebinding.fragments.DeviceSuccessNewDialog
import spice.mudra.aeps.models.DeviceItem

class AEPSSelectDeviceTypeActivity : AppCompatActivity() {
    private var _binding: ActivitySelectDeviceTypeBinding? = null

    private var mAdapter: SelectDeviceTypeAdapter? = null

    private var mList: ArrayList<DeviceItem>? = null

    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySelectDeviceTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setAdapter()
        binding.textViewProceed?.setOnClickListener {
            val bundle = Bundle()

            // The dialog is built from an empty Bundle, so this screen passes it no arguments.
            val successSheet = DeviceSuccessNewDialog.newInstance(bundle)
            successSheet.show(supportFragmentManager, "WalletAdvisoryDialog")
        }
    }

    /**
     * Every entry starts unselected (false). Calling this again replaces both the list and the
     * adapter rather than appending to them.
     */
    fun setAdapter() {
        mList = ArrayList()
        val item1 = DeviceItem("Morpho", false)
        val item2 = DeviceItem("Precision", false)
        val item3 = DeviceItem("Secugen", false)
        val item4 = DeviceItem("Evolute", false)
        val item5 = DeviceItem("Startek", false)
        val item6 = DeviceItem("Talvik", false)

        mList?.add(item1)
        mList?.add(item2)
        mList?.add(item3)
        mList?.add(item4)
        mList?.add(item5)
        mList?.add(item6)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerTransaction?.layoutManager = layoutManager
        mList?.let { mAdapter = SelectDeviceTypeAdapter(this, it) }
        binding.recyclerTransaction?.adapter = mAdapter
    }
}
