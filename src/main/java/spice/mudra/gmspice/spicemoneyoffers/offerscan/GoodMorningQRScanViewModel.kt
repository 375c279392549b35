package spice.mudra.gmspice.spicemoneyoffers.offerscan

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import com.google.gson.JsonObject
import java.util.HashMap
import spice.mudra.network.Resource

class GoodMorningQRScanViewModel(application: Application) : AndroidViewModel(application) {

    private val offerScanRepository = OfferScanRepository(application)

    /**
     * Declared var, so replacing this object drops observers attached to the previous one.
     */
    var offerScanResultLiveData = MediatorLiveData<Resource<JsonObject>>()

    fun getQrScanResult(header: HashMap<String, String>, obj: JsonObject) {

        // Each call adds another repository source to the same mediator, and every source pushes
        // into one LiveData, so observers see results from all scans so far.
        offerScanResultLiveData.addSource(offerScanRepository.getQRScanResult(header,
            obj)) {
            offerScanResultLiveData.value = it
        }

    }

}
