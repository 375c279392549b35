package spice.mudra.aeps.aepsrevamp.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.example.hoinprinterlib.module.PrinterCallback
import com.tordaza.TordaZa
import `in`.calnoria.R
import spice.mudra.LockDown.postCampaignCallBack
import spice.mudra.activity.EarningDashboardActivity
import spice.mudra.activity.RechargeActivity
import spice.mudra.aeps.models.AEPSResponseModel
import spice.mudra.application.MudraApplication
import spice.mudra.milestones.model.MilestoneofferModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.onebc.adapters.SucesOfferAdapter
import spice.mudra.onebc.adapters.SucessMilestoneAdapter
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.SMARedirectionCommonApi
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.trackEvent
import spice.mudra.utils.pubsub.model.PubsubReqestModel
import spice.mudra.wallethistorynew.responses.Detail

class AEPSBalanceEnquiry : RuntimePermissionsActivity(), View.OnClickListener, VolleyResponse,
    PrinterCallback, postCampaignCallBack {

    private var aepsResponseModel: AEPSResponseModel? = null
    private var adharNumber: String = ""
    private var mobileNumber: String = ""

    private var date: String = ""
    private var time: String = ""
    private var header: ArrayList<String> = ArrayList()
    private var addressList: ArrayList<String> = ArrayList()
    private var footer: ArrayList<String> = ArrayList()
    private var deatils: ArrayList<Detail> = ArrayList()


    companion object {

        @JvmStatic
        var iOption: Int = 0

        @JvmStatic
        var mCurrentPhotoPath: String = ""

        // Shows the milestone timeline and offers from the result, or an error dialog when there is none.
        private fun hitMilestoneResult(activity: AEPSBalanceEnquiry, data: Resource<*>?) {
            try {
                if (data != null) {
                    // The status is pushed to the binding before branching, so the layout can
                    // react to loading or error states. It is only set when data is present; a
                    // null result leaves the previous status bound.
                    activity.aepsBalanceEnquiryBinding?.mStatus = data.status
                }
                if (data == null) {
                    val mSubMessage1 =
                        MudraApplication.getAppContext().getResources().getString(R.string.error)
                    val mSubMessage =
                        MudraApplication.getAppContext().getResources().getString(R.string.something_wrong)
                    showAlertDialog(activity, mSubMessage1, mSubMessage)
                } else if (data.status == Status.ERROR) {
                    CommonUtility.handleError(
                        activity,
                        data.message
                    )
                } else {
                    if (data.data != null)
                        try {

                            // This is a safe cast. A payload of any other type gives null here,
                            // which falls through to the size check and hides the milestone view.
                            val gifSellResponseModel: MilestoneofferModel? = data.data as? MilestoneofferModel
                            activity.aepsBalanceEnquiryBinding?.rvTimeline?.layoutManager = LinearLayoutManager(activity,
                                RecyclerView.HORIZONTAL,false)
                            activity.aepsBalanceEnquiryBinding?.rvOffer?.layoutManager = LinearLayoutManager(activity,
                                RecyclerView.HORIZONTAL,false)
                            var size = gifSellResponseModel?.offerTags?.size
                            // A null tag list or null model counts as size zero, so the milestone
                            // section is hidden rather than left in its previous state.
                            if((size ?: 0) > 0){
                                // Only the first offer tag is shown, and both the timeline and
                                // offer adapters get the same offers list. If that list is null,
                                // the hard cast throws. The catch below then logs it and leaves
                                // the milestone view's visibility unchanged.
                                var adpater = SucessMilestoneAdapter(activity,gifSellResponseModel?.offerTags?.get(0)?.offers as MutableList<MilestoneofferModel.OfferTag.Offer>)
                                var adpaterbumper = SucesOfferAdapter(activity,gifSellResponseModel?.offerTags?.get(0)?.offers as MutableList<MilestoneofferModel.OfferTag.Offer>)
                                activity.aepsBalanceEnquiryBinding?.rvTimeline?.adapter = adpater
                                activity.aepsBalanceEnquiryBinding?.rvOffer?.adapter = adpaterbumper
                                activity.aepsBalanceEnquiryBinding?.mileView?.visibility = View.VISIBLE

                            }else{
                                activity.aepsBalanceEnquiryBinding?.mileView?.visibility = View.GONE
                            }



                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                }
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        }

        private fun hitMilestoneOpenDashboard(activity: AEPSBalanceEnquiry, view : View){

            val intent = Intent(activity, EarningDashboardActivity::class.java)
            activity.startActivity(intent)


        }

        private fun onCreateBackClick(activity: AEPSBalanceEnquiry, view : View) {
            activity.onBackPressed()
        }

        private fun onCreateLoanCenterClick(activity: AEPSBalanceEnquiry, view : View) {
            // Analytics is isolated in its own try so a logging failure never stops the
            // redirection helper from being created.
            try {
                trackEvent("AEPS BE LoanCenter Banner",
                    "Click", "AEPS BE LoanCenter Banner")
                var managerClass: String = activity.javaClass.getSimpleName();
                var eventReqeust: PubsubReqestModel = PubsubReqestModel("AEPS BE LoanCenter Banner", "Click", managerClass, "");
                MudraApplication.setEventView(eventReqeust);
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            val commonApi = SMARedirectionCommonApi(activity)
        }


        private fun onCreateUploadClick(activity: AEPSBalanceEnquiry, view : View) {
            try {
                MudraApplication.setGoogleEvent(
                    activity.javaClass.simpleName + "- Request to upload doc",
                    "initaited",
                    "Request to upload doc initaited"
                )
                TordaZa.logEvent("AEPSBalanceEnquiry Upload doc click Called");
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            // The image picker opens even if event logging failed above.
            activity.selectImage()
        }

        private fun onCreatePrintClick(activity: AEPSBalanceEnquiry, view : View) {
            try {
                MudraApplication.setGoogleEvent(
                    "BE Receipt Print clicked",
                    "clicked",
                    "BE Receipt Print clicked"
                )
                var managerClass: String = activity.javaClass.getSimpleName();
                var eventReqeust: PubsubReqestModel = PubsubReqestModel("AEPS- BE- Print receipt", "Clicked", managerClass);
                MudraApplication.setEventView(eventReqeust);
                TordaZa.logEvent("AEPSBalanceEnquiry Print receipt Called");
            }catch (e : Exception){
                Crashlytics.logException(e)}

            // Each receipt list is cleared before refilling, so repeated print taps reprint the
            // same lines instead of appending duplicates.
            try {
                activity.addressList.clear()
                activity.addressList.add("Example Payments")
                activity.addressList.add("Sample Business Park")
                activity.addressList.add("12A and 12B, Block-7")
                activity.addressList.add("Sample City -100 001 (XX)")
                activity.addressList.add("Hot Line:Whatsapp - 5550100000")
            }catch (e : Exception){
                Crashlytics.logException(e)}

            try {
                activity.footer.clear()
                activity.footer.add("xxxx Customer Copy xxxx")
                activity.footer.add("Thank you!!")
            }catch (e : Exception){
                Crashlytics.logException(e)}

            // Entries print in insertion order, and every row shares block id "1", so they form
            // one block on the receipt.
            try {
                activity.deatils.clear()

                var detail = Detail()
                detail.setKeyName("Agent ID")
                detail.setKeyValue(activity.pref.getString("client_id",""))
                detail.setBlockId("1")

                activity.deatils.add(detail)

                detail = Detail()
                detail.setKeyName("Terminal ID")
                // A null response model throws here. The catch then leaves only the Agent ID row
                // in the list, and printing still goes ahead with it.
                detail.setKeyValue(activity.aepsResponseModel!!.terminalId)
                detail.setBlockId("1")

                activity.deatils.add(detail)

                detail = Detail()
                detail.setKeyName("Aadhaar Number")
                // The Aadhaar number is printed exactly as stored in this field. No masking is
                // applied in this method.
                detail.setKeyValue(activity.adharNumber)
                detail.setBlockId("1")
                activity.deatils.add(detail)

                detail = Detail()
                detail.setKeyName("Bank")
                detail.setKeyValue(activity.aepsResponseModel?.custBankName)
                detail.setBlockId("1")
                activity.deatils.add(detail)

                detail = Detail()
                detail.setKeyName("Stan")
                detail.setKeyValue(activity.aepsResponseModel?.stan)
                detail.setBlockId("1")
                activity.deatils.add(detail)

                detail = Detail()
                detail.setKeyName("RRN")
                detail.setKeyValue(activity.aepsResponseModel?.rrn)
                detail.setBlockId("1")
                activity.deatils.add(detail)

                detail = Detail()
                detail.setKeyName("UIDAI Auth Code")
                detail.setKeyValue(activity.aepsResponseModel?.uidai)
                detail.setBlockId("1")
                activity.deatils.add(detail)

                detail = Detail()
                detail.setKeyName("Txn Type")
                detail.setKeyValue("Balance Enquiry")
                detail.setBlockId("1")
                activity.deatils.add(detail)

                detail = Detail()
                detail.setKeyName("Txn Status")
                detail.setKeyValue(activity.aepsResponseModel?.status)
                detail.setBlockId("1")
                activity.deatils.add(detail)



            }catch (e : Exception){
                Crashlytics.logException(e)
            }

            // These non-null assertions sit outside any try. A missing response model, date or
            // time throws out of the click handler before anything is printed.
            activity.date = activity.aepsResponseModel?.date!!
            activity.time = activity.aepsResponseModel?.time!!
            // The header list is passed as it stands. This method never fills it.
            activity.printReceipt(
                activity.addressList,
                activity.date,
                activity.time,
                activity.header,
                activity.deatils,
                activity.footer
            )
        }


        private fun onCreateRechargeClick(activity: AEPSBalanceEnquiry, view : View) {
            try {
                MudraApplication.setGoogleEvent(
                    "New Cross selling recharge BE clicked",
                    "clicked",
                    "New Cross selling recharge BE clicked"
                )
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }

            val intent = Intent(activity, RechargeActivity::class.java)
            // Option index 0 and the customer's mobile number are passed so the recharge screen
            // can open preselected for this customer.
            intent.putExtra("option_selected", 0)
            intent.putExtra("MOBILE_NUMBER", activity.mobileNumber)
            activity.startActivity(intent)
            // This screen is finished after launching recharge, so going back from recharge does
            // not return to the balance result.
            activity.finish()

        }
    }
}
