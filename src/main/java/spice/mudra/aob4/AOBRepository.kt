/*
 * Wraps each onboarding network request in a NetworkBoundResource and hands the caller a
 * MutableLiveData of Resource for that request's response model. Each request method first
 * prepares its request parts. It then builds an anonymous NetworkBoundResource whose createCall
 * picks an API manager by a Constants key and whose processResponse returns the response body
 * unchanged, and finally calls asLiveData. Upload methods turn each local file path into a
 * multipart part through partImage, which gives null for an empty path, and send the JSON payload
 * as a "documents" form field. No method reads or writes shared fields, so calls are independent
 * and can come in any order.
 */
package spice.mudra.aob4

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.File
import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import spice.mudra.aob4.AOBStaticAPi.StaticApiModle
import spice.mudra.aob4.model.AobStatusModel
import spice.mudra.aob4.model.CertificateUploadModel
import spice.mudra.aob4.model.CommonSubmitResponse
import spice.mudra.aob4.model.DistributerModel
import spice.mudra.aob4.model.InitAob
import spice.mudra.aob4.model.LatLongModel
import spice.mudra.aob4.model.LogoutModel
import spice.mudra.aob4.model.NewAOBFetchModel
import spice.mudra.aob4.model.PincodeModel
import spice.mudra.aob4.model.SubmitAob
import spice.mudra.aob4.model.SurveyQuesModel
import spice.mudra.aob4.model.SurveyQuesModelNew
import spice.mudra.aob4.model.UserProfileDetailsRequest
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

/**
 * The only property is the Application passed in; every method builds its request from its own
 * arguments.
 */
class AOBRepository(var application: Application) {



    /**
     * Sends obj with the caller's header map to finaSubmit on the AOB4 manager; the
     * CommonSubmitResponse body reaches the caller through the returned LiveData.
     */
    fun submitAob(obj: JsonObject,
                header: HashMap<String, String>): MutableLiveData<Resource<CommonSubmitResponse>> {
        // Both type arguments are the same model because processResponse passes the body through
        // without mapping it.
        return object : NetworkBoundResource<CommonSubmitResponse, CommonSubmitResponse>() {
            override fun processResponse(response: ApiSuccessResponse<CommonSubmitResponse>) = response.body

            /**
             * Here header comes before obj, while fetchStatuslogin, hitCrdOtpValid and
             * hitCreditOtpInit pass obj first; each call must follow the parameter order its
             * ApiManager method declares.
             */
            override fun createCall() = RetroUtils.getApiManager(Constants.AOB4).finaSubmit(header, obj)

        }.asLiveData()
    }

    /**
     * Fetches the status as an AobStatusModel through fetchAobstatus, with header first and obj
     * second.
     */
    fun fetchStatus(obj: JsonObject,
                  header: HashMap<String, String>): MutableLiveData<Resource<AobStatusModel>> {
        return object : NetworkBoundResource<AobStatusModel, AobStatusModel>() {
            override fun processResponse(response: ApiSuccessResponse<AobStatusModel>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.AOB4).fetchAobstatus(header, obj)

        }.asLiveData()
    }
    /**
     * Returns the same AobStatusModel as fetchStatus but through fetchAobstatusnew, with the
     * arguments in the order obj, header.
     */
    fun fetchStatuslogin(obj: JsonObject,
                    header: HashMap<String, String>): MutableLiveData<Resource<AobStatusModel>> {
        return object : NetworkBoundResource<AobStatusModel, AobStatusModel>() {
            override fun processResponse(response: ApiSuccessResponse<AobStatusModel>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.AOB4).fetchAobstatusnew(obj, header)

        }.asLiveData()
    }

    /**
     * Fetches agent lead data as a NewAOBFetchModel from fetchaobAgent on the AOB4 manager.
     */
    fun fetchLead(obj: JsonObject,
                  header: HashMap<String, String>): MutableLiveData<Resource<NewAOBFetchModel>> {
        return object : NetworkBoundResource<NewAOBFetchModel, NewAOBFetchModel>() {
            override fun processResponse(response: ApiSuccessResponse<NewAOBFetchModel>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.AOB4).fetchaobAgent(header, obj)

        }.asLiveData()
    }

