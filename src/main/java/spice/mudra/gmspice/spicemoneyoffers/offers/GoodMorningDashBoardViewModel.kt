/*
 * Holds three MediatorLiveData outputs that screens observe, each fed by a repository built once
 * in init from the Application. Each fetch method hands the caller's header map to its repository
 * and adds the returned LiveData as a source of the matching output. Init-dashboard and QR scan
 * results are forwarded unchanged, while dashboard results are converted from
 * GoodMorningDashboardModel to GoodMorningDashBoardEntitiy before they are published.
 */
package spice.mudra.gmspice.spicemoneyoffers.offers

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import com.google.gson.JsonObject
import spice.mudra.gmspice.spicemoneyoffers.offerscan.OfferScanRepository
import spice.mudra.network.Resource

class GoodMorningDashBoardViewModel(application: Application) :
   AndroidViewModel(application)

{
   private  val goodMornigDashboardRepository:GoodMornigDashboardRepository
   private  val goodMorningInitDashboardRepository:GoodMorningInitDashboardRepository

   /**
    * Publishes dashboard results already mapped to the entity type, keeping status and message
    * from the repository Resource.
    */
   var dashboardOffersLiveData: MediatorLiveData<Resource<GoodMorningDashBoardEntitiy>> = MediatorLiveData()
   var dashboardInitLiveData: MediatorLiveData<Resource<GoodMorningDashboardInitModel>> = MediatorLiveData()
   private val offerScanRepository: OfferScanRepository
   var offerScanResultLiveData: MediatorLiveData<Resource<JsonObject?>> = MediatorLiveData()

   init {
      goodMornigDashboardRepository= GoodMornigDashboardRepository(application)
      goodMorningInitDashboardRepository= GoodMorningInitDashboardRepository(application)
      offerScanRepository= OfferScanRepository(application)

   }
   /**
    * The mapping below only runs while dashboardOffersLiveData has an active observer, because a
    * MediatorLiveData only watches its sources while it is active.
    */
   fun getDashboard( header:HashMap<String,String>)
   {
      dashboardOffersLiveData.addSource(goodMornigDashboardRepository.getGoodMorningDashboard(header)) {
         // A String payload holds no dashboard, so only status and message are passed on
         if(it.data is String)
         {
            dashboardOffersLiveData.value= Resource(it.status,null,it.message)
         }
         else{
            // Any other data is read as GoodMorningDashboardModel; none (loading, an error) maps to
            // no dashboard.
            var convertedData=Resource(it.status,mapDashBoardModelTOEntity((it.data as? GoodMorningDashboardModel)),it.message)
            dashboardOffersLiveData.value=convertedData
         }
      }

   }
   fun getInitDashboard( header:HashMap<String,String>)
   {
      dashboardInitLiveData.addSource(goodMorningInitDashboardRepository.getGoodMorningInitDashboard(header)) {
          dashboardInitLiveData.value=it
      }

   }
   /**
    * obj is handed to the repository along with the header map, and each result is forwarded
    * unchanged as a Resource whose JsonObject may be null.
    */
   fun getQrScanResult(header:HashMap<String,String>,obj: JsonObject) {
      offerScanResultLiveData.addSource(offerScanRepository.getQRScanResult(header, obj)) {
         offerScanResultLiveData.value=it
      }
   }
}
