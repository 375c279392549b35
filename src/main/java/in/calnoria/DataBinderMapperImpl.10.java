package in.calnoria;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.calnoria.databinding.ActivitySpiceOffersBindingImpl;
import in.calnoria.databinding.ActivitySpicePayReferBindingImpl;
import in.calnoria.databinding.ActivitySpicepayqrAddCashBindingImpl;
import in.calnoria.databinding.ActivitySppanFormBindingImpl;
import in.calnoria.databinding.ActivitySpprofileDetailsBindingImpl;
import in.calnoria.databinding.ActivitySpqrSuccessTransactBindingImpl;
import in.calnoria.databinding.ActivityStartAcceptingPaymentBindingImpl;
import in.calnoria.databinding.ActivityStatusAxisBindingImpl;
import in.calnoria.databinding.ActivityStatusOfRegistrationBindingImpl;
import in.calnoria.databinding.ActivitySuccessLiveBindingImpl;
import in.calnoria.databinding.ActivitySuccessProfileBindingImpl;
import in.calnoria.databinding.ActivitySuperWalletDetailBindingImpl;
import in.calnoria.databinding.ActivitySupportTicketBindingImpl;
import in.calnoria.databinding.ActivitySweapNsdlBindingImpl;
import in.calnoria.databinding.ActivityTakeRefundBindingImpl;
import in.calnoria.databinding.ActivityTakeRefundOtpBindingImpl;
import in.calnoria.databinding.ActivityTariffPlansLayoutBindingImpl;
import in.calnoria.databinding.ActivityTeamMemberDetailAfdScreenBindingImpl;
import in.calnoria.databinding.ActivityTicketDetailsBindingImpl;
import in.calnoria.databinding.ActivityTicketNsdlMainBindingImpl;
import in.calnoria.databinding.ActivityToolsBindingImpl;
import in.calnoria.databinding.ActivityTrainingCertficateBindingImpl;
import in.calnoria.databinding.ActivityUmangIntroBindingImpl;
import in.calnoria.databinding.ActivityUmangIntroWebviewBindingImpl;
import in.calnoria.databinding.ActivityUpdateDetailBindingImpl;
import in.calnoria.databinding.ActivityUpiPayBindingImpl;
import in.calnoria.databinding.ActivityUploadDistPhotoBindingImpl;
import in.calnoria.databinding.ActivityVerifyEmailBindingImpl;
import in.calnoria.databinding.ActivityViewaxisViewBindingImpl;
import in.calnoria.databinding.ActivityViewformAxisBindingImpl;
import in.calnoria.databinding.ActivityVipBenefitsBindingImpl;
import in.calnoria.databinding.ActivityVipNewPlanBindingImpl;
import in.calnoria.databinding.ActivityVipOtpverificationBindingImpl;
import in.calnoria.databinding.ActivityVipPaymentModeBindingImpl;
import in.calnoria.databinding.ActivityVipPlanSuccessBindingImpl;
import in.calnoria.databinding.ActivityWalletSummaryBindingImpl;
import in.calnoria.databinding.ActivityWithdrawPpiBindingImpl;
import in.calnoria.databinding.AdharLinkDialogBindingImpl;
import in.calnoria.databinding.AepsAllBankFragmentBindingImpl;
import in.calnoria.databinding.AepsBalanceEnquiryBindingImpl;
import in.calnoria.databinding.AepsBioAuthValidationBindingImpl;
import in.calnoria.databinding.AepsDeviceListBindingImpl;
import in.calnoria.databinding.AepsFavBankFragBindingImpl;
import in.calnoria.databinding.AepsFavBankItemBindingImpl;
import in.calnoria.databinding.AepsFavbankActivityBindingImpl;
import in.calnoria.databinding.AepsRevampFragmentBindingImpl;
import in.calnoria.databinding.AnswerFewQuestionsScreenBindingImpl;
import in.calnoria.databinding.AobInstructionsItemBindingImpl;
import in.calnoria.databinding.AobLocationMapBindingImpl;
import in.calnoria.databinding.AobRowQuesOuterBindingImpl;

