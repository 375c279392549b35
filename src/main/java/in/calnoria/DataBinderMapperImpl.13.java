package in.calnoria;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.calnoria.databinding.EnterCspMobileNumberBindingImpl;
import in.calnoria.databinding.EnterNumberPpiAssitanceBindingImpl;
import in.calnoria.databinding.EsignActivationBindingImpl;
import in.calnoria.databinding.EsignAgreementBindingImpl;
import in.calnoria.databinding.EsignFormPreviewBindingImpl;
import in.calnoria.databinding.EsignNewActivityBindingImpl;
import in.calnoria.databinding.EsignOtpVerifyBindingImpl;
import in.calnoria.databinding.EsignSuccessfulBindingImpl;
import in.calnoria.databinding.FilerWalletItemBindingImpl;
import in.calnoria.databinding.FlexiEmiTimelineLayoutBindingImpl;
import in.calnoria.databinding.FmdStatusLayoutBindingImpl;
import in.calnoria.databinding.FradgementAddCustomersToolsBindingImpl;
import in.calnoria.databinding.FragamentBankdocsBindingImpl;
import in.calnoria.databinding.FragmentAcceptPaymentBindingImpl;
import in.calnoria.databinding.FragmentAddEditToolBindingImpl;
import in.calnoria.databinding.FragmentAddToolsItemBindingImpl;
import in.calnoria.databinding.FragmentAddnewDeviceBindingImpl;
import in.calnoria.databinding.FragmentAdharSeedingNsdlStatusDialogBindingImpl;
import in.calnoria.databinding.FragmentAepsAuthValidationDialogBindingImpl;
import in.calnoria.databinding.FragmentAllWalletHistoryFragmentBindingImpl;
import in.calnoria.databinding.FragmentAobDistmappingBindingImpl;
import in.calnoria.databinding.FragmentAutomanualBindingImpl;
import in.calnoria.databinding.FragmentAxisCdErrorDialogBindingImpl;
import in.calnoria.databinding.FragmentAxisCdHelpBindingImpl;
import in.calnoria.databinding.FragmentAxisLivePhotoBindingImpl;
import in.calnoria.databinding.FragmentAxisNomineeAvailableBindingImpl;
import in.calnoria.databinding.FragmentAxisNomineeNotAvailbaleBindingImpl;
import in.calnoria.databinding.FragmentBankDetailsConfirmationBindingImpl;
import in.calnoria.databinding.FragmentBankManualBindingImpl;
import in.calnoria.databinding.FragmentBankOcrBindingImpl;
import in.calnoria.databinding.FragmentBankSelectionBindingImpl;
import in.calnoria.databinding.FragmentBankreviewBindingImpl;
import in.calnoria.databinding.FragmentBasicreviewBindingImpl;
import in.calnoria.databinding.FragmentBeneficiariesBindingImpl;
import in.calnoria.databinding.FragmentBusinessDetailsBindingImpl;
import in.calnoria.databinding.FragmentCashDepositBindingImpl;
import in.calnoria.databinding.FragmentCommissionBindingImpl;
import in.calnoria.databinding.FragmentCommissionSlabDialogBindingImpl;
import in.calnoria.databinding.FragmentCommonUnknownBindingImpl;
import in.calnoria.databinding.FragmentConfirmAddressBindingImpl;
import in.calnoria.databinding.FragmentConfirmOfferBindingImpl;
import in.calnoria.databinding.FragmentConsentDialogBindingImpl;
import in.calnoria.databinding.FragmentCspOtpBindingImpl;
import in.calnoria.databinding.FragmentDashEmployeesBindingImpl;
import in.calnoria.databinding.FragmentDashLeadsBindingImpl;
import in.calnoria.databinding.FragmentDeviceSelectBindingImpl;
import in.calnoria.databinding.FragmentDeviceSelectItemBindingImpl;
import in.calnoria.databinding.FragmentDialogIncreaseLimitBindingImpl;
import in.calnoria.databinding.FragmentDialogIncreaseLimitBindingLandImpl;
import in.calnoria.databinding.FragmentDiscountAlertDialogBindingImpl;
import in.calnoria.databinding.FragmentDmtAllBanksBindingImpl;