    /**
     * Uploads one file with a question id to the AOB_SURVEY_DOMAIN manager rather than AOB4; an
     * empty file path makes survey_photo null, so the request carries only the text part.
     */
    fun hitCertificate( questionId:String?,file:String,header: HashMap<String, String>): MutableLiveData<Resource<CertificateUploadModel>> {

        val survey_photo = partImage(file, FILE)


        // A null questionId is sent as an empty text/plain part instead of being left out, so the
        // server always receives that field.
        val imgname = RequestBody.create("text/plain".toMediaTypeOrNull(), questionId?:"")


        // The two parts are built before this object, so createCall only captures them and does
        // not rebuild them.
        return object : NetworkBoundResource<CertificateUploadModel, CertificateUploadModel>() {
            override fun processResponse(response: ApiSuccessResponse<CertificateUploadModel>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.AOB_SURVEY_DOMAIN).hitCertificateUpload(header,imgname, survey_photo)

        }.asLiveData()
    }
    /**
     * Posts obj to hitother on AOB4 and yields a CommonSubmitResponse, with no file parts.
     */
    fun hitOther(obj: JsonObject,
                header: HashMap<String, String>): MutableLiveData<Resource<CommonSubmitResponse>> {
        return object : NetworkBoundResource<CommonSubmitResponse, CommonSubmitResponse>() {
            override fun processResponse(response: ApiSuccessResponse<CommonSubmitResponse>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.AOB4).hitother(header, obj)

        }.asLiveData()
    }

    /**
     * Sends a video and two workplace photos with the JSON payload. Each path goes through
     * partImage, so an empty path drops that part and the other uploads still go.
     */
    fun hitSelfD(obj: JsonObject, selfVideoPath: String, selfWorkInsidePath: String, selfWorkFrontPath: String,
                 header: HashMap<String, String>): MutableLiveData<Resource<CommonSubmitResponse>> {
        val videoDeclaration = partImage(selfVideoPath, SELF_VIDEO)
        val photoOutside = partImage(selfWorkFrontPath, WORK_FRONT_PIC)
        val photoInside = partImage(selfWorkInsidePath, WORK_INSIDE_PIC)
        val json = obj.toString()
        // obj's JSON text travels as the "documents" form field; hitbank, hitPan and hitPoa use
        // the same field name for their payload.
        val oj = MultipartBody.Part.createFormData("documents", json)
        return object : NetworkBoundResource<CommonSubmitResponse, CommonSubmitResponse>() {
            override fun processResponse(response: ApiSuccessResponse<CommonSubmitResponse>) = response.body

            // The order of the parts here (documents, video, front photo, inside photo) must match
            // hitSelfDeclaration's parameters, not the order in which the parts were built above.
            override fun createCall() = RetroUtils.getApiManager(Constants.AOB4).hitSelfDeclaration(header, oj, videoDeclaration, photoOutside, photoInside)

        }.asLiveData()
    }

    /**
     * Validates an OTP through aobCrdOtpValidate, with obj before header.
     */
    fun hitCrdOtpValid(obj: JsonObject,
                       header: HashMap<String, String>): MutableLiveData<Resource<CommonSubmitResponse>> {
        return object : NetworkBoundResource<CommonSubmitResponse, CommonSubmitResponse>() {
            override fun processResponse(response: ApiSuccessResponse<CommonSubmitResponse>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.AOB4).aobCrdOtpValidate(obj, header)

        }.asLiveData()
    }

    /**
     * Starts the OTP flow through aobCreditOtpInit; a caller usually pairs it with hitCrdOtpValid,
     * though this class enforces no order.
     */
    fun hitCreditOtpInit(obj: JsonObject,
                         header: HashMap<String, String>): MutableLiveData<Resource<CommonSubmitResponse>> {
        return object : NetworkBoundResource<CommonSubmitResponse, CommonSubmitResponse>() {
            override fun processResponse(response: ApiSuccessResponse<CommonSubmitResponse>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.AOB4).aobCreditOtpInit(obj,header)

        }.asLiveData()
    }

