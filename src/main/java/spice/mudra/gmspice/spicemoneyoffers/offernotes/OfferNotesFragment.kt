/*
 * Shows offer notes from a scan result passed as JSON under "qrScanSucessData". Gson turns it into
 * an OfferScanModel, and each of its offerDetails entries holds a nested JSON string that org.json
 * reads for the heading and the Notes list. Any exception inside setData is swallowed, so the
 * views can end up partly filled.
 */
package spice.mudra.gmspice.spicemoneyoffers.offernotes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentOfferNotesBinding
import org.json.JSONObject
import spice.mudra.gmspice.spicemoneyoffers.offerscan.OfferScanModel

class OfferNotesFragment : Fragment() {
    private lateinit var binding: FragmentOfferNotesBinding

    private lateinit var offerScanModel: OfferScanModel
    private fun setData() {
        offerScanModel.apply {
            offerDetails?.apply{
                // Each entry overwrites the same views, so the last entry's content is what is
                // shown.
                for (offerDetails in this) {
                    // The code expects heading.head, heading.body and a Notes array. If any of
                    // these is missing, a JSONException is thrown, and fields set before it keep
                    // their values.
                    val jsonObject = JSONObject(offerDetails.offerDetails)

                    binding.txtNotes.setText("Note:"+offerDetails.offerHeading)
                    binding.txtOfferTittle.text = jsonObject.getJSONObject("heading").getString("head")
                    binding.txtOfferDesc.text = jsonObject.getJSONObject("heading").getString("body");
                    val str = StringBuilder();
                    val notesList = jsonObject.getJSONArray("Notes")
                    val listLength = notesList.length()
                    // For Notes ["A","B"], the text becomes "• A\n• B\n", with a trailing newline.
                    for (i in 0 until listLength) {
                        str.append("\u2022")
                        str.append(" " + notesList.getString(i))
                        str.append("\n")
                    }
                    binding.txtNotesDesc.text = str.toString()
                }
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_offer_notes,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = arguments?.getString("qrScanSucessData")
        // offerScanModel is lateinit and is assigned here, so setData must only be called after
        // this line.
        offerScanModel = Gson().fromJson(data, OfferScanModel::class.java)
        try {
            setData()
        }catch (e:Exception){

        }
    }
}
