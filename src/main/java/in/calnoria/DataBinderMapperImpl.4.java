package in.calnoria;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.calnoria.databinding.ActivityCommonImageDisplayBindingImpl;
import in.calnoria.databinding.ActivityComponentWiseChargesBindingImpl;
import in.calnoria.databinding.ActivityConfirmImageAcitivityBindingImpl;
import in.calnoria.databinding.ActivityConfirmNsdlBindingImpl;
import in.calnoria.databinding.ActivityCreditBillpaymentBindingImpl;
import in.calnoria.databinding.ActivityCspAccAddSuccessBindingImpl;
import in.calnoria.databinding.ActivityCustomerEkycBindingImpl;
import in.calnoria.databinding.ActivityDataStoreDemoBindingImpl;
import in.calnoria.databinding.ActivityDeviceConnectedBindingImpl;
import in.calnoria.databinding.ActivityDeviceRepairPendingRequestBindingImpl;
import in.calnoria.databinding.ActivityDevicebaseAuthBindingImpl;
import in.calnoria.databinding.ActivityDistributerContactBindingImpl;
import in.calnoria.databinding.ActivityDistributorOtpverificationBindingImpl;
import in.calnoria.databinding.ActivityDmtCommonOtpVerificationBindingImpl;
import in.calnoria.databinding.ActivityDmtNotificationsBindingImpl;
import in.calnoria.databinding.ActivityDmtmainBindingImpl;
import in.calnoria.databinding.ActivityEmailChangeBindingImpl;
import in.calnoria.databinding.ActivityEmailChangeIntroBindingImpl;
import in.calnoria.databinding.ActivityEmailVerificationBindingImpl;
import in.calnoria.databinding.ActivityEmailVerificationPendingBindingImpl;
import in.calnoria.databinding.ActivityEpanWeb2BindingImpl;
import in.calnoria.databinding.ActivityFdConfirmDetailsBindingImpl;
import in.calnoria.databinding.ActivityFdDepositCreatedBindingImpl;
import in.calnoria.databinding.ActivityFdNomineeDetailsBindingImpl;
import in.calnoria.databinding.ActivityFdOtpBindingImpl;
import in.calnoria.databinding.ActivityFeedbackNewBindingImpl;
import in.calnoria.databinding.ActivityFreshConsentBindingImpl;
import in.calnoria.databinding.ActivityFullPpiaccountOpeningBindingImpl;
import in.calnoria.databinding.ActivityFullPpiactivityBindingImpl;
import in.calnoria.databinding.ActivityGotoformAxisBindingImpl;
import in.calnoria.databinding.ActivityGrahakIntroBindingImpl;
import in.calnoria.databinding.ActivityHelpVideoForDmt2BindingImpl;
import in.calnoria.databinding.ActivityHowItBindingImpl;
import in.calnoria.databinding.ActivityIncomeDetailBindingImpl;
import in.calnoria.databinding.ActivityIncomeDetailsNsdlBindingImpl;
import in.calnoria.databinding.ActivityInitialAccountFundingBindingImpl;
import in.calnoria.databinding.ActivityInitialAccountFundingnsdlBindingImpl;
import in.calnoria.databinding.ActivityInopConfirmImageBindingImpl;
import in.calnoria.databinding.ActivityInoperativeKYCBindingImpl;
import in.calnoria.databinding.ActivityIntroAxisBindingImpl;
import in.calnoria.databinding.ActivityIntroNsdlBindingImpl;
import in.calnoria.databinding.ActivityKnowmoreBindingImpl;
import in.calnoria.databinding.ActivityKycCompletedBindingImpl;
import in.calnoria.databinding.ActivityKycsuccessBindingImpl;
import in.calnoria.databinding.ActivityMainChartViewBindingImpl;
import in.calnoria.databinding.ActivityMatmNewDeviceBindingImpl;
import in.calnoria.databinding.ActivityMileStonebasedLdactivityBindingImpl;
import in.calnoria.databinding.ActivityMilestoneBindingImpl;
import in.calnoria.databinding.ActivityMilestoneHistoryBindingImpl;
import in.calnoria.databinding.ActivityMiniStatmentBindingImpl;

