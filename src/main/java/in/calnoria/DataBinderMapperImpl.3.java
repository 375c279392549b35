package in.calnoria;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.databinding.AboutMeListBindingImpl;
import in.calnoria.databinding.AccDetailsBindingImpl;
import in.calnoria.databinding.ActivityAOBAdhikariDetailsScreenBindingImpl;
import in.calnoria.databinding.ActivityAOBVideoKycBindingImpl;
import in.calnoria.databinding.ActivityAadharDetailsAxisBindingImpl;
import in.calnoria.databinding.ActivityAadharDetailsBindingImpl;
import in.calnoria.databinding.ActivityAboutMeBindingImpl;
import in.calnoria.databinding.ActivityAccdtlBindingImpl;
import in.calnoria.databinding.ActivityAccessDmtOnWebBindingImpl;
import in.calnoria.databinding.ActivityAccountCreatedBindingImpl;
import in.calnoria.databinding.ActivityAccountCreatedNsdlBindingImpl;
import in.calnoria.databinding.ActivityAccountSettingsBindingImpl;
import in.calnoria.databinding.ActivityAddCustomerBenficiaryBindingImpl;
import in.calnoria.databinding.ActivityAddCustomerBindingImpl;
import in.calnoria.databinding.ActivityAddEmployeeAfdScreenBindingImpl;
import in.calnoria.databinding.ActivityAddEmployeeDetailAfdScreenBindingImpl;
import in.calnoria.databinding.ActivityAddMoneyNewBindingImpl;
import in.calnoria.databinding.ActivityAddNewCustomerBindingImpl;
import in.calnoria.databinding.ActivityAddressDetailsBindingImpl;
import in.calnoria.databinding.ActivityAdharDetailsNsdlBindingImpl;
import in.calnoria.databinding.ActivityAePswebViewBindingImpl;
import in.calnoria.databinding.ActivityAeps2faIntroBindingImpl;
import in.calnoria.databinding.ActivityAepsOtpVerifyBindingImpl;
import in.calnoria.databinding.ActivityAfterTransferMoneyDetailBindingImpl;
import in.calnoria.databinding.ActivityAob4DashboardBindingImpl;
import in.calnoria.databinding.ActivityAobDistributorDashboardBindingImpl;
import in.calnoria.databinding.ActivityAobEmpMobileVerificationBindingImpl;
import in.calnoria.databinding.ActivityAobLightSuccessBindingImpl;
import in.calnoria.databinding.ActivityAobcurrentstatusBindingImpl;
import in.calnoria.databinding.ActivityAobstatusBindingImpl;
import in.calnoria.databinding.ActivityAobsucessBindingImpl;
import in.calnoria.databinding.ActivityAxisCashDepositBindingImpl;
import in.calnoria.databinding.ActivityAxisCdOtpBindingImpl;
import in.calnoria.databinding.ActivityAxisCdtransactionBindingImpl;
import in.calnoria.databinding.ActivityAxisCustomerDetailsBindingImpl;
import in.calnoria.databinding.ActivityAxisFdScanBindingImpl;
import in.calnoria.databinding.ActivityAxisMainPagerBindingImpl;
import in.calnoria.databinding.ActivityAxisNonpanApplicantBindingImpl;
import in.calnoria.databinding.ActivityAxisPersonalDetailsBindingImpl;
import in.calnoria.databinding.ActivityAxisReviewPhotoBindingImpl;
import in.calnoria.databinding.ActivityBankBindingImpl;
import in.calnoria.databinding.ActivityChangeMobileIntroBindingImpl;
import in.calnoria.databinding.ActivityChangeMobileNoBindingImpl;
import in.calnoria.databinding.ActivityChangeSuccessBindingImpl;
import in.calnoria.databinding.ActivityChargesAxisBindingImpl;
import in.calnoria.databinding.ActivityChargesNsdlBindingImpl;
import in.calnoria.databinding.ActivityChartsBindingImpl;
import in.calnoria.databinding.ActivityCheckStatusBindingImpl;
import in.calnoria.databinding.ActivityCicoOtpBindingImpl;
import in.calnoria.databinding.ActivityCommonDmtSuccessScreenBindingImpl;