    /**
     * Takes only the header map and no body, and fetches the question list from the
     * AOB_SURVEY_DOMAIN manager.
     */
    fun hitSurveyQues(
        header: HashMap<String, String>
    ): MutableLiveData<Resource<SurveyQuesModel>> {
        return object : NetworkBoundResource<SurveyQuesModel, SurveyQuesModel>() {
            override fun processResponse(response: ApiSuccessResponse<SurveyQuesModel>) =
                response.body

            override fun createCall() =
                RetroUtils.getApiManager(Constants.AOB_SURVEY_DOMAIN).fetchSurveyQues(header)

        }.asLiveData()
    }
    /**
     * Sends a typed UserProfileDetailsRequest rather than a JsonObject to updateQuestions;
     * submitSurvey uses the same request and response types but a different endpoint.
     */
    fun updateSurvey(obj: UserProfileDetailsRequest,
                     header: HashMap<String, String>): MutableLiveData<Resource<SurveyQuesModelNew>> {
        return object : NetworkBoundResource<SurveyQuesModelNew, SurveyQuesModelNew>() {
            override fun processResponse(response: ApiSuccessResponse<SurveyQuesModelNew>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.AOB_SURVEY_DOMAIN).updateQuestions(header, obj)

        }.asLiveData()
    }
    /**
     * Identical in shape to updateSurvey except that the call goes to submitSurvey.
     */
    fun submitSurvey(obj: UserProfileDetailsRequest,
                       header: HashMap<String, String>): MutableLiveData<Resource<SurveyQuesModelNew>> {
        return object : NetworkBoundResource<SurveyQuesModelNew, SurveyQuesModelNew>() {
            override fun processResponse(response: ApiSuccessResponse<SurveyQuesModelNew>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.AOB_SURVEY_DOMAIN).submitSurvey(header, obj)

        }.asLiveData()
    }
    /**
     * Uploads a bank document and a GST certificate with the payload; either path may be empty,
     * which sends a null part for it.
     */
    fun hitbank(obj: JsonObject, bankpath: String,gst:String,
                header: HashMap<String, String>): MutableLiveData<Resource<CommonSubmitResponse>> {
        val bankDocument = partImage(bankpath, BANKDOC)
        val gstCertificate = partImage(gst, GST)
        val json = obj.toString()
        val oj = MultipartBody.Part.createFormData("documents", json)
        return object : NetworkBoundResource<CommonSubmitResponse, CommonSubmitResponse>() {
            override fun processResponse(response: ApiSuccessResponse<CommonSubmitResponse>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.AOB4).hitbank(header, oj, bankDocument, gstCertificate)

        }.asLiveData()
    }

    /**
     * Uploads one PAN image part beside the JSON "documents" field through hitpan.
     */
    fun hitPan(obj: JsonObject, panpath: String,
               header: HashMap<String, String>): MutableLiveData<Resource<CommonSubmitResponse>> {
        val panCardPic = partImage(panpath, PAN_PIC)
        val json = obj.toString()
        val oj = MultipartBody.Part.createFormData("documents", json)
        return object : NetworkBoundResource<CommonSubmitResponse, CommonSubmitResponse>() {
            override fun processResponse(response: ApiSuccessResponse<CommonSubmitResponse>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.AOB4).hitpan(header, oj, panCardPic)

        }.asLiveData()
    }

    /**
     * Takes no header map and sends obj alone to hitlogout on the AOBURL manager, not AOB4.
     */
    fun hitlog(obj: JsonObject): MutableLiveData<Resource<LogoutModel>> {
        return object : NetworkBoundResource<LogoutModel, LogoutModel>() {
            override fun processResponse(response: ApiSuccessResponse<LogoutModel>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.AOBURL).hitlogout(obj)

        }.asLiveData()
    }

    /**
     * Sends obj to hitpin on AOB4 with no header map and returns a PincodeModel.
     */
    fun hitpin(obj: JsonObject): MutableLiveData<Resource<PincodeModel>> {
        return object : NetworkBoundResource<PincodeModel, PincodeModel>() {
            override fun processResponse(response: ApiSuccessResponse<PincodeModel>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.AOB4).hitpin(obj)

        }.asLiveData()
    }

    /**
     * Builds three image parts: the sign path under CONSENT, then the address front and back
     * proofs.
     */
    fun hitwork(obj: JsonObject, addressfrontpath: String,addressbackpath:String,sign:String,
                header: HashMap<String, String>): MutableLiveData<Resource<CommonSubmitResponse>> {

        val entityProof1 = partImage(sign, CONSENT)
        val entityProof2 = partImage(addressfrontpath, PROOFFRONT)
        val entityProof3 = partImage(addressbackpath, PROOFBACK)

        val json = obj.toString()
        val oj = MultipartBody.Part.createFormData("documents", json)

        // The full JSON payload is wrapped as a text/plain body, and this body, not a "documents"
        // part, is what hitwork sends ahead of the images.
        val imgname = RequestBody.create("text/plain".toMediaTypeOrNull(), json)
        return object : NetworkBoundResource<CommonSubmitResponse, CommonSubmitResponse>() {
            override fun processResponse(response: ApiSuccessResponse<CommonSubmitResponse>) = response.body

            // The images go in the order front proof, back proof, then the consent image, which
            // differs from the order in which they were built.
            override fun createCall() = RetroUtils.getApiManager(Constants.AOB4).hitwork(header, imgname, entityProof2,entityProof3, entityProof1)

        }.asLiveData()
    }