/**
 * Maps data-binding layout ids to their generated binding classes, checking each inflated view's
 * root tag before building a binding so that a view inflated from a different layout is never
 * bound to the wrong class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout ids 51 to 100 to their generated bindings after checking the view's tag.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch covers only ids 51 to 100. Any other id falls through to the null return below,
    // so the caller must try its other ranges or treat null as "no binding for this layout".
    switch(localizedLayoutId) {
      // Each case follows the same rule. The tag must equal the exact string "layout/<name>_0", or
      // the method throws instead of returning null. A null tag fails the equals check and also
      // throws, because equals is called on the string literal and never on the tag.
      case  51: {
        // The "_0" suffix is part of the expected tag, so renaming the layout file means this
        // literal, the error text and the id mapping must all change together.
        if ("layout/activity_common_image_display_0".equals(tag)) {
          return new ActivityCommonImageDisplayBindingImpl(component, view);
        }
        // A wrong tag is treated as a programming error, not as an absent binding, so it throws.
        // The message includes the received tag, so a mismatch can be traced to the layout that
        // was actually inflated.
        throw new IllegalArgumentException("The tag for activity_common_image_display is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/activity_component_wise_charges_0".equals(tag)) {
          return new ActivityComponentWiseChargesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_component_wise_charges is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/activity_confirm_image_acitivity_0".equals(tag)) {
          return new ActivityConfirmImageAcitivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_image_acitivity is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/activity_confirm_nsdl_0".equals(tag)) {
          return new ActivityConfirmNsdlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_nsdl is invalid. Received: " + tag);
      }
      // Ids must stay unique and contiguous within this range. If two cases shared an id the class
      // would not compile, and a gap would make that id return null.
      case  55: {
        if ("layout/activity_credit_billpayment_0".equals(tag)) {
          return new ActivityCreditBillpaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_billpayment is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/activity_csp_acc_add_success_0".equals(tag)) {
          return new ActivityCspAccAddSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_csp_acc_add_success is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/activity_customer_ekyc_0".equals(tag)) {
          return new ActivityCustomerEkycBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_ekyc is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/activity_data_store_demo_0".equals(tag)) {
          return new ActivityDataStoreDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_store_demo is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/activity_device_connected_0".equals(tag)) {
          return new ActivityDeviceConnectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_connected is invalid. Received: " + tag);
      }
      // Cases are ordered by id, and the ids follow the alphabetical order of the layout names.
      // Adding a layout in the middle would shift the ids of every later entry.
      case  60: {
        if ("layout/activity_device_repair_pending_request_0".equals(tag)) {
          return new ActivityDeviceRepairPendingRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_repair_pending_request is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/activity_devicebase_auth_0".equals(tag)) {
          return new ActivityDevicebaseAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_devicebase_auth is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/activity_distributer_contact_0".equals(tag)) {
          return new ActivityDistributerContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_distributer_contact is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/activity_distributor_otpverification_0".equals(tag)) {
          return new ActivityDistributorOtpverificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_distributor_otpverification is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/activity_dmt_common_otp_verification_0".equals(tag)) {
          return new ActivityDmtCommonOtpVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dmt_common_otp_verification is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/activity_dmt_notifications_0".equals(tag)) {
          return new ActivityDmtNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dmt_notifications is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/activity_dmtmain_0".equals(tag)) {
          return new ActivityDmtmainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dmtmain is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/activity_email_change_0".equals(tag)) {
          return new ActivityEmailChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_change is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/activity_email_change_intro_0".equals(tag)) {
          return new ActivityEmailChangeIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_change_intro is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/activity_email_verification_0".equals(tag)) {
          return new ActivityEmailVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_verification is invalid. Received: " + tag);
      }
      // As in every case, one id maps to exactly one layout tag and one binding class. The id
      // alone never picks the class; the tag check must pass as well.
      case  70: {
        if ("layout/activity_email_verification_pending_0".equals(tag)) {
          return new ActivityEmailVerificationPendingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_verification_pending is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/activity_epan_web2_0".equals(tag)) {
          return new ActivityEpanWeb2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_epan_web2 is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/activity_fd_confirm_details_0".equals(tag)) {
          return new ActivityFdConfirmDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fd_confirm_details is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/activity_fd_deposit_created_0".equals(tag)) {
          return new ActivityFdDepositCreatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fd_deposit_created is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/activity_fd_nominee_details_0".equals(tag)) {
          return new ActivityFdNomineeDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fd_nominee_details is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/activity_fd_otp_0".equals(tag)) {
          return new ActivityFdOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fd_otp is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/activity_feedback_new_0".equals(tag)) {
          return new ActivityFeedbackNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_new is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/activity_fresh_consent_0".equals(tag)) {
          return new ActivityFreshConsentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fresh_consent is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/activity_full_ppiaccount_opening_0".equals(tag)) {
          return new ActivityFullPpiaccountOpeningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_full_ppiaccount_opening is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/activity_full_ppiactivity_0".equals(tag)) {
          return new ActivityFullPpiactivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_full_ppiactivity is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/activity_gotoform_axis_0".equals(tag)) {
          return new ActivityGotoformAxisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gotoform_axis is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/activity_grahak_intro_0".equals(tag)) {
          return new ActivityGrahakIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_grahak_intro is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/activity_help_video_for_dmt2_0".equals(tag)) {
          return new ActivityHelpVideoForDmt2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_video_for_dmt2 is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/activity_how_it_0".equals(tag)) {
          return new ActivityHowItBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_how_it is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/activity_income_detail_0".equals(tag)) {
          return new ActivityIncomeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_income_detail is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/activity_income_details_nsdl_0".equals(tag)) {
          return new ActivityIncomeDetailsNsdlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_income_details_nsdl is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/activity_initial_account_funding_0".equals(tag)) {
          return new ActivityInitialAccountFundingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_initial_account_funding is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/activity_initial_account_fundingnsdl_0".equals(tag)) {
          return new ActivityInitialAccountFundingnsdlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_initial_account_fundingnsdl is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/activity_inop_confirm_image_0".equals(tag)) {
          return new ActivityInopConfirmImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inop_confirm_image is invalid. Received: " + tag);
      }
      // The tag spells the class name's capitals as separate lowercase words, so
      // "activity_inoperative_k_y_c_0" is the tag that matches ActivityInoperativeKYCBindingImpl.
      // Changing the tag to "kyc" would make this check fail and throw.
      case  89: {
        if ("layout/activity_inoperative_k_y_c_0".equals(tag)) {
          return new ActivityInoperativeKYCBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inoperative_k_y_c is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/activity_intro_axis_0".equals(tag)) {
          return new ActivityIntroAxisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intro_axis is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/activity_intro_nsdl_0".equals(tag)) {
          return new ActivityIntroNsdlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intro_nsdl is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/activity_knowmore_0".equals(tag)) {
          return new ActivityKnowmoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_knowmore is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/activity_kyc_completed_0".equals(tag)) {
          return new ActivityKycCompletedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kyc_completed is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/activity_kycsuccess_0".equals(tag)) {
          return new ActivityKycsuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kycsuccess is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/activity_main_chart_view_0".equals(tag)) {
          return new ActivityMainChartViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_chart_view is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/activity_matm_new_device_0".equals(tag)) {
          return new ActivityMatmNewDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_matm_new_device is invalid. Received: " + tag);
      }
      // The tag is compared character by character, so "mile_stonebased_ldactivity" must keep its
      // exact spelling and underscores to match.
      case  97: {
        if ("layout/activity_mile_stonebased_ldactivity_0".equals(tag)) {
          return new ActivityMileStonebasedLdactivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mile_stonebased_ldactivity is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/activity_milestone_0".equals(tag)) {
          return new ActivityMilestoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_milestone is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/activity_milestone_history_0".equals(tag)) {
          return new ActivityMilestoneHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_milestone_history is invalid. Received: " + tag);
      }
      // Case 100 is the upper bound of this range; ids above it return null from this method.
      case  100: {
        if ("layout/activity_mini_statment_0".equals(tag)) {
          return new ActivityMiniStatmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mini_statment is invalid. Received: " + tag);
      }
    }
    // Reached only when the id is outside 51 to 100. Null here means the id is not handled by this
    // range, while a bad tag for a handled id always throws before this line.
    return null;
  }

}
