package in.calnoria;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.calnoria.databinding.AobRowQuesTypeCheckboxBindingImpl;
import in.calnoria.databinding.AobRowQuesTypeDropdownBindingImpl;
import in.calnoria.databinding.AobRowQuesTypeFreetextBindingImpl;
import in.calnoria.databinding.AobRowQuesTypeRadioBindingImpl;
import in.calnoria.databinding.AobShopLocationDialogBindingImpl;
import in.calnoria.databinding.AobToolbarBindingImpl;
import in.calnoria.databinding.AobVipDialogLayoutBindingImpl;
import in.calnoria.databinding.AobconfirmImageBindingImpl;
import in.calnoria.databinding.AobstatsuBindingImpl;
import in.calnoria.databinding.AxisAadharHolderDetailsDialogBindingImpl;
import in.calnoria.databinding.AxisAddressNewBindingImpl;
import in.calnoria.databinding.AxisAddressNewNewBindingImpl;
import in.calnoria.databinding.AxisDepositHistoryFragmentBindingImpl;
import in.calnoria.databinding.AxisFdIntroUrlMainBindingImpl;
import in.calnoria.databinding.AxisFillPersonalDetailsBindingImpl;
import in.calnoria.databinding.AxisFinalScanBindingImpl;
import in.calnoria.databinding.AxisHeaderApplicantBindingImpl;
import in.calnoria.databinding.AxisNomineeDetailsBindingImpl;
import in.calnoria.databinding.AxisSmsServicesScreenBindingImpl;
import in.calnoria.databinding.BankDepositFragmentBindingImpl;
import in.calnoria.databinding.BeneVerifiedSheetBindingImpl;
import in.calnoria.databinding.BottomFilterSheetDialogBindingImpl;
import in.calnoria.databinding.BottomSheetConfirmSendMoneyDetailsBindingImpl;
import in.calnoria.databinding.BottomSheetTechnicalIssueAtBankBindingImpl;
import in.calnoria.databinding.BrandingToolbarBindingImpl;
import in.calnoria.databinding.BsAdharHolderDetailBindingImpl;
import in.calnoria.databinding.BsCustomerLimitExceedBindingImpl;
import in.calnoria.databinding.BsDoEkycVerficationNeededBindingImpl;
import in.calnoria.databinding.BsMantraPayConsentBindingImpl;
import in.calnoria.databinding.BsMantraPayNoConsentBindingImpl;
import in.calnoria.databinding.BtmTncReligareSdkBindingImpl;
import in.calnoria.databinding.BtomAxisSmsServicesBindingImpl;
import in.calnoria.databinding.BtsAdvisoryWalletBindingImpl;
import in.calnoria.databinding.BtsPayuLiveBanksBindingImpl;
import in.calnoria.databinding.CasaInterestConfirmDialogBindingImpl;
import in.calnoria.databinding.CasaInterestDialogBindingImpl;
import in.calnoria.databinding.CashBobVpaFragmentBindingImpl;
import in.calnoria.databinding.CdItemWalletHistoryBindingImpl;
import in.calnoria.databinding.CicoAlternateMobileNumberPopupBindingImpl;
import in.calnoria.databinding.CicoAlternateNumberSuccessfulBindingImpl;
import in.calnoria.databinding.CicoToolbarBindingImpl;
import in.calnoria.databinding.CommonChartSecondViewBindingImpl;
import in.calnoria.databinding.CommonChartViewBindingImpl;
import in.calnoria.databinding.CommonChartWeeklySecondViewBindingImpl;
import in.calnoria.databinding.CommonChartWeeklyViewBindingImpl;
import in.calnoria.databinding.CommonLayoutBenefitsOfEkycBindingImpl;
import in.calnoria.databinding.CommonSucessBindingImpl;
import in.calnoria.databinding.CreditPaymentDialogBindingImpl;
import in.calnoria.databinding.CspLocationMapBindingImpl;
import in.calnoria.databinding.CspRemoveAccDialogBindingImpl;

