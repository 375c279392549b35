/*
 * Builds the network calls for the re-KYC flow: each public method wraps one API endpoint in an
 * anonymous NetworkBoundResource and returns its LiveData for the caller to observe. Every
 * resource uses the same type for the raw and the final result, so processResponse hands the
 * parsed body through unchanged, and createCall picks the endpoint from the API manager obtained
 * with Constants.REKYC. The image-upload methods first turn local file paths into multipart parts
 * with partImage, then capture those parts in createCall. No state is shared between calls, so the
 * methods can be called in any order.
 */
package spice.mudra.rekyc2_0.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import spice.mudra.aob4.AOBStaticAPi.StaticApiModle
import spice.mudra.aob4.model.CommonSubmitResponse
import spice.mudra.aob4.model.InitAob
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.rekyc2_0.CONSENT
import spice.mudra.rekyc2_0.PAN_CARD_PIC
import spice.mudra.rekyc2_0.SELFIEURL
import spice.mudra.rekyc2_0.WORKMEDIA
import spice.mudra.rekyc2_0.WORK_FRONT
import spice.mudra.rekyc2_0.WORK_INSIDE
import spice.mudra.rekyc2_0.model.ReKYCFetchModel
import spice.mudra.rekyc2_0.model.StatusModel
import spice.mudra.utils.Constants

/**
 * Holds no per-request state; each method call creates its own resource and LiveData, so
 * concurrent calls do not affect each other.
 */
class RekycRepository(var application: Application) {

    /**
     * The JSON body and header map are passed to the endpoint as given; the repository neither
     * validates nor changes them.
     */
    fun fetchDetails(obj: JsonObject, header: HashMap<String, String>): MutableLiveData<Resource<ReKYCFetchModel>> {
        return object : NetworkBoundResource<ReKYCFetchModel, ReKYCFetchModel>() {
            override fun processResponse(response:ApiSuccessResponse<ReKYCFetchModel>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.REKYC).fetchReKYCDetails(header, obj)
        }.asLiveData()
    }

    /**
     * Same pattern as fetchDetails, returning the InitAob model for the init step.
     */
    fun hitInit(obj: JsonObject, header: HashMap<String, String>): MutableLiveData<Resource<InitAob>> {
        return object : NetworkBoundResource<InitAob, InitAob>() {
            override fun processResponse(response:ApiSuccessResponse<InitAob>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.REKYC).intReKYC(header, obj)
        }.asLiveData()
    }

    fun hitStatic(obj: JsonObject, header: HashMap<String, String>): MutableLiveData<Resource<StaticApiModle>> {
        return object : NetworkBoundResource<StaticApiModle, StaticApiModle>() {
            override fun processResponse(response:ApiSuccessResponse<StaticApiModle>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.REKYC).staticReKYC(header, obj)
        }.asLiveData()
    }

    /**
     * Polls the re-KYC status with the caller's JSON and returns the StatusModel body unchanged.
     */
    fun statusDtls(obj: JsonObject, header: HashMap<String, String>): MutableLiveData<Resource<StatusModel>> {
        return object : NetworkBoundResource<StatusModel, StatusModel>() {
            override fun processResponse(response:ApiSuccessResponse<StatusModel>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.REKYC).fetchReKYCStatus(header, obj)
        }.asLiveData()
    }
    fun rekycUidToken(obj: JsonObject, header: HashMap<String, String>): MutableLiveData<Resource<CommonSubmitResponse>> {
        return object : NetworkBoundResource<CommonSubmitResponse, CommonSubmitResponse>() {
            override fun processResponse(response:ApiSuccessResponse<CommonSubmitResponse>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.REKYC).rekycUidToken(header)
        }.asLiveData()
    }
    fun hitSelfie(obj: JsonObject, selfieUrl:String, header: HashMap<String, String>): MutableLiveData<Resource<CommonSubmitResponse>> {
        // The part is built now, when the method runs, not later inside createCall; an empty
        // selfieUrl gives a null part.
        val selfiePart= partImage(selfieUrl,SELFIEURL)
        // The JSON metadata is sent as a plain form field named "documents", holding the
        // serialized Gson text, e.g. a JsonObject with a=1 becomes {"a":1}.
        val obj2 = MultipartBody.Part.createFormData("documents",obj.toString())
        return object : NetworkBoundResource<CommonSubmitResponse, CommonSubmitResponse>() {
            override fun processResponse(response:ApiSuccessResponse<CommonSubmitResponse>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.REKYC).hitReKYCSelfie(header, obj2, selfiePart)
        }.asLiveData()
    }
    /**
     * Uploads the PAN card image together with the "documents" JSON field, built the same way as
     * in hitSelfie.
     */
    fun hitPan(obj: JsonObject,panPath:String, header: HashMap<String, String>): MutableLiveData<Resource<CommonSubmitResponse>> {
        val panCardPic=partImage(panPath,PAN_CARD_PIC)
        val obj2 = MultipartBody.Part.createFormData("documents",obj.toString())
        return object : NetworkBoundResource<CommonSubmitResponse, CommonSubmitResponse>() {
            override fun processResponse(response:ApiSuccessResponse<CommonSubmitResponse>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.REKYC).hitReKYCPan(header, obj2,panCardPic)
        }.asLiveData()
    }

