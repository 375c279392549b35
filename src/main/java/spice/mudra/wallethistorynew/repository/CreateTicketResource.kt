/*
 * Creates a device repair ticket through getCreateTicketAPI as a multipart request. A string map,
 * nineteen RequestBody text parts ending with uniCode, and two optional image parts are held from
 * construction. They are passed together in one call to the API manager for the device repair base
 * URL. The CreateTicketResponse body is returned unchanged as the result.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import spice.mudra.devicerepair.response.CreateTicketResponse
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

/**
 * Each instance carries exactly one ticket's values. frontImage and backImage are nullable and are
 * forwarded as given. The blank lines only group the parameters visually and have no effect on the
 * call.
 */
class CreateTicketResource(private val obj: Map<String, String>,
                           private val productId: RequestBody,
                           private val haveDeviceSlNo: RequestBody,
                           private val deviceSlNo: RequestBody,
                           private val invoiceDate: RequestBody,
                           private val invoiceNo: RequestBody,

                           private val reasonId: RequestBody,
                           private val remarks: RequestBody,
                           private val mobileNumber: RequestBody,
                           private val pincode: RequestBody,
                           private val state: RequestBody,

                           private val city: RequestBody,
                           private val address: RequestBody,
                           private val dispatchDate: RequestBody,
                           private val dispatchPartner: RequestBody,
                           private val dispatchPod: RequestBody,

                           private val locationId: RequestBody,
                           private val regdAddressFlag: RequestBody,
                           private val rmaNo: RequestBody,
                           private val uniCode: RequestBody,
                           private val frontImage: MultipartBody.Part?,

                           private val backImage: MultipartBody.Part?

                           ) :
    NetworkBoundResource<CreateTicketResponse, CreateTicketResponse>() {

    // The order here must match getCreateTicketAPI parameter for parameter. Since all text fields
    // share the RequestBody type, a reordering still compiles but puts values in the wrong parts.
    override fun createCall(): LiveData<ApiResponse<CreateTicketResponse>> {
        return  RetroUtils.getApiManager(Constants.DEVICE_REPAIR_URL).getCreateTicketAPI(obj,
        productId,
            haveDeviceSlNo,
            deviceSlNo,
            invoiceDate,
            invoiceNo,

            reasonId,
            remarks,
            mobileNumber,
            pincode,
            state,

            city,
            address,
            dispatchDate,
            dispatchPartner,
            dispatchPod,

            locationId,
            regdAddressFlag,
            rmaNo,
            uniCode,
            frontImage,

            backImage)
    }
    // Identity mapping: the successful body already is the CreateTicketResponse the resource
    // yields.
    override fun processResponse(response: ApiSuccessResponse<CreateTicketResponse>): CreateTicketResponse {
        return response.body
    }
}
