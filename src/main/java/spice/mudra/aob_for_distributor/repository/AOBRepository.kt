/*
 * Wraps the AOB distributor and employee endpoints so that each request is returned as a
 * MutableLiveData of Resource. Each public method builds an anonymous NetworkBoundResource. Its
 * createCall gets an API manager from RetroUtils.getApiManager for one base-URL constant
 * (BASE_URL_FOR_AOB, BASE_URL_FOR_FSE_AOB, AOBFETCH or AOB4) and calls one endpoint. Its
 * processResponse hands back the success body unchanged. Upload methods first turn strings and
 * file paths into text bodies and image parts through partImage. Three OTP and mobile methods
 * switch to a WL endpoint when isAOBEmployee() is true. The class keeps no state and enforces no
 * call order.
 */
package spice.mudra.aob_for_distributor.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import spice.mudra.aob4.AOBConst
import spice.mudra.aob4.model.NewAOBFetchModel
import spice.mudra.aob_for_distributor.common.isAOBEmployee
import spice.mudra.aob_for_distributor.models.DistPhotoModel
import spice.mudra.aob_for_distributor.models.InitEmail
import spice.mudra.aob_for_distributor.models.LeadApprvModel
import spice.mudra.aob_for_distributor.models.LocationModel
import spice.mudra.aob_for_distributor.models.MediaModel
import spice.mudra.aob_for_distributor.models.ModelAOBEmployeeList
import spice.mudra.aob_for_distributor.models.ModelAOBMobileVerification
import spice.mudra.aob_for_distributor.models.ModelAOBMyAdhikariDetails
import spice.mudra.aob_for_distributor.models.ModelAOBMyAdhikaris
import spice.mudra.aob_for_distributor.models.ModelAobEmployeeDetails
import spice.mudra.aob_for_distributor.models.ModelAobQuesAns
import spice.mudra.aob_for_distributor.models.ModelEmpActivation
import spice.mudra.aob_for_distributor.models.ModelFSEInit
import spice.mudra.aob_for_distributor.models.ModelNewLeadsRequestList
import spice.mudra.aob_for_distributor.models.ModelOtpInitCC
import spice.mudra.aob_for_distributor.models.ModelPendingVerificationsList
import spice.mudra.aob_for_distributor.models.ModelSubmittedRequestList
import spice.mudra.aob_for_distributor.models.ModelValidateOtpCC
import spice.mudra.aob_for_distributor.models.ModelVerifyUserInFSE
import spice.mudra.aob_for_distributor.models.PendingSubmissionModel
import spice.mudra.aob_for_distributor.models.StaticModel
import spice.mudra.aob_for_distributor.models.ThresholdModel
import spice.mudra.aob_for_distributor.models.ValidateEmail
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

/**
 * Has no fields, so methods never affect one another. Every public request method creates a fresh
 * resource object and returns that object's asLiveData() result to the caller.
 */
class AOBRepository {

    // Builds an image form part from a file path, or null when no path is given
    private fun partImage(backpath: String, backfilename: String): MultipartBody.Part? {
        // Starting from null means an empty path produces no part at all, rather than a part built
        // from a non-existent file.
        var back: MultipartBody.Part? = null
        // Only the empty string is filtered out. Any other string is wrapped in a File as given,
        // with no check that the file exists or can be read.
        if (backpath.isNotEmpty()) {
            val backFile = File(backpath)
            val backFileBody: RequestBody =
                backFile.asRequestBody("image/*".toMediaTypeOrNull())
            // The second argument becomes the multipart field name and the file's own name becomes
            // the filename. For example, partImage on a path ending in "pic.jpg" with "proof1"
            // gives field "proof1" and filename "pic.jpg".
            back = MultipartBody.Part.createFormData(
                backfilename,
                backFile.getName(),
                backFileBody
            )
        }
        return back
    }