    /**
     * Builds three image parts up front (consent signature, front of the workplace, inside of the
     * workplace); any empty path gives a null part for that slot.
     */
    fun hitReKycWork(obj: JsonObject, workFrontImage: String, workInsideImage: String, sign: String, header: HashMap<String, String>): MutableLiveData<Resource<CommonSubmitResponse>> {
        val signedConsent= partImage(sign,CONSENT)
        val workFront= partImage(workFrontImage, WORK_FRONT)
        val workInside= partImage(workInsideImage, WORK_INSIDE)
        // Unlike the other uploads, the JSON here goes as a text/plain request body rather than a
        // "documents" form part.
        val fileToUpload=RequestBody.create("text/plain".toMediaTypeOrNull(),obj.toString())
        return object : NetworkBoundResource<CommonSubmitResponse, CommonSubmitResponse>() {
            override fun processResponse(response:ApiSuccessResponse<CommonSubmitResponse>) = response.body
            // Arguments are passed by position, so their order must match the parameter order of
            // hitReKYCWorkPlace.
            override fun createCall() = RetroUtils.getApiManager(Constants.REKYC).hitReKYCWorkPlace(header, fileToUpload,workFront,workInside,signedConsent)
        }.asLiveData()
    }

    /**
     * Same shape as hitSelfie, but the image goes under the WORKMEDIA part name.
     */
    fun hitWorkMedia(obj: JsonObject, selfieUrl: String, header: HashMap<String, String>): MutableLiveData<Resource<CommonSubmitResponse>> {
        val selfiePart= partImage(selfieUrl, WORKMEDIA)
        val obj2 = MultipartBody.Part.createFormData("documents",obj.toString())
        return object : NetworkBoundResource<CommonSubmitResponse, CommonSubmitResponse>() {
            override fun processResponse(response:ApiSuccessResponse<CommonSubmitResponse>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.REKYC).hitReKYCWorkMedia(header, obj2, selfiePart)
        }.asLiveData()
    }
    /**
     * JSON-only submission with no file parts.
     */
    fun hitRekycPOA(obj: JsonObject, header: HashMap<String, String>): MutableLiveData<Resource<CommonSubmitResponse>> {
        return object : NetworkBoundResource<CommonSubmitResponse, CommonSubmitResponse>() {
            override fun processResponse(response:ApiSuccessResponse<CommonSubmitResponse>) = response.body

            override fun createCall() =  RetroUtils.getApiManager(Constants.REKYC).hitReKYCPoa(header, obj)
        }.asLiveData()
    }

    /**
     * Sends the last submission of the flow with the caller's JSON and returns the common submit
     * response.
     */
    fun finalSubmit(obj: JsonObject, header: HashMap<String, String>): MutableLiveData<Resource<CommonSubmitResponse>> {
        return object : NetworkBoundResource<CommonSubmitResponse, CommonSubmitResponse>() {
            override fun processResponse(response:ApiSuccessResponse<CommonSubmitResponse>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.REKYC).finalSubmitReKYC(header, obj)
        }.asLiveData()
    }
    /**
     * Validates PAN details by sending the JSON to rekycPanValidate.
     */
    fun panValidate(obj: JsonObject, header: HashMap<String, String>): MutableLiveData<Resource<CommonSubmitResponse>> {
        return object : NetworkBoundResource<CommonSubmitResponse, CommonSubmitResponse>() {
            override fun processResponse(response:ApiSuccessResponse<CommonSubmitResponse>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.REKYC).rekycPanValidate(header, obj)
        }.asLiveData()
    }
    // Wraps the image file as a multipart part; an empty path yields no part
    fun partImage(backPath:String,backFileName:String):MultipartBody.Part?{
        // Starts as null, so the method returns null unless the path is non-empty.
        var fileToUpload: MultipartBody.Part? =null
        if(backPath.isNotEmpty()){
            // File only records the path; OkHttp reads the bytes when the request body is written,
            // so the file must still exist when the call actually runs.
            val file = File(backPath)
            val requestBody = RequestBody.create("image/*".toMediaTypeOrNull(), file)
            // backFileName becomes the form field name and the file's last path segment the upload
            // filename, e.g. "/sdcard/docs/pic.jpg" is sent as "pic.jpg".
            fileToUpload = MultipartBody.Part.createFormData(backFileName,file.name,requestBody)
        }
        return fileToUpload
    }
}
