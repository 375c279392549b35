/*
 * Declares the Retrofit service interface the app uses to reach its HTTP back ends. Each abstract
 * method binds one HTTP verb and relative path to a Kotlin signature, and Retrofit's create()
 * turns the interface into a proxy that builds and sends the request when a method is called. Most
 * methods return LiveData<ApiResponse<T>>, which Retrofit can only produce through a matching call
 * adapter registered on the builder; a few are suspend functions returning Response<T>, and one
 * returns a plain Call. Headers arrive per call through @HeaderMap, and bodies are JsonObject
 * trees, typed request classes or Maps serialized by the registered converter, or @Multipart parts
 * for uploads. No path has a leading slash, so each resolves against the base URL of whichever
 * Retrofit instance creates the proxy, and a few Kotlin overloads are told apart only by parameter
 * types and order.
 */
package spice.mudra.network

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import kotlin.jvm.JvmSuppressWildcards
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import spice.mudra.AddMoneyNew.BankMasterResponse
import spice.mudra.AddMoneyNew.MultipartModel
import spice.mudra.activity.accessdmtonweb.GenerateCodeRequest
import spice.mudra.activity.accessdmtonweb.GenerateCodeResponse
import spice.mudra.activity.feedbackinventa.ModelFeedbackSubmit
import spice.mudra.activity.feedbackinventa.ModelProductPlan
import spice.mudra.activity.feedbackinventa.ModelRecommendationFeedback
import spice.mudra.activity.fundrequests.model.ModelAgentDetails
import spice.mudra.activity.fundrequests.model.ModelDistSettlementHistory
import spice.mudra.activity.fundrequests.model.ModelProcessRequest
import spice.mudra.activity.requestdistributor.model.ModelDistributorDetails
import spice.mudra.activity.requestdistributor.model.ModelRequstDistributor
import spice.mudra.activity.requestdistributor.model.SettlementDetailsModel
import spice.mudra.activity.requestdistributor.model.SettlementHistoryResponse
import spice.mudra.activity.requestdistributor.model.WalletSettlementDistDetails
import spice.mudra.activity.requestdistributor.model.WalletSettlementResponse
import spice.mudra.addakotlin.model.get_all_data.GetDataRequest
import spice.mudra.addakotlin.model.get_all_data.GetDataResponse
import spice.mudra.addakotlin.model.guideline_model.GuidelinesDataRequest
import spice.mudra.addakotlin.model.like_model.LikeRequest
import spice.mudra.addakotlin.model.like_model.LikeResponse
import spice.mudra.addakotlin.model.share_model.ShareRequest
import spice.mudra.addakotlin.model.share_model.ShareResponse
import spice.mudra.addakotlin.model.sma_views.SMAViewsResponse
import spice.mudra.addtools.model.api_model.BroadCastMessageRequest
import spice.mudra.addtools.model.api_model.broadcast_config.BroadCastConfigurationResponse
import spice.mudra.addtools.model.api_model.broadcast_message.BroadCastMessageResponse
import spice.mudra.addtools.model.api_model.broadcastpublish.BroadCastPublishRequest
import spice.mudra.addtools.model.api_model.broadcastpublish.CommonMessageResponse
import spice.mudra.addtools.model.api_model.get_all_customer.GetAllCustomerForServicesResponse
import spice.mudra.addtools.model.api_model.getallservices.GetAllServicesResponse
import spice.mudra.addtools.model.api_model.pricing_message.PricingMessageRequest
import spice.mudra.addtools.model.api_model.pricing_message.PricingMessageResponse
import spice.mudra.addtools.model.api_model.user_cat_by_service.UsercatServiceResponse
import spice.mudra.addtools.model.api_model.version.AddUserServiceVersionResponse
import spice.mudra.aeps.models.AEPSMiniStatementRedirection
import spice.mudra.aeps.models.AEPSResponseModel
import spice.mudra.aeps.models.AepsAutBioResponseModel
import spice.mudra.aeps.models.AepsFavBanksResponse
import spice.mudra.aeps.models.AepsMarkFavResponse
import spice.mudra.aeps.models.AepsOutageBankResponse
import spice.mudra.aeps.models.AepsSendSms
import spice.mudra.aeps.models.AepsTopBanksResponse
import spice.mudra.aeps.models.DeviceDetailResponse
import spice.mudra.aeps.models.DevicesListPojo
import spice.mudra.aeps.models.addRemoveDevicePojo.AddRemoveDevicePojo
import spice.mudra.aeps.models.auth.AEPSAuthFaqResponse
import spice.mudra.aeps.models.auth.AEPSAuthStatusResponse
import spice.mudra.aeps.models.auth.otp.AEPSAuthOtpInitResponse
import spice.mudra.aeps.models.auth.otp.OtpRequest
import spice.mudra.aeps.models.auth.otp.OtpValidateRequest
import spice.mudra.aeps.models.auth.otp.OtpValidateResponse
import spice.mudra.aeps.models.validateOtpPojo.ValidateOTP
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
import spice.mudra.axis.model.NetworkAxisSmsService
import spice.mudra.axis.model.account_details.AccountDetailsResponse
import spice.mudra.axis.model.app_status.AppAxisEnquiryResponse
import spice.mudra.axis.model.cashdeposit.CDHistoryResponse
import spice.mudra.axis.model.cashdeposit.CDReceiptResponse
import spice.mudra.axis.model.cashdeposit.CDStaticDataResponse
import spice.mudra.axis.model.cashdeposit.CheckWalletResponse
import spice.mudra.axis.model.cashdeposit.InitiateDepositResponse
import spice.mudra.axis.model.cashdeposit.OTPValidateResponse
import spice.mudra.axis.model.cashdeposit.TransferFundResponse
import spice.mudra.axis.model.cdd.CustomerDeligenceRequest
import spice.mudra.axis.model.cdd.CustomerDeligenceResponse
import spice.mudra.axis.model.check_status.AppStatusRequest
import spice.mudra.axis.model.check_status.CheckStatusResponse
import spice.mudra.axis.model.check_status.UserFeedBackResponse
import spice.mudra.axis.model.customer_details.CustomerDetailsRequest
import spice.mudra.axis.model.customer_details.CustomerDetailsResponse
import spice.mudra.axis.model.fd_calculater.FDCalculaterRequest
import spice.mudra.axis.model.fd_calculater.FDCalculaterResponse
import spice.mudra.axis.model.fd_calculater.FdProductEligibilityRequest
import spice.mudra.axis.model.fd_calculater.FdProductEligibilityResponse
import spice.mudra.axis.model.fd_calculater.FdSaveNomineeTempDataRequest
import spice.mudra.axis.model.fd_calculater.FdSaveNomineeTempDataResponse
import spice.mudra.axis.model.fd_calculater.InitiateKycFdResponse
import spice.mudra.axis.model.fd_calculater.otp.FdOtpGenerateApi
import spice.mudra.axis.model.fd_calculater.otp.FdOtpGenerateResponse
import spice.mudra.axis.model.fd_calculater.otp.FdOtpPrintGenerateApiResponse
import spice.mudra.axis.model.fd_calculater.otp.FdOtpValidateRequest
import spice.mudra.axis.model.fd_calculater.otp.FdOtpValidateResponse
import spice.mudra.axis.model.fd_calculater.otp.PrintFdOtpGenerateApi
import spice.mudra.axis.model.fd_calculater.otp.PrintOtpValidateRequest
import spice.mudra.axis.model.fd_calculater.otp.PrintOtpValidateResponse
import spice.mudra.axis.model.fetchstatus.FetchStatusRequest
import spice.mudra.axis.model.fetchstatus.FetchStatusResponse
import spice.mudra.axis.model.form60.PincodeRequest
import spice.mudra.axis.model.form60.PincodeResponse
import spice.mudra.axis.model.form60.SaveFormDataRequest
import spice.mudra.axis.model.form60.SaveFormDataResponse
import spice.mudra.axis.model.initiate_print.PrintInitiateRequest
import spice.mudra.axis.model.initiate_print.PrintInitiateResponse
import spice.mudra.axis.model.initiatekyc.BiometricResponse
import spice.mudra.axis.model.initiatekyc.InitiateKycResponse
import spice.mudra.axis.model.linkadhar.LinkAdharRequest
import spice.mudra.axis.model.nearestBranch.NearestBranchRequest
import spice.mudra.axis.model.nearestBranch.NearestBranchResponse
import spice.mudra.axis.model.otpgenerate.OtpGenerateRequest
import spice.mudra.axis.model.otpgenerate.OtpGenerateResponse
import spice.mudra.axis.model.productAllocation.ProductAllocationRequest
import spice.mudra.axis.model.productAllocation.ProductAllocationResponse
import spice.mudra.axis.model.productelegibility.ProductEligibiityResponse
import spice.mudra.axis.model.productelegibility.ProductEligibilityRequest
import spice.mudra.axis.model.refundAmount.RefundAmountRequest
import spice.mudra.axis.model.refundAmount.RefundAmountResponse
import spice.mudra.axis.model.resendotp.ResendOtpRequest
import spice.mudra.axis.model.resendotp.ResendOtpResponse
import spice.mudra.axis.model.response.AllCityList
import spice.mudra.axis.model.response.AllMasterDataResponse
import spice.mudra.axis.model.response.AllStateList
import spice.mudra.axis.model.saveBranch.SaveBranchRequest
import spice.mudra.axis.model.saveBranch.SaveBranchResponse
import spice.mudra.axis.model.validatePrint.ValidatePrintRequest
import spice.mudra.axis.model.validatePrint.ValidatePrintResponse
import spice.mudra.axis.model.validateotp.ValidateOtpRequest
import spice.mudra.axis.model.validateotp.ValidateOtpResponse
import spice.mudra.cico.model.CicoAlternateMobileNoModel
import spice.mudra.cico.model.CicoOtpInitModel
import spice.mudra.cico.model.CicoOtpVerify
import spice.mudra.cico.model.CicoVerifyAlternateMobileModel
import spice.mudra.csp_profilling.model.ModelSscQuestion
import spice.mudra.csp_profilling.model.ModelSubmitProfileQues
import spice.mudra.csplocationcapture.models.PincodeDetailsModel
import spice.mudra.csplocationcapture.models.SubmitCSPDetailsModel
import spice.mudra.devicerepair.model.MatmReplacementDiscount
import spice.mudra.devicerepair.model.ModelComponentWiseCharges
import spice.mudra.devicerepair.model.ModelDeviceRepairInit
import spice.mudra.devicerepair.model.ModelDeviceRepairServiceCenters
import spice.mudra.devicerepair.model.ModelPendingRequests
import spice.mudra.devicerepair.model.ModelRMAGeneration
import spice.mudra.devicerepair.model.ModelSubmitPendingRequest
import spice.mudra.devicerepair.model.ModelViewPendingRequest
import spice.mudra.devicerepair.response.CreateTicketResponse
import spice.mudra.devicerepair.response.RepairPinCodeResponse
import spice.mudra.devicerepair.response.StaticTicketResponse
import spice.mudra.devicerepair.response.WalletRaiseComplaintResponse
import spice.mudra.devicerepair.response.WalletSharingCancelResponse
import spice.mudra.dmt2_0.modelclass.DeleteBeneInit
import spice.mudra.dmt2_0.modelclass.DmtBankIssueModel
import spice.mudra.dmt2_0.modelclass.DmtPinCode
import spice.mudra.dmt2_0.modelclass.FetchIfsc
import spice.mudra.dmt2_0.modelclass.FinalTransactionModel
import spice.mudra.dmt2_0.modelclass.GetFavSender
import spice.mudra.dmt2_0.modelclass.MarkFav
import spice.mudra.dmt2_0.modelclass.ModeInitDMT
import spice.mudra.dmt2_0.modelclass.ModelAllTransacted
import spice.mudra.dmt2_0.modelclass.ModelBankOutageNotificationsDmt2
import spice.mudra.dmt2_0.modelclass.ModelBeneVerification
import spice.mudra.dmt2_0.modelclass.ModelDMTBankList
import spice.mudra.dmt2_0.modelclass.ModelDMTStaticContent
import spice.mudra.dmt2_0.modelclass.ModelDmtCommon
import spice.mudra.dmt2_0.modelclass.ModelDoEkyc
import spice.mudra.dmt2_0.modelclass.ModelFetchWadh
import spice.mudra.dmt2_0.modelclass.ModelIfseDownCheck
import spice.mudra.dmt2_0.modelclass.ModelOnTransaction
import spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber
import spice.mudra.dmt2_0.modelclass.ModelYBLDMT
import spice.mudra.dmt2_0.modelclass.NewCommonRefund
import spice.mudra.dmt2_0.modelclass.SenderRegistrationInit
import spice.mudra.dmt2_0.modelclass.SenderRegistrationValidate
import spice.mudra.dmt2_0.modelclass.SenderResend
import spice.mudra.dmtmodelrepo.OutageBank
import spice.mudra.domain.model.dashboard.IIBFTrainingSession
import spice.mudra.domain.model.grahakApp.CommissionModel
import spice.mudra.domain.model.grahakApp.IntroModel
import spice.mudra.domain.model.redirection.RedirectionModel
import spice.mudra.full_ppi_account.model.demographicDetails.DemographicDetailsResponse
import spice.mudra.full_ppi_account.model.live_photo.WibmoLivePhotoResponse
import spice.mudra.full_ppi_account.model.otp.WibmoOtpGenerateResponse
import spice.mudra.full_ppi_account.model.otp.recoverableStep.WibmoRecoverableStepsResponse
import spice.mudra.full_ppi_account.model.otp.validate.WibmoOtpValidateResponse
import spice.mudra.full_ppi_account.model.profiling.ProfilingDetailsResponse
import spice.mudra.full_ppi_account.model.staticdata.PpiStaticDataResponseMain
import spice.mudra.full_ppi_account.model.userStatus.WibmoUserStatusResponse
import spice.mudra.gmspice.spicemoneyoffers.offers.GoodMorningDashboardInitModel
import spice.mudra.gmspice.spicemoneyoffers.offers.GoodMorningDashboardModel
import spice.mudra.inoperative.models.opStaticModel
import spice.mudra.inoperative.models.opSucessModel
import spice.mudra.loginmodule.LoginInitiateModel
import spice.mudra.loginmodule.LoginOTPvalidateModel
import spice.mudra.loginmodule.LoginPasswordValidateModel
import spice.mudra.loginmodule.PreLoginModel
import spice.mudra.matm_newdevice.models.DevActDetails
import spice.mudra.matm_newdevice.models.FetchDeviceDetails
import spice.mudra.matm_newdevice.models.GetDocUrl
import spice.mudra.matm_newdevice.models.MATMDeviceHistory
import spice.mudra.milestones.model.MilestoneHistoryModel
import spice.mudra.milestones.model.MilestoneTabsModel
import spice.mudra.milestones.model.MilestoneofferModel
import spice.mudra.miniplans.model.MiniPlanSuccessResponse
import spice.mudra.miniplans.model.VoiceActivateResponse
import spice.mudra.miniplans.model.VoiceDeactivateReasons
import spice.mudra.miniplans.model.VoiceReviewResponse
import spice.mudra.model.CommonRefundModel
import spice.mudra.model.DepositBankModel
import spice.mudra.model.EarningDashboardModel
import spice.mudra.model.LastPrepaidResponse
import spice.mudra.model.ScanQRModel
import spice.mudra.model.superwallet.SuperValidateModel
import spice.mudra.model.superwallet.SuperWalletInitModel
import spice.mudra.model.superwallet.SuperotpInit
import spice.mudra.rennetix.model.ModelMCC
import spice.mudra.newdmt.DMTSelectBankResponse
import spice.mudra.notifactionrevamp.model.UpdateNotification
import spice.mudra.nsdl.model.fetchOtp.FetchOtpNsdlRequest
import spice.mudra.nsdl.model.fetchOtp.FetchOtpNsdlRequestMain
import spice.mudra.nsdl.model.fetchOtp.FetchOtpNsdlResponse
import spice.mudra.nsdl.model.fetchOtp.accountallocation.AccountAllocationNsdlResponse
import spice.mudra.nsdl.model.fetchOtp.adharresponse.NewKycNsdlAdharResponse
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedGenOtpRespon
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedSignOnDocRes
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedValidateOtpReq
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedValidateOtpRes
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedingGenerateOtpReq
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedingNsdlRequest
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedingSignOnDocReq
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedingStatusResponse
import spice.mudra.nsdl.model.fetchOtp.aobcreation.AobCreationResponse
import spice.mudra.nsdl.model.fetchOtp.aobcreation.AofCreationRequest
import spice.mudra.nsdl.model.fetchOtp.babnk.NsdlBankResponse
import spice.mudra.nsdl.model.fetchOtp.customer_email.AdharSeedingResponse
import spice.mudra.nsdl.model.fetchOtp.customer_email.CustomerEmailUpdateRequest
import spice.mudra.nsdl.model.fetchOtp.customer_email.CustomerEmailUpdateResponse
import spice.mudra.nsdl.model.fetchOtp.customer_email.InstaKitMainResponse
import spice.mudra.nsdl.model.fetchOtp.dropdown.MasterDataNsdlResponse
import spice.mudra.nsdl.model.fetchOtp.esign.EsignDocInitiateRequest
import spice.mudra.nsdl.model.fetchOtp.esign.EsignDocIntiateResponse
import spice.mudra.nsdl.model.fetchOtp.esign.EsignDocValidateRequest
import spice.mudra.nsdl.model.fetchOtp.esign.EsignDocValidateResponse
import spice.mudra.nsdl.model.fetchOtp.form60.FetchFormDetailsNsdl
import spice.mudra.nsdl.model.fetchOtp.form60.UpdateFormDetailsRequest
import spice.mudra.nsdl.model.fetchOtp.getCustData.GetCustDataRequest
import spice.mudra.nsdl.model.fetchOtp.history.NsdlHistoryRequest
import spice.mudra.nsdl.model.fetchOtp.history.NsdlHistoryResponse
import spice.mudra.nsdl.model.fetchOtp.incomedetails.IncomeDetailsRequest
import spice.mudra.nsdl.model.fetchOtp.incomedetails.IncomeDetailsResponse
import spice.mudra.nsdl.model.fetchOtp.instakit.InstaKitNoRequest
import spice.mudra.nsdl.model.fetchOtp.instakit.InstaKitPdfRequest
import spice.mudra.nsdl.model.fetchOtp.instakit.InstaKitPdfResponse
import spice.mudra.nsdl.model.fetchOtp.instakit.InstaKitRequest
import spice.mudra.nsdl.model.fetchOtp.livephoto.LivePicRequest
import spice.mudra.nsdl.model.fetchOtp.livephoto.LivePicResponse
import spice.mudra.nsdl.model.fetchOtp.namematch.NameMatchResponse
import spice.mudra.nsdl.model.fetchOtp.pincode.PinCodeRequest
import spice.mudra.nsdl.model.fetchOtp.printReceipt.NsdlPrintReceiptRequest
import spice.mudra.nsdl.model.fetchOtp.printReceipt.NsdlPrintReceiptResponse
import spice.mudra.nsdl.model.fetchOtp.userstatus.CheckSeedingStatusRequest
import spice.mudra.nsdl.model.fetchOtp.userstatus.CheckUserStatusRequest
import spice.mudra.nsdl.model.fetchOtp.userstatus.CheckUserStatusResponse
import spice.mudra.nsdl.model.fetchOtp.userstatus.FetchFormDetailsRequest
import spice.mudra.nsdl.model.fetchOtp.validateOtp.ValidateNsdlOtpRequest
import spice.mudra.nsdl.model.fetchOtp.validateOtp.ValidateNsdlOtpResponse
import spice.mudra.nsdlinterestcapture.model.NsdlInterestResponse
import spice.mudra.onebcdmt.models.GenricModel
import spice.mudra.onebcdmt.models.IBLinitOtp
import spice.mudra.onebcdmt.models.NsdlinitOtp
import spice.mudra.onebcdmt.models.RBLinitOtp
import spice.mudra.onebcdmt.models.RefundInitModel
import spice.mudra.onebcdmt.models.RefundValidateModel
import spice.mudra.onebcdmt.models.TakeRefValidate
import spice.mudra.onebcdmt.models.TakeRefundInit
import spice.mudra.onebcdmt.models.UknModel
import spice.mudra.onebcdmt.models.ValidateFinoModel
import spice.mudra.onebcdmt.models.ValidateNsdlModel
import spice.mudra.onebcdmt.models.YBLinitOtp
import spice.mudra.outage.OutageNoti
import spice.mudra.prefferedplan.model.PlanComparisonResponse
import spice.mudra.prefferedplan.model.PlanDetailsResponse
import spice.mudra.prefferedplan.model.PlanSuccessResponse
import spice.mudra.prefferedplan.model.ReviewAPIResponse
import spice.mudra.prefferedplan.model.SpecialPlanResponse
import spice.mudra.prefferedplan.model.ValidateDMOtpResponse
import spice.mudra.rblekyc.response.RBLBiometricDetailsResponse
import spice.mudra.rblekyc.response.RBLBiometricModel
import spice.mudra.rblekyc.response.RBLGenericResponse
import spice.mudra.rblekyc.response.RBLRedirectionModel
import spice.mudra.rblekyc.response.RblEkycHomeInitModel
import spice.mudra.rechargemodule.response.FinoDetailsModel
import spice.mudra.rechargemodule.response.PrepaidModel
import spice.mudra.rechargemodule.response.RecentPrepaidRequestModel
import spice.mudra.rechargemodule.response.RechargeSucessModel
import spice.mudra.rechargemodule.response.ViewPlans
import spice.mudra.rekyc2_0.model.ReKYCFetchModel
import spice.mudra.rekyc2_0.model.StatusModel
import spice.mudra.religare.response.RedeemHistoryResponse
import spice.mudra.religare.response.RedeemInfo
import spice.mudra.religare.response.RedeemPointsResponse
import spice.mudra.servicepacks.model.ActivateServiceResponse
import spice.mudra.servicepacks.model.ReviewPacksResponse
import spice.mudra.servicepacks.model.SelectedPackResponse
import spice.mudra.servicepacks.model.ServicePacksResponse
import spice.mudra.settingtds_more.model.GetTDSCertficateResponse
import spice.mudra.settingtds_more.model.GetTDSCertificateRequest
import spice.mudra.settingtds_more.model.service_request.TDSServiceRequest
import spice.mudra.settingtds_more.model.service_request.TDSServiceResponse
import spice.mudra.settingtds_more.model.training.GetCertificateRequest
import spice.mudra.settingtds_more.model.training.GetCertificateResponse
import spice.mudra.spicepayqrscan.model.ModelFindCustomerDetails
import spice.mudra.spicepayqrscan.model.ModelSPQRIntro
import spice.mudra.spicepayqrscan.model.ModelSpqrTransact
import spice.mudra.spicepayqrscan.model.ModelSpqrValidateQR
import spice.mudra.spp3.model.InitiateDMOtpResponse
import spice.mudra.spp3.model.PaymentModeResponse
import spice.mudra.story.model.AddaStoryRequest
import spice.mudra.story.model.AddaStoryResponse
import spice.mudra.upipos.responses.FetchCommission
import spice.mudra.upipos.responses.LimitUpdateResponse
import spice.mudra.upipos.responses.ScanQrResponseUpi
import spice.mudra.upipos.responses.UPIFetchConfigurations
import spice.mudra.upipos.responses.UPIOtpInitiate
import spice.mudra.upipos.responses.UPITransactionFetch
import spice.mudra.upipos.responses.UPITransactionInitiate
import spice.mudra.vbd.model.VBDInitiateOtp
import spice.mudra.vbd.model.VBDInitiateResponse
import spice.mudra.vbd.model.VBDSMSResponse
import spice.mudra.vbd.model.VBDStaticResponse
import spice.mudra.vbd.model.VBDValidateOtp
import spice.mudra.vip.model.BenefitsResponse
import spice.mudra.vip.model.DeliveryAddressResponse
import spice.mudra.vip.model.MilestoneDetailsResponse
import spice.mudra.vip.model.SaleHierarchyResponse
import spice.mudra.vip.model.VipOtherResponse
import spice.mudra.vip.model.VipPayModeOption
import spice.mudra.vip.model.VipPaymentOptionResponse
import spice.mudra.vip.model.VipPlanCompareResponse
import spice.mudra.vip.model.VipPlanDetailsResponse
import spice.mudra.voicefeatures.ModuleVoiceOnOffData
import spice.mudra.wallethistorynew.model.ModelPayULiveBanks
import spice.mudra.wallethistorynew.model.NewHistoryResponse
import spice.mudra.wallethistorynew.models.ModelCalculateCharges
import spice.mudra.wallethistorynew.models.ModelRedirectBankPage
import spice.mudra.wallethistorynew.models.ModelRegBankListing
import spice.mudra.wallethistorynew.responses.DownloadFilerResponse
import spice.mudra.wallethistorynew.responses.DownloadPdfResponse
import spice.mudra.wallethistorynew.responses.DownloadReceipt
import spice.mudra.wallethistorynew.responses.DownloadResponse
import spice.mudra.wallethistorynew.responses.DownloadResponseModel
import spice.mudra.wallethistorynew.responses.DownloadTriggerResponse
import spice.mudra.wallethistorynew.responses.DownloadWalletReceipt
import spice.mudra.wallethistorynew.responses.NetworkIssueListing
import spice.mudra.wallethistorynew.responses.NetworkModelBankOutage
import spice.mudra.wallethistorynew.responses.NetworkRaiseQuery
import spice.mudra.wallethistorynew.responses.NewPrintData
import spice.mudra.wallethistorynew.responses.NewSummary
import spice.mudra.wallethistorynew.responses.SelfcareCreateSessionResponse
import spice.mudra.wallethistorynew.responses.StatusCheckResponse
import spice.mudra.wallethistorynew.responses.WalletSummaryDetailResponse
import spice.mudra.wallethistorynew.responses.WalletDownloadResponse
import spice.mudra.wallethistorynew.responses.WalletHistoryDetailResponse
import spice.mudra.wallethistorynew.responses.WalletHistoryModel
import spice.mudra.wallethistorynew.responses.WalletHistoryUpdateResponse
import spice.mudra.wallethistorynew.responses.WalletImagesResponse
import spice.mudra.wallethistorynew.responses.WalletRevampHomeResponse
import spice.mudra.wallethistorynew.responses.WalletRevampNetbankingResponse
import spice.mudra.wallethistorynew.responses.WalletRevampStaticResponse
import spice.mudra.yblekyc.models.EkycHomeInitResponse
import spice.mudra.yblekyc.models.EkycSuccessResponse
import spice.mudra.yblekyc.models.YBLeKYCCreateResponse
import spice.mudra.yblekyc.models.YBLeKYCOTPResponse
import spice.mudra.yblekyc.models.YBLeKYCWadhResponse