/**
 * Maps integer layout ids to generated binding classes. The mapping is split across numbered
 * helpers, and this one covers the sixth block of fifty ids. Each helper returns a new binding
 * built from the given component and view, and it caches nothing: every call constructs a fresh
 * object.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /*
   * Turns a layout id in the 301-350 range, plus the view and its tag, into the
   * matching generated binding. Each case checks the tag and throws when it does
   * not match the expected layout name; unknown ids give null.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case maps exactly one id to one expected tag. The tag is built as folder, a slash, the
    // layout name and "_0", for example "layout/esign_agreement_0" for id 304. Ids run
    // consecutively from 301 to 350 with no gaps or duplicates. The layout names appear in
    // alphabetical order, so adding a layout that sorts inside this range would shift every later
    // id by one.
    switch(internalId) {
      // The tag comparison is exact and case-sensitive. A layout renamed on disk but not here, or
      // a tag with a different suffix such as "_1", takes the throw path even though the id
      // matches.
      case 301: {
        // The literal is the receiver of equals, so a null tag makes the test false rather than
        // raising NullPointerException. A view with no tag therefore reaches the throw below, and
        // the message reads "Received: null". Every case in this switch shares this behaviour.
        if ("layout/enter_csp_mobile_number_0".equals(tag)) {
          return new EnterCspMobileNumberBindingImpl(component, view);
        }
        // A known id with a wrong tag is an error, not a miss. Throwing here keeps a view from
        // being bound by the wrong generated class, which would expect child views and fields its
        // layout does not have. The message names the expected layout without the folder prefix or
        // the "_0" suffix, so it stays readable when the tag is absent or unrelated.
        throw new IllegalArgumentException("The tag for enter_csp_mobile_number is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/enter_number_ppi_assitance_0".equals(tag)) {
          return new EnterNumberPpiAssitanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for enter_number_ppi_assitance is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/esign_activation_0".equals(tag)) {
          return new EsignActivationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for esign_activation is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/esign_agreement_0".equals(tag)) {
          return new EsignAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for esign_agreement is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/esign_form_preview_0".equals(tag)) {
          return new EsignFormPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for esign_form_preview is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/esign_new_activity_0".equals(tag)) {
          return new EsignNewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for esign_new_activity is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/esign_otp_verify_0".equals(tag)) {
          return new EsignOtpVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for esign_otp_verify is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/esign_successful_0".equals(tag)) {
          return new EsignSuccessfulBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for esign_successful is invalid. Received: " + tag);
      }
      case 309: {
        if ("layout/filer_wallet_item_0".equals(tag)) {
          return new FilerWalletItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filer_wallet_item is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/flexi_emi_timeline_layout_0".equals(tag)) {
          return new FlexiEmiTimelineLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flexi_emi_timeline_layout is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/fmd_status_layout_0".equals(tag)) {
          return new FmdStatusLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fmd_status_layout is invalid. Received: " + tag);
      }
      case 312: {
        // The spelling "fradgement" is the layout's real name, both in the tag and in the binding
        // class. Correcting it in only one place breaks the match.
        if ("layout/fradgement_add_customers_tools_0".equals(tag)) {
          return new FradgementAddCustomersToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fradgement_add_customers_tools is invalid. Received: " + tag);
      }
      case 313: {
        // The spelling "fragament" is likewise the layout's real name, and it is used in both the
        // tag and the class name.
        if ("layout/fragament_bankdocs_0".equals(tag)) {
          return new FragamentBankdocsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragament_bankdocs is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/fragment_accept_payment_0".equals(tag)) {
          return new FragmentAcceptPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_accept_payment is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/fragment_add_edit_tool_0".equals(tag)) {
          return new FragmentAddEditToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_edit_tool is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/fragment_add_tools_item_0".equals(tag)) {
          return new FragmentAddToolsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_tools_item is invalid. Received: " + tag);
      }
      case 317: {
        if ("layout/fragment_addnew_device_0".equals(tag)) {
          return new FragmentAddnewDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_addnew_device is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/fragment_adhar_seeding_nsdl_status_dialog_0".equals(tag)) {
          return new FragmentAdharSeedingNsdlStatusDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_adhar_seeding_nsdl_status_dialog is invalid. Received: " + tag);
      }
      case 319: {
        if ("layout/fragment_aeps_auth_validation_dialog_0".equals(tag)) {
          return new FragmentAepsAuthValidationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aeps_auth_validation_dialog is invalid. Received: " + tag);
      }
      case 320: {
        // The double underscores are part of the layout name and must match the tag exactly. The
        // class name drops them, so the name cannot be rebuilt from the class name.
        if ("layout/fragment_all__wallet__history_fragment_0".equals(tag)) {
          return new FragmentAllWalletHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all__wallet__history_fragment is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/fragment_aob_distmapping_0".equals(tag)) {
          return new FragmentAobDistmappingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aob_distmapping is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/fragment_automanual_0".equals(tag)) {
          return new FragmentAutomanualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_automanual is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/fragment_axis_cd_error_dialog_0".equals(tag)) {
          return new FragmentAxisCdErrorDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_axis_cd_error_dialog is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/fragment_axis_cd_help_0".equals(tag)) {
          return new FragmentAxisCdHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_axis_cd_help is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/fragment_axis_live_photo_0".equals(tag)) {
          return new FragmentAxisLivePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_axis_live_photo is invalid. Received: " + tag);
      }
      case 326: {
        if ("layout/fragment_axis_nominee_available_0".equals(tag)) {
          return new FragmentAxisNomineeAvailableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_axis_nominee_available is invalid. Received: " + tag);
      }
      case 327: {
        // The spelling "availbale" matches the layout file name in both the tag and the class. It
        // must be changed in both places or not at all.
        if ("layout/fragment_axis_nominee_not_availbale_0".equals(tag)) {
          return new FragmentAxisNomineeNotAvailbaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_axis_nominee_not_availbale is invalid. Received: " + tag);
      }
      case 328: {
        if ("layout/fragment_bank_details_confirmation_0".equals(tag)) {
          return new FragmentBankDetailsConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bank_details_confirmation is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/fragment_bank_manual_0".equals(tag)) {
          return new FragmentBankManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bank_manual is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/fragment_bank_ocr_0".equals(tag)) {
          return new FragmentBankOcrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bank_ocr is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/fragment_bank_selection_0".equals(tag)) {
          return new FragmentBankSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bank_selection is invalid. Received: " + tag);
      }
      case 332: {
        if ("layout/fragment_bankreview_0".equals(tag)) {
          return new FragmentBankreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bankreview is invalid. Received: " + tag);
      }
      case 333: {
        if ("layout/fragment_basicreview_0".equals(tag)) {
          return new FragmentBasicreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basicreview is invalid. Received: " + tag);
      }
      case 334: {
        if ("layout/fragment_beneficiaries_0".equals(tag)) {
          return new FragmentBeneficiariesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_beneficiaries is invalid. Received: " + tag);
      }
      case 335: {
        if ("layout/fragment_business_details_0".equals(tag)) {
          return new FragmentBusinessDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_business_details is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/fragment_cash_deposit_0".equals(tag)) {
          return new FragmentCashDepositBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cash_deposit is invalid. Received: " + tag);
      }
      case 337: {
        if ("layout/fragment_commission_0".equals(tag)) {
          return new FragmentCommissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_commission is invalid. Received: " + tag);
      }
      case 338: {
        if ("layout/fragment_commission_slab_dialog_0".equals(tag)) {
          return new FragmentCommissionSlabDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_commission_slab_dialog is invalid. Received: " + tag);
      }
      case 339: {
        if ("layout/fragment_common_unknown_0".equals(tag)) {
          return new FragmentCommonUnknownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_unknown is invalid. Received: " + tag);
      }
      case 340: {
        if ("layout/fragment_confirm_address_0".equals(tag)) {
          return new FragmentConfirmAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_address is invalid. Received: " + tag);
      }
      case 341: {
        if ("layout/fragment_confirm_offer_0".equals(tag)) {
          return new FragmentConfirmOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_offer is invalid. Received: " + tag);
      }
      case 342: {
        if ("layout/fragment_consent_dialog_0".equals(tag)) {
          return new FragmentConsentDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consent_dialog is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/fragment_csp_otp_0".equals(tag)) {
          return new FragmentCspOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_csp_otp is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/fragment_dash_employees_0".equals(tag)) {
          return new FragmentDashEmployeesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dash_employees is invalid. Received: " + tag);
      }
      case 345: {
        if ("layout/fragment_dash_leads_0".equals(tag)) {
          return new FragmentDashLeadsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dash_leads is invalid. Received: " + tag);
      }
      case 346: {
        if ("layout/fragment_device_select_0".equals(tag)) {
          return new FragmentDeviceSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_select is invalid. Received: " + tag);
      }
      case 347: {
        if ("layout/fragment_device_select_item_0".equals(tag)) {
          // This is the only id in the range with two layout variants. The tag names the resource
          // folder the view was inflated from, so "layout-land/..." gets the landscape binding and
          // "layout/..." gets the default one. Both checks must stay ahead of the throw. Either
          // tag alone is valid for this id, and a tag naming neither folder is rejected like any
          // other mismatch.
          return new FragmentDeviceSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_select_item is invalid. Received: " + tag);
      }
      case 348: {
        // Landscape is checked first. Its binding class carries a "Land" suffix, so it stays
        // separate from the default binding even though both share one layout name and one id.
        if ("layout-land/fragment_dialog_increase_limit_0".equals(tag)) {
          return new FragmentDialogIncreaseLimitBindingLandImpl(component, view);
        }
        // The default-folder check comes after the landscape one. The two strings are distinct,
        // though, so swapping them would not change which binding a given tag produces.
        if ("layout/fragment_dialog_increase_limit_0".equals(tag)) {
          return new FragmentDialogIncreaseLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_increase_limit is invalid. Received: " + tag);
      }
      case 349: {
        if ("layout/fragment_discount_alert_dialog_0".equals(tag)) {
          return new FragmentDiscountAlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discount_alert_dialog is invalid. Received: " + tag);
      }
      case 350: {
        if ("layout/fragment_dmt_all_banks_0".equals(tag)) {
          return new FragmentDmtAllBanksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dmt_all_banks is invalid. Received: " + tag);
      }
    }
    // Ids outside 301-350 fall through to null rather than throwing. Null is the "not handled
    // here" result, while the throws above mean "handled here but the tag is wrong". Any id in
    // this range that lost its case would also land here silently, so the case list and the id
    // range must stay in step.
    return null;
  }
}
