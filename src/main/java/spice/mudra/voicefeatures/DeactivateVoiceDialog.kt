package spice.mudra.voicefeatures

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.databinding.DialogDeactivateBinding
import spice.mudra.miniplans.model.VoiceDeactivateReasons
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref

/**
 * Asks why voice receipts are being switched off. The reasons are the ones VoiceReceiptSettingsMore
 * cached under VOICE_DEACTIVE_REASONS_NEW (the "data" list of the reasons call, each with an id
 * and a reason); the chosen one goes back through DeactivateCallBack.
 */
class DeactivateVoiceDialog : DialogFragment() {
    private var _binding: DialogDeactivateBinding? = null
    private val binding: DialogDeactivateBinding
        get() = _binding!!

    private var listener: DeactivateCallBack? = null
    private val reasonTexts = ArrayList<String>()
    private val reasonCodes = ArrayList<String>()

    companion object {
        @JvmStatic
        fun newInstance() = DeactivateVoiceDialog()
    }

    fun bindListener(listener: DeactivateCallBack) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogDeactivateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val json = defPref()?.getString(Constants.VOICE_DEACTIVE_REASONS_NEW, "")
            val data = Gson().fromJson(json, VoiceDeactivateReasons::class.java)?.data
            if (data != null && data.isJsonArray) {
                for (element in data.asJsonArray) {
                    val item = element.asJsonObject
                    reasonCodes.add(item.get("id")?.asString ?: "")
                    reasonTexts.add(item.get("reason")?.asString ?: "")
                }
            }
            binding.spnReason.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, reasonTexts)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding.btnDeactivate.setOnClickListener {
            val position = binding.spnReason.selectedItemPosition
            if (position in reasonCodes.indices) {
                listener?.onDeactivateCall(reasonTexts[position], reasonCodes[position])
            } else {
                Toast.makeText(requireContext(), "Please select any reason to deactivate", Toast.LENGTH_SHORT).show()
            }
        }
        binding.llNotNow.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