/**
 * Retrofit reads each method's annotations on its first invocation and caches the parsed result,
 * so an invalid declaration surfaces only when that method is first called, unless the builder
 * validates eagerly. Every member is abstract, and all request building and response decoding
 * happens inside the generated proxy.
 */
interface ApiInterface {
    /**
     * Each entry of the header map becomes one request header, and Kotlin's non-null String types
     * keep null keys and values, which Retrofit would reject, out of it. The JsonObject is written
     * as the request body by the converter.
     */
    @POST("auth/status/app")
    @JvmSuppressWildcards
    fun fetchAepsAuthStatus(
        @HeaderMap headers: Map<String, String>,
        @Body map: JsonObject
    ): LiveData<ApiResponse<AEPSAuthStatusResponse>>

    /**
     * Takes the same header map plus JsonObject pair as the auth call above; only the path and the
     * decoded DeviceDetailResponse differ.
     */
    @POST("fetch/agg/app")
    @JvmSuppressWildcards
    fun callDeviceDetailsAPI(
            @HeaderMap headers: Map<String, String>,
            @Body map: JsonObject
    ): LiveData<ApiResponse<DeviceDetailResponse>>

    /**
     * URL paths compare case-sensitively, so the upper-case APP segment is a different route from
     * the lower-case app used by the neighbouring paths and must be kept as written.
     */
    @POST("auth/bio/APP")
    @JvmSuppressWildcards
    fun fetchAepsBioAuthData(
        @HeaderMap headers: Map<String, String>,
        @Body map: JsonObject
    ): LiveData<ApiResponse<AepsAutBioResponseModel>>

    /**
     * Decodes into AEPSResponseModel, the same model the transaction/app/v1 call below uses, so
     * both replies are read through one type.
     */
    @POST("rbl/loginV1")
    @JvmSuppressWildcards
    fun fetchAepsRblLogin(
        @HeaderMap headers: Map<String, String>,
        @Body map: JsonObject
    ): LiveData<ApiResponse<AEPSResponseModel>>

    /**
     * Shares AEPSResponseModel with the login call declared just above; only the relative path
     * separates the two requests.
     */
    @POST("transaction/app/v1")
    @JvmSuppressWildcards
    fun fetchAepsBioData(
        @HeaderMap headers: Map<String, String>,
        @Body map: JsonObject
    ): LiveData<ApiResponse<AEPSResponseModel>>

    /**
     * Posts to a redirect path and reads the reply into AEPSMiniStatementRedirection rather than
     * the transaction model shared by the two calls above.
     */
    @POST("promote/redirect/app")
    @JvmSuppressWildcards
    fun fetchMiniStatementBE(
        @HeaderMap headers: Map<String, String>,
        @Body map: JsonObject
    ): LiveData<ApiResponse<AEPSMiniStatementRedirection>>

    /**
     * Uses POST, so the JsonObject body is always sent even though the path contains static; the
     * reply decodes into AEPSAuthFaqResponse.
     */
    @POST("fetch/static/faq")
    @JvmSuppressWildcards
    fun fetchAuthFaq(@HeaderMap headers: Map<String, String>,
        @Body map: JsonObject): LiveData<ApiResponse<AEPSAuthFaqResponse>>

    /**
     * Plain JSON post with a header map; any text inside the JsonObject is escaped by the
     * converter when the body is written, not by the caller.
     */
    @POST("sendRemarks/app")
    @JvmSuppressWildcards
    fun sendAepsSms(@HeaderMap headers: Map<String, String>,
        @Body map: JsonObject): LiveData<ApiResponse<AepsSendSms>>

    /**
     * Takes no header map, so no per-call headers are attached and the JsonObject body alone
     * carries the request data.
     */
    @POST("device/map/init/app")
    fun aepsAddRemoveDevice(@Body obj: JsonObject): LiveData<ApiResponse<AddRemoveDevicePojo>>

    /**
     * Same device/map prefix as the add/remove call above and likewise header-less; the reply is
     * decoded into DevicesListPojo.
     */
    @POST("device/map/fetch/app")
    fun aepsDeviceList(@Body obj: JsonObject): LiveData<ApiResponse<DevicesListPojo>>

    /**
     * Third device/map path; its ValidateOTP result is a separate model from the auth OTP response
     * types used by the two methods below.
     */
    @POST("device/map/validate/app")
    fun validateOTP(@Body obj: JsonObject):LiveData<ApiResponse<ValidateOTP>>

    /**
     * Sends a typed OtpRequest instead of a JsonObject, so the JSON field names come from
     * OtpRequest's own properties through the converter; the upper-case APP segment must stay as
     * written.
     */
    @POST("auth/otp/initiate/APP")
    fun aepsOtpValidate(@Body obj: OtpRequest): LiveData<ApiResponse<AEPSAuthOtpInitResponse>>

    /**
     * Shares the auth/otp prefix with the initiate call above; the body is a typed
     * OtpValidateRequest and the reply decodes into OtpValidateResponse.
     */
    @POST("auth/otp/val/APP")
    fun aepsOtpValidateProceed(@Body obj: OtpValidateRequest): LiveData<ApiResponse<OtpValidateResponse>>

    /**
     * The tType value is appended as a query parameter after the kept trailing slash, e.g.
     * moduleSelected = "ALL" requests aepsService/favourites/?tType=ALL; the reply is a JSON array
     * decoded into a List.
     */
    @GET("aepsService/favourites/")
    fun fetchFavBanks(@HeaderMap headers: Map<String, String>,
                      @Query("tType") moduleSelected:String): LiveData<ApiResponse<List<AepsFavBanksResponse>>>

    /**
     * The query string is fixed inside the relative URL, so tType is always ALL and cannot change
     * per call; Retrofit accepts a literal query here but would not accept a {placeholder} inside
     * it.
     */
    @GET("aepsService/fetchTopBanks/?tType=ALL")
    fun fetchTopBanks(@HeaderMap headers: Map<String, String>): LiveData<ApiResponse<List<AepsTopBanksResponse>>>

    /**
     * Decodes a single AepsMarkFavResponse object, unlike the favourites and top-bank reads above,
     * which both decode JSON arrays.
     */
    @POST("aepsService/markFavourite/")
    fun markFavBanks(@HeaderMap headers: Map<String, String>,
                     @Body map: JsonObject): LiveData<ApiResponse<AepsMarkFavResponse>>

    /**
     * Decodes AepsOutageBankResponse; the other outage paths in this interface each use their own
     * model, so their replies are not interchangeable.
     */
    @POST("outage/info/app")
    fun fetchOutageBanksAPI(@HeaderMap headers: Map<String, String>,
                      @Body map: JsonObject): LiveData<ApiResponse<AepsOutageBankResponse>>

    /**
     * Returns GetDataResponse, the same model as getAddaData, although the request body class
     * differs; no headers are passed.
     */
    @POST("app/nu/adda/init/v1")
    fun addGuidelinesData(@Body getDataRequest: GuidelinesDataRequest): LiveData<ApiResponse<GetDataResponse>>

    /**
     * Typed AddaStoryRequest body and no header map; the reply is decoded into AddaStoryResponse,
     * separate from the feed model used by the neighbouring calls.
     */
    @POST("nu/addaPersonalised/v1")
    fun fetchDataStoryAdda(@Body getDataRequest: AddaStoryRequest): LiveData<ApiResponse<AddaStoryResponse>>

    @POST("fetchPosts")
    fun getAddaData(@Body getDataRequest: GetDataRequest, @Header("Authorization") authToken: String?): LiveData<ApiResponse<GetDataResponse>>

    /**
     * LikeRequest is serialized by the converter and no headers are attached, unlike fetchPosts
     * just above, which passes Authorization.
     */
    @POST("addLike")
    fun likeUnlike(@Body request: LikeRequest): LiveData<ApiResponse<LikeResponse>>

    /**
     * Reuses ShareRequest as its body type, the same class shareView sends, but decodes the reply
     * into SMAViewsResponse.
     */
    @POST("vdViewCount")
    fun smaViews(@Body request: ShareRequest): LiveData<ApiResponse<SMAViewsResponse>>

    /**
     * Same ShareRequest body as smaViews; only the path and the ShareResponse model differ.
     */
    @POST("addShare")
    fun shareView(@Body request: ShareRequest): LiveData<ApiResponse<ShareResponse>>

    // ------------------------------------------------------- DMT2.0 ---------------------------------------------------------
    @POST("refundInit/v1")
    fun newInitref(@HeaderMap headers: Map<String, String>, @Body obj: JsonObject): LiveData<ApiResponse<RefundInitModel>>

    /**
     * Shares the refund prefix with refundInit/v1 declared just above; both send a header map plus
     * JsonObject, and this call decodes RefundValidateModel.
     */
    @POST("refundValidate/v1")
    fun newValref(@HeaderMap headers: Map<String, String>, @Body obj: JsonObject): LiveData<ApiResponse<RefundValidateModel>>

    /**
     * Decodes NewCommonRefund, a different model from the CommonRefundModel returned by the
     * fetchRefund path further down.
     */
    @POST("eligibleForRefund/v1")
    fun newfetchRefund(@HeaderMap headers: Map<String, String>, @Body obj: JsonObject): LiveData<ApiResponse<NewCommonRefund>>

    /**
     * The service argument replaces {service} after percent-encoding: service = "abc" posts to
     * outage/bank/abc, while a value containing '/' is sent as %2F and stays one segment.
     */
    @POST("outage/bank/{service}")
    fun bankoutageApi(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject, @Path("service") service: String
    ): LiveData<ApiResponse<OutageBank>>

    /**
     * Decodes a path-specific init model, while the matching bc/refund/verify/v1 call below
     * decodes into the shared GenricModel.
     */
    @POST("bc/refund/initOtp/v1")
    fun initRBL(@HeaderMap headers: Map<String, String>, @Body obj: JsonObject): LiveData<ApiResponse<RBLinitOtp>>

    /**
     * GenricModel is also the result type of two header-less refund validations further down, so
     * all three replies are read through one model.
     */
    @POST("bc/refund/verify/v1")
    fun validateRBL(@HeaderMap headers: Map<String, String>, @Body obj: JsonObject): LiveData<ApiResponse<GenricModel>>

    /**
     * Posts to a different path from newfetchRefund and decodes CommonRefundModel rather than
     * NewCommonRefund.
     */
    @POST("bc/ibl/common/fetchRefund/v1")
    fun fetchRefund(@HeaderMap headers: Map<String, String>, @Body obj: JsonObject): LiveData<ApiResponse<CommonRefundModel>>

    /**
     * Takes no header map, so only the JsonObject body is sent; its result model is also returned
     * by the next method on a different path.
     */
    @POST("bc/ibl/refund/init")
    fun initIBL(@Body obj: JsonObject): LiveData<ApiResponse<IBLinitOtp>>

    /**
     * Posts to refund/initiate/fd without headers; the next method uses the same path with headers
     * and a different model.
     */
    @POST("refund/initiate/fd")
    fun initFino(@Body obj: JsonObject): LiveData<ApiResponse<IBLinitOtp>>

    /**
     * Same relative path as the method above; the header map and the decoded type are the only
     * differences, so the method chosen, not the server reply, decides which model the caller
     * gets.
     */
    @POST("refund/initiate/fd")
    fun initNSdl(@HeaderMap headers: Map<String, String>,@Body obj: JsonObject): LiveData<ApiResponse<NsdlinitOtp>>

    /**
     * Sends the body without headers and decodes into the shared GenricModel.
     */
    @POST("bc/ibl/final/refund/v1")
    fun validateIBL(@Body obj: JsonObject): LiveData<ApiResponse<GenricModel>>

    /**
     * Header-less like its refOtpVerify/v1 partner below; the two paths form a pair distinct from
     * the bc/ refund calls.
     */
    @POST("refundOtp/v1")
    fun initYBL(@Body obj: JsonObject): LiveData<ApiResponse<YBLinitOtp>>

    /**
     * Decodes into the shared GenricModel and sends no header map.
     */
    @POST("refOtpVerify/v1")
    fun validateYBL(@Body obj: JsonObject): LiveData<ApiResponse<GenricModel>>

    /**
     * Posts to final/sender/refund without headers; the next method posts to the same path with
     * headers and reads the reply into a different model.
     */
    @POST("final/sender/refund")
    fun validateFino(@Body obj: JsonObject): LiveData<ApiResponse<ValidateFinoModel>>