/**
 * Maps the internal ids 201 through 250 to their generated binding classes, checking each view's
 * tag before it builds a binding. The ids form one range out of several, which suggests other
 * internalGetViewDataBinding methods handle the rest.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Returns a new binding for the layout that internalId names, but only when tag matches that
     * layout's expected tag. A mismatch throws IllegalArgumentException instead of returning a
     * binding of the wrong class. An id outside 201 to 250 falls through and returns null.
     */
    private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
            int internalId, Object tag) {
        // Each case pairs one id with one layout tag and one binding class. If an id is renumbered
        // without changing the case label, the view is checked against another layout's tag and
        // the inflation fails with IllegalArgumentException.
        switch(internalId) {
        case  201: {
          // The constant sits on the left of equals so that a null tag yields false and leads to
          // the throw below, not a NullPointerException. The "_0" suffix belongs to the exact tag
          // string; a tag that differs only in that suffix is still rejected.
          if ("layout/aob_row_ques_type_checkbox_0".equals(tag)) {
            return new AobRowQuesTypeCheckboxBindingImpl(component, view);
          }
          // A tag that is present but wrong means the view was not inflated from this layout, so
          // binding it would be unsafe. The message gives the layout name and the received tag,
          // and it prints "null" when the view has no tag.
          throw new IllegalArgumentException("The tag for aob_row_ques_type_checkbox is invalid. Received: " + tag);
        }
        case  202: {
          if ("layout/aob_row_ques_type_dropdown_0".equals(tag)) {
            return new AobRowQuesTypeDropdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aob_row_ques_type_dropdown is invalid. Received: " + tag);
        }
        case  203: {
          if ("layout/aob_row_ques_type_freetext_0".equals(tag)) {
            return new AobRowQuesTypeFreetextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aob_row_ques_type_freetext is invalid. Received: " + tag);
        }
        case  204: {
          if ("layout/aob_row_ques_type_radio_0".equals(tag)) {
            return new AobRowQuesTypeRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aob_row_ques_type_radio is invalid. Received: " + tag);
        }
        case  205: {
          if ("layout/aob_shop_location_dialog_0".equals(tag)) {
            return new AobShopLocationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aob_shop_location_dialog is invalid. Received: " + tag);
        }
        case  206: {
          if ("layout/aob_toolbar_0".equals(tag)) {
            return new AobToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aob_toolbar is invalid. Received: " + tag);
        }
        case  207: {
          if ("layout/aob_vip_dialog_layout_0".equals(tag)) {
            return new AobVipDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aob_vip_dialog_layout is invalid. Received: " + tag);
        }
        case  208: {
          if ("layout/aobconfirm_image_0".equals(tag)) {
            return new AobconfirmImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aobconfirm_image is invalid. Received: " + tag);
        }
        // The spelling "aobstatsu" appears in both the tag and the class name. Correcting it in
        // one place only would make every inflation of that layout throw.
        case  209: {
          if ("layout/aobstatsu_0".equals(tag)) {
            return new AobstatsuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aobstatsu is invalid. Received: " + tag);
        }
        case  210: {
          if ("layout/axis_aadhar_holder_details_dialog_0".equals(tag)) {
            return new AxisAadharHolderDetailsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for axis_aadhar_holder_details_dialog is invalid. Received: " + tag);
        }
        case  211: {
          if ("layout/axis_address_new_0".equals(tag)) {
            return new AxisAddressNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for axis_address_new is invalid. Received: " + tag);
        }
        case  212: {
          if ("layout/axis_address_new_new_0".equals(tag)) {
            return new AxisAddressNewNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for axis_address_new_new is invalid. Received: " + tag);
        }
        case  213: {
          if ("layout/axis_deposit_history_fragment_0".equals(tag)) {
            return new AxisDepositHistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for axis_deposit_history_fragment is invalid. Received: " + tag);
        }
        case  214: {
          if ("layout/axis_fd_intro_url_main_0".equals(tag)) {
            return new AxisFdIntroUrlMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for axis_fd_intro_url_main is invalid. Received: " + tag);
        }
        case  215: {
          if ("layout/axis_fill_personal_details_0".equals(tag)) {
            return new AxisFillPersonalDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for axis_fill_personal_details is invalid. Received: " + tag);
        }
        case  216: {
          if ("layout/axis_final_scan_0".equals(tag)) {
            return new AxisFinalScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for axis_final_scan is invalid. Received: " + tag);
        }
        case  217: {
          if ("layout/axis_header_applicant_0".equals(tag)) {
            return new AxisHeaderApplicantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for axis_header_applicant is invalid. Received: " + tag);
        }
        case  218: {
          if ("layout/axis_nominee_details_0".equals(tag)) {
            return new AxisNomineeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for axis_nominee_details is invalid. Received: " + tag);
        }
        case  219: {
          if ("layout/axis_sms_services_screen_0".equals(tag)) {
            return new AxisSmsServicesScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for axis_sms_services_screen is invalid. Received: " + tag);
        }
        case  220: {
          if ("layout/bank_deposit_fragment_0".equals(tag)) {
            return new BankDepositFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bank_deposit_fragment is invalid. Received: " + tag);
        }
        case  221: {
          if ("layout/bene_verified_sheet_0".equals(tag)) {
            return new BeneVerifiedSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bene_verified_sheet is invalid. Received: " + tag);
        }
        case  222: {
          if ("layout/bottom_filter_sheet_dialog_0".equals(tag)) {
            return new BottomFilterSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_filter_sheet_dialog is invalid. Received: " + tag);
        }
        case  223: {
          if ("layout/bottom_sheet_confirm_send_money_details_0".equals(tag)) {
            return new BottomSheetConfirmSendMoneyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_confirm_send_money_details is invalid. Received: " + tag);
        }
        case  224: {
          if ("layout/bottom_sheet_technical_issue_at_bank_0".equals(tag)) {
            return new BottomSheetTechnicalIssueAtBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_technical_issue_at_bank is invalid. Received: " + tag);
        }
        // Both the tag and the class name are spelled as aobconfirm_image, without an underscore
        // between the first two words. They have to stay in step with the layout's file name.
        case  225: {
          if ("layout/branding_toolbar_0".equals(tag)) {
            return new BrandingToolbarBindingImpl(component, view);
          }
          // Both axis_address_new and axis_address_new_new are separate layouts with separate ids
          // and classes. They look alike, but neither case can serve for the other.
          throw new IllegalArgumentException("The tag for branding_toolbar is invalid. Received: " + tag);
        }
        case  226: {
          if ("layout/bs_adhar_holder_detail_0".equals(tag)) {
            return new BsAdharHolderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_adhar_holder_detail is invalid. Received: " + tag);
        }
        case  227: {
          if ("layout/bs_customer_limit_exceed_0".equals(tag)) {
            return new BsCustomerLimitExceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_customer_limit_exceed is invalid. Received: " + tag);
        }
        // The tag uses "adhar" while case 210 uses "aadhar". Each string has to match its own
        // layout, so the two must not be brought into line with each other.
        case  228: {
          if ("layout/bs_do_ekyc_verfication_needed_0".equals(tag)) {
            // "verfication" is spelled the same way in the tag and the class name. The check
            // compares exact strings, so a change to the spelling has to be made in both places
            // together.
            return new BsDoEkycVerficationNeededBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_do_ekyc_verfication_needed is invalid. Received: " + tag);
        }
        case  229: {
          if ("layout/bs_mantra_pay_consent_0".equals(tag)) {
            return new BsMantraPayConsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_mantra_pay_consent is invalid. Received: " + tag);
        }
        case  230: {
          if ("layout/bs_mantra_pay_no_consent_0".equals(tag)) {
            return new BsMantraPayNoConsentBindingImpl(component, view);
          }
          // Cases 242 to 245 are four chart layouts whose names differ by only one word, so the
          // tag check is what tells them apart. If their ids were swapped, views would be bound
          // with the wrong class.
          throw new IllegalArgumentException("The tag for bs_mantra_pay_no_consent is invalid. Received: " + tag);
        }
        case  231: {
          if ("layout/btm_tnc_religare_sdk_0".equals(tag)) {
            return new BtmTncReligareSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for btm_tnc_religare_sdk is invalid. Received: " + tag);
        }
        case  232: {
          if ("layout/btom_axis_sms_services_0".equals(tag)) {
            return new BtomAxisSmsServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for btom_axis_sms_services is invalid. Received: " + tag);
        }
        case  233: {
          if ("layout/bts_advisory_wallet_0".equals(tag)) {
            return new BtsAdvisoryWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bts_advisory_wallet is invalid. Received: " + tag);
        }
        case  234: {
          if ("layout/bts_payu_live_banks_0".equals(tag)) {
            return new BtsPayuLiveBanksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bts_payu_live_banks is invalid. Received: " + tag);
        }
        case  235: {
          if ("layout/casa_interest_confirm_dialog_0".equals(tag)) {
            return new CasaInterestConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for casa_interest_confirm_dialog is invalid. Received: " + tag);
        }
        case  236: {
          if ("layout/casa_interest_dialog_0".equals(tag)) {
            return new CasaInterestDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for casa_interest_dialog is invalid. Received: " + tag);
        }
        case  237: {
          if ("layout/cash_bob_vpa_fragment_0".equals(tag)) {
            return new CashBobVpaFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_bob_vpa_fragment is invalid. Received: " + tag);
        }
        case  238: {
          if ("layout/cd_item_wallet_history_0".equals(tag)) {
            return new CdItemWalletHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cd_item_wallet_history is invalid. Received: " + tag);
        }
        case  239: {
          if ("layout/cico_alternate_mobile_number_popup_0".equals(tag)) {
            return new CicoAlternateMobileNumberPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cico_alternate_mobile_number_popup is invalid. Received: " + tag);
        }
        case  240: {
          if ("layout/cico_alternate_number_successful_0".equals(tag)) {
            return new CicoAlternateNumberSuccessfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cico_alternate_number_successful is invalid. Received: " + tag);
        }
        case  241: {
          if ("layout/cico_toolbar_0".equals(tag)) {
            return new CicoToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cico_toolbar is invalid. Received: " + tag);
        }
        case  242: {
          if ("layout/common_chart_second_view_0".equals(tag)) {
            return new CommonChartSecondViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_chart_second_view is invalid. Received: " + tag);
        }
        case  243: {
          if ("layout/common_chart_view_0".equals(tag)) {
            return new CommonChartViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_chart_view is invalid. Received: " + tag);
        }
        case  244: {
          if ("layout/common_chart_weekly_second_view_0".equals(tag)) {
            return new CommonChartWeeklySecondViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_chart_weekly_second_view is invalid. Received: " + tag);
        }
        case  245: {
          if ("layout/common_chart_weekly_view_0".equals(tag)) {
            return new CommonChartWeeklyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_chart_weekly_view is invalid. Received: " + tag);
        }
        case  246: {
          if ("layout/common_layout_benefits_of_ekyc_0".equals(tag)) {
            return new CommonLayoutBenefitsOfEkycBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_benefits_of_ekyc is invalid. Received: " + tag);
        }
        case  247: {
          if ("layout/common_sucess_0".equals(tag)) {
            return new CommonSucessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_sucess is invalid. Received: " + tag);
        }
        case  248: {
          if ("layout/credit_payment_dialog_0".equals(tag)) {
            return new CreditPaymentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for credit_payment_dialog is invalid. Received: " + tag);
        }
        case  249: {
          if ("layout/csp_location_map_0".equals(tag)) {
            return new CspLocationMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for csp_location_map is invalid. Received: " + tag);
        }
        case  250: {
          if ("layout/csp_remove_acc_dialog_0".equals(tag)) {
            return new CspRemoveAccDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for csp_remove_acc_dialog is invalid. Received: " + tag);
        }
      }
      // Reached only when internalId is not in 201 to 250, because every case inside that range
      // either returns or throws. A caller receiving null therefore has an id this method does not
      // cover, not a tag that was rejected.
      return null;
    }

}