    /**
     * Sends the basic-details payload with a live selfie and up to six entity proof images; any
     * empty path gives a null part for that slot.
     */
    fun hitbasic(doc: JsonObject, agentpicpath: String, entitypath1: String, entitypath2: String, entitypath3: String,
                 entitypath4: String,entitypath5: String,entitypath6: String,
                 header: HashMap<String, String>): MutableLiveData<Resource<CommonSubmitResponse>> {
        // Here the payload is serialized with a new Gson instance, where the other upload methods
        // call obj.toString().
        val json = Gson().toJson(doc)

        val documents = MultipartBody.Part.createFormData("documents", json)
        val entityProof1 = partImage(entitypath1, EPROOF_1)
        val entityProof2 = partImage(entitypath2, EPROOF_2)
        val entityProof3 = partImage(entitypath3, EPROOF_3)
        val entityProof4 = partImage(entitypath4, EPROOF_4)
        val entityProof5 = partImage(entitypath5, EPROOF_5)
        val entityProof6 = partImage(entitypath6, EPROOF_6)

        val agentPic = partImage(agentpicpath, LIVE_SELFIE)

        return object : NetworkBoundResource<CommonSubmitResponse, CommonSubmitResponse>() {
            override fun processResponse(response: ApiSuccessResponse<CommonSubmitResponse>) = response.body

            // The selfie goes first after documents, then the six entity proofs in numeric order,
            // matching submitBasic's parameter order.
            override fun createCall() = RetroUtils.getApiManager(Constants.AOB4).submitBasic(header, documents, agentPic, entityProof1,
                    entityProof2, entityProof3, entityProof4,entityProof5,entityProof6)

        }.asLiveData()
    }

    /**
     * Submits the whole application in one request: the JSON payload plus 17 optional image paths,
     * with no header map and the AOBURL manager. It returns a SubmitAob.
     */
    fun stageSubmit(doc: JsonObject, shopfrontpath: String, shopbackpath: String, cancelcheqpath: String, bformpath: String,
                    bankpasspath: String, selfieshoppath: String, signedconsentpath: String, pancardpath: String,
                    agentpicpath: String, entitypath1: String, entitypath2: String, entitypath3: String,
                    entitypath4: String,entitypath5: String,entitypath6: String,
                    addressfrontpath:String,addressbackpath:String)
            : MutableLiveData<Resource<SubmitAob>> {
        // The payload is serialized with Gson, as in hitbasic, and sent as the "documents" form
        // field.
        val json = Gson().toJson(doc)

        val documents = MultipartBody.Part.createFormData("documents", json)
        // Each path maps to a fixed part name, and an empty path yields null, so the caller can
        // leave out any document it has not collected.
        val shopFrontPic = partImage(shopfrontpath, SHOP_FRONT_PIC)
        val shopBackPic = partImage(shopbackpath, SHOP_BACK_PIC)
        val cancelledCheckPic = partImage(cancelcheqpath, CANCELLED_CHEQ)
        val bankFormPic = partImage(bformpath, BANK_FORM)
        val bankPassbookPic = partImage(bankpasspath, BANK_PASSBOOK)
        val selfieWithShop = partImage(selfieshoppath, SELFIE_SHOP)
        val signedConsentForShop = partImage(signedconsentpath, SIGNED_CONSENT)
        val panCardPic = partImage(pancardpath, PAN_PIC)
        val agentPic = partImage(agentpicpath, LIVE_SELFIE)
        val entityProof1 = partImage(entitypath1, EPROOF_1)
        val entityProof2 = partImage(entitypath2, EPROOF_2)
        val entityProof3 = partImage(entitypath3, EPROOF_3)
        val entityProof4 = partImage(entitypath4, EPROOF_4)
        val entityProof5 = partImage(entitypath5, EPROOF_5)
        val entityProof6 = partImage(entitypath6, EPROOF_6)
        val permanentAddressPicFront = partImage(addressfrontpath, PER_ADDRESS_FRONT)
        val permanentAddressPicBack = partImage(addressbackpath, PER_ADDRESS_BACK)



        return object : NetworkBoundResource<SubmitAob, SubmitAob>() {
            override fun processResponse(response: ApiSuccessResponse<SubmitAob>) = response.body

            // The 18 arguments (documents plus 17 images) are positional; adding or reordering a
            // document needs the same change in submitAOB's parameter list.
            override fun createCall() = RetroUtils.getApiManager(Constants.AOBURL).submitAOB(
                documents, shopFrontPic, shopBackPic, cancelledCheckPic, bankFormPic, bankPassbookPic,
                selfieWithShop, signedConsentForShop, panCardPic, agentPic, entityProof1, entityProof2,
                entityProof3,
                entityProof4, entityProof5, entityProof6, permanentAddressPicFront, permanentAddressPicBack
            )

        }.asLiveData()
    }