    /**
     * Same path as the method above, so the header map and the decoded type are all that separate
     * the two; a caller must pick the method whose model it expects.
     */
    @POST("final/sender/refund")
    fun validateNSDL(@HeaderMap headers: Map<String, String>,@Body obj: JsonObject): LiveData<ApiResponse<ValidateNsdlModel>>

    /**
     * The sn/ prefix keeps this refund pair apart from the unprefixed refundInit/v1 and
     * refundValidate/v1 above; neither sn/ call sends headers.
     */
    @POST("sn/refundInit/v1")
    fun takeInit(@Body obj: JsonObject): LiveData<ApiResponse<TakeRefundInit>>

    /**
     * Header-less partner of sn/refundInit/v1, decoding TakeRefValidate.
     */
    @POST("sn/refundValidate/v1")
    fun takeVal(@Body obj: JsonObject): LiveData<ApiResponse<TakeRefValidate>>

    /**
     * Decodes UknModel; the header map and JsonObject body follow the same pattern as the
     * transaction and registration calls below.
     */
    @POST("fetchUnknownTrans/v1")
    fun fetchUkn(@HeaderMap headers: Map<String, String>,@Body obj: JsonObject): LiveData<ApiResponse<UknModel>>

    /**
     * Posts to transaction/v1; finalTransaction further down posts to finalTransaction/v1 and
     * decodes FinalTransactionModel, so the two methods build different requests.
     */
    @POST("transaction/v1")
    fun initTransaction(@HeaderMap headers: Map<String, String>,@Body obj: JsonObject): LiveData<ApiResponse<ModelOnTransaction>>

    /**
     * Decodes SenderRegistrationInit, the same model initNewBene uses, so the sender and Bene
     * registration calls share one init response type.
     */
    @POST("senderReg/v1")
    fun initNewSender(@HeaderMap headers: Map<String, String>,@Body obj: JsonObject): LiveData<ApiResponse<SenderRegistrationInit>>

    /**
     * Returns SenderResend, shared with both Bene resend calls below.
     */
    @POST("senderResendOtp/v1")
    fun newSenderResend(@HeaderMap headers: Map<String, String>,@Body obj: JsonObject): LiveData<ApiResponse<SenderResend>>

    /**
     * SenderRegistrationValidate is the result type for sender validation, Bene validation and
     * Bene delete validation alike.
     */
    @POST("senderValidateOtp/v1")
    fun validateNewSender(@HeaderMap headers: Map<String, String>,@Body obj: JsonObject): LiveData<ApiResponse<SenderRegistrationValidate>>

    /**
     * Uses the sender validation model SenderRegistrationValidate although it posts to the Bene
     * path.
     */
    @POST("beneValidateOtp/v1")
    fun validateNewBene(@HeaderMap headers: Map<String, String>,@Body obj: JsonObject): LiveData<ApiResponse<SenderRegistrationValidate>>

    /**
     * Shares SenderResend with the sender resend and the delete resend calls.
     */
    @POST("beneResendOtp/v1")
    fun newbeneResend(@HeaderMap headers: Map<String, String>,@Body obj: JsonObject): LiveData<ApiResponse<SenderResend>>

    /**
     * Shares SenderRegistrationInit with the sender registration call above.
     */
    @POST("beneReg/v1")
    fun initNewBene(@HeaderMap headers: Map<String, String>,@Body obj: JsonObject): LiveData<ApiResponse<SenderRegistrationInit>>

    /**
     * The only call in this group that decodes DeleteBeneInit; its validate and resend partners
     * follow.
     */
    @POST("beneDeleteInit/v1")
    fun deleteBene(@HeaderMap headers: Map<String, String>,@Body obj: JsonObject): LiveData<ApiResponse<DeleteBeneInit>>

    /**
     * Reuses SenderRegistrationValidate for the delete step.
     */
    @POST("beneDeleteValidate/v1")
    fun validateDelteBene(@HeaderMap headers: Map<String, String>,@Body obj: JsonObject): LiveData<ApiResponse<SenderRegistrationValidate>>

    /**
     * Third call on a beneDelete path; decodes the common SenderResend model.
     */
    @POST("beneDeleteResendOtp/v1")
    fun newbeneDeleteResend(@HeaderMap headers: Map<String, String>,@Body obj: JsonObject): LiveData<ApiResponse<SenderResend>>

    // --------------------------------------------------------DMT2.0 -----------------------------------------------------------

    @POST("walletRevamp/ws/getOutage")
    fun getBankOutageValidate(@HeaderMap headers: Map<String, String>,
                              @Body obj: JsonObject): LiveData<ApiResponse<NetworkModelBankOutage>>

    /**
     * Declares the same path, parameters and NetworkModelBankOutage model as getBankOutageValidate
     * just above, so a call to either produces the same request.
     */
    @POST("walletRevamp/ws/getOutage")
    fun getBankOutage(@HeaderMap headers: Map<String, String>,
                              @Body obj: JsonObject): LiveData<ApiResponse<NetworkModelBankOutage>>