/**
 * Maps layout ids and view tags to concrete binding classes for the layouts imported above.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Turns a numeric layout id plus the root view's tag into the matching binding. Each id accepts
   * exactly one tag string, "layout/<name>_0", and anything else for a known id throws rather than
   * returning a binding of the wrong class. The check is "literal".equals(tag), so a null tag
   * never matches and also throws, with "Received: null" in the message. Ids that no case handles
   * fall through to the final return and produce null instead of an exception, so callers must
   * treat null as "not one of these ids".
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent dataBindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // Each case pairs one id with one tag literal and one binding class. The three must change
    // together. If a number is moved to another case while its tag string stays, the id will
    // reject views it used to accept. If the class is swapped, a view gets bound with a binding
    // built for a different layout. The numbering follows the order of the layout names as listed
    // here, from about_me_list at 1 to activity_common_dmt_success_screen at 50.
    switch(localizedLayoutId) {
      // Every case has the same shape: compare the tag, construct on a match, otherwise throw. The
      // exception message uses the bare layout name, without the "layout/" prefix or the "_0"
      // suffix, while the comparison needs the full tag.
      case 1: {
        if ("layout/about_me_list_0".equals(tag)) {
          return new AboutMeListBindingImpl(dataBindingComponent, view);
        }
        // The message shows the received tag so a mismatch can be traced to the view that carried
        // it, for example a tag ending in "_1" instead of "_0".
        throw new IllegalArgumentException("The tag for about_me_list is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/acc_details_0".equals(tag)) {
          return new AccDetailsBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for acc_details is invalid. Received: " + tag);
      }
      case 3: {
        // Tag matching is exact and case-sensitive, so this literal must keep the underscores
        // between the single letters just as they appear in the layout name. A tag written as
        // "layout/activity_aob_adhikari_details_screen_0" would throw.
        if ("layout/activity_a_o_b_adhikari_details_screen_0".equals(tag)) {
          return new ActivityAOBAdhikariDetailsScreenBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_a_o_b_adhikari_details_screen is invalid. Received: " + tag);
      }
      case 4: {
        // Same exact spelling rule as case 3: the letters are separated by underscores in the tag.
        if ("layout/activity_a_o_b_video_kyc_0".equals(tag)) {
          return new ActivityAOBVideoKycBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_a_o_b_video_kyc is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_aadhar_details_0".equals(tag)) {
          return new ActivityAadharDetailsBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_aadhar_details is invalid. Received: " + tag);
      }
      case 6: {
        // This literal differs from case 5 only by the "_axis" suffix. Since equals compares the
        // whole string, neither id accepts the other's tag.
        if ("layout/activity_aadhar_details_axis_0".equals(tag)) {
          return new ActivityAadharDetailsAxisBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_aadhar_details_axis is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_about_me_0".equals(tag)) {
          return new ActivityAboutMeBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_accdtl_0".equals(tag)) {
          return new ActivityAccdtlBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_accdtl is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_access_dmt_on_web_0".equals(tag)) {
          return new ActivityAccessDmtOnWebBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_access_dmt_on_web is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_account_created_0".equals(tag)) {
          return new ActivityAccountCreatedBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_created is invalid. Received: " + tag);
      }
      case 11: {
        // This literal shares its start with case 10 but is a separate layout. There is no prefix
        // matching, so the two tags never collide.
        if ("layout/activity_account_created_nsdl_0".equals(tag)) {
          return new ActivityAccountCreatedNsdlBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_created_nsdl is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_account_settings_0".equals(tag)) {
          return new ActivityAccountSettingsBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_settings is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_add_customer_0".equals(tag)) {
          return new ActivityAddCustomerBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_customer is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_add_customer_benficiary_0".equals(tag)) {
          return new ActivityAddCustomerBenficiaryBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_customer_benficiary is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_add_employee_afd_screen_0".equals(tag)) {
          return new ActivityAddEmployeeAfdScreenBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_employee_afd_screen is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_add_employee_detail_afd_screen_0".equals(tag)) {
          return new ActivityAddEmployeeDetailAfdScreenBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_employee_detail_afd_screen is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_add_money_new_0".equals(tag)) {
          return new ActivityAddMoneyNewBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_money_new is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_add_new_customer_0".equals(tag)) {
          return new ActivityAddNewCustomerBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_new_customer is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_address_details_0".equals(tag)) {
          return new ActivityAddressDetailsBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_details is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_adhar_details_nsdl_0".equals(tag)) {
          return new ActivityAdharDetailsNsdlBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_adhar_details_nsdl is invalid. Received: " + tag);
      }
      case 21: {
        // The tag must keep the split "ae_psweb" as written here. The literal must stay identical
        // to the layout's tag string for this case to construct anything.
        if ("layout/activity_ae_psweb_view_0".equals(tag)) {
          return new ActivityAePswebViewBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ae_psweb_view is invalid. Received: " + tag);
      }
      case 22: {
        // The digits in "aeps2fa" are part of the tag literal and must match exactly.
        if ("layout/activity_aeps2fa_intro_0".equals(tag)) {
          return new ActivityAeps2faIntroBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_aeps2fa_intro is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_aeps_otp_verify_0".equals(tag)) {
          return new ActivityAepsOtpVerifyBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_aeps_otp_verify is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_after_transfer_money_detail_0".equals(tag)) {
          return new ActivityAfterTransferMoneyDetailBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_transfer_money_detail is invalid. Received: " + tag);
      }
      case 25: {
        // The digit in "aob4" belongs to the tag literal. This is a different layout from the
        // other aob dashboard at case 26.
        if ("layout/activity_aob4_dashboard_0".equals(tag)) {
          return new ActivityAob4DashboardBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_aob4_dashboard is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_aob_distributor_dashboard_0".equals(tag)) {
          return new ActivityAobDistributorDashboardBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_aob_distributor_dashboard is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_aob_emp_mobile_verification_0".equals(tag)) {
          return new ActivityAobEmpMobileVerificationBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_aob_emp_mobile_verification is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_aob_light_success_0".equals(tag)) {
          return new ActivityAobLightSuccessBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_aob_light_success is invalid. Received: " + tag);
      }
      case 29: {
        // "aobcurrentstatus", "aobstatus" (case 30) and "aobsucess" (case 31) are three separate
        // tags. Each is accepted only by its own id.
        if ("layout/activity_aobcurrentstatus_0".equals(tag)) {
          return new ActivityAobcurrentstatusBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_aobcurrentstatus is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_aobstatus_0".equals(tag)) {
          return new ActivityAobstatusBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_aobstatus is invalid. Received: " + tag);
      }
      case 31: {
        // The literal is spelled "aobsucess" and must match the tag exactly as spelled. Correcting
        // the spelling here alone would make this id reject its own views.
        if ("layout/activity_aobsucess_0".equals(tag)) {
          return new ActivityAobsucessBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_aobsucess is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_axis_cash_deposit_0".equals(tag)) {
          return new ActivityAxisCashDepositBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_axis_cash_deposit is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_axis_cd_otp_0".equals(tag)) {
          return new ActivityAxisCdOtpBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_axis_cd_otp is invalid. Received: " + tag);
      }
      case 34: {
        // "cdtransaction" has no underscore, while case 33 uses "cd_otp". Each literal must follow
        // its own layout's exact name.
        if ("layout/activity_axis_cdtransaction_0".equals(tag)) {
          return new ActivityAxisCdtransactionBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_axis_cdtransaction is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_axis_customer_details_0".equals(tag)) {
          return new ActivityAxisCustomerDetailsBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_axis_customer_details is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_axis_fd_scan_0".equals(tag)) {
          return new ActivityAxisFdScanBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_axis_fd_scan is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_axis_main_pager_0".equals(tag)) {
          return new ActivityAxisMainPagerBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_axis_main_pager is invalid. Received: " + tag);
      }
      case 38: {
        // The tag is matched as "nonpan" in one word. A tag with any other split throws.
        if ("layout/activity_axis_nonpan_applicant_0".equals(tag)) {
          return new ActivityAxisNonpanApplicantBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_axis_nonpan_applicant is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_axis_personal_details_0".equals(tag)) {
          return new ActivityAxisPersonalDetailsBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_axis_personal_details is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/activity_axis_review_photo_0".equals(tag)) {
          return new ActivityAxisReviewPhotoBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_axis_review_photo is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/activity_bank_0".equals(tag)) {
          return new ActivityBankBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/activity_change_mobile_intro_0".equals(tag)) {
          return new ActivityChangeMobileIntroBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_mobile_intro is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/activity_change_mobile_no_0".equals(tag)) {
          return new ActivityChangeMobileNoBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_mobile_no is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/activity_change_success_0".equals(tag)) {
          return new ActivityChangeSuccessBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_success is invalid. Received: " + tag);
      }
      case 45: {
        // This differs from case 46 only in the trailing "_axis" versus "_nsdl", and exact
        // matching keeps the two apart.
        if ("layout/activity_charges_axis_0".equals(tag)) {
          return new ActivityChargesAxisBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_charges_axis is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/activity_charges_nsdl_0".equals(tag)) {
          return new ActivityChargesNsdlBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_charges_nsdl is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/activity_charts_0".equals(tag)) {
          return new ActivityChartsBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_charts is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/activity_check_status_0".equals(tag)) {
          return new ActivityCheckStatusBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_status is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/activity_cico_otp_0".equals(tag)) {
          return new ActivityCicoOtpBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cico_otp is invalid. Received: " + tag);
      }
      case 50: {
        // This is the highest id handled in this method. Any id above 50 reaches the null return
        // below, not an exception.
        if ("layout/activity_common_dmt_success_screen_0".equals(tag)) {
          return new ActivityCommonDmtSuccessScreenBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_dmt_success_screen is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 1 through 50. It gives null rather than throwing, unlike the
    // tag mismatch inside a known case, so an unknown id and a bad tag are reported differently.
    return null;
  }

}
