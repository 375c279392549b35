/*
 * Creates a device repair ticket through getCreateTicketApiForMatmReplacement as a multipart
 * request. The string map, twenty-one RequestBody text parts and two optional image parts are all
 * fixed when the object is built. createCall sends them in one call to the API manager for the
 * device repair base URL, and processResponse returns the CreateTicketResponse body unchanged.
 * Because the inputs are constructor values, each instance describes exactly one submission, and
 * new inputs need a new instance.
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
 * Compared with CreateTicketResource, this takes recvOtp, recvRefId and recvAmount and has no
 * uniCode part, so the two classes are not interchangeable. frontImage and backImage may be null
 * and are passed on as they are.
 */
class CreateTicketMatmReplacementResource(private val obj: Map<String, String>,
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
                                          private val recvOtp: RequestBody,
                                          private val recvRefId: RequestBody,
                                          private val recvAmount: RequestBody,
                                          private val frontImage: MultipartBody.Part?,
                                          private val backImage: MultipartBody.Part?

) :
NetworkBoundResource<CreateTicketResponse, CreateTicketResponse>() {

    // Arguments must follow the parameter order of getCreateTicketApiForMatmReplacement exactly.
    // Every text part has the same RequestBody type, so swapping two of them still compiles but
    // sends each value in the other's slot. Adding a field means changing the constructor, this
    // call and the API method together.
    override fun createCall(): LiveData<ApiResponse<CreateTicketResponse>> {
        return  RetroUtils.getApiManager(Constants.DEVICE_REPAIR_URL).getCreateTicketApiForMatmReplacement(obj,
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
            recvOtp,
            recvRefId,
            recvAmount,
            frontImage,
            backImage )
    }
    // The successful body already has the result type, so it is returned directly with no
    // conversion.
    override fun processResponse(response: ApiSuccessResponse<CreateTicketResponse>): CreateTicketResponse {
        return response.body
    }
}
