package in.calnoria;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.calnoria.databinding.ActivityMiniSuccessBindingImpl;
import in.calnoria.databinding.ActivityMobilePaymentBindingImpl;
import in.calnoria.databinding.ActivityMySendersBindingImpl;
import in.calnoria.databinding.ActivityNewAddMainTooolsBindingImpl;
import in.calnoria.databinding.ActivityNewbankBindingImpl;
import in.calnoria.databinding.ActivityNewrechargeBindingImpl;
import in.calnoria.databinding.ActivityNewrefundOtpBindingImpl;
import in.calnoria.databinding.ActivityNomineeDetailsNsdlBindingImpl;
import in.calnoria.databinding.ActivityNotificationRevampBindingImpl;
import in.calnoria.databinding.ActivityNsdlHistoryBindingImpl;
import in.calnoria.databinding.ActivityNsdlKitBindingImpl;
import in.calnoria.databinding.ActivityNsdlNonpanApplicantBindingImpl;
import in.calnoria.databinding.ActivityNsdlTicketHistoryBindingImpl;
import in.calnoria.databinding.ActivityOneBcRefundBindingImpl;
import in.calnoria.databinding.ActivityOtpAxisBindingImpl;
import in.calnoria.databinding.ActivityOtpFdPrintBindingImpl;
import in.calnoria.databinding.ActivityOtpSeedingBindingImpl;
import in.calnoria.databinding.ActivityOtpUpdatedBindingImpl;
import in.calnoria.databinding.ActivityOtpbasedBindingImpl;
import in.calnoria.databinding.ActivityOutageNotiBindingImpl;
import in.calnoria.databinding.ActivityPaymentGstSuccessBindingImpl;
import in.calnoria.databinding.ActivityPaymentQrSuccessBindingImpl;
import in.calnoria.databinding.ActivityPaymentWithdrawBindingImpl;
import in.calnoria.databinding.ActivityPersonalDetailsNsdlBindingImpl;
import in.calnoria.databinding.ActivityPlansBindingImpl;
import in.calnoria.databinding.ActivityPreferredPlanBindingImpl;
import in.calnoria.databinding.ActivityPreferredPlanDetailsBindingImpl;
import in.calnoria.databinding.ActivityPreviewBindingImpl;
import in.calnoria.databinding.ActivityProductListBindingImpl;
import in.calnoria.databinding.ActivityProfilingBindingImpl;
import in.calnoria.databinding.ActivityProofFrontBackBindingImpl;
import in.calnoria.databinding.ActivityReciverSucessBindingImpl;
import in.calnoria.databinding.ActivityRefundAxisBindingImpl;
import in.calnoria.databinding.ActivityRefundOtpBindingImpl;
import in.calnoria.databinding.ActivityRekycDashboardBindingImpl;
import in.calnoria.databinding.ActivityRekycStatusDetailsBindingImpl;
import in.calnoria.databinding.ActivityRemapingConsentBindingImpl;
import in.calnoria.databinding.ActivitySavingBankAccountBindingImpl;
import in.calnoria.databinding.ActivitySavingBankNsdlaccountBindingImpl;
import in.calnoria.databinding.ActivityScanQrCodeWithNumberBindingImpl;
import in.calnoria.databinding.ActivityScreenFundRequestsBindingImpl;
import in.calnoria.databinding.ActivityScreenRequestDistributorBindingImpl;
import in.calnoria.databinding.ActivitySelectDeviceTypeBindingImpl;
import in.calnoria.databinding.ActivitySelectFingerBindingImpl;
import in.calnoria.databinding.ActivitySelectedSmaSettlementBindingImpl;
import in.calnoria.databinding.ActivitySenderDashboardBindingImpl;
import in.calnoria.databinding.ActivitySetRupayCardPinBindingImpl;
import in.calnoria.databinding.ActivitySpaccountCreatedBindingImpl;
import in.calnoria.databinding.ActivitySpaccountFundingctivityBindingImpl;
import in.calnoria.databinding.ActivitySpiceFamilyBindingImpl;