    /**
     * GET with headers only; Retrofit sends no body, so any per-call input must travel in the
     * header map.
     */
    @GET("walletRevamp/ws/staticInit")
    fun getHomeStaticRevampApi(
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<WalletRevampStaticResponse>>

    /**
     * Header-only GET like staticInit above; the reply decodes into WalletRevampHomeResponse,
     * which the multipart submit/fund/bnk/dtls call further down also returns.
     */
    @GET("walletRevamp/ws/homeInit")
    fun getHomeDynamicRevampApi(
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<WalletRevampHomeResponse>>

    /**
     * Header-only GET whose reply decodes into BankMasterResponse.
     */
    @GET("walletRevamp/ws/bankMaster")
    fun getBankMasterApi(
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<BankMasterResponse>>

    /**
     * Decodes InitiateDepositResponse, the model shared with the header-first resendOtp and both
     * cash-denomination OTP calls, so all of them are read through the same fields.
     */
    @POST("initiateDeposit")
    fun initiateDeposit(
        @HeaderMap headers: Map<String, String>,
        @Body body: JsonObject
    ): LiveData<ApiResponse<InitiateDepositResponse>>

    /**
     * One of three resendOtp overloads: Kotlin picks this one when the header map comes first and
     * the body is a JsonObject, posting to resendOtp; a ResendOtpRequest body or body-first order
     * selects one of the other two paths.
     */
    @POST("resendOtp")
    fun resendOtp(
        @HeaderMap headers: Map<String, String>,
        @Body body: JsonObject
    ): LiveData<ApiResponse<InitiateDepositResponse>>

    /**
     * Returns InitiateDepositResponse like initiateDeposit; the resend and validate
     * cash-denomination calls are declared further down.
     */
    @POST("generateCashDenominationOtp")
    fun generateCashDenominationOtp(
        @HeaderMap headers: Map<String, String>,
        @Body body: JsonObject
    ): LiveData<ApiResponse<InitiateDepositResponse>>

    /**
     * Header map plus JsonObject body; decodes TransferFundResponse.
     */
    @POST("transferFunds")
    fun transferFunds(
        @HeaderMap headers: Map<String, String>,
        @Body body: JsonObject
    ): LiveData<ApiResponse<TransferFundResponse>>

    /**
     * Posts to checkWalletBalance; the similarly named checkWalletBal below posts to
     * ws/balance/check/v1 and decodes ThresholdModel, so the two are not interchangeable.
     */
    @POST("checkWalletBalance")
    fun checkWalletBalance(
        @HeaderMap headers: Map<String, String>,
        @Body body: JsonObject
    ): LiveData<ApiResponse<CheckWalletResponse>>


    /**
     * Every text field is a required RequestBody and is always written as its own form-data part
     * named by its annotation; identificationNo is fed from the parameter named blank, and udf3,
     * udf4, udf2, udf5 and udf6 take bankId, modeId, remarks, date and remarkNew. frontImage is
     * nullable and Retrofit omits that part when it is null. Parts are written in parameter order.
     */
    @Multipart
    @POST("walletRevamp/ws/bankDeposit")
    fun getAPI(
        @HeaderMap headers: Map<String, String>,
        @Part("documentType") documentType:RequestBody,
        @Part("documentNo") docNo:RequestBody,
        @Part("bankName") bankName:RequestBody,
        @Part("bankBranch") bankBranch:RequestBody,
        @Part("amount") amount:RequestBody,
        @Part("walletType") walletMode:RequestBody,
        @Part("identificationNo") blank:RequestBody,
        @Part("udf3") bankId:RequestBody,
        @Part("udf4") modeId:RequestBody,
        @Part frontImage: MultipartBody.Part?,
        @Part("udf2") remarks:RequestBody,
        @Part("udf5") date:RequestBody,
        @Part("udf6") remarkNew:RequestBody,
        @Part("twoknotes") twoknotes:RequestBody
    ): LiveData<ApiResponse<MultipartModel>>


    /**
     * Shares ThresholdModel with fetchThreshold below, so a balance check and a bucket list reply
     * are parsed into the same type.
     */
    @POST("ws/balance/check/v1")
    fun checkWalletBal(@HeaderMap headers: Map<String, String>,
                        @Body obj: JsonObject): LiveData<ApiResponse<ThresholdModel>>

    /**
     * Same header and body shape and the same ThresholdModel result as the balance check above.
     */
    @POST("ws/bucket/list/v1")
    fun fetchThreshold(@HeaderMap headers: Map<String, String>,
                       @Body obj: JsonObject): LiveData<ApiResponse<ThresholdModel>>

    @GET("distributor/static")
    @Headers("Accept: application/json","Content-type:application/json")
    fun distriStatic(@HeaderMap headers: Map<String, String>): LiveData<ApiResponse<StaticModel>>

    /**
     * existingadhikari goes into the URL, e.g. true gives ?existingadhikari=true, while leadId,
     * label and media become form-data parts; any of those three that is null is left out of the
     * body rather than sent empty.
     */
    @Multipart
    @POST("distributor/lead/verification/media")
    fun mediasend(@HeaderMap headers: Map<String, String>, @Query("existingadhikari") existingadhikari : Boolean,
        @Part("leadId") leadId: RequestBody?,@Part("label") label : RequestBody?, @Part media: MultipartBody.Part?): LiveData<ApiResponse<MediaModel>>

    @Multipart
    @POST("ws/distPhoto/capture/v1")
    fun hitPhotodist(@HeaderMap headers: Map<String, String>,
        @Part oj: MultipartBody.Part,
                     @Part panCardPic: MultipartBody.Part?,
    ): LiveData<ApiResponse<DistPhotoModel>>

    /**
     * Body first, headers second; the order changes nothing in the request, but positional callers
     * must pass arguments in this order.
     */
    @POST("broadcast/message")
    fun broadcastmessage(@Body request: BroadCastMessageRequest,
                         @HeaderMap headers: Map<String,String>): LiveData<ApiResponse<BroadCastMessageResponse>>

    //commission
    @GET("promotions/adhikari")
    suspend fun commissionData(@HeaderMap headers: Map<String, String>): Response<CommissionModel>?

    @GET("iibf/trainingSession/ticker/schedules")
    suspend fun trainingSession(@HeaderMap headers: Map<String, String>): Response<IIBFTrainingSession>?

    @GET("transaction/adhikari/aboutInfo")
    suspend fun grahakIntro(@HeaderMap headers: Map<String, String>): Response<IntroModel>?

    @POST("ws/mapDistributorId/v1")
    fun hitdist(@HeaderMap headers: Map<String, String>,
                @Body obj: JsonObject): LiveData<ApiResponse<DistributerModel>>

    /**
     * Decodes InitAob, which intReKYC also returns from initDashboard/v1 without the ws/ prefix.
     */
    @POST("ws/initDashboard/v1")
    fun initaob(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<InitAob>>
    /**
     * The email OTP pair uses ws/api/email paths: this call returns InitEmail and the one below
     * returns ValidateEmail.
     */
    @POST("ws/api/email/otpInit/v1")
    fun initEmail(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<InitEmail>>
    /**
     * Validate half of the ws/api/email pair, with the same header map plus JsonObject shape.
     */
    @POST("ws/api/email/validateOtp/v1")
    fun validateEmail(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<ValidateEmail>>

    /**
     * No header map; decodes PincodeModel, one of several pincode models in this interface, each
     * bound to its own path.
     */
    @POST("ws/pincodesearch/v1")
    fun hitpin(@Body obj: JsonObject): LiveData<ApiResponse<PincodeModel>>

    /**
     * Decodes StaticApiModle, which staticReKYC also returns from staticContent/v1.
     */
    @POST("ws/loadStaticContent/v1")
    fun hitstaticaob(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<StaticApiModle>>

    /**
     * oj is required and always sent; panCardPic is omitted when null, and the reply is the
     * CommonSubmitResponse shared by most submit steps in this group.
     */
    @Multipart
    @POST("ws/panDetail/v1")
    fun hitpan(
        @HeaderMap headers: Map<String, String>,
        @Part oj:MultipartBody.Part,
                @Part panCardPic: MultipartBody.Part?, ): LiveData<ApiResponse<CommonSubmitResponse>>
    /**
     * Posts JSON, not multipart, though it sits among multipart submit steps; it still decodes
     * CommonSubmitResponse.
     */
    @POST("ws/otherDtl/v1")
    fun hitother(
        @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject): LiveData<ApiResponse<CommonSubmitResponse>>
    /**
     * Decodes NewAOBFetchModel, the same type fetchLead returns from
     * ws/api/v1/distributor/leadDetails.
     */
    @POST("ws/fetchAgent/dtls/v1")
    fun fetchaobAgent(@HeaderMap headers: Map<String, String>,
                @Body obj: JsonObject): LiveData<ApiResponse<NewAOBFetchModel>>

    /**
     * documents is a required text part named by its annotation; the three file parts are optional
     * and dropped when null, so a request with only documents is still well formed.
     */
    @Multipart
    @POST("ws/workPlace/v1")
    fun hitwork(@HeaderMap headers: Map<String, String>,
                @Part("documents") documents: RequestBody, @Part proofFront: MultipartBody.Part?,
                @Part proofBack: MultipartBody.Part?, @Part signedConcent: MultipartBody.Part?): LiveData<ApiResponse<CommonSubmitResponse>>

    /**
     * One optional file part beside the required documents part; the reply is
     * CommonSubmitResponse.
     */
    @Multipart
    @POST("rfm/upload/vdata")
    fun uploadVideo(
        @HeaderMap headers: Map<String, String>,
        @Part("documents") documents: RequestBody, @Part clientVideo: MultipartBody.Part?,
    ): LiveData<ApiResponse<CommonSubmitResponse>>

    /**
     * oj is always sent; agentPic and the six entityProof parts are each omitted when null, so
     * between one and eight parts reach the server.
     */
    @Multipart
    @POST("ws/basicDetail/v1")
    fun submitBasic(@HeaderMap headers: Map<String, String>,
                    @Part oj:MultipartBody.Part,
                    @Part agentPic: MultipartBody.Part?,
                    @Part entityProof1: MultipartBody.Part?,
                    @Part entityProof2: MultipartBody.Part?,
                    @Part entityProof3: MultipartBody.Part?,
                    @Part entityProof4: MultipartBody.Part?,
                    @Part entityProof5: MultipartBody.Part?,
                    @Part entityProof6: MultipartBody.Part?,): LiveData<ApiResponse<CommonSubmitResponse>>

    /**
     * The front and back address parts are independently optional; with both null only oj is sent.
     */
    @Multipart
    @POST("ws/poaDetail/v1")
    fun hitpoa(
        @HeaderMap headers: Map<String, String>,
        @Part oj:MultipartBody.Part,
        @Part permanentAddressPicFront: MultipartBody.Part?,
        @Part permanentAddressPicBack: MultipartBody.Part?,): LiveData<ApiResponse<CommonSubmitResponse>>

    /**
     * bankDocument and gstCertificate are optional parts and oj is required.
     */
    @Multipart
    @POST("ws/bankDetail/v1")
    fun hitbank(
        @HeaderMap headers: Map<String, String>,
        @Part oj:MultipartBody.Part,
        @Part bankDocument: MultipartBody.Part?,
        @Part gstCertificate: MultipartBody.Part?,): LiveData<ApiResponse<CommonSubmitResponse>>

    /**
     * One required oj part plus three optional media parts, each dropped when null.
     */
    @Multipart
    @POST("ws/photovideo/submit/v1")
    fun hitSelfDeclaration(@HeaderMap headers: Map<String, String>,
                           @Part oj:MultipartBody.Part ,@Part videoDeclaration: MultipartBody.Part?,
                           @Part photoOutside: MultipartBody.Part?,
                           @Part photoInside: MultipartBody.Part?): LiveData<ApiResponse<CommonSubmitResponse>>

    /**
     * Takes no header map; oj is required and the seventeen optional parts are each omitted when
     * null, so the body holds between one and eighteen parts, written in declaration order.
     */
    @Multipart
    @POST("bc/common/agent/completeOnBoarding/v2")
    fun submitAOB(
        @Part oj: MultipartBody.Part,
        @Part shopAddressPicFront: MultipartBody.Part?,
        @Part shopAddressPicBack: MultipartBody.Part?,
        @Part cancelledCheckPic:MultipartBody.Part?,
        @Part bankFormPic: MultipartBody.Part?,
        @Part bankPassbookPic: MultipartBody.Part?,
        @Part selifeWithShop: MultipartBody.Part?,
        @Part signedConsentForShop:MultipartBody.Part?,
        @Part panCardPic: MultipartBody.Part?,
        @Part agentPic: MultipartBody.Part?,
        @Part entityProof1: MultipartBody.Part?,
        @Part entityProof2: MultipartBody.Part?,
        @Part entityProof3: MultipartBody.Part?,
        @Part entityProof4: MultipartBody.Part?,
        @Part entityProof5: MultipartBody.Part?,
        @Part entityProof6: MultipartBody.Part?,
        @Part permanentAddressPicFront: MultipartBody.Part?,
        @Part permanentAddressPicBack: MultipartBody.Part?,

        ): LiveData<ApiResponse<SubmitAob>>

    /**
     * Body only, no header map; decodes LogoutModel.
     */
    @POST("bc/common/expireOt")
    fun hitlogout(@Body obj: JsonObject): LiveData<ApiResponse<LogoutModel>>

    /**
     * The path is ws/finaSubmit/v1 as spelled, a different route from the finalSubmit/v1 path used
     * by finalSubmitReKYC, though both decode CommonSubmitResponse.
     */
    @POST("ws/finaSubmit/v1")
    fun finaSubmit(@HeaderMap headers: Map<String, String>,
                @Body obj: JsonObject): LiveData<ApiResponse<CommonSubmitResponse>>

    /**
     * Header map plus JsonObject body; the reply decodes into RechargeSucessModel.
     */
    @POST("recharge/v1/rch")
    fun confirmRecharge(@HeaderMap headers: Map<String, String>,
                   @Body obj: JsonObject): LiveData<ApiResponse<RechargeSucessModel>>
    //rekyc
    //statusDtl/v1
    @POST("statusDtl/v1")
    fun fetchReKYCStatus(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<StatusModel>>

    //fetchDtls/v1
    @POST("fetchDtls/v1")
    fun fetchReKYCDetails(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<ReKYCFetchModel>>

    //initDashboard/v1
    @POST("initDashboard/v1")
    fun intReKYC(@HeaderMap headers: Map<String, String>,
              @Body obj: JsonObject): LiveData<ApiResponse<InitAob>>
    //validate/Pan/v1
    @POST("validate/Pan/v1")
    fun rekycPanValidate(@HeaderMap headers: Map<String, String>,
                    @Body obj: JsonObject): LiveData<ApiResponse<CommonSubmitResponse>>
    //fetchToken/v1
    @GET("fetchToken/v1")
    fun rekycUidToken(@HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<CommonSubmitResponse>>
    //staticContent/v1
    @POST("staticContent/v1")
    fun staticReKYC(@HeaderMap headers: Map<String, String>,
                    @Body obj: JsonObject): LiveData<ApiResponse<StaticApiModle>>

    /**
     * Same part layout as hitpan, but on panDetail/v2 without the ws/ prefix.
     */
    @Multipart
    @POST("panDetail/v2")
    fun hitReKYCPan(
        @HeaderMap headers: Map<String, String>,
        @Part oj:MultipartBody.Part,
        @Part panCardPic: MultipartBody.Part?, ): LiveData<ApiResponse<CommonSubmitResponse>>

    /**
     * oj is required and selfieUrl is optional; selfieUrl is a file part (MultipartBody.Part), not
     * a URL string.
     */
    @Multipart
    @POST("selfieDetail/v1")
    fun hitReKYCSelfie(
        @HeaderMap headers: Map<String, String>,
        @Part oj:MultipartBody.Part,
        @Part selfieUrl: MultipartBody.Part?, ): LiveData<ApiResponse<CommonSubmitResponse>>

    /**
     * Unlike hitpoa, this posts JSON rather than multipart, so no files travel with it.
     */
    @POST("poaDetail/v2")
    fun hitReKYCPoa(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject): LiveData<ApiResponse<CommonSubmitResponse>>

    /**
     * One optional file part beside the required oj part.
     */
    @Multipart
    @POST("workPlaceMedia/v1")
    fun hitReKYCWorkMedia(@HeaderMap headers: Map<String, String>,
                          @Part oj:MultipartBody.Part ,
                          @Part file: MultipartBody.Part?): LiveData<ApiResponse<CommonSubmitResponse>>

    /**
     * Same layout as hitwork (a documents text part plus three optional files), posted to
     * workPlace/v1 without the ws/ prefix.
     */
    @Multipart
    @POST("workPlace/v1")
    fun hitReKYCWorkPlace(@HeaderMap headers: Map<String, String>,
                          @Part("documents") documents: RequestBody,
                          @Part workFront: MultipartBody.Part?,
                          @Part workBack: MultipartBody.Part?,
                          @Part signedConcent: MultipartBody.Part?): LiveData<ApiResponse<CommonSubmitResponse>>
    /**
     * Decodes CommonSubmitResponse; see finaSubmit for the differently spelled ws/ path.
     */
    @POST("finalSubmit/v1")
    fun finalSubmitReKYC(@HeaderMap headers: Map<String, String>,
                       @Body obj: JsonObject): LiveData<ApiResponse<CommonSubmitResponse>>



    /**
     * stateCode is a non-null query parameter, so it is always present; stateCode = "X" requests
     * master/cityList?stateCode=X.
     */
    @GET("master/cityList")
    fun getAxisCityListApi(
        @HeaderMap headers: Map<String, String>,
        @Query("stateCode")stateCode:String
    ): LiveData<ApiResponse<AllCityList>>

    /**
     * Header-only GET whose reply decodes into AllStateList.
     */
    @GET("master/statesList")
    fun getAxisStateListApi(
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<AllStateList>>

    /**
     * Decodes AllMasterDataResponse, the same model as master/getMasterData below; the two differ
     * only by path.
     */
    @GET("master/allData")
    fun getAxisMasterDataApi(
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<AllMasterDataResponse>>

    /**
     * Same result type as master/allData above.
     */
    @GET("master/getMasterData")
    fun getAxisMasterDataApiFd(
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<AllMasterDataResponse>>

    /**
     * Sends a JsonObject, while most calls in this group send typed request classes; decodes
     * InitiateKycResponse.
     */
    @POST("axisbank/initiateKyc")
    fun initiateKyc(
        @HeaderMap headers: Map<String, String>,
        @Body request: JsonObject
    ): LiveData<ApiResponse<InitiateKycResponse>>

    /**
     * Takes FetchStatusRequest, the same body class as fetchStatus below, but decodes
     * CheckStatusResponse.
     */
    @POST("axisbank/checkStatus")
    fun checkStatus(
        @HeaderMap headers: Map<String, String>,
        @Body request: FetchStatusRequest
    ): LiveData<ApiResponse<CheckStatusResponse>>

    /**
     * Same FetchStatusRequest body as checkStatus; decodes FetchStatusResponse.
     */
    @POST("axisbank/fetchApplicationStatus")
    fun fetchStatus(
        @HeaderMap headers: Map<String, String>,
        @Body request: FetchStatusRequest
    ): LiveData<ApiResponse<FetchStatusResponse>>

    /**
     * Shares OtpGenerateRequest and OtpGenerateResponse with the return-user variant below; only
     * the path differs.
     */
    @POST("axisbank/generateOtpForRefund")
    fun generateOtpRefund(
        @HeaderMap headers: Map<String, String>,
        @Body request: OtpGenerateRequest
    ): LiveData<ApiResponse<OtpGenerateResponse>>
    /**
     * Identical types to generateOtpRefund; only the path segment after the group prefix differs.
     */
    @POST("axisbank/generateOtpForReturnUser")
    fun generateOtpForReturnUser(
        @HeaderMap headers: Map<String, String>,
        @Body request: OtpGenerateRequest
    ): LiveData<ApiResponse<OtpGenerateResponse>>

    /**
     * One of three validateOtp overloads: Kotlin selects this one only when the body argument is a
     * ValidateOtpRequest, while a JsonObject body binds to one of the other two depending on
     * whether the body or the header map comes first.
     */
    @POST("axisbank/validateOtp")
    fun validateOtp(
        @HeaderMap headers: Map<String, String>,
        @Body request: ValidateOtpRequest
    ): LiveData<ApiResponse<ValidateOtpResponse>>

    /**
     * Typed PrintInitiateRequest body and PrintInitiateResponse result; the validate step follows.
     */
    @POST("axisbank/initiatePrint")
    fun initiateOtpPrintReceipt(
        @HeaderMap headers: Map<String, String>,
        @Body request: PrintInitiateRequest
    ): LiveData<ApiResponse<PrintInitiateResponse>>

    /**
     * Typed ValidatePrintRequest body; decodes ValidatePrintResponse.
     */
    @POST("axisbank/validatePrint")
    fun validateOtpPrintReceipt(
        @HeaderMap headers: Map<String, String>,
        @Body request: ValidatePrintRequest
    ): LiveData<ApiResponse<ValidatePrintResponse>>

    /**
     * ResendOtpRequest and ResendOtpResponse are shared by all three resend calls in this group.
     */
    @POST("axisbank/resendOtpForReturnUser")
    fun resendOtpReturnUser(
        @HeaderMap headers: Map<String, String>,
        @Body request: ResendOtpRequest
    ): LiveData<ApiResponse<ResendOtpResponse>>

    /**
     * Same types as the return-user resend above.
     */
    @POST("axisbank/resendOtpForRefund")
    fun resendOtpRefund(
        @HeaderMap headers: Map<String, String>,
        @Body request: ResendOtpRequest
    ): LiveData<ApiResponse<ResendOtpResponse>>

    /**
     * Overload of resendOtp selected by its ResendOtpRequest body; passing a JsonObject instead
     * binds to one of the other two resendOtp declarations and reaches a different path.
     */
    @POST("axisbank/resendOtp")
    fun resendOtp(
        @HeaderMap headers: Map<String, String>,
        @Body request: ResendOtpRequest
    ): LiveData<ApiResponse<ResendOtpResponse>>

    /**
     * Typed RefundAmountRequest body; decodes RefundAmountResponse.
     */
    @POST("axisbank/refundAmount")
    fun refundAmount(
        @HeaderMap headers: Map<String, String>,
        @Body request: RefundAmountRequest
    ): LiveData<ApiResponse<RefundAmountResponse>>

    /**
     * Typed CustomerDeligenceRequest body; decodes CustomerDeligenceResponse.
     */
    @POST("axisbank/customerDueDiligence")
    fun customerDeligence(
        @HeaderMap headers: Map<String, String>,
        @Body request: CustomerDeligenceRequest
    ): LiveData<ApiResponse<CustomerDeligenceResponse>>
    /**
     * No group prefix on this path and a JsonObject body, unlike the typed calls around it; it
     * decodes CDHistoryResponse.
     */
    @POST("fetchApplicationHistory")
    fun fetchApplicationHistory(
        @HeaderMap headers: Map<String, String>,
        @Body body: JsonObject
    ): LiveData<ApiResponse<CDHistoryResponse>>

    /**
     * Typed ProductAllocationRequest body.
     */
    @POST("axisbank/productAllocation")
    fun productAllocation(
        @HeaderMap headers: Map<String, String>,
        @Body request: ProductAllocationRequest
    ): LiveData<ApiResponse<ProductAllocationResponse>>

    /**
     * The response class is spelled ProductEligibiityResponse in its package, and the import must
     * match that spelling.
     */
    @POST("axisbank/productEligibility")
    fun productEligibility(
        @HeaderMap headers: Map<String, String>,
        @Body request: ProductEligibilityRequest
    ): LiveData<ApiResponse<ProductEligibiityResponse>>

    /**
     * SaveFormDataResponse is also the result type of linkAdhar below.
     */
    @POST("axisbank/saveForm60Details")
    fun saveFormData(
        @HeaderMap headers: Map<String, String>,
        @Body request: SaveFormDataRequest
    ): LiveData<ApiResponse<SaveFormDataResponse>>

    /**
     * Typed SaveBranchRequest body; decodes SaveBranchResponse.
     */
    @POST("axisbank/saveBranchDetails")
    fun saveBranch(
        @HeaderMap headers: Map<String, String>,
        @Body request: SaveBranchRequest
    ): LiveData<ApiResponse<SaveBranchResponse>>

    /**
     * CustomerDetailsRequest is also the body of accountDetails below, which decodes a different
     * response.
     */
    @POST("axisbank/fetchCustomerDetails")
    fun customerDetails(
        @HeaderMap headers: Map<String, String>,
        @Body request: CustomerDetailsRequest
    ): LiveData<ApiResponse<CustomerDetailsResponse>>
    /**
     * Same request class as customerDetails; decodes AccountDetailsResponse.
     */
    @POST("axisbank/fetchAccountDetails")
    fun accountDetails(
        @HeaderMap headers: Map<String, String>,
        @Body request: CustomerDetailsRequest
    ): LiveData<ApiResponse<AccountDetailsResponse>>

    /**
     * The path starts with v1/ instead of the group prefix, so it resolves to a different route
     * from initiateKyc even though both send a JsonObject.
     */
    @POST("v1/initiateKyc")
    fun initiateKycFd(
        @HeaderMap headers: Map<String, String>,
        @Body request: JsonObject
    ): LiveData<ApiResponse<InitiateKycFdResponse>>

    /**
     * JsonObject body; decodes BiometricResponse.
     */
    @POST("axisbank/validateBiometric")
    fun initiateBiometricKyc(
        @HeaderMap headers: Map<String, String>,
        @Body request: JsonObject
    ): LiveData<ApiResponse<BiometricResponse>>
    /**
     * Typed AppStatusRequest body; the method name spells Enguiry while the path spells Enquiry.
     */
    @POST("axisbank/appStatusDetailedEnquiry")
    fun appStatusDetailedEnguiry(
        @HeaderMap headers: Map<String, String>,
        @Body request: AppStatusRequest
    ): LiveData<ApiResponse<AppAxisEnquiryResponse>>

    /**
     * Typed NearestBranchRequest body; the path carries its own v1 segment after the group prefix.
     */
    @POST("axisbank/v1/nearestBranch")
    fun nearestBranch(
        @HeaderMap headers: Map<String, String>,
        @Body request: NearestBranchRequest
    ): LiveData<ApiResponse<NearestBranchResponse>>
    /**
     * Reuses SaveFormDataResponse as its result type.
     */
    @POST("axisbank/saveAadhaarLinkDetails")
    fun linkAdhar(
        @HeaderMap headers: Map<String, String>,
        @Body request: LinkAdharRequest
    ): LiveData<ApiResponse<SaveFormDataResponse>>

    /**
     * Header map plus JsonObject body; the reply decodes into RecentPrepaidRequestModel.
     */
    @POST("recent/v1/recharge")
    fun fetchRecentPlans(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ): LiveData<ApiResponse<RecentPrepaidRequestModel>>

    /**
     * Posts to fetchrecent/v1/tran like fetchRecentTrans below but decodes LastPrepaidResponse, so
     * the method chosen decides which model the same route's reply is read into.
     */
    @POST("fetchrecent/v1/tran")
    fun fetchOperatorFromMobile(
            @HeaderMap headers: Map<String, String>,
            @Body map: JsonObject
    ): LiveData<ApiResponse<LastPrepaidResponse>>

    /**
     * Same path as fetchOperatorFromMobile; the reply is read into PrepaidModel instead.
     */
    @POST("fetchrecent/v1/tran")
    fun fetchRecentTrans(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ): LiveData<ApiResponse<PrepaidModel>>

    /**
     * Body only, no header map; decodes StatusCheckResponse.
     */
    @POST("fetch/ticket/status")
    fun getComplaintStatus(@Body obj: JsonObject): LiveData<ApiResponse<StatusCheckResponse>>

    /**
     * The relative path staticInit is also declared by getStaticVbdResponse; which host each
     * reaches depends on the base URL of the Retrofit instance that created the proxy.
     */
    @GET("staticInit")
    fun getRepairStaticApi(@HeaderMap headers: Map<String, String>): LiveData<ApiResponse<StaticTicketResponse>>

    /**
     * Header-only GET that takes no pincode argument; the reply decodes into
     * RepairPinCodeResponse.
     */
    @GET("getPincode")
    fun pincodeDeviceRepair(@HeaderMap headers: Map<String, String>): LiveData<ApiResponse<RepairPinCodeResponse>>

    /**
     * Header map plus JsonObject body; decodes ViewPlans.
     */
    @POST("fetchplan/v1/fp")
    fun fetchViewPlans(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ): LiveData<ApiResponse<ViewPlans>>

    /**
     * Header-only GET returning ModeInitDMT.
     */
    @GET("initData/v1")
    fun getInitDataForDMT(
            @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<ModeInitDMT>>

    /**
     * Both historyService history paths here decode WalletHistoryModel, as does the fse
     * transactionHistory call, so one model reads three different history feeds; no headers are
     * sent.
     */
    @POST("historyService/fetch/history/transaction")
    fun walletServiceHistroy(
            @Body obj: JsonObject
    ): LiveData<ApiResponse<WalletHistoryModel>>

    /**
     * Same WalletHistoryModel as the transaction history call above; no headers are sent.
     */
    @POST("historyService/fetch/history/wallet")
    fun walletHistroy(
            @Body obj: JsonObject
    ): LiveData<ApiResponse<WalletHistoryModel>>

    /**
     * Literal "test" path decoded into the WalletSummaryDetailResponse model.
     */
    @POST("test")
    fun walletSummaryDetail(
            @Body obj: JsonObject
    ): LiveData<ApiResponse<WalletSummaryDetailResponse>>

    /**
     * Body only; decodes NewSummary.
     */
    @POST("fetch/summary/wallet")
    fun walletSummary(
            @Body obj: JsonObject
    ): LiveData<ApiResponse<NewSummary>>

    /**
     * The trailing comma after the header map is Kotlin syntax only and adds no parameter.
     */
    @GET("user/cust/cat")
    fun userCatByServices(
        @HeaderMap headers: Map<String, String>,
    ): LiveData<ApiResponse<UsercatServiceResponse>>

    /**
     * Header-only GET on user/cust/cat/v; the extra segment separates it from the category list
     * above.
     */
    @GET("user/cust/cat/v")
    fun getUserServiceVersion(
        @HeaderMap headers: Map<String, String>,
    ): LiveData<ApiResponse<AddUserServiceVersionResponse>>

    /**
     * Placeholders are matched by name, not position: expiredFlag = true, busnessType = "X",
     * recordNo = 2 yields broadcast/true/X?recordNo=2, with the Boolean and Int written as text.
     */
    @GET("broadcast/{expiredFlag}/{busnessType}")
    fun getServices(
        @HeaderMap headers: Map<String, String>,
        @Path("expiredFlag") expiredFlag: Boolean,
        @Path("busnessType") busnessType: String,
        @Query("recordNo") recordNo: Int
    ): LiveData<ApiResponse<GetAllServicesResponse>>

    /**
     * The Kotlin parameter is named busnessType but is bound to {catId}; Retrofit goes by the
     * annotation value, so "7" requests user/cust/cat/7.
     */
    @GET("user/cust/cat/{catId}")
    fun getAllCustomerforservices(
        @Path("catId") busnessType: String,
        @HeaderMap headers: Map<String, String>,
    ): LiveData<ApiResponse<GetAllCustomerForServicesResponse>>

    /**
     * busnessType fills {busnessType}; a value containing '/' is percent-encoded into a single
     * segment.
     */
    @GET("broadcast/config/{busnessType}")
    fun getBroadcastConfig(
        @HeaderMap headers: Map<String, String>,
        @Path("busnessType") busnessType: String,

    ): LiveData<ApiResponse<BroadCastConfigurationResponse>>

    /**
     * Body first, then headers; decodes PricingMessageResponse.
     */
    @POST("pricing/message")
    fun pricingmessage(@Body request: PricingMessageRequest,
        @HeaderMap headers: Map<String,String>): LiveData<ApiResponse<PricingMessageResponse>>

    /**
     * Typed BroadCastPublishRequest body; decodes CommonMessageResponse.
     */
    @POST("broadcast/publish")
    fun publishMessage(@Body request: BroadCastPublishRequest,
                         @HeaderMap headers: Map<String,String>): LiveData<ApiResponse<CommonMessageResponse>>

    /**
     * Decodes AobStatusModel, the same type as the v2 call below.
     */
    @POST("ws/statusDtl/v1")
    fun fetchAobstatus(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject,
    ): LiveData<ApiResponse<AobStatusModel>>
    /**
     * v2 path under ws/api; the body comes before the headers, the reverse of the v1 call above,
     * which matters only for positional calls.
     */
    @POST("ws/api/statusDtl/v2")
    fun fetchAobstatusnew(
        @Body obj: JsonObject,
        @HeaderMap headers: Map<String, String>,
    ): LiveData<ApiResponse<AobStatusModel>>

    /**
     * Header-only GET on get_sms_services with no query parameters.
     */
    @GET("get_sms_services")
    fun getAxisSmsDataServices(
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<NetworkAxisSmsService>>



    @POST("utilredirect/v1")
    @JvmSuppressWildcards
    suspend fun redirection(@HeaderMap headers: Map<String, String>,@Body body: Map<String, Any>): Response<RedirectionModel>?

    @POST("reportDownload/repReq")
    fun requestForStatement(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<DownloadTriggerResponse>>

    /**
     * Header-only GET decoding DownloadFilerResponse.
     */
    @GET("reportDownload/filtermdm")
    fun fetchDownloadFilterMDM(
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<DownloadFilerResponse>>

    /**
     * service = "abc" and recordNo = 0 give reportDownload/history/abc?recordNo=0; recordNo is an
     * Int written in decimal.
     */
    @GET("reportDownload/history/{service}")
    fun fetchDownloadReports(
        @HeaderMap headers: Map<String, String>,
        @Path("service") service: String,
        @Query("recordNo") recordNo: Int
    ): LiveData<ApiResponse<DownloadResponseModel>>

    /**
     * requestId is a query parameter, so a new downloadlink?requestId=... URL is built for each
     * call.
     */
    @GET("reportDownload/downloadlink")
    fun downloadStatement(@HeaderMap headers: Map<String, String>, @Query("requestId") requestId: String): LiveData<ApiResponse<DownloadReceipt>>

    /**
     * Header-only GET returning MilestoneTabsModel.
     */
    @GET("milestone/history/tags")
    fun milestoneHistoryTabsApi(
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<MilestoneTabsModel>>

    /**
     * Same path-and-page pattern as reportDownload/history: service = "abc", recordNo = 1 gives
     * milestone/history/abc?recordNo=1.
     */
    @GET("milestone/history/{service}")
    fun milestoneHistoryApi(
        @HeaderMap headers: Map<String, String>,
        @Path("service") service: String,
        @Query("recordNo") recordNo: Int
    ): LiveData<ApiResponse<MilestoneHistoryModel>>

    /**
     * module fills the path segment and subModule becomes a query: module = "a", subModule = "b"
     * gives notifications/a?subModule=b.
     */
    @GET("notifications/{module}")
    fun outageApi(
        @HeaderMap headers: Map<String, String>,
        @Path("module") module: String,
        @Query("subModule") subModule: String
    ): LiveData<ApiResponse<OutageNoti>>

    /**
     * Fixed none segment; milestoneApiService below builds the same request when called with
     * service = "none".
     */
    @GET("offers/none")
    fun milestoneApi(
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<MilestoneofferModel>>

    /**
     * Parameterised form of offers/none that returns the same MilestoneofferModel.
     */
    @GET("offers/{service}")
    fun milestoneApiService(
        @HeaderMap headers: Map<String, String>,
        @Path("service") service: String
    ): LiveData<ApiResponse<MilestoneofferModel>>

    //this is used in Multi Lingual
    @POST("offers/banners/v1")
    fun fetchMultiLangBanners(
        @Body obj: JsonObject
    ): LiveData<ApiResponse<Any>>

    /**
     * digitalId is sent as a query parameter on a GET, so it appears in the request URL rather
     * than in a body.
     */
    @GET("csp/aeps")
    @JvmSuppressWildcards
    fun fetchDigitalIdScan(
        @HeaderMap headers: Map<String, String>,
        @Query("digitalId") digitalId:String
    ): LiveData<ApiResponse<ScanQRModel>>

    /**
     * Posts to createSession with no header map and decodes SelfcareCreateSessionResponse.
     */
    @POST("createSession")
    fun raiseComplaintTransaction(
        @Body obj: JsonObject
    ): LiveData<ApiResponse<SelfcareCreateSessionResponse>>

    /**
     * The path segment is spelled earningDashbaord; changing that spelling changes the request
     * URL.
     */
    @POST("earningDashbaord/v1")
    fun earningDashboardApi(
        @Body obj: JsonObject
    ): LiveData<ApiResponse<EarningDashboardModel>>

    /**
     * First of four netbanking calls sharing one path prefix, each sending a header map and a
     * JsonObject body.
     */
    @POST("netbankingpayu/ws/getbank/list/v1")
    fun apiFetchNbREgbanksList(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelRegBankListing>>

    /**
     * Decodes ModelPayULiveBanks; unlike the other three calls in this prefix, its path has no v1
     * suffix.
     */
    @POST("netbankingpayu/ws/getLiveBank/list")
    fun apiLiveBanksOnPayU(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelPayULiveBanks>>

    /**
     * Decodes ModelCalculateCharges from the same netbanking prefix.
     */
    @POST("netbankingpayu/ws/getCalculated/amount/v1")
    fun apiCalculateTransAmount(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelCalculateCharges>>

    /**
     * Decodes ModelRedirectBankPage from the same netbanking prefix.
     */
    @POST("netbankingpayu/ws/netbanking/redirect/v1")
    fun apiRedirectBankPage(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelRedirectBankPage>>

    /**
     * Header-only GET; the trailing comma adds no parameter.
     */
    @GET("senderFav/v1")
    fun getFavsenders(
        @HeaderMap headers: Map<String, String>,
    ): LiveData<ApiResponse<GetFavSender>>

    /**
     * Header map plus JsonObject body; decodes DmtPinCode.
     */
    @POST("pincode/v1")
    fun genPincode(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<DmtPinCode>>

    /**
     * The reply type is Any, so the body is decoded without a model and callers must inspect the
     * resulting untyped value themselves.
     */
    @GET("checkSerial")
    fun checkSerial(
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<Any>>

    /**
     * Body first, headers second, like most of the UPI calls that follow.
     */
    @POST("fetchStatus")
    fun getUpiFetchStatusAPI(
        @Body body: JsonObject,
        @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<UPITransactionFetch>>

    /**
     * No header map; Retrofit applies the static Content-type entry as the body's media type,
     * overriding the one the converter supplies, and adds Accept as a header.
     */
    @POST("onBoardSubMerchanton")
    @Headers("Accept: application/json","Content-type:application/json")
    fun hitQrUpi(
        @Body body: JsonObject
    ):LiveData<ApiResponse<ScanQrResponseUpi>>

    /**
     * Decodes UPITransactionInitiate, the same type as startTrans.
     */
    @POST("onBoardSubAccUpdate")
    fun onBoardSubAccUpdateAPI(
        @Body body:JsonObject,
        @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<UPITransactionInitiate>>

    /**
     * Body then headers; decodes UPIFetchConfigurations.
     */
    @POST("fetchConfig")
    fun getUpiFetchConfigurationAPI(
        @Body body: JsonObject,
        @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<UPIFetchConfigurations>>

    /**
     * Body then headers; decodes FetchCommission.
     */
    @POST("fetchComm")
    fun fetchCommissionAPI(
        @Body body:JsonObject,
        @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<FetchCommission>>

    /**
     * Decodes UPIOtpInitiate; the validate call below decodes the same type.
     */
    @POST("onBoardSubOffSel")
    fun upiOtpInit(
        @Body body:JsonObject,
        @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<UPIOtpInitiate>>

    /**
     * Same UPIOtpInitiate result as the init call above.
     */
    @POST("onBoardSubOffSelValOtp")
    fun upiOtpValidate(
        @Body body:JsonObject,
        @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<UPIOtpInitiate>>

    /**
     * Body first, then headers; decodes ModelFindCustomerDetails.
     */
    @POST("spay/fetch/cust")
    fun findCustSPQRCode(@Body body: JsonObject,@HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<ModelFindCustomerDetails>>

    /**
     * Decodes ModelSPQRIntro, shared with getQrInitInfo below.
     */
    @POST("spay/referral")
    fun getSPReferralCode(@Body body: JsonObject,@HeaderMap headers: Map<String, String>):
            LiveData<ApiResponse<ModelSPQRIntro>>


    /**
     * Same ModelSPQRIntro result as spay/referral.
     */
    @POST("getQrInitInfo")
    fun getSPQRIntro(@Body body: JsonObject,@HeaderMap headers: Map<String, String>):
            LiveData<ApiResponse<ModelSPQRIntro>>

    /**
     * Decodes CDReceiptResponse, shared with generateCashDepositReceipt.
     */
    @POST("generateHistoryCDReceipt")
    fun generateCDHistoryReceipt(
        @HeaderMap headers: Map<String, String>,
        @Body body: JsonObject
    ): LiveData<ApiResponse<CDReceiptResponse>>

    /**
     * Body only; decodes NewHistoryResponse.
     */
    @POST("fetchHistory")
    fun fetchHistoryNew(
            @Body obj: JsonObject
    ):LiveData<ApiResponse<NewHistoryResponse>>

    /**
     * Decodes ModelSpqrTransact, which spay/cd also returns.
     */
    @POST("transcwcd")
    fun transactSPQRCode(@Body body: JsonObject,@HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<ModelSpqrTransact>>

    /**
     * Body then headers; decodes ModelSpqrValidateQR.
     */
    @POST("validateQRInfo")
    fun valSPQRCode(@Body body: JsonObject,@HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<ModelSpqrValidateQR>>

    /**
     * Decodes ModelFetchWadh, the same model apiEkycOtpInit returns from ekyc/otpInit/v1.
     */
    @POST("fetchWadh/v1")
    fun fetchWadhForDmt2(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ):LiveData<ApiResponse<ModelFetchWadh>>

    /**
     * Header map plus JsonObject; decodes ModelDoEkyc.
     */
    @POST("doekyc/v1")
    fun doEkycDmt2(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ):LiveData<ApiResponse<ModelDoEkyc>>

    /**
     * Decodes the shared ModelDmtCommon, also returned by apiActivateBeneDMT.
     */
    @POST("ekycConfirm/v1")
    fun confirmEkycDmt2(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ):LiveData<ApiResponse<ModelDmtCommon>>

    /**
     * Header map plus JsonObject; decodes ModelDMTBankList.
     */
    @POST("fetchBanksList/v1")
    fun getDMTBankList(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ):LiveData<ApiResponse<ModelDMTBankList>>

    /**
     * The return type sits on its own line after the closing parenthesis; Kotlin still reads it as
     * part of the same signature.
     */
    @POST("beneVerification/v1")
    fun beneVerification(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    )
            :LiveData<ApiResponse<ModelBeneVerification>>

    /**
     * GET on staticContent/v1, the same relative path staticReKYC posts to; the verb and the base
     * URL keep the two requests apart.
     */
    @GET("staticContent/v1")
    fun getStaticContentForDMT(@HeaderMap headers: Map<String, String>,
    ):LiveData<ApiResponse<ModelDMTStaticContent>>

    /**
     * Header-only GET decoding ModelAllTransacted.
     */
    @GET("transactingSenders/v1")
    fun allTransactedSenders(
            @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<ModelAllTransacted>>

    /**
     * Header map plus JsonObject; decodes ModelSearchSenderByNumber.
     */
    @POST("senderSearch/v1")
    fun searchSenderByNumber(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ):LiveData<ApiResponse<ModelSearchSenderByNumber>>

    /**
     * Posts to senderUnFav/v1 and decodes MarkFav.
     */
    @POST("senderUnFav/v1")
    fun markFav(
            @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ):LiveData<ApiResponse<MarkFav>>

    /**
     * Body first, headers second; decodes InitiateDMOtpResponse, which initiateVipOtp also
     * returns.
     */
    @POST("otp/init/v1")
    fun initiateOtp(
            @Body body: JsonObject,
            @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<InitiateDMOtpResponse>>

    /**
     * The body-first resendOtp overload: a JsonObject followed by a map binds here and posts to
     * otp/resend/v1, whereas a map followed by a JsonObject binds to the resendOtp path declared
     * earlier.
     */
    @POST("otp/resend/v1")
    fun resendOtp(
            @Body body: JsonObject,
            @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<InitiateDMOtpResponse>>

    /**
     * Header map plus JsonObject; decodes ModelIfseDownCheck.
     */
    @POST("bankOutageCheck/v1")
    fun apiIfseOutageCheckDMT(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelIfseDownCheck>>

    /**
     * The trailing slash is kept, so ifc = "X" gives fetchIfscDetails/v1/?ifc=X.
     */
    @GET("fetchIfscDetails/v1/")
    fun fetchIfsc(
            @HeaderMap headers: Map<String, String>,
            @Query("ifc") ifc: String
    ):LiveData<ApiResponse<FetchIfsc>>

    /**
     * Header map plus JsonObject; decodes FinalTransactionModel.
     */
    @POST("finalTransaction/v1")
    fun finalTransaction(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ):LiveData<ApiResponse<FinalTransactionModel>>

    /**
     * Header map plus JsonObject; decodes FetchDeviceDetails.
     */
    @POST("ws/sm/fetchDeviceDetails/v1")
    fun fetchMatmDeviceList(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ):LiveData<ApiResponse<FetchDeviceDetails>>

    /**
     * Header map plus JsonObject; decodes DevActDetails.
     */
    @POST("ws/sm/devActDetails/v1")
    fun addNewMatamDevice(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ):LiveData<ApiResponse<DevActDetails>>

    /**
     * Header-only GET; MatmReplacementDiscount is also the result of send-resend-otp below.
     */
    @GET("deviceDiscount")
    fun matmReplacementDiscount(
        @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<MatmReplacementDiscount>>

    /**
     * All twenty-one text parts are non-null RequestBody values and always sent, each named by its
     * annotation, while the two image parts are dropped when null; compared with createTicket it
     * adds otp, refId and finalAmount and lacks uniqueCode.
     */
    @Multipart
    @POST("deviceReplacement")
    fun getCreateTicketApiForMatmReplacement(
        @HeaderMap headers: Map<String, String>,
        @Part("productId") productId: RequestBody,
        @Part("hasDeviceSerialNo") haveDeviceSlNo: RequestBody,
        @Part("deviceSerialNo") deviceSlNo: RequestBody,
        @Part("invoiceDate") invoiceDate: RequestBody,
        @Part("invoiceNo") invoiceNo: RequestBody,
        @Part("reasonId") reasonId: RequestBody,
        @Part("remarks") remarks: RequestBody,
        @Part("mobileNumber") mobileNumber: RequestBody,
        @Part("pincode") pincode: RequestBody,
        @Part("state") state: RequestBody,
        @Part("city") city: RequestBody,
        @Part("address") address: RequestBody,
        @Part("dispatchDate") dispatchDate: RequestBody,
        @Part("dispatchPartner") dispatchPartner: RequestBody,
        @Part("dispatchPod") dispatchPod: RequestBody,
        @Part("locationId") locationId: RequestBody,
        @Part("registeredAddressFlag") registeredAddressFlag: RequestBody,
        @Part("rmaNo") rmaNumber: RequestBody,
        @Part("otp") otp: RequestBody,
        @Part("refId") refId: RequestBody,
        @Part("finalAmount") finalAmount: RequestBody,
        @Part frontImage: MultipartBody.Part?,
        @Part backImage: MultipartBody.Part?,
    ): LiveData<ApiResponse<CreateTicketResponse>>

    /**
     * Header map plus JsonObject; decodes GetDocUrl.
     */
    @POST("ws/sm/fetchDocUploadUrl/v1")
    fun getDocUrl(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ): LiveData<ApiResponse<GetDocUrl>>

    /**
     * Reads the reply into MatmReplacementDiscount, the same model as the deviceDiscount GET.
     */
    @POST("send-resend-otp")
    fun mantraResend(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ):LiveData<ApiResponse<MatmReplacementDiscount>>

    //redeem apis
    @GET("redeemInfo/req")
    fun fetchRedeemInfo(
        @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<RedeemInfo>>

    /**
     * Header map plus JsonObject; decodes RedeemPointsResponse.
     */
    @POST("redeemPoints/req")
    fun redeemPoints(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ):LiveData<ApiResponse<RedeemPointsResponse>>

    /**
     * The reply type is JsonObject, so the raw JSON tree reaches the caller and every field lookup
     * happens there.
     */
    @POST("qrscan")
    fun getQrscanResult(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ): LiveData<ApiResponse<JsonObject>>

    /**
     * The leading comma before the header map is only formatting; the body comes first, then the
     * headers.
     */
    @POST("fetch/agent/wadh/v1")
    fun fetchWadhRequest(
        @Body body: JsonObject
        ,@HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<YBLeKYCWadhResponse>>

    /**
     * Decodes the same model as the sn/otp/init/v1 call further down.
     */
    @POST("rdService/init/v1")
    fun fetchWadhForYBLDMT(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ):LiveData<ApiResponse<ModelYBLDMT>>

    /**
     * Body then headers; decodes EkycSuccessResponse.
     */
    @POST("agent/boiKyc/v1")
    fun ekycAPIResponse(
        @Body body: JsonObject
        , @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<EkycSuccessResponse>>

    /**
     * Body then headers; decodes EkycHomeInitResponse.
     */
    @POST("agent/homeInit/v1")
    fun ekycHomeInitRequest(
        @Body body: JsonObject
        , @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<EkycHomeInitResponse>>
    /**
     * Body then headers; decodes YBLeKYCCreateResponse.
     */
    @POST("agent/create/request/v1")
    fun createRequest(
        @Body body: JsonObject
        , @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<YBLeKYCCreateResponse>>

    /**
     * Body then headers; the reply is decoded into its own OTP model.
     */
    @POST("agent/otp/validate/v1")
    fun ybleKycOtpRequest(
        @Body body: JsonObject
        , @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<YBLeKYCOTPResponse>>

    /**
     * No header map; decodes PincodeDetailsModel.
     */
    @POST("PinCode/csp/v1")
    fun pincodeFetchData(@Body obj: JsonObject): LiveData<ApiResponse<PincodeDetailsModel>>

    /**
     * Posts JSON, not multipart, so every value goes inside the JsonObject; no header map.
     */
    @POST("csp/location/v1")
    fun shopDataUpload(@Body obj: JsonObject): LiveData<ApiResponse<SubmitCSPDetailsModel>>

    /**
     * merchant is appended after the kept trailing slash: merchant = "m" gives
     * sync/qna/?merchant=m.
     */
    @GET("sync/qna/")
    fun fetchProfileQuestion(
        @HeaderMap headers: Map<String, String>,
        @Query("merchant") merchant: String
    ):LiveData<ApiResponse<ModelSscQuestion>>

    /**
     * Header map plus JsonObject; decodes ModelSubmitProfileQues.
     */
    @POST("sync/mr")
    fun submitProfileQuestion(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ):LiveData<ApiResponse<ModelSubmitProfileQues>>

    /**
     * Decodes CommonSubmitResponse, like the validate call below and the onboarding submit steps.
     */
    @POST("ws/fetch/creditOtp/v1")
    fun aobCreditOtpInit(
        @Body body: JsonObject,
        @HeaderMap headers: Map<String, String>
        ):LiveData<ApiResponse<CommonSubmitResponse>>

    /**
     * Same CommonSubmitResponse result as the credit OTP init above.
     */
    @POST("ws/validate/creditOtp/v1")
    fun aobCrdOtpValidate(
        @Body body: JsonObject,
        @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<CommonSubmitResponse>>

    /**
     * Body then headers; decodes UPITransactionInitiate, shared with onBoardSubAccUpdate.
     */
    @POST("startTrans")
    fun getTransactionInitAPI(
        @Body body: JsonObject,
        @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<UPITransactionInitiate>>

    /**
     * Shares ModuleVoiceOnOffData with updateVoiceFeatureFlag/v1 below.
     */
    @POST("updateVoiceFeatureStatus/v1")
    fun submitVoiceDeactivate(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ):LiveData<ApiResponse<ModuleVoiceOnOffData>>

    /**
     * Same ModuleVoiceOnOffData result as the status update above.
     */
    @POST("updateVoiceFeatureFlag/v1")
    fun setVoiceReceiptStatus(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ):LiveData<ApiResponse<ModuleVoiceOnOffData>>

    /**
     * Body then headers; decodes ReviewAPIResponse.
     */
    @POST("confirm/review/v1")
    fun reviewApi(
        @Body body: JsonObject,
        @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<ReviewAPIResponse>>

    /**
     * PlanSuccessResponse is also returned by add/plan/v1 and by the VIP payment confirmation.
     */
    @POST("payment/confirmation/v1")
    fun paymentConfirmation(
        @Body body: JsonObject,
        @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<PlanSuccessResponse>>

    /**
     * Body then headers; decodes PlanDetailsResponse.
     */
    @POST("fetch/plan/details/v1")
    fun fetchAdvanceRentalPlanDetails(
            @Body body: JsonObject,
            @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<PlanDetailsResponse>>

    /**
     * The v1 and v2 activation paths both decode ActivateServiceResponse, so the client reads
     * either version through the same model.
     */
    @POST("activate/plan/v1")
    fun activateServicePack(
            @Body body: JsonObject,
            @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<ActivateServiceResponse>>

    /**
     * v2 of the activation path; same body, header and result types as v1.
     */
    @POST("activate/plan/v2")
    fun activateServicePackV2(
            @Body body: JsonObject,
            @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<ActivateServiceResponse>>

    /**
     * v1 review path; shares ReviewPacksResponse with the v2 call below.
     */
    @POST("review/selected/pack/v1")
    fun reviewSelectedPacks(
            @Body body: JsonObject,
            @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<ReviewPacksResponse>>

    /**
     * v2 review path with the same types as v1.
     */
    @POST("review/selected/pack/v2")
    fun reviewSelectedPacksV2(
            @Body body: JsonObject,
            @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<ReviewPacksResponse>>

    /**
     * v1 pack-details path; shares SelectedPackResponse with the v2 call below.
     */
    @POST("selected/pack/details/v1")
    fun getSelectedPackDetails(
            @Body body: JsonObject,
            @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<SelectedPackResponse>>

    /**
     * v2 pack-details path with the same types as v1.
     */
    @POST("selected/pack/details/v2")
    fun getSelectedPackDetailsV2(
            @Body body: JsonObject,
            @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<SelectedPackResponse>>

    /**
     * Body then headers; decodes ServicePacksResponse.
     */
    @POST("service/plan/info/details/v1")
    fun getServicePackList(
            @Body body: JsonObject,
            @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<ServicePacksResponse>>

    /**
     * Body then headers; decodes PaymentModeResponse.
     */
    @POST("payment/mode/pack/v1")
    fun getPaymentMode(
            @Body body: JsonObject,
            @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<PaymentModeResponse>>

    /**
     * Decodes VoiceReviewResponse, shared with voice/review.
     */
    @POST("voice/lang")
    fun setLanguage(
            @Body body: JsonObject,
            @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<VoiceReviewResponse>>

    //vip
    @GET("spiceVip/staticInit")
    @Headers("Accept: application/json","Content-type:application/json")
    fun vipStaticInit(
            @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<BenefitsResponse>>

    /**
     * Body then headers; decodes SaleHierarchyResponse.
     */
    @POST("spiceVip/spiceFamily")
    fun spiceFamily(
            @Body body: JsonObject,
            @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<SaleHierarchyResponse>>

    /**
     * Decodes ValidateDMOtpResponse, shared with the body-first validateOtp on otp/validate/v1.
     */
    @POST("spiceVip/validateOtp")
    fun validateVIPOtp(
            @Body body: JsonObject,
            @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<ValidateDMOtpResponse>>

    /**
     * Typed GetTDSCertificateRequest body and no headers.
     */
    @POST("nu/retailer/cer/v1")
    fun getTDSCertificate(
        @Body getDataRequest: GetTDSCertificateRequest
    ): LiveData<ApiResponse<GetTDSCertficateResponse>>

    /**
     * Posts to utilredirect/v1, the path redirection also uses, but as a LiveData call with a
     * typed TDSServiceRequest body and no headers.
     */
    @POST("utilredirect/v1")
    fun getTDsServiceBanner(
        @Body getDataRequest: TDSServiceRequest
    ): LiveData<ApiResponse<TDSServiceResponse>>

    /**
     * No header map; oj is required and both images are optional, each dropped when null.
     */
    @Multipart
    @POST("inoperative/kyc/v1")
    fun submitOperative(
        @Part oj: MultipartBody.Part,
        @Part frontImage: MultipartBody.Part?,
        @Part backImage: MultipartBody.Part?
    ): LiveData<ApiResponse<opSucessModel>>

    /**
     * Header map plus typed GetCertificateRequest body.
     */
    @POST("academy/getcertificate")
    fun getTrainingCertificate(
        @HeaderMap headers: Map<String, String>,
        @Body getDataRequest: GetCertificateRequest
    ): LiveData<ApiResponse<GetCertificateResponse>>

    /**
     * Header map plus JsonObject; decodes opStaticModel.
     */
    @POST("ino/static/content")
    fun getinOpStatic(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ):LiveData<ApiResponse<opStaticModel>>

    /**
     * Same staticInit path as getRepairStaticApi; the base URL in use decides which server
     * answers.
     */
    @GET("staticInit")
    fun getStaticVbdResponse(
            @HeaderMap headers: Map<String, String>,
    ): LiveData<ApiResponse<VBDStaticResponse>>

    /**
     * Header map plus JsonObject; decodes VBDInitiateResponse.
     */
    @POST("initiate/booking")
    fun getInitiateVbdBooking(
            @HeaderMap headers: Map<String, String>, @Body obj: JsonObject
    ): LiveData<ApiResponse<VBDInitiateResponse>>

    /**
     * Decodes VBDInitiateOtp; the validate call below decodes VBDValidateOtp.
     */
    @POST("otp/initiate")
    fun getInitiateVbdOtpInitiate(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ): LiveData<ApiResponse<VBDInitiateOtp>>

    /**
     * Validate half of the otp/initiate and otp/validate pair.
     */
    @POST("otp/validate")
    fun getValidateVbdOtpInitiate(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ): LiveData<ApiResponse<VBDValidateOtp>>

    /**
     * Header-only GET; the trailing comma adds no parameter.
     */
    @GET("vbd/getsms")
    fun getVdbSMS(
            @HeaderMap headers: Map<String, String>,
    ): LiveData<ApiResponse<VBDSMSResponse>>

    /**
     * Header map plus JsonObject; decodes ModelDistSettlementHistory.
     */
    @POST("settlementHistory")
    fun settlementListingApi(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelDistSettlementHistory>>

    /**
     * Header-only GET decoding ModelAobQuesAns.
     */
    @GET("distributor/leadVerification/questions")
    fun fetchAobQuesAns(
            @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<ModelAobQuesAns>>

    /**
     * Header map plus JsonObject; decodes LocationModel.
     */
    @POST("distributor/lead/physicalVerification/validateLatLong")
    fun hitLoc(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject,
    ): LiveData<ApiResponse<LocationModel>>

    /**
     * existingadhikari is appended to the URL while the JsonObject forms the body: false gives
     * .../approval?existingadhikari=false.
     */
    @POST("distributor/lead/physicalVerification/approval")
    fun submitpending(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject,
            @Query("existingadhikari") existingadhikari: Boolean
    ): LiveData<ApiResponse<PendingSubmissionModel>>

    /**
     * The query parameter is declared before the body; declaration order has no effect on the
     * request.
     */
    @POST("distributor/lead/verification/answers")
    fun submitAobQuesAns(
            @HeaderMap headers: Map<String, String>,
            @Query("existingadhikari") existingadhikari: Boolean,
            @Body obj: JsonObject
            ): LiveData<ApiResponse<ModelEmpActivation>>

    /**
     * filterVal is a non-null query parameter, so it is always present in the URL.
     */
    @GET("distributor/newLeadRequest")
    fun fetchNewLeadsRequestList(
            @HeaderMap headers: Map<String, String>,
            @Query("filterVal") filterVal: String
    ): LiveData<ApiResponse<ModelNewLeadsRequestList>>

    /**
     * Header map plus JsonObject; decodes LeadApprvModel.
     */
    @POST("distributor/leadRequest/approval")
    fun leadsubmit(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject,
    ): LiveData<ApiResponse<LeadApprvModel>>

    /**
     * Posts to smaSettlementHistory with the same parameters and model as requestedHistoryApiD, so
     * the two build identical requests.
     */
    @POST("smaSettlementHistory")
    fun settlementHistoryApi(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<SettlementHistoryResponse>>

    /**
     * Header-only GET decoding WalletSettlementDistDetails.
     */
    @GET("settlementDistDtls")
    fun fetchSettlementDetailsApi(
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<WalletSettlementDistDetails>>

    /**
     * Header map plus JsonObject; decodes the home init model for this group.
     */
    @POST("dmt/bc/home/init/v1")
    fun fetchEkycHomeInit(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<RblEkycHomeInitModel>>

    /**
     * Header map plus JsonObject; decodes the redirection model for this group.
     */
    @POST("dmt/bc/agentkyc/redirection/v1")
    fun ekycRedirectionApi(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<RBLRedirectionModel>>

    /**
     * Header map plus JsonObject; decodes the group's generic response model.
     */
    @POST("dmt/bc/ekyc/agentConsentStatus/v1")
    fun fetchStatusCheckAPI(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<RBLGenericResponse>>

    /**
     * Header map plus JsonObject; decodes the biometric details response.
     */
    @POST("dmt/bc/ekyc/ekycComDtls/v1")
    fun verifyBoiDetailsApi(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<RBLBiometricDetailsResponse>>

    /**
     * ekycBiometricDetailsApi and ekycBiometricApi decode the same model from different paths.
     */
    @POST("dmt/bc/fetchkyc/Dtls/v1")
    fun ekycBiometricDetailsApi(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<RBLBiometricModel>>

    /**
     * Same result model as the fetch-details call above.
     */
    @POST("dmt/bc/ekyc/boiData/v1")
    fun ekycBiometricApi(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ): LiveData<ApiResponse<RBLBiometricModel>>

    /**
     * Decodes ModelSubmitPendingRequest, shared with update-pending-details.
     */
    @POST("saveSMAConsent")
    fun concentRMDeviceRepair(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ):LiveData<ApiResponse<ModelSubmitPendingRequest>>

    /**
     * Header-only GET; shares SettlementDetailsModel with transDetail below.
     */
    @GET("smaRequestedDetails")
    fun fetchSettlementRequestDetails(
            @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<SettlementDetailsModel>>

    /**
     * Same SettlementDetailsModel result as smaRequestedDetails above.
     */
    @GET("transDetail")
    fun fetchSettlementDetailsApiD(
            @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<SettlementDetailsModel>>

    /**
     * Shares SettlementHistoryResponse with both smaSettlementHistory calls.
     */
    @POST("smaRequestedHistory")
    fun requestedHistoryApi(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ):LiveData<ApiResponse<SettlementHistoryResponse>>

    /**
     * Same path and types as settlementHistoryApi, so it builds the same request.
     */
    @POST("smaSettlementHistory")
    fun requestedHistoryApiD(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ): LiveData<ApiResponse<SettlementHistoryResponse>>

    /**
     * bill is a file part here; every text part is nullable and omitted when null.
     */
    @Multipart
    @POST("smaSettlementLog")
    fun settlementCreateApi(
            @HeaderMap headers: Map<String, String>,
            @Part("amount") amount: RequestBody?,
            @Part("remarks") remarks: RequestBody?,
            @Part("stlmntMod") stlmntMod: RequestBody?,
            @Part("distId") distId: RequestBody?,
            @Part bill: MultipartBody.Part?
    ): LiveData<ApiResponse<WalletSettlementResponse>>

    /**
     * Same path and text parts, but bill is a named text RequestBody instead of a file part, so
     * when non-null it is sent as a part called bill with no file.
     */
    @Multipart
    @POST("smaSettlementLog")
    fun settlementCreateWithoutImageApi(
            @HeaderMap headers: Map<String, String>,
            @Part("amount") amount: RequestBody?,
            @Part("remarks") remarks: RequestBody?,
            @Part("stlmntMod") stlmntMod: RequestBody?,
            @Part("distId") distId: RequestBody?,
            @Part("bill") bill: RequestBody?
    ): LiveData<ApiResponse<WalletSettlementResponse>>

    /**
     * existingadhikari is a Boolean query on a GET, written as true or false.
     */
    @GET("distributor/pendingPhysicalVerification")
    fun fetchPVLReqList(
            @HeaderMap headers: Map<String, String>,
            @Query("existingadhikari") existingadhikari: Boolean
    ): LiveData<ApiResponse<ModelPendingVerificationsList>>


    /**
     * status is a non-null query parameter on a GET.
     */
    @GET("distributor/submittedLeadRequest")
    fun fetchSubmittedForApprovalReqList(
            @HeaderMap headers: Map<String, String>,
            @Query("status") status: String
    ): LiveData<ApiResponse<ModelSubmittedRequestList>>


    /**
     * Query parameters are appended in declaration order: mobNo = "1", cid = "2" gives
     * fse/adhikariList?mobNo=1&cid=2.
     */
    @GET("fse/adhikariList")
    fun apiAdhikariMyList(
            @HeaderMap headers: Map<String, String>,
            @Query("mobNo") mobNo: String,
            @Query("cid") cid: String
    ): LiveData<ApiResponse<ModelAOBMyAdhikaris>>

    /**
     * cid is the only query parameter.
     */
    @GET("fse/adhikariDetails")
    fun apiMyAdhikariDetails(
            @HeaderMap headers: Map<String, String>,
            @Query("cid") cid: String
    ): LiveData<ApiResponse<ModelAOBMyAdhikariDetails>>

    /**
     * cid is the only query parameter; decodes ModelVerifyUserInFSE.
     */
    @GET("fse/viewAdhikari")
    fun apiViewAdhikari(
            @HeaderMap headers: Map<String, String>,
            @Query("cid") cid: String
    ): LiveData<ApiResponse<ModelVerifyUserInFSE>>

    /**
     * Decodes ModelPendingVerificationsList, the same model as the pendingPhysicalVerification
     * list.
     */
    @POST("distributor/search/filterData/v1")
    fun fetchFilterData(
            @HeaderMap headers: Map<String, String>,
            @Query("existingadhikari") existingadhikari: Boolean,
            @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelPendingVerificationsList>>

    //fse
    @GET("fse/cashCollections/init")
    fun apiFseInit(
            @HeaderMap headers: Map<String, String>,
    ): LiveData<ApiResponse<ModelFSEInit>>

    /**
     * Header map plus JsonObject; resendOtp below decodes the same ModelOtpInitCC.
     */
    @POST("fse/cashCollections/otpInit")
    fun adhikariOtpInitCC(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelOtpInitCC>>

    /**
     * Validate step of the cashCollections OTP calls; decodes ModelValidateOtpCC.
     */
    @POST("fse/cashCollections/otpValidate")
    fun adhikariOtpValidateCC(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelValidateOtpCC>>

    /**
     * Shares ModelOtpInitCC with the init call.
     */
    @POST("fse/cashCollections/resendOtp")
    fun adhikariOtpResendCC(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelOtpInitCC>>

    /**
     * Body then headers; WalletSharingCancelResponse is also returned by
     * walletSharing/cancelRequest.
     */
    @POST("fse/cashCollections/cancelRequest")
    fun walletEMPSharingCancelAPIRequest(
            @Body obj: JsonObject,
            @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<WalletSharingCancelResponse>>

    /**
     * Decodes WalletHistoryDetailResponse, shared with the transaction summary call.
     */
    @POST("fse/cashCollections/transactionDetails")
    fun walletEMPTransDetail(
            @Body obj: JsonObject,
            @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<WalletHistoryDetailResponse>>

    /**
     * Decodes WalletHistoryModel, shared with the two historyService history calls.
     */
    @POST("fse/cashCollections/transactionHistory")
    fun walletEMPServiceHistroy(
            @Body obj: JsonObject,
            @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<WalletHistoryModel>>

    /**
     * Header map plus JsonObject; decodes DownloadWalletReceipt.
     */
    @POST("downloadBankPdf")
    fun walletDownloadReceiptAPI(
            @HeaderMap headers: Map<String, String>,
            @Body obj: JsonObject
    ): LiveData<ApiResponse<DownloadWalletReceipt>>

    /**
     * CheckUserStatusRequest is reused as the body for four calls in the account group.
     */
    @POST("account/allocateAccount")
    fun accountAllocation(
        @HeaderMap headers: Map<String, String>,
        @Body request: CheckUserStatusRequest
    ): LiveData<ApiResponse<AccountAllocationNsdlResponse>>

    /**
     * The three text parts are nullable and omitted when null, as are the three file parts.
     */
    @Multipart
    @POST("distributor/employee/add")
    fun addAobEmp(
        @HeaderMap headers: Map<String, String>,
        @Part("authId") authId: RequestBody?,
        @Part("name") name: RequestBody?,
        @Part("email") email: RequestBody?,
        @Part entityProfilePic: MultipartBody.Part?,
        @Part proof1: MultipartBody.Part?,
        @Part proof2: MultipartBody.Part?
    ): LiveData<ApiResponse<ModelEmpActivation>>

    /**
     * Body then headers; decodes ModelSpqrTransact.
     */
    @POST("spay/cd")
    fun addCashSPQRCode(@Body body: JsonObject,@HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<ModelSpqrTransact>>

    @POST("account/adhikari/updateCustomer")
    suspend fun addCustomerName(@HeaderMap headers: Map<String, String>, @Body body: Map<String, String>): Response<IntroModel>?

    @POST("add/plan/v1")
    fun addPlan(
        @Body body: JsonObject,
        @HeaderMap headers: Map<String, String>
    ):LiveData<ApiResponse<PlanSuccessResponse>>

    /**
     * Decodes CicoOtpInitModel, shared with otpinit/v1.
     */
    @POST("addbene/v1")
    fun addReciever(@Body obj: JsonObject): LiveData<ApiResponse<CicoOtpInitModel>>

    /**
     * Header map plus typed AdharSeedingSignOnDocReq body.
     */
    @POST("seeding/signOnDocs")
    fun adharSeedSignOnDoc(
        @HeaderMap headers: Map<String, String>,
        @Body request: AdharSeedingSignOnDocReq
    ): LiveData<ApiResponse<AdharSeedSignOnDocRes>>

    /**
     * Header map plus typed AdharSeedValidateOtpReq body.
     */
    @POST("seeding/validateOtp")
    fun adharSeedValidateOtp(
        @HeaderMap headers: Map<String, String>,
        @Body request: AdharSeedValidateOtpReq
    ): LiveData<ApiResponse<AdharSeedValidateOtpRes>>

    @POST("api/v1/ekyc/adhikariConfig")
    @JvmSuppressWildcards
    fun adhikariConfig(
        @Body body: Map<String, Any>,
        @HeaderMap headers: Map<String, Any>
    ): LiveData<ApiResponse<PpiStaticDataResponseMain>>

    /**
     * Body only; decodes ModelAgentDetails.
     */
    @POST("agentDetails")
    fun agentDetails(@Body payload: JsonObject): LiveData<ApiResponse<ModelAgentDetails>>

    /**
     * ModelEmpActivation is the shared result of the employee and associate calls in this group.
     */
    @POST("distributor/employee/activation")
    fun aobEmpActiveDeactive(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelEmpActivation>>

    /**
     * Header map plus JsonObject; decodes ModelEmpActivation.
     */
    @POST("distributor/employee/otpValidate")
    fun aobEmpMobValidation(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelEmpActivation>>

    /**
     * The associate variant of the OTP validation above, with the same types.
     */
    @POST("distributor/associate/otpValidate")
    fun aobEmpMobValidationWL(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelEmpActivation>>

    /**
     * Decodes ModelAOBMobileVerification, shared with both resend calls.
     */
    @POST("distributor/employee/mobileverification")
    fun aobEmpMobVerificaton(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelAOBMobileVerification>>

    /**
     * The associate variant of the mobile verification above, with the same types.
     */
    @POST("distributor/associate/otpInit")
    fun aobEmpMobVerificatonWL(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelAOBMobileVerification>>

    /**
     * Path spelled resentOTP; decodes ModelAOBMobileVerification.
     */
    @POST("distributor/employee/resentOTP")
    fun aobEmpResendOTP(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelAOBMobileVerification>>

    /**
     * The associate variant, spelled resendOTP in its path.
     */
    @POST("distributor/associate/resendOTP")
    fun aobEmpResendOTPWL(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelAOBMobileVerification>>

    /**
     * Decodes the shared ModelDmtCommon.
     */
    @POST("beneActDeact/v1")
    fun apiActivateBeneDMT(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelDmtCommon>>

    /**
     * Header map plus JsonObject; decodes ModelBankOutageNotificationsDmt2.
     */
    @POST("bankOutageList/v1")
    fun apiBankOutagesDMT(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelBankOutageNotificationsDmt2>>

    /**
     * Decodes ModelFetchWadh, like fetchWadh/v1.
     */
    @POST("ekyc/otpInit/v1")
    fun apiEkycOtpInit(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelFetchWadh>>

    /**
     * Header map plus JsonObject; the reply decodes into the same model as rdService/init/v1.
     */
    @POST("sn/otp/init/v1")
    fun apiEkycOtpInitYBLDMT(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelYBLDMT>>

    /**
     * Decodes ModelProcessRequest, the same model processRequest returns.
     */
    @POST("appRejLog")
    fun appRejD(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelProcessRequest>>

    /**
     * Decodes ModelEmpActivation.
     */
    @POST("distributor/associate/logout")
    fun associateLogout(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelEmpActivation>>

    /**
     * Header map plus JsonObject; decodes DmtBankIssueModel.
     */
    @POST("bankOutage/check/v1")
    fun checkBankStatus(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<DmtBankIssueModel>>

    /**
     * Suspend call with a Map<String, String> body; non-2xx replies arrive as an unsuccessful
     * Response and transport failures are thrown.
     */
    @POST("qrCode/validate/qrToken")
    suspend fun checkQRStatus(@HeaderMap headers: Map<String, String>, @Body body: Map<String, String>): Response<IntroModel>?

    @POST("api/v1/ekyc/checkRegStatus")
    @JvmSuppressWildcards
    fun checkUserStatus(
        @Body body: Map<String, Any>,
        @HeaderMap headers: Map<String, Any>
    ): LiveData<ApiResponse<WibmoUserStatusResponse>>

    /**
     * Body only; decodes CicoOtpInitModel.
     */
    @POST("otpinit/v1")
    fun cicoOtpInit(@Body obj: JsonObject): LiveData<ApiResponse<CicoOtpInitModel>>

    /**
     * Body only; decodes CicoOtpVerify.
     */
    @POST("otpverify/v1")
    fun cicoOtpVerify(@Body obj: JsonObject): LiveData<ApiResponse<CicoOtpVerify>>

    @POST("api/v1/ekyc/createsession")
    @JvmSuppressWildcards
    fun createSessionConfig(
        @Body body: Map<String, Any>,
        @HeaderMap headers: Map<String, Any>
    ): LiveData<ApiResponse<ProfilingDetailsResponse>>

    /**
     * Header map plus JsonObject; decodes ModelDeviceRepairInit.
     */
    @POST("device-repair-init")
    fun deviceRepairInit(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelDeviceRepairInit>>

    /**
     * Header map plus JsonObject; decodes ModelDeviceRepairServiceCenters.
     */
    @POST("device-serial-location")
    fun deviceSerialLocationCenters(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelDeviceRepairServiceCenters>>

    /**
     * Same downloadPdf path as downloadHistoryApiD; the two differ only in the decoded model.
     */
    @POST("downloadPdf")
    fun downloadHistoryApi(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<DownloadResponse>>

    /**
     * Same request as downloadHistoryApi, read into DownloadPdfResponse.
     */
    @POST("downloadPdf")
    fun downloadHistoryApiD(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<DownloadPdfResponse>>

    /**
     * Header map plus JsonObject; decodes ModelAobEmployeeDetails.
     */
    @POST("distributor/employee/employeeDetails")
    fun fetchAObEmployeeDetails(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelAobEmployeeDetails>>

    /**
     * Header-only GET decoding ModelAOBEmployeeList.
     */
    @GET("distributor/employee/list")
    fun fetchAObEmplpyeeList(
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<ModelAOBEmployeeList>>

    /**
     * Header-only GET decoding ModelComponentWiseCharges.
     */
    @GET("getComponentCharges")
    fun fetchComponentWiseCharges(
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<ModelComponentWiseCharges>>

    /**
     * Body then headers; decodes DeliveryAddressResponse.
     */
    @POST("fetchDeliveryAddress")
    fun fetchDeliveryAddress(
        @Body body: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<DeliveryAddressResponse>>

    /**
     * Header-only GET decoding ModelDistributorDetails.
     */
    @GET("wShareDistDtls")
    fun fetchDistributorDetail(
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<ModelDistributorDetails>>

    /**
     * Body only; decodes FinoDetailsModel.
     */
    @POST("initApp")
    fun fetchFinoPlans(@Body obj: JsonObject): LiveData<ApiResponse<FinoDetailsModel>>

    /**
     * Body only; decodes NetworkIssueListing.
     */
    @POST("historyService/fetch/queryType/list/v1")
    fun fetchIssueListing(@Body obj: JsonObject): LiveData<ApiResponse<NetworkIssueListing>>

    /**
     * Decodes NewAOBFetchModel, the same type as fetchaobAgent.
     */
    @POST("ws/api/v1/distributor/leadDetails")
    fun fetchLead(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<NewAOBFetchModel>>

    /**
     * Body only; decodes ModelMCC.
     */
    @POST("fetchMcc")
    fun fetchMCCList(@Body body: JsonObject): LiveData<ApiResponse<ModelMCC>>

    /**
     * Header map plus JsonObject; decodes MATMDeviceHistory.
     */
    @POST("ws/sm/deviceHistory/v1")
    fun fetchMatmDeviceHistory(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<MATMDeviceHistory>>

    /**
     * Uses a different request class from the iKit/fetchOtp call below, though both decode the
     * same response type.
     */
    @POST("account/fetchOtp")
    fun fetchOtpData(
        @HeaderMap headers: Map<String, String>,
        @Body request: FetchOtpNsdlRequestMain
    ): LiveData<ApiResponse<FetchOtpNsdlResponse>>

    /**
     * Same response type as account/fetchOtp above, with its own typed body.
     */
    @POST("iKit/fetchOtp")
    fun fetchOtpDataInsta(
        @HeaderMap headers: Map<String, String>,
        @Body request: FetchOtpNsdlRequest
    ): LiveData<ApiResponse<FetchOtpNsdlResponse>>

    /**
     * Header map plus typed AdharSeedingGenerateOtpReq body.
     */
    @POST("seeding/fetchOtp")
    fun fetchOtpDataSeed(
        @HeaderMap headers: Map<String, String>,
        @Body request: AdharSeedingGenerateOtpReq
    ): LiveData<ApiResponse<AdharSeedGenOtpRespon>>

    /**
     * Header map plus JsonObject; decodes ModelPendingRequests.
     */
    @POST("pending-request-history")
    fun fetchPendingReqsDeviceRepair(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelPendingRequests>>

    /**
     * clientId is a non-null query parameter on a GET.
     */
    @GET("fetchProductPlan/v1")
    fun fetchProductPlans(
        @HeaderMap headers: Map<String, String>,
        @Query("clientId") clientId: String
    ): LiveData<ApiResponse<ModelProductPlan>>

    /**
     * clientId is a non-null query parameter; decodes ModelRecommendationFeedback.
     */
    @GET("fetchRecommendationFeedbackWrap/v1")
    fun fetchRecommFeed(
        @HeaderMap headers: Map<String, String>,
        @Query("clientId") clientId: String
    ): LiveData<ApiResponse<ModelRecommendationFeedback>>

    /**
     * Body then headers; decodes SpecialPlanResponse.
     */
    @POST("special/plan/v1")
    fun fetchSpecialPlan(
        @Body body: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<SpecialPlanResponse>>

    /**
     * Header-only GET decoding CDStaticDataResponse.
     */
    @GET("fetchStaticData")
    fun fetchStaticData(
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<CDStaticDataResponse>>

    /**
     * touchPoint=1 is fixed in the relative URL and cannot vary per call.
     */
    @GET("questions?touchPoint=1")
    fun fetchSurveyQues(
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<SurveyQuesModel>>

    /**
     * pageNo goes into the URL alongside the JSON body: pageNo = 3 gives
     * .../fetchNotification?pageNo=3.
     */
    @POST("reports/salesLead-adhikari-Interaction/fetchNotification")
    fun fetchUpdateNotiList(
        @HeaderMap headers: Map<String, String>,
        @Query("pageNo") pageNo: Int,
        @Body body: JsonObject
    ): LiveData<ApiResponse<UpdateNotification>>

    /**
     * Body then headers; decodes VipPayModeOption.
     */
    @POST("spiceVip/paymentModes")
    fun fetchVipPaymentModesDetails(
        @Body body: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<VipPayModeOption>>

    /**
     * Body then headers; decodes VipPaymentOptionResponse.
     */
    @POST("spiceVip/paymentOptions")
    fun fetchVipPaymentOptionsDetails(
        @Body body: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<VipPaymentOptionResponse>>

    /**
     * Body then headers; decodes VipPlanDetailsResponse.
     */
    @POST("spiceVip/planDetails")
    fun fetchVipPlanDetails(
        @Body body: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<VipPlanDetailsResponse>>

    /**
     * Returns a plain Call instead of LiveData: nothing is sent until the caller runs execute() or
     * enqueue(), and each Call runs once, so a retry needs clone().
     */
    @POST("fetch/image/url")
    fun fetchWalletImages(@Body obj: JsonObject): Call<WalletImagesResponse>

    /**
     * Decodes CDReceiptResponse, like generateHistoryCDReceipt.
     */
    @POST("generateCashDepositReceipt")
    fun generateCashDepositReceipt(
        @HeaderMap headers: Map<String, String>,
        @Body body: JsonObject
    ): LiveData<ApiResponse<CDReceiptResponse>>

    /**
     * Decodes ModelRMAGeneration, the same model as the rmaForm GET.
     */
    @POST("submitRequestToMantra")
    fun generateRMDeviceRepair(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelRMAGeneration>>

    /**
     * Header map plus typed AofCreationRequest body.
     */
    @POST("account/aofcreation")
    fun getAofCreation(
        @HeaderMap headers: Map<String, String>,
        @Body request: AofCreationRequest
    ): LiveData<ApiResponse<AobCreationResponse>>

    /**
     * One of the four calls whose body is CheckUserStatusRequest.
     */
    @POST("account/fetchBankList")
    fun getBankData(
        @HeaderMap headers: Map<String, String>,
        @Body request: CheckUserStatusRequest
    ): LiveData<ApiResponse<NsdlBankResponse>>

    /**
     * Body only; decodes DepositBankModel.
     */
    @POST("fetch/fund/bnk/dtls")
    fun getBankDepositApi(@Body obj: JsonObject): LiveData<ApiResponse<DepositBankModel>>

    /**
     * Nineteen required text parts plus two optional images; shares CreateTicketResponse with the
     * deviceReplacement call.
     */
    @Multipart
    @POST("createTicket")
    fun getCreateTicketAPI(
        @HeaderMap headers: Map<String, String>,
        @Part("productId") productId: RequestBody,
        @Part("hasDeviceSerialNo") haveDeviceSlNo: RequestBody,
        @Part("deviceSerialNo") deviceSlNo: RequestBody,
        @Part("invoiceDate") invoiceDate: RequestBody,
        @Part("invoiceNo") invoiceNo: RequestBody,
        @Part("reasonId") reasonId: RequestBody,
        @Part("remarks") remarks: RequestBody,
        @Part("mobileNumber") mobileNumber: RequestBody,
        @Part("pincode") pincode: RequestBody,
        @Part("state") state: RequestBody,
        @Part("city") city: RequestBody,
        @Part("address") address: RequestBody,
        @Part("dispatchDate") dispatchDate: RequestBody,
        @Part("dispatchPartner") dispatchPartner: RequestBody,
        @Part("dispatchPod") dispatchPod: RequestBody,
        @Part("locationId") locationId: RequestBody,
        @Part("registeredAddressFlag") registeredAddressFlag: RequestBody,
        @Part("rmaNo") rmaNumber: RequestBody,
        @Part("uniqueCode") uniqueCode: RequestBody,
        @Part frontImage: MultipartBody.Part?,
        @Part backImage: MultipartBody.Part?,
    ): LiveData<ApiResponse<CreateTicketResponse>>

    /**
     * Decodes the same response type as account/allocateAccount.
     */
    @POST("account/fetchPartnerCustomer")
    fun getCustDataRequest(
        @HeaderMap headers: Map<String, String>,
        @Body request: GetCustDataRequest
    ): LiveData<ApiResponse<AccountAllocationNsdlResponse>>

    /**
     * The body is a String, so its encoding depends on the first registered converter that accepts
     * String: a scalars converter sends it raw, while a JSON converter sends it as a quoted JSON
     * string.
     */
    @POST("agent/wr/pg/init/")
    fun getFetchWalletNetbanking(
        @Body obj: String,
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<WalletRevampNetbankingResponse>>

    /**
     * Header-only GET decoding GoodMorningDashboardModel.
     */
    @GET("dashboard")
    fun getGoodMorningDashboard(
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<GoodMorningDashboardModel>>

    /**
     * Header-only GET decoding GoodMorningDashboardInitModel.
     */
    @GET("init")
    fun getGoodMorningInit(
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<GoodMorningDashboardInitModel>>

    /**
     * Header-only GET decoding MasterDataNsdlResponse.
     */
    @GET("static/fetchFormatedMasterData")
    fun getMasterData(
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<MasterDataNsdlResponse>>

    /**
     * Body then headers; decodes MiniPlanSuccessResponse.
     */
    @POST("voice/plan")
    fun getMiniPlans(
        @Body body: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<MiniPlanSuccessResponse>>

    /**
     * Decodes VoiceReviewResponse, shared with voice/lang.
     */
    @POST("voice/review")
    fun getMiniVoiceReview(
        @Body body: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<VoiceReviewResponse>>

    /**
     * Same path and types as getPincodeDataFd below, so the two build identical requests.
     */
    @POST("master/fetchStateCityByPinCode")
    fun getPincodeData(
        @HeaderMap headers: Map<String, String>,
        @Body request: PincodeRequest
    ): LiveData<ApiResponse<PincodeResponse>>

    /**
     * Identical request to getPincodeData above.
     */
    @POST("master/fetchStateCityByPinCode")
    fun getPincodeDataFd(
        @HeaderMap headers: Map<String, String>,
        @Body request: PincodeRequest
    ): LiveData<ApiResponse<PincodeResponse>>

    /**
     * Header map plus JsonObject; decodes NsdlInterestResponse.
     */
    @POST("reports/nsdl-casa/consent")
    fun getServiceFeedback(
        @HeaderMap headers: Map<String, String>,
        @Body request: JsonObject
    ): LiveData<ApiResponse<NsdlInterestResponse>>

    /**
     * No header map; the requestBody text part is required and the image part is dropped when
     * null.
     */
    @Multipart
    @POST("submit/fund/bnk/dtls")
    fun getSubmitFtrRevampApi(
        @Part("requestBody") requestBody: RequestBody,
        @Part imagefile: MultipartBody.Part?
    ): LiveData<ApiResponse<WalletRevampHomeResponse>>

    /**
     * Body then headers; decodes VoiceDeactivateReasons.
     */
    @POST("voice/reasons")
    fun getVoiceDeactivateReasons(
        @Body body: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<VoiceDeactivateReasons>>

    /**
     * Header-only GET decoding SuperWalletInitModel.
     */
    @GET("partner/spTransfer/init")
    fun getsuperWalletinitApi(
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<SuperWalletInitModel>>

    /**
     * Header map plus typed CheckSeedingStatusRequest body.
     */
    @POST("seeding/aadhaarSeedingStatus")
    fun hitAdharSeedingCheckStatus(
        @HeaderMap headers: Map<String, String>,
        @Body request: CheckSeedingStatusRequest
    ): LiveData<ApiResponse<AdharSeedingStatusResponse>>

    /**
     * Header map plus typed AdharSeedingNsdlRequest body.
     */
    @POST("seeding/aadhaarSeeding")
    fun hitAdharSeedingStatus(
        @HeaderMap headers: Map<String, String>,
        @Body request: AdharSeedingNsdlRequest
    ): LiveData<ApiResponse<AdharSeedingResponse>>

    /**
     * The question_id text part is required; the file part is omitted when null.
     */
    @Multipart
    @POST("uploadFile")
    fun hitCertificateUpload(
        @HeaderMap headers: Map<String, String>,
        @Part("question_id") oj: RequestBody,
        @Part file: MultipartBody.Part?
    ): LiveData<ApiResponse<CertificateUploadModel>>

    /**
     * One of the four calls whose body is CheckUserStatusRequest; decodes NameMatchResponse.
     */
    @POST("account/validateName")
    fun hitCheckNameStatus(
        @HeaderMap headers: Map<String, String>,
        @Body request: CheckUserStatusRequest
    ): LiveData<ApiResponse<NameMatchResponse>>

    /**
     * One of the four calls whose body is CheckUserStatusRequest; decodes CheckUserStatusResponse.
     */
    @POST("account/customerCreation")
    fun hitCheckUserStatus(
        @HeaderMap headers: Map<String, String>,
        @Body request: CheckUserStatusRequest
    ): LiveData<ApiResponse<CheckUserStatusResponse>>

    /**
     * CustomerEmailUpdateResponse is also returned by iKit/checkIkitMapping and
     * account/getPincodeCity.
     */
    @POST("account/insertCustDetails")
    fun hitEmailStatus(
        @HeaderMap headers: Map<String, String>,
        @Body request: CustomerEmailUpdateRequest
    ): LiveData<ApiResponse<CustomerEmailUpdateResponse>>

    /**
     * Header map plus typed EsignDocInitiateRequest body.
     */
    @POST("account/eSignDocs")
    fun hitEsignDocInitate(
        @HeaderMap headers: Map<String, String>,
        @Body request: EsignDocInitiateRequest
    ): LiveData<ApiResponse<EsignDocIntiateResponse>>

    /**
     * Header map plus typed EsignDocValidateRequest body.
     */
    @POST("account/signOnDocs")
    fun hitEsignDocValidate(
        @HeaderMap headers: Map<String, String>,
        @Body request: EsignDocValidateRequest
    ): LiveData<ApiResponse<EsignDocValidateResponse>>

    /**
     * Header map plus typed FDCalculaterRequest body.
     */
    @POST("v1/fdCalculator")
    fun hitFdCalculator(
        @HeaderMap headers: Map<String, String>,
        @Body request: FDCalculaterRequest
    ): LiveData<ApiResponse<FDCalculaterResponse>>

    /**
     * Header map plus typed FdOtpGenerateApi body.
     */
    @POST("v1/consent/otpGenerate")
    fun hitFdOtpGenerateApi(
        @HeaderMap headers: Map<String, String>,
        @Body request: FdOtpGenerateApi
    ): LiveData<ApiResponse<FdOtpGenerateResponse>>

    /**
     * Header map plus typed FdOtpValidateRequest body.
     */
    @POST("v1/consent/otpValidate")
    fun hitFdOtpValidateApi(
        @HeaderMap headers: Map<String, String>,
        @Body request: FdOtpValidateRequest
    ): LiveData<ApiResponse<FdOtpValidateResponse>>

    /**
     * Header map plus typed PrintFdOtpGenerateApi body.
     */
    @POST("v1/print/otpGenerate")
    fun hitFdPrintGenerateApi(
        @HeaderMap headers: Map<String, String>,
        @Body request: PrintFdOtpGenerateApi
    ): LiveData<ApiResponse<FdOtpPrintGenerateApiResponse>>

    /**
     * Header map plus typed PrintOtpValidateRequest body.
     */
    @POST("v1/print/otpValidate")
    fun hitFdPrintValidateApi(
        @HeaderMap headers: Map<String, String>,
        @Body request: PrintOtpValidateRequest
    ): LiveData<ApiResponse<PrintOtpValidateResponse>>

    /**
     * Header map plus typed FdProductEligibilityRequest body.
     */
    @POST("v1/productEligibility")
    fun hitFdProductEligibility(
        @HeaderMap headers: Map<String, String>,
        @Body request: FdProductEligibilityRequest
    ): LiveData<ApiResponse<FdProductEligibilityResponse>>

    /**
     * Header map plus typed FdSaveNomineeTempDataRequest body.
     */
    @POST("v1/saveTempData")
    fun hitFdSaveTempData(
        @HeaderMap headers: Map<String, String>,
        @Body request: FdSaveNomineeTempDataRequest
    ): LiveData<ApiResponse<FdSaveNomineeTempDataResponse>>

    /**
     * Header map plus typed FetchFormDetailsRequest body.
     */
    @POST("account/fetchForm60Details")
    fun hitFormDetails(
        @HeaderMap headers: Map<String, String>,
        @Body request: FetchFormDetailsRequest
    ): LiveData<ApiResponse<FetchFormDetailsNsdl>>

    /**
     * Header map plus typed GenerateCodeRequest body.
     */
    @POST("ApplicationAuth/generatec/v1")
    fun hitGenerateCode(
        @HeaderMap headers: Map<String, String>,
        @Body request: GenerateCodeRequest
    ): LiveData<ApiResponse<GenerateCodeResponse>>

    /**
     * Header map plus typed InstaKitRequest body.
     */
    @POST("iKit/mapDebitCard")
    fun hitInstaKit(
        @HeaderMap headers: Map<String, String>,
        @Body request: InstaKitRequest
    ): LiveData<ApiResponse<InstaKitMainResponse>>

    /**
     * Decodes CustomerEmailUpdateResponse.
     */
    @POST("iKit/checkIkitMapping")
    fun hitInstaKitNoApi(
        @HeaderMap headers: Map<String, String>,
        @Body request: InstaKitNoRequest
    ): LiveData<ApiResponse<CustomerEmailUpdateResponse>>

    /**
     * Header map plus typed InstaKitPdfRequest body.
     */
    @POST("iKit/instaReciept")
    fun hitInstaKitPdf(
        @HeaderMap headers: Map<String, String>,
        @Body request: InstaKitPdfRequest
    ): LiveData<ApiResponse<InstaKitPdfResponse>>

    @POST("api/v1/ekyc/cardLink")
    @JvmSuppressWildcards
    fun hitLinkInstaCard(
        @Body body: Map<String, Any>,
        @HeaderMap headers: Map<String, Any>
    ): LiveData<ApiResponse<WibmoUserStatusResponse>>

    /**
     * Header map plus typed LivePicRequest body.
     */
    @POST("account/faceMatch")
    fun hitLivePhoto(
        @HeaderMap headers: Map<String, String>,
        @Body request: LivePicRequest
    ): LiveData<ApiResponse<LivePicResponse>>

    /**
     * Same Map<String, Any> shape as the other api/v1/ekyc calls.
     */
    @POST("api/v1/ekyc/ekycPhotoSubmission")
    @JvmSuppressWildcards
    fun hitLivePhotoWibmo(
        @Body body: Map<String, Any>,
        @HeaderMap headers: Map<String, Any>
    ): LiveData<ApiResponse<WibmoLivePhotoResponse>>

    /**
     * Header map plus typed NsdlHistoryRequest body.
     */
    @POST("account/fetchApplicationHistory")
    fun hitNsdlHistoryApi(
        @HeaderMap headers: Map<String, String>,
        @Body request: NsdlHistoryRequest
    ): LiveData<ApiResponse<NsdlHistoryResponse>>

    /**
     * Same Map<String, Any> shape; decodes WibmoOtpGenerateResponse.
     */
    @POST("api/v1/ekyc/adhikariotp")
    @JvmSuppressWildcards
    fun hitOtpGenerateWibmo(
        @Body body: Map<String, Any>,
        @HeaderMap headers: Map<String, Any>
    ): LiveData<ApiResponse<WibmoOtpGenerateResponse>>

    /**
     * Same Map<String, Any> shape; decodes WibmoOtpValidateResponse.
     */
    @POST("api/v1/ekyc/adhikariOtpValidate")
    @JvmSuppressWildcards
    fun hitOtpValidateWibmo(
        @Body body: Map<String, Any>,
        @HeaderMap headers: Map<String, Any>
    ): LiveData<ApiResponse<WibmoOtpValidateResponse>>

    /**
     * Decodes CustomerEmailUpdateResponse.
     */
    @POST("account/getPincodeCity")
    fun hitPincodeUpdate(
        @HeaderMap headers: Map<String, String>,
        @Body request: PinCodeRequest
    ): LiveData<ApiResponse<CustomerEmailUpdateResponse>>

    /**
     * Decodes ProfilingDetailsResponse, shared with createsession and ekyIncomeDetails.
     */
    @POST("api/v1/ekyc/ekycProfilingDetails")
    @JvmSuppressWildcards
    fun hitProfileDetailsWibmo(
        @Body body: Map<String, Any>,
        @HeaderMap headers: Map<String, Any>
    ): LiveData<ApiResponse<ProfilingDetailsResponse>>

    /**
     * Same Map<String, Any> shape; decodes WibmoRecoverableStepsResponse.
     */
    @POST("api/v1/ekyc/recoverableStep")
    @JvmSuppressWildcards
    fun hitRecoverableStepWibmo(
        @Body body: Map<String, Any>,
        @HeaderMap headers: Map<String, Any>
    ): LiveData<ApiResponse<WibmoRecoverableStepsResponse>>

    /**
     * Header map plus JsonObject; decodes LatLongModel.
     */
    @POST("ws/fetch/shopLatLong/v1")
    fun initLatlong(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<LatLongModel>>

    /**
     * Body only, with no header map.
     */
    @POST("agentLogin/v1")
    fun initiateLogin(@Body obj: JsonObject): LiveData<ApiResponse<LoginInitiateModel>>

    /**
     * Decodes InitiateDMOtpResponse, shared with otp/init/v1.
     */
    @POST("spiceVip/initiateOtp")
    fun initiateVipOtp(
        @Body body: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<InitiateDMOtpResponse>>

    /**
     * Decodes PpiStaticDataResponseMain, shared with adhikariConfig and both register calls.
     */
    @POST("api/v1/ekyc/statusCheck")
    @JvmSuppressWildcards
    fun kycStatusCheck(
        @Body body: Map<String, Any>,
        @HeaderMap headers: Map<String, Any>
    ): LiveData<ApiResponse<PpiStaticDataResponseMain>>

    /**
     * Body then headers; decodes LimitUpdateResponse.
     */
    @POST("onBoardSubMerchantUpdate")
    fun limitUpdatePayment(
        @Body body: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<LimitUpdateResponse>>

    /**
     * Suspend call with a Map<String, String> body, decoding IntroModel like the other adhikari
     * suspend calls.
     */
    @POST("transaction/capture")
    suspend fun markQRTransStatus(@HeaderMap headers: Map<String, String>, @Body body: Map<String, String>): Response<IntroModel>?

    @POST("reports/salesLead-adhikari-Interaction/updateNotificationStatus")
    fun markUpdateNotiList(
        @HeaderMap headers: Map<String, String>,
        @Body body: JsonObject
    ): LiveData<ApiResponse<UpdateNotification>>

    /**
     * Body then headers; decodes MilestoneDetailsResponse.
     */
    @POST("spiceVip/milestoneDetails")
    fun milestoneDetails(
        @Body body: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<MilestoneDetailsResponse>>

    /**
     * Header map plus JsonObject; decodes PlanComparisonResponse.
     */
    @POST("advance/rental/planComparison")
    @JvmSuppressWildcards
    fun planComparison(
        @HeaderMap headers: Map<String, String>,
        @Body map: JsonObject
    ): LiveData<ApiResponse<PlanComparisonResponse>>

    /**
     * Body only; decodes PreLoginModel.
     */
    @POST("ppi/pre/login/info")
    fun preLogin(@Body obj: JsonObject): LiveData<ApiResponse<PreLoginModel>>

    /**
     * Header map plus typed NsdlPrintReceiptRequest body.
     */
    @POST("account/generateAccountReceipt")
    fun printReceipt(
        @HeaderMap headers: Map<String, String>,
        @Body request: NsdlPrintReceiptRequest
    ): LiveData<ApiResponse<NsdlPrintReceiptResponse>>

    /**
     * Body only; decodes ModelProcessRequest, like appRejLog.
     */
    @POST("processRequest")
    fun processRequest(@Body payload: JsonObject): LiveData<ApiResponse<ModelProcessRequest>>

    /**
     * Body then headers; decodes VoiceActivateResponse.
     */
    @POST("voice/type")
    fun purchaseMiniPlan(
        @Body body: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<VoiceActivateResponse>>

    /**
     * Body only; decodes NetworkRaiseQuery.
     */
    @POST("historyService/submit/queryType/v1")
    fun raiseQueryApi(@Body obj: JsonObject): LiveData<ApiResponse<NetworkRaiseQuery>>

    /**
     * Header map plus JsonObject; decodes RedeemHistoryResponse.
     */
    @POST("redeemHistory/req")
    fun redeemHistory(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<RedeemHistoryResponse>>

    /**
     * Header map plus JsonObject; decodes ModelRequstDistributor.
     */
    @POST("wsReqLog")
    fun requestAmountToDistributor(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelRequstDistributor>>

    /**
     * Returns InitiateDepositResponse like the generate call.
     */
    @POST("resendCashDenominationOtp")
    fun resendCashDenominationOtp(
        @HeaderMap headers: Map<String, String>,
        @Body body: JsonObject
    ): LiveData<ApiResponse<InitiateDepositResponse>>

    /**
     * Same Map<String, Any> shape; decodes DemographicDetailsResponse.
     */
    @POST("api/v1/ekyc/ekycDemographicDetails")
    @JvmSuppressWildcards
    fun saveDemoGraphicDetailsWibmo(
        @Body body: Map<String, Any>,
        @HeaderMap headers: Map<String, Any>
    ): LiveData<ApiResponse<DemographicDetailsResponse>>

    /**
     * Decodes ProfilingDetailsResponse.
     */
    @POST("api/v1/ekyc/ekyIncomeDetails")
    @JvmSuppressWildcards
    fun savePanDetailsWibmo(
        @Body body: Map<String, Any>,
        @HeaderMap headers: Map<String, Any>
    ): LiveData<ApiResponse<ProfilingDetailsResponse>>

    /**
     * Body then headers; decodes UserFeedBackResponse.
     */
    @POST("gtm/feedback")
    fun saveUserFeedback(
        @Body body: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<UserFeedBackResponse>>

    /**
     * Body only; decodes DMTSelectBankResponse.
     */
    @POST("sender/bankVerfication/v1")
    fun selectBankDMT(@Body obj: JsonObject): LiveData<ApiResponse<DMTSelectBankResponse>>

    /**
     * Header map plus JsonObject; decodes ModelFeedbackSubmit.
     */
    @POST("submitfeedback/v1")
    fun submitFeedbackNew(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelFeedbackSubmit>>

    /**
     * Header map plus typed IncomeDetailsRequest body.
     */
    @POST("account/checkPanExist")
    fun submitIncomeData(
        @HeaderMap headers: Map<String, String>,
        @Body request: IncomeDetailsRequest
    ): LiveData<ApiResponse<IncomeDetailsResponse>>

    /**
     * Body only; decodes CicoAlternateMobileNoModel.
     */
    @POST("agentMobinit/v1")
    fun submitMobileNumber(@Body obj: JsonObject): LiveData<ApiResponse<CicoAlternateMobileNoModel>>

    /**
     * Decodes ModelSubmitPendingRequest, shared with saveSMAConsent.
     */
    @POST("update-pending-details")
    fun submitPendingReqestDR(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelSubmitPendingRequest>>

    /**
     * Shares UserProfileDetailsRequest and SurveyQuesModelNew with updateQuestions.
     */
    @POST("submitQuestions")
    fun submitSurvey(
        @HeaderMap headers: Map<String, String>,
        @Body request: UserProfileDetailsRequest
    ): LiveData<ApiResponse<SurveyQuesModelNew>>

    /**
     * Header map plus JsonObject; decodes SuperotpInit.
     */
    @POST("partner/spTransfer/otpInit")
    fun superInitotp(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<SuperotpInit>>

    /**
     * Header map plus JsonObject; decodes SuperValidateModel.
     */
    @POST("partner/spTransfer/otpVal")
    fun superValotp(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<SuperValidateModel>>

    /**
     * Decodes NameMatchResponse, like account/validateName.
     */
    @POST("account/updateForm60")
    fun updateFormDetails(
        @HeaderMap headers: Map<String, String>,
        @Body request: UpdateFormDetailsRequest
    ): LiveData<ApiResponse<NameMatchResponse>>

    /**
     * Same types as submitSurvey; only the path differs.
     */
    @POST("updateQuestions")
    fun updateQuestions(
        @HeaderMap headers: Map<String, String>,
        @Body request: UserProfileDetailsRequest
    ): LiveData<ApiResponse<SurveyQuesModelNew>>

    /**
     * Decodes OTPValidateResponse, shared with the header-first validateOtp overload.
     */
    @POST("validateCashDenominationOtp")
    fun validateCashDenominationOtp(
        @HeaderMap headers: Map<String, String>,
        @Body body: JsonObject
    ): LiveData<ApiResponse<OTPValidateResponse>>

    /**
     * Body only; decodes LoginOTPvalidateModel.
     */
    @POST("agentotpValidate/v1")
    fun validateLoginOTP(@Body obj: JsonObject): LiveData<ApiResponse<LoginOTPvalidateModel>>

    /**
     * validateOtp(json, headers) binds to this overload and posts to otp/validate/v1.
     */
    @POST("otp/validate/v1")
    fun validateOtp(
        @Body body: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<ValidateDMOtpResponse>>

    /**
     * validateOtp(headers, json) binds to this overload and posts to validateOtp.
     */
    @POST("validateOtp")
    fun validateOtp(
        @HeaderMap headers: Map<String, String>,
        @Body body: JsonObject
    ): LiveData<ApiResponse<OTPValidateResponse>>

    /**
     * Shares ValidateNsdlOtpRequest and ValidateNsdlOtpResponse with iKit/verifyOtp.
     */
    @POST("account/validateOtp")
    fun validateOtpData(
        @HeaderMap headers: Map<String, String>,
        @Body request: ValidateNsdlOtpRequest
    ): LiveData<ApiResponse<ValidateNsdlOtpResponse>>

    /**
     * Same types as account/validateOtp.
     */
    @POST("iKit/verifyOtp")
    fun validateOtpDataInsta(
        @HeaderMap headers: Map<String, String>,
        @Body request: ValidateNsdlOtpRequest
    ): LiveData<ApiResponse<ValidateNsdlOtpResponse>>

    /**
     * Shares ValidateOtpRequest and ValidateOtpResponse with the other validateOtp calls in this
     * group.
     */
    @POST("axisbank/validateOtpForRefund")
    fun validateOtpRefund(
        @HeaderMap headers: Map<String, String>,
        @Body request: ValidateOtpRequest
    ): LiveData<ApiResponse<ValidateOtpResponse>>

    /**
     * Same types as validateOtpRefund.
     */
    @POST("axisbank/validateOtpForReturnUser")
    fun validateOtpReturnUser(
        @HeaderMap headers: Map<String, String>,
        @Body request: ValidateOtpRequest
    ): LiveData<ApiResponse<ValidateOtpResponse>>

    /**
     * Body only; decodes LoginPasswordValidateModel.
     */
    @POST("agentPassword/v1")
    fun validatePassword(@Body obj: JsonObject): LiveData<ApiResponse<LoginPasswordValidateModel>>

    /**
     * Header map plus JsonObject; decodes NewKycNsdlAdharResponse.
     */
    @POST("account/verifyAadhaar")
    fun verifyAdharNsdl(
        @HeaderMap headers: Map<String, String>,
        @Body request: JsonObject
    ): LiveData<ApiResponse<NewKycNsdlAdharResponse>>

    /**
     * Body only; decodes CicoVerifyAlternateMobileModel.
     */
    @POST("agentMobval/v1")
    fun verifyMobileNumber(@Body obj: JsonObject): LiveData<ApiResponse<CicoVerifyAlternateMobileModel>>

    @GET("rmaForm/{rmaNO}")
    fun viewDownloadRMAForm(
        @HeaderMap headers: Map<String, String>,
        @Path("rmaNO") rmaNO: String?
    ): LiveData<ApiResponse<ModelRMAGeneration>>

    /**
     * Header map plus JsonObject; decodes ModelViewPendingRequest.
     */
    @POST("view-pending-request")
    fun viewPendingRequestDR(
        @HeaderMap headers: Map<String, String>,
        @Body obj: JsonObject
    ): LiveData<ApiResponse<ModelViewPendingRequest>>

    /**
     * Body then headers; decodes VipOtherResponse.
     */
    @POST("spiceVip/otherDetails")
    fun vipOtherDetails(
        @Body body: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<VipOtherResponse>>

    /**
     * Decodes PlanSuccessResponse.
     */
    @POST("spiceVip/paymentConfirmation")
    fun vipPaymentConfirmation(
        @Body body: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<PlanSuccessResponse>>

    /**
     * The path spells Comparision; decodes VipPlanCompareResponse.
     */
    @POST("spiceVip/planComparision")
    fun vipPlanComparison(
        @Body body: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): LiveData<ApiResponse<VipPlanCompareResponse>>

    /**
     * Body only; decodes WalletDownloadResponse.
     */
    @POST("historyService/download/history/pdf")
    fun walletDownloadReceipt(@Body obj: JsonObject): LiveData<ApiResponse<WalletDownloadResponse>>

    /**
     * Body only; decodes WalletHistoryUpdateResponse.
     */
    @POST("fetch/transaction")
    fun walletHIstoryUpdateRequest(@Body obj: JsonObject): LiveData<ApiResponse<WalletHistoryUpdateResponse>>

    /**
     * Body only; shares WalletSharingCancelResponse with the fse cancel call.
     */
    @POST("walletSharing/cancelRequest")
    fun walletSharingCancelAPIRequest(@Body obj: JsonObject): LiveData<ApiResponse<WalletSharingCancelResponse>>

    /**
     * Body only; decodes WalletRaiseComplaintResponse.
     */
    @POST("raise/complaint")
    fun walletTicketCreateRequest(@Body obj: JsonObject): LiveData<ApiResponse<WalletRaiseComplaintResponse>>

    /**
     * Body only; decodes WalletHistoryDetailResponse.
     */
    @POST("historyService/fetch/transaction/summary")
    fun walletTransDetail(@Body obj: JsonObject): LiveData<ApiResponse<WalletHistoryDetailResponse>>

    /**
     * Body only; decodes NewPrintData.
     */
    @POST("historyService/fetch/receipt/details")
    fun walletTransPrint(@Body obj: JsonObject): LiveData<ApiResponse<NewPrintData>>

    /**
     * Same Map<String, Any> shape and PpiStaticDataResponseMain result as the fullKycOnboarding
     * call below.
     */
    @POST("wibmoregister/v1")
    @JvmSuppressWildcards
    fun wibmoRegister(
        @Body body: Map<String, Any>,
        @HeaderMap headers: Map<String, Any>
    ): LiveData<ApiResponse<PpiStaticDataResponseMain>>

    /**
     * Same types as wibmoregister/v1, under the api/v1/ekyc prefix.
     */
    @POST("api/v1/ekyc/fullKycOnboarding")
    @JvmSuppressWildcards
    fun wibmoRegisterOnBoarding(
        @Body body: Map<String, Any>,
        @HeaderMap headers: Map<String, Any>
    ): LiveData<ApiResponse<PpiStaticDataResponseMain>>

}