    /**
     * Fetches static data as a StaticApiModle through hitstaticaob, with header first.
     */
    fun hitstatic(obj: JsonObject,
                  header: HashMap<String, String>): MutableLiveData<Resource<StaticApiModle>> {
        return object : NetworkBoundResource<StaticApiModle, StaticApiModle>() {
            override fun processResponse(response: ApiSuccessResponse<StaticApiModle>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.AOB4).hitstaticaob(header, obj)

        }.asLiveData()
    }

    /**
     * Uploads the front and back address proofs under the PER_ADDRESS_FRONT and PER_ADDRESS_BACK
     * part names, the same names stageSubmit uses.
     */
    fun hitPoa(obj: JsonObject,addressfrontpath: String,addressbackpath: String,
               header: HashMap<String, String>): MutableLiveData<Resource<CommonSubmitResponse>> {

        val entityProof1 = partImage(addressfrontpath, PER_ADDRESS_FRONT)
        val entityProof2 = partImage(addressbackpath, PER_ADDRESS_BACK)
        val json = obj.toString()
        val oj = MultipartBody.Part.createFormData("documents", json)
        return object : NetworkBoundResource<CommonSubmitResponse, CommonSubmitResponse>() {
            override fun processResponse(response: ApiSuccessResponse<CommonSubmitResponse>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.AOB4).hitpoa(header, oj, entityProof1, entityProof2)

        }.asLiveData()
    }

    fun partImage(backpath: String, backfilename: String): MultipartBody.Part? {
        // Only emptiness is checked, so a blank or nonexistent path still produces a part.
        if (backpath.isNotEmpty()) {
        val backPic = File(backpath)
        val ru = RequestBody.create("image/*".toMediaTypeOrNull(), backPic)
        return MultipartBody.Part.createFormData(backfilename, backPic.name, ru)
        } else {
            return null
        }
    }

    /**
     * Starts the onboarding session through initaob on AOB4 and returns an InitAob.
     */
    fun hitInit(obj: JsonObject,
                header: HashMap<String, String>): MutableLiveData<Resource<InitAob>> {
        return object : NetworkBoundResource<InitAob, InitAob>() {
            override fun processResponse(response: ApiSuccessResponse<InitAob>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.AOB4).initaob(header, obj)

        }.asLiveData()
    }
    /**
     * Sends obj to initLatlong on the AOB4 manager, with header first, and returns a LatLongModel.
     */
    fun hitLat(obj: JsonObject,
                header: HashMap<String, String>): MutableLiveData<Resource<LatLongModel>> {
        return object : NetworkBoundResource<LatLongModel, LatLongModel>() {
            override fun processResponse(response: ApiSuccessResponse<LatLongModel>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.AOB4).initLatlong(header, obj)

        }.asLiveData()
    }

    /**
     * Sends obj to hitdist on the AOB4 manager and returns a DistributerModel, following the same
     * pattern as the other JSON-only calls.
     */
    fun hitDist(obj: JsonObject,
                header: HashMap<String, String>): MutableLiveData<Resource<DistributerModel>> {
        return object : NetworkBoundResource<DistributerModel, DistributerModel>() {
            override fun processResponse(response: ApiSuccessResponse<DistributerModel>) = response.body

            override fun createCall() = RetroUtils.getApiManager(Constants.AOB4).hitdist(header, obj)

        }.asLiveData()
    }
}
