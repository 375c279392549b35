/*
 * Exposes QR scan results to observers through one mediator LiveData that outlives individual
 * requests. Each getQrScanResult call fetches a fresh repository source and wires it into the
 * mediator, keeping a reference so that a later call can detach it.
 */
package spice.mudra.gmspice.spicemoneyoffers.offerscan

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.google.gson.JsonObject
import java.util.HashMap
import spice.mudra.network.Resource

class GoodMorningQRScanViewModel(application: Application) : AndroidViewModel(application) {

    private val offerScanRepository = OfferScanRepository(application)

    var offerScanResultLiveData = MediatorLiveData<Resource<JsonObject>>()

    private var qrScanSource: LiveData<*>? = null

    fun getQrScanResult(header: HashMap<String, String>, obj: JsonObject) {

        // Each call replaces the previous repository source on the same mediator, so observers
        // see results from the latest scan only.
        qrScanSource?.let { offerScanResultLiveData.removeSource(it) }
        val source = offerScanRepository.getQRScanResult(header,
            obj)
        qrScanSource = source
        offerScanResultLiveData.addSource(source) {
            // Forwarded unchanged, so observers see each Resource state the source emits.
            offerScanResultLiveData.value = it
        }

    }

}