/**
 * Maps a view to its generated binding class by internal layout id and by the tag found on that
 * view. This class covers only the ids 101 to 150 in this method.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Returns a new binding for the view when the id is in 101 to 150 and the tag matches that id's
   * layout. It throws IllegalArgumentException when the id is known but the tag differs. It
   * returns null for any id outside 101 to 150. A null tag never matches, since the literal's
   * equals(null) is false, so a null tag on a known id also throws.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each id is tied to exactly one layout string and one binding class. Renumbering a case, or
    // pairing a case with the wrong class, makes the view be bound with a class built for a
    // different layout. The ids run without gaps, and the layout names are in alphabetical order
    // from activity_mini_success at 101 to activity_spice_family at 150. A new layout slotted into
    // that order shifts every id after it.
    switch (internalId) {
      case 101: {
        // The tag must equal the full literal, including the "layout/" prefix and the "_0" suffix.
        // The comparison is exact and case-sensitive, so a tag with a different suffix fails here
        // and throws below.
        if ("layout/activity_mini_success_0".equals(tag)) {
          return new ActivityMiniSuccessBindingImpl(component, view);
        }
        // The message names the layout and includes the received tag, which may print as "null".
        // Each throw leaves the method, so a bad tag never falls through to the next case.
        throw new IllegalArgumentException("The tag for activity_mini_success is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/activity_mobile_payment_0".equals(tag)) {
          return new ActivityMobilePaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mobile_payment is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/activity_my_senders_0".equals(tag)) {
          return new ActivityMySendersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_senders is invalid. Received: " + tag);
      }
      case 104: {
        // The spelling "toools" in the tag is matched as written. Correcting it here alone would
        // make every tag for this layout fail.
        if ("layout/activity_new_add_main_toools_0".equals(tag)) {
          return new ActivityNewAddMainTooolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_add_main_toools is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/activity_newbank_0".equals(tag)) {
          return new ActivityNewbankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_newbank is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/activity_newrecharge_0".equals(tag)) {
          return new ActivityNewrechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_newrecharge is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/activity_newrefund_otp_0".equals(tag)) {
          return new ActivityNewrefundOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_newrefund_otp is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/activity_nominee_details_nsdl_0".equals(tag)) {
          return new ActivityNomineeDetailsNsdlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nominee_details_nsdl is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/activity_notification_revamp_0".equals(tag)) {
          return new ActivityNotificationRevampBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_revamp is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/activity_nsdl_history_0".equals(tag)) {
          return new ActivityNsdlHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nsdl_history is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/activity_nsdl_kit_0".equals(tag)) {
          return new ActivityNsdlKitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nsdl_kit is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/activity_nsdl_nonpan_applicant_0".equals(tag)) {
          return new ActivityNsdlNonpanApplicantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nsdl_nonpan_applicant is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/activity_nsdl_ticket_history_0".equals(tag)) {
          return new ActivityNsdlTicketHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nsdl_ticket_history is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/activity_one_bc_refund_0".equals(tag)) {
          return new ActivityOneBcRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_one_bc_refund is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/activity_otp_axis_0".equals(tag)) {
          return new ActivityOtpAxisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otp_axis is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/activity_otp_fd_print_0".equals(tag)) {
          return new ActivityOtpFdPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otp_fd_print is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/activity_otp_seeding_0".equals(tag)) {
          return new ActivityOtpSeedingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otp_seeding is invalid. Received: " + tag);
      }
      case 118: {
        // activity_otp_updated at 118 and activity_otpbased at 119 differ by an underscore and a
        // word. Each id accepts only its own literal.
        if ("layout/activity_otp_updated_0".equals(tag)) {
          return new ActivityOtpUpdatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otp_updated is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/activity_otpbased_0".equals(tag)) {
          return new ActivityOtpbasedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otpbased is invalid. Received: " + tag);
      }
      case 120: {
        // The double underscore in "outage__noti" is part of the literal and must stay as written
        // for the tag to match.
        if ("layout/activity_outage__noti_0".equals(tag)) {
          return new ActivityOutageNotiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_outage__noti is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/activity_payment_gst_success_0".equals(tag)) {
          return new ActivityPaymentGstSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_gst_success is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/activity_payment_qr_success_0".equals(tag)) {
          return new ActivityPaymentQrSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_qr_success is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/activity_payment_withdraw_0".equals(tag)) {
          return new ActivityPaymentWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_withdraw is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/activity_personal_details_nsdl_0".equals(tag)) {
          return new ActivityPersonalDetailsNsdlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_details_nsdl is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/activity_plans_0".equals(tag)) {
          return new ActivityPlansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plans is invalid. Received: " + tag);
      }
      case 126: {
        // activity_preferred_plan at 126 is a prefix of activity_preferred_plan_details at 127.
        // Because equals compares whole strings, a tag for 127 never satisfies 126.
        if ("layout/activity_preferred_plan_0".equals(tag)) {
          return new ActivityPreferredPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preferred_plan is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/activity_preferred_plan_details_0".equals(tag)) {
          return new ActivityPreferredPlanDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preferred_plan_details is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/activity_preview_0".equals(tag)) {
          return new ActivityPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
      }
      case 129: {
        // A case only builds its class when both the id and the tag agree. A correct tag paired
        // with a wrong id still throws, because each case checks one literal.
        if ("layout/activity_product_list_0".equals(tag)) {
          return new ActivityProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_list is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/activity_profiling_0".equals(tag)) {
          return new ActivityProfilingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profiling is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/activity_proof_front_back_0".equals(tag)) {
          return new ActivityProofFrontBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_proof_front_back is invalid. Received: " + tag);
      }
      case 132: {
        // "reciver_sucess" is matched exactly as spelled. The class name
        // ActivityReciverSucessBindingImpl follows the same spelling.
        if ("layout/activity_reciver_sucess_0".equals(tag)) {
          return new ActivityReciverSucessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reciver_sucess is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/activity_refund_axis_0".equals(tag)) {
          return new ActivityRefundAxisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refund_axis is invalid. Received: " + tag);
      }
      case 134: {
        // activity_refund_otp at 134 and activity_newrefund_otp at 107 are separate layouts with
        // separate ids and classes. A tag for one never matches the other.
        if ("layout/activity_refund_otp_0".equals(tag)) {
          return new ActivityRefundOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refund_otp is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/activity_rekyc_dashboard_0".equals(tag)) {
          return new ActivityRekycDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rekyc_dashboard is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/activity_rekyc_status_details_0".equals(tag)) {
          return new ActivityRekycStatusDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rekyc_status_details is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/activity_remaping_consent_0".equals(tag)) {
          return new ActivityRemapingConsentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remaping_consent is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/activity_saving_bank_account_0".equals(tag)) {
          return new ActivitySavingBankAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_saving_bank_account is invalid. Received: " + tag);
      }
      case 139: {
        // "nsdlaccount" has no separator, unlike "saving_bank_account" at 138. The two tags differ
        // only in that segment, so each must keep its exact form to reach the right class.
        if ("layout/activity_saving_bank_nsdlaccount_0".equals(tag)) {
          return new ActivitySavingBankNsdlaccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_saving_bank_nsdlaccount is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/activity_scan_qr_code_with_number_0".equals(tag)) {
          return new ActivityScanQrCodeWithNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_qr_code_with_number is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/activity_screen_fund_requests_0".equals(tag)) {
          return new ActivityScreenFundRequestsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_screen_fund_requests is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/activity_screen_request_distributor_0".equals(tag)) {
          return new ActivityScreenRequestDistributorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_screen_request_distributor is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/activity_select_device_type_0".equals(tag)) {
          return new ActivitySelectDeviceTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_device_type is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/activity_select_finger_0".equals(tag)) {
          return new ActivitySelectFingerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_finger is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/activity_selected_sma_settlement_0".equals(tag)) {
          return new ActivitySelectedSmaSettlementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_selected_sma_settlement is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/activity_sender_dashboard_0".equals(tag)) {
          return new ActivitySenderDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sender_dashboard is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/activity_set_rupay_card_pin_0".equals(tag)) {
          return new ActivitySetRupayCardPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_rupay_card_pin is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/activity_spaccount_created_0".equals(tag)) {
          return new ActivitySpaccountCreatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spaccount_created is invalid. Received: " + tag);
      }
      case 149: {
        // "fundingctivity" is compared exactly as written. Changing the tag text without changing
        // the layout it comes from breaks this match.
        if ("layout/activity_spaccount_fundingctivity_0".equals(tag)) {
          return new ActivitySpaccountFundingctivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spaccount_fundingctivity is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/activity_spice_family_0".equals(tag)) {
          return new ActivitySpiceFamilyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spice_family is invalid. Received: " + tag);
      }
    }
    // This line is reached only when no case matched, meaning the id is outside 101 to 150. Known
    // ids never get here because every case either returns or throws.
    return null;
  }

}