    /**
     * Sends only the header map to the FSE base URL and passes ModelFSEInit straight through as
     * the result.
     */
    fun apiFseInit(header: Map<String, String>): MutableLiveData<Resource<ModelFSEInit>> {
        return object : NetworkBoundResource<ModelFSEInit, ModelFSEInit>() {
            override fun createCall(): LiveData<ApiResponse<ModelFSEInit>> {
                // The API manager is fetched inside createCall, so the base URL is resolved when
                // the resource creates its call, not when apiFseInit is invoked.
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_FSE_AOB)
                    .apiFseInit(header)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelFSEInit>): ModelFSEInit {
                return response.body
            }
        }.asLiveData()
    }


    /**
     * Forwards the caller's JSON object untouched to the hitLoc endpoint on the AOB base URL. This
     * repository never inspects the fields.
     */
    fun checkLoc(
        header: Map<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<LocationModel>> {
        return object : NetworkBoundResource<LocationModel, LocationModel>() {
            override fun createCall(): LiveData<ApiResponse<LocationModel>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_AOB).hitLoc(header, obj)
            }

            override fun processResponse(response: ApiSuccessResponse<LocationModel>): LocationModel {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Uses the AOBFETCH base URL instead of the AOB one, and returns the NewAOBFetchModel type
     * from the aob4 model package.
     */
    fun fetchLead(
        header: Map<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<NewAOBFetchModel>> {
        return object : NetworkBoundResource<NewAOBFetchModel, NewAOBFetchModel>() {
            override fun createCall(): LiveData<ApiResponse<NewAOBFetchModel>> {
                return RetroUtils.getApiManager(Constants.AOBFETCH).fetchLead(header, obj)
            }

            override fun processResponse(response: ApiSuccessResponse<NewAOBFetchModel>): NewAOBFetchModel {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Passes cid as a plain argument to apiMyAdhikariDetails. Overriding processResponse before
     * createCall has no effect on behaviour, because Kotlin binds overrides by name.
     */
    fun getMyAdhikariDetails(
        header: Map<String, String>,
        cid: String
    ): MutableLiveData<Resource<ModelAOBMyAdhikariDetails>> {

        return object : NetworkBoundResource<ModelAOBMyAdhikariDetails, ModelAOBMyAdhikariDetails>() {
            override fun processResponse(response: ApiSuccessResponse<ModelAOBMyAdhikariDetails>): ModelAOBMyAdhikariDetails {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ModelAOBMyAdhikariDetails>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_FSE_AOB)
                    .apiMyAdhikariDetails(header, cid)
            }
        }.asLiveData()
    }

    /**
     * Both mobNo and cid go to apiAdhikariMyList exactly as given; empty strings are not filtered
     * out here.
     */
    fun getMyAdhikaris(
        header: Map<String, String>,
        mobNo: String,
        cid: String
    ): MutableLiveData<Resource<ModelAOBMyAdhikaris>> {

        return object : NetworkBoundResource<ModelAOBMyAdhikaris, ModelAOBMyAdhikaris>() {
            override fun processResponse(response: ApiSuccessResponse<ModelAOBMyAdhikaris>): ModelAOBMyAdhikaris {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ModelAOBMyAdhikaris>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_FSE_AOB).apiAdhikariMyList(header, mobNo, cid)
            }
        }.asLiveData()
    }

    /**
     * Builds a multipart request: three text fields plus up to three image parts. Any of
     * profileImage, proof1 or proof2 may be an empty string, and that image is then sent as a null
     * part.
     */
    fun hitAddEmployee(
        header: Map<String, String>,
        authId: String,
        name_: String,
        emailId: String,
        profileImage: String,
        proof1: String,
        proof2: String
    ): MutableLiveData<Resource<ModelEmpActivation>> {

        // The text bodies are built here, outside the resource object, and createCall only
        // captures them. The String.toRequestBody calls resolve to the OkHttp extension, not to
        // this class's one-argument toRequestBody.
        val authIdR = authId.toRequestBody("text/plain".toMediaTypeOrNull())
        val name = name_.toRequestBody("text/plain".toMediaTypeOrNull())
        val emailIdR = emailId.toRequestBody("text/plain".toMediaTypeOrNull())
        // The literals "proof1", "proof2" and "profilePic" become the multipart field names the
        // server receives.
        val partNationalFront = partImage(proof1, "proof1")
        val partNationalBack = partImage(proof2, "proof2")
        val partProfilePic = partImage(profileImage, "profilePic")


        return object : NetworkBoundResource<ModelEmpActivation, ModelEmpActivation>() {
            override fun createCall(): LiveData<ApiResponse<ModelEmpActivation>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_AOB)
                    .addAobEmp(header, authIdR, name, emailIdR,partProfilePic,partNationalFront,partNationalBack)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelEmpActivation>): ModelEmpActivation {
                return response.body
            }
        }.asLiveData()
    }


    /**
     * Posts the JSON object to associateLogout and reads the reply as the same ModelEmpActivation
     * type that the activation endpoints use.
     */
    fun hitAssociateLogout(
        header: Map<String, String>, obj: JsonObject
    ): MutableLiveData<Resource<ModelEmpActivation>> {

        return object : NetworkBoundResource<ModelEmpActivation, ModelEmpActivation>() {
            override fun createCall(): LiveData<ApiResponse<ModelEmpActivation>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_AOB)
                    .associateLogout(header, obj)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelEmpActivation>): ModelEmpActivation {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Unlike the other methods, this one takes the header as a HashMap. It uploads the photo
     * together with a JSON description to the AOB4 base URL.
     */
    fun hitDistPhoto(
        obj:JsonObject,path: String,header:HashMap<String, String>,
    ): MutableLiveData<Resource<DistPhotoModel>> {
        // The photo's field name comes from AOBConst.DIST_PHOTO. An empty path gives a null part.
        var partNationalFront = partImage(path, AOBConst.DIST_PHOTO)

        // obj.toString() serialises the whole JsonObject to JSON text, which is sent as a plain
        // "documents" form field with no filename.
        var distPhotoObjR = MultipartBody.Part.createFormData("documents", obj.toString())

        return object : NetworkBoundResource<DistPhotoModel, DistPhotoModel>() {
            override fun createCall(): LiveData<ApiResponse<DistPhotoModel>> {
                return RetroUtils.getApiManager(Constants.AOB4)
                    .hitPhotodist(header,distPhotoObjR, partNationalFront)
            }

            override fun processResponse(response: ApiSuccessResponse<DistPhotoModel>): DistPhotoModel {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Sends the JSON object to aobEmpActiveDeactive. Whether the request activates or deactivates
     * is decided only by what the caller put in obj; this method never reads it.
     */
    fun hitEmployeeActivationDeactivation(
        header: Map<String, String>, obj: JsonObject
    ): MutableLiveData<Resource<ModelEmpActivation>> {

        return object : NetworkBoundResource<ModelEmpActivation, ModelEmpActivation>() {
            override fun createCall(): LiveData<ApiResponse<ModelEmpActivation>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_AOB)
                    .aobEmpActiveDeactive(header, obj)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelEmpActivation>): ModelEmpActivation {
                return response.body
            }
        }.asLiveData()
    }


    /**
     * Fetches one employee's details, identified by whatever the caller placed in obj, from the
     * AOB base URL.
     */
    fun hitEmployeeDetials(
        header: Map<String, String>, obj: JsonObject
    ): MutableLiveData<Resource<ModelAobEmployeeDetails>> {

        return object : NetworkBoundResource<ModelAobEmployeeDetails, ModelAobEmployeeDetails>() {
            override fun createCall(): LiveData<ApiResponse<ModelAobEmployeeDetails>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_AOB)
                    .fetchAObEmployeeDetails(header, obj)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelAobEmployeeDetails>): ModelAobEmployeeDetails {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Takes no arguments beyond the header and returns the full ModelAOBEmployeeList body as
     * received.
     */
    fun hitEmployeeList(
        header: Map<String, String>
    ): MutableLiveData<Resource<ModelAOBEmployeeList>> {

        return object : NetworkBoundResource<ModelAOBEmployeeList, ModelAOBEmployeeList>() {
            override fun createCall(): LiveData<ApiResponse<ModelAOBEmployeeList>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_AOB)
                    .fetchAObEmplpyeeList(header)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelAOBEmployeeList>): ModelAOBEmployeeList {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Chooses between two validation endpoints that share the same arguments and response type.
     */
    fun hitMobileValidation(
        header: Map<String, String>, obj: JsonObject
    ): MutableLiveData<Resource<ModelEmpActivation>> {

        return object : NetworkBoundResource<ModelEmpActivation, ModelEmpActivation>() {
            override fun createCall(): LiveData<ApiResponse<ModelEmpActivation>> {

                // isAOBEmployee() is evaluated inside createCall, so the branch depends on its
                // value when the call is created, not when hitMobileValidation was invoked. When
                // true, the WL variant is used.
                if (isAOBEmployee()) {
                    return RetroUtils.getApiManager(Constants.BASE_URL_FOR_AOB)
                        .aobEmpMobValidationWL(header, obj)
                } else {
                    return RetroUtils.getApiManager(Constants.BASE_URL_FOR_AOB)
                        .aobEmpMobValidation(header, obj)
                }

            }

            override fun processResponse(response: ApiSuccessResponse<ModelEmpActivation>): ModelEmpActivation {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Follows the same isAOBEmployee() switch as hitMobileValidation, but the reply is read as
     * ModelAOBMobileVerification.
     */
    fun hitMobileVerification(
        header: Map<String, String>, obj: JsonObject
    ): MutableLiveData<Resource<ModelAOBMobileVerification>> {

        return object : NetworkBoundResource<ModelAOBMobileVerification, ModelAOBMobileVerification>() {
            override fun createCall(): LiveData<ApiResponse<ModelAOBMobileVerification>> {
                // A true result sends the request to aobEmpMobVerificatonWL; otherwise it goes to
                // aobEmpMobVerificaton. Both use the AOB base URL.
                if (isAOBEmployee()) {
                    return RetroUtils.getApiManager(Constants.BASE_URL_FOR_AOB)
                        .aobEmpMobVerificatonWL(header, obj)
                } else {
                    return RetroUtils.getApiManager(Constants.BASE_URL_FOR_AOB)
                        .aobEmpMobVerificaton(header, obj)
                }

            }

            override fun processResponse(response: ApiSuccessResponse<ModelAOBMobileVerification>): ModelAOBMobileVerification {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * filterVal is forwarded unchanged to fetchNewLeadsRequestList; no default is applied when it
     * is empty.
     */
    fun hitNewLeadsList(
        header: Map<String, String>,filterVal:String
    ): MutableLiveData<Resource<ModelNewLeadsRequestList>> {

        return object : NetworkBoundResource<ModelNewLeadsRequestList, ModelNewLeadsRequestList>() {
            override fun createCall(): LiveData<ApiResponse<ModelNewLeadsRequestList>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_AOB)
                    .fetchNewLeadsRequestList(header,filterVal)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelNewLeadsRequestList>): ModelNewLeadsRequestList {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * The existingAdhikari flag goes straight to fetchPVLReqList and is the only value besides the
     * header that varies the request.
     */
    fun hitPVLReqList(
        header: Map<String, String>,
        existingAdhikari: Boolean
    ): MutableLiveData<Resource<ModelPendingVerificationsList>> {

        return object : NetworkBoundResource<ModelPendingVerificationsList, ModelPendingVerificationsList>() {
            override fun createCall(): LiveData<ApiResponse<ModelPendingVerificationsList>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_AOB)
                    .fetchPVLReqList(header, existingAdhikari)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelPendingVerificationsList>): ModelPendingVerificationsList {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Fetches the question-and-answer list with the header alone. Its answers are later sent back
     * through hitSubmitQuesAnswer.
     */
    fun hitQuesAnsList(
        header: Map<String, String>
    ): MutableLiveData<Resource<ModelAobQuesAns>> {

        return object : NetworkBoundResource<ModelAobQuesAns, ModelAobQuesAns>() {
            override fun createCall(): LiveData<ApiResponse<ModelAobQuesAns>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_AOB)
                    .fetchAobQuesAns(header)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelAobQuesAns>): ModelAobQuesAns {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Resend follows the same WL switch as verification and returns the same
     * ModelAOBMobileVerification type, so one observer can handle both replies.
     */
    fun hitResendOtp(
        header: Map<String, String>, obj: JsonObject
    ): MutableLiveData<Resource<ModelAOBMobileVerification>> {

        return object : NetworkBoundResource<ModelAOBMobileVerification, ModelAOBMobileVerification>() {
            override fun createCall(): LiveData<ApiResponse<ModelAOBMobileVerification>> {
                // Checked again on every call creation. The resend endpoint therefore follows the
                // current employee state, not the one in force at the first verification.
                if (isAOBEmployee()) {
                    return RetroUtils.getApiManager(Constants.BASE_URL_FOR_AOB)
                        .aobEmpResendOTPWL(header, obj)
                } else {
                    return RetroUtils.getApiManager(Constants.BASE_URL_FOR_AOB)
                        .aobEmpResendOTP(header, obj)
                }

            }

            override fun processResponse(response: ApiSuccessResponse<ModelAOBMobileVerification>): ModelAOBMobileVerification {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Lists submitted-for-approval requests filtered by the status string, which is passed through
     * untouched.
     */
    fun hitSFAReqList(
        header: Map<String, String>, status: String
    ): MutableLiveData<Resource<ModelSubmittedRequestList>> {

        return object : NetworkBoundResource<ModelSubmittedRequestList, ModelSubmittedRequestList>() {
            override fun createCall(): LiveData<ApiResponse<ModelSubmittedRequestList>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_AOB)
                    .fetchSubmittedForApprovalReqList(header, status)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelSubmittedRequestList>): ModelSubmittedRequestList {
                return response.body
            }
        }.asLiveData()
    }
    /**
     * Combines the existingAdhikari flag with a JSON filter object. It returns the same
     * ModelPendingVerificationsList type as hitPVLReqList, so both results fit one list model.
     */
    fun hitSearchReqList(
        header: Map<String, String>, existingAdhikari: Boolean,obj: JsonObject
    ): MutableLiveData<Resource<ModelPendingVerificationsList>> {

        return object : NetworkBoundResource<ModelPendingVerificationsList, ModelPendingVerificationsList>() {
            override fun createCall(): LiveData<ApiResponse<ModelPendingVerificationsList>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_AOB)
                    .fetchFilterData(header, existingAdhikari,obj)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelPendingVerificationsList>): ModelPendingVerificationsList {
                return response.body
            }
        }.asLiveData()
    }
    /**
     * Loads the distributor static data with only the header; the body is returned unchanged as
     * StaticModel.
     */
    fun hitStaticData(
        header: Map<String, String>
    ): MutableLiveData<Resource<StaticModel>> {

        return object : NetworkBoundResource<StaticModel, StaticModel>() {
            override fun createCall(): LiveData<ApiResponse<StaticModel>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_AOB)
                    .distriStatic(header)
            }

            override fun processResponse(response: ApiSuccessResponse<StaticModel>): StaticModel {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Submits the answers held in obj along with the existingAdhikari flag. The reply is read as
     * ModelEmpActivation.
     */
    fun hitSubmitQuesAnswer(
        header: Map<String, String>,
        existingAdhikari: Boolean,
        obj: JsonObject
    ): MutableLiveData<Resource<ModelEmpActivation>> {

        return object : NetworkBoundResource<ModelEmpActivation, ModelEmpActivation>() {
            override fun createCall(): LiveData<ApiResponse<ModelEmpActivation>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_AOB)
                    .submitAobQuesAns(header, existingAdhikari, obj)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelEmpActivation>): ModelEmpActivation {
                return response.body
            }
        }.asLiveData()
    }


    /**
     * Uses the AOBFETCH base URL and returns a ThresholdModel, the same type hitWalletBlnReq
     * returns.
     */
    fun hitThresholdReqList(header: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<ThresholdModel>> {
        return object : NetworkBoundResource<ThresholdModel, ThresholdModel>() {
            override fun processResponse(response: ApiSuccessResponse<ThresholdModel>): ThresholdModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ThresholdModel>> {
                return RetroUtils.getApiManager(Constants.AOBFETCH).fetchThreshold(header, obj)
            }
        }.asLiveData()
    }
    /**
     * Shares the AOBFETCH base URL and ThresholdModel response type with hitThresholdReqList, but
     * calls checkWalletBal.
     */
    fun hitWalletBlnReq(header: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<ThresholdModel>> {
        return object : NetworkBoundResource<ThresholdModel, ThresholdModel>() {
            override fun processResponse(response: ApiSuccessResponse<ThresholdModel>): ThresholdModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ThresholdModel>> {
                return RetroUtils.getApiManager(Constants.AOBFETCH).checkWalletBal(header, obj)
            }
        }.asLiveData()
    }
    /**
     * Uploads one media file for a lead, with the lead id and a label as text/plain parts. The
     * existingAdhikari flag is passed as a separate argument.
     */
    fun hitnewmedia(
        header: Map<String, String>, existingAdhikari: Boolean, leadid: String, media: String,label:String
    ): MutableLiveData<Resource<MediaModel>> {
        val leadidR = leadid.toRequestBody("text/plain".toMediaTypeOrNull())
        val labelR=label.toRequestBody("text/plain".toMediaTypeOrNull())
        // The file goes under the field name "media". If media is an empty string, the request
        // carries a null part instead of a file.
        val partProfilePic = partImage(media, "media")
        return object : NetworkBoundResource<MediaModel, MediaModel>() {
            override fun processResponse(response: ApiSuccessResponse<MediaModel>): MediaModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<MediaModel>> {
                // leadidR and labelR are captured from the enclosing method. createCall passes
                // them alongside the header and flag in the order mediasend declares.
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_AOB).mediasend(header, existingAdhikari,leadidR,labelR,partProfilePic)
            }
        }.asLiveData()
    }
    /**
     * Starts the email step on the AOB4 base URL, the same base that validatEmail uses, and
     * returns InitEmail.
     */
    fun initemail(header: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<InitEmail>> {
        return object : NetworkBoundResource<InitEmail, InitEmail>() {
            override fun processResponse(response: ApiSuccessResponse<InitEmail>): InitEmail {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<InitEmail>> {
                return RetroUtils.getApiManager(Constants.AOB4).initEmail(header,obj)
            }
        }.asLiveData()
    }
    /**
     * Sends the lead approval JSON to leadsubmit on the AOB base URL and returns LeadApprvModel as
     * received.
     */
    fun leadapproval(header: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<LeadApprvModel>> {
        return object : NetworkBoundResource<LeadApprvModel, LeadApprvModel>() {
            override fun processResponse(response: ApiSuccessResponse<LeadApprvModel>): LeadApprvModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<LeadApprvModel>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_AOB).leadsubmit(header,obj)
            }
        }.asLiveData()
    }

    /**
     * Begins the OTP flow on the FSE base URL. The reply type ModelOtpInitCC is shared with
     * otpResendAdhikariCC.
     */
    fun otpInitAdhikariCC(header: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<ModelOtpInitCC>> {
        return object : NetworkBoundResource<ModelOtpInitCC, ModelOtpInitCC>() {
            override fun processResponse(response: ApiSuccessResponse<ModelOtpInitCC>): ModelOtpInitCC {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ModelOtpInitCC>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_FSE_AOB).adhikariOtpInitCC(header,obj)
            }
        }.asLiveData()
    }

    /**
     * Resends the OTP using the same base URL and response type as otpInitAdhikariCC; only the
     * endpoint differs.
     */
    fun otpResendAdhikariCC(header: Map<String, String>,  obj: JsonObject): MutableLiveData<Resource<ModelOtpInitCC>> {
        return object : NetworkBoundResource<ModelOtpInitCC, ModelOtpInitCC>() {
            override fun processResponse(response: ApiSuccessResponse<ModelOtpInitCC>): ModelOtpInitCC {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ModelOtpInitCC>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_FSE_AOB).adhikariOtpResendCC(header,obj)
            }
        }.asLiveData()
    }

    /**
     * Validates the OTP on the FSE base URL and reads the reply as ModelValidateOtpCC, unlike the
     * init and resend calls.
     */
    fun otpValidateAdhikariCC(header: Map<String, String>,  obj: JsonObject): MutableLiveData<Resource<ModelValidateOtpCC>> {
        return object : NetworkBoundResource<ModelValidateOtpCC, ModelValidateOtpCC>() {
            override fun processResponse(response: ApiSuccessResponse<ModelValidateOtpCC>): ModelValidateOtpCC {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ModelValidateOtpCC>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_FSE_AOB).adhikariOtpValidateCC(header,obj)
            }
        }.asLiveData()
    }

    /**
     * Here existingAdhikari comes after obj in the parameter list, unlike hitSubmitQuesAnswer. It
     * is forwarded to submitpending in that same order.
     */
    fun submitapproval(header: Map<String, String>, obj: JsonObject, existingAdhikari: Boolean): MutableLiveData<Resource<PendingSubmissionModel>> {
        return object : NetworkBoundResource<PendingSubmissionModel, PendingSubmissionModel>() {
            override fun processResponse(response: ApiSuccessResponse<PendingSubmissionModel>): PendingSubmissionModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<PendingSubmissionModel>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_AOB).submitpending(header, obj, existingAdhikari)
            }
        }.asLiveData()
    }

    /**
     * A null input gives a null body through the safe call. An empty string gives a zero-length
     * text/plain body, not null. Inside this function the call resolves to OkHttp's String
     * extension.
     */
    fun toRequestBody(value: String?): RequestBody? {
        return value?.toRequestBody("text/plain".toMediaTypeOrNull())
    }
    /**
     * Validates the email on the AOB4 base URL. The JSON object passes through unread and the body
     * returns as ValidateEmail.
     */
    fun validatEmail(header: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<ValidateEmail>> {
        return object : NetworkBoundResource<ValidateEmail, ValidateEmail>() {
            override fun processResponse(response: ApiSuccessResponse<ValidateEmail>): ValidateEmail {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ValidateEmail>> {
                return RetroUtils.getApiManager(Constants.AOB4).validateEmail(header,obj)
            }
        }.asLiveData()
    }

    /**
     * Looks up the adhikari by cid through apiViewAdhikari on the FSE base URL and returns
     * ModelVerifyUserInFSE unchanged.
     */
    fun verifyAdhikari(header: Map<String, String>, cid: String): MutableLiveData<Resource<ModelVerifyUserInFSE>> {
        return object : NetworkBoundResource<ModelVerifyUserInFSE, ModelVerifyUserInFSE>() {
            override fun createCall(): LiveData<ApiResponse<ModelVerifyUserInFSE>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_FSE_AOB).apiViewAdhikari(header, cid)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelVerifyUserInFSE>): ModelVerifyUserInFSE {
                return response.body
            }
        }.asLiveData()
    }

}