/**
 * Maps internal layout ids to their generated binding classes. The ids here run from 151 to 200,
 * and each id must stay paired with the tag string and binding class in its own case, or a view
 * gets bound with the wrong class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 151 to 200 after checking the root view's tag.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case checks the tag first and then either builds the binding or throws. No case falls
    // through to the next, so the order of the cases does not matter.
    switch(internalId) {
      case  151: {
        // The equals call is made on the literal, not on the tag, so a null tag does not throw
        // NullPointerException here. A null tag simply fails the match and reaches the throw
        // below, with the message ending in "Received: null".
        if ("layout/activity_spice_offers_0".equals(tag)) {
          // The component and view are passed through unchanged. Building the binding is left
          // entirely to the generated class.
          return new ActivitySpiceOffersBindingImpl(component, view);
        }
        // A wrong tag is thrown as an error rather than returned as null. This way a layout whose
        // root tag does not match its id fails loudly and is not confused with an id this method
        // does not cover.
        throw new IllegalArgumentException("The tag for activity_spice_offers is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/activity_spice_pay_refer_0".equals(tag)) {
          return new ActivitySpicePayReferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spice_pay_refer is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/activity_spicepayqr_add_cash_0".equals(tag)) {
          return new ActivitySpicepayqrAddCashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spicepayqr_add_cash is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/activity_sppan_form_0".equals(tag)) {
          return new ActivitySppanFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sppan_form is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/activity_spprofile_details_0".equals(tag)) {
          return new ActivitySpprofileDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spprofile_details is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/activity_spqr_success_transact_0".equals(tag)) {
          return new ActivitySpqrSuccessTransactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spqr_success_transact is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/activity_start_accepting_payment_0".equals(tag)) {
          return new ActivityStartAcceptingPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start_accepting_payment is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/activity_status_axis_0".equals(tag)) {
          return new ActivityStatusAxisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_status_axis is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/activity_status_of_registration_0".equals(tag)) {
          return new ActivityStatusOfRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_status_of_registration is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/activity_success_live_0".equals(tag)) {
          return new ActivitySuccessLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_success_live is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/activity_success_profile_0".equals(tag)) {
          return new ActivitySuccessProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_success_profile is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/activity_super_wallet_detail_0".equals(tag)) {
          return new ActivitySuperWalletDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_super_wallet_detail is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/activity_support_ticket_0".equals(tag)) {
          return new ActivitySupportTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_support_ticket is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/activity_sweap_nsdl_0".equals(tag)) {
          return new ActivitySweapNsdlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sweap_nsdl is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/activity_take_refund_0".equals(tag)) {
          return new ActivityTakeRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_take_refund is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/activity_take_refund_otp_0".equals(tag)) {
          return new ActivityTakeRefundOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_take_refund_otp is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/activity_tariff_plans_layout_0".equals(tag)) {
          return new ActivityTariffPlansLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tariff_plans_layout is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/activity_team_member_detail_afd_screen_0".equals(tag)) {
          return new ActivityTeamMemberDetailAfdScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_team_member_detail_afd_screen is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/activity_ticket_details_0".equals(tag)) {
          return new ActivityTicketDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ticket_details is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/activity_ticket_nsdl_main_0".equals(tag)) {
          return new ActivityTicketNsdlMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ticket_nsdl_main is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/activity_tools_0".equals(tag)) {
          return new ActivityToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tools is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/activity_training_certficate_0".equals(tag)) {
          return new ActivityTrainingCertficateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_training_certficate is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/activity_umang_intro_0".equals(tag)) {
          return new ActivityUmangIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_umang_intro is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/activity_umang_intro_webview_0".equals(tag)) {
          return new ActivityUmangIntroWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_umang_intro_webview is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/activity_update_detail_0".equals(tag)) {
          return new ActivityUpdateDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_detail is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/activity_upi_pay_0".equals(tag)) {
          return new ActivityUpiPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upi_pay is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/activity_upload_dist_photo_0".equals(tag)) {
          return new ActivityUploadDistPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_dist_photo is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/activity_verify_email_0".equals(tag)) {
          return new ActivityVerifyEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_email is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/activity_viewaxis_view_0".equals(tag)) {
          return new ActivityViewaxisViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_viewaxis_view is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/activity_viewform_axis_0".equals(tag)) {
          return new ActivityViewformAxisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_viewform_axis is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/activity_vip_benefits_0".equals(tag)) {
          return new ActivityVipBenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_benefits is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/activity_vip_new_plan_0".equals(tag)) {
          return new ActivityVipNewPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_new_plan is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/activity_vip_otpverification_0".equals(tag)) {
          return new ActivityVipOtpverificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_otpverification is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/activity_vip_payment_mode_0".equals(tag)) {
          return new ActivityVipPaymentModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_payment_mode is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/activity_vip_plan_success_0".equals(tag)) {
          return new ActivityVipPlanSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_plan_success is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/activity_wallet_summary_0".equals(tag)) {
          return new ActivityWalletSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_summary is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/activity_withdraw_ppi_0".equals(tag)) {
          return new ActivityWithdrawPpiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_ppi is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/adhar_link_dialog_0".equals(tag)) {
          return new AdharLinkDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adhar_link_dialog is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/aeps_all_bank_fragment_0".equals(tag)) {
          return new AepsAllBankFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aeps_all_bank_fragment is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/aeps_balance_enquiry_0".equals(tag)) {
          return new AepsBalanceEnquiryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aeps_balance_enquiry is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/aeps_bio_auth_validation_0".equals(tag)) {
          return new AepsBioAuthValidationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aeps_bio_auth_validation is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/aeps_device_list_0".equals(tag)) {
          return new AepsDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aeps_device_list is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/aeps_fav_bank_frag_0".equals(tag)) {
          return new AepsFavBankFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aeps_fav_bank_frag is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/aeps_fav_bank_item_0".equals(tag)) {
          return new AepsFavBankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aeps_fav_bank_item is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/aeps_favbank_activity_0".equals(tag)) {
          return new AepsFavbankActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aeps_favbank_activity is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/aeps_revamp_fragment_0".equals(tag)) {
          return new AepsRevampFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aeps_revamp_fragment is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/answer_few_questions_screen_0".equals(tag)) {
          return new AnswerFewQuestionsScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for answer_few_questions_screen is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/aob_instructions_item_0".equals(tag)) {
          return new AobInstructionsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aob_instructions_item is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/aob_location_map_0".equals(tag)) {
          return new AobLocationMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aob_location_map is invalid. Received: " + tag);
      }
      // This is the last id handled here. A new layout added after 200 needs its own case, with
      // its tag and binding class kept in step.
      case  200: {
        if ("layout/aob_row_ques_outer_0".equals(tag)) {
          return new AobRowQuesOuterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aob_row_ques_outer is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 151 to 200. Returning null here means "not handled
    // by this method", which is different from the exception thrown for a known id whose tag does
    // not match.
    return null;
  }

}
