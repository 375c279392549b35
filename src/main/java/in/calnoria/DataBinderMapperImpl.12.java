package in.calnoria;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.calnoria.databinding.CspSelectPrimaryAccDialogBindingImpl;
import in.calnoria.databinding.CspShopDetailInformationBindingImpl;
import in.calnoria.databinding.CspShopDetailLocationBindingImpl;
import in.calnoria.databinding.CspShopDetailsStatusBindingImpl;
import in.calnoria.databinding.CspShopLocationDialogBindingImpl;
import in.calnoria.databinding.CspToolbarBindingImpl;
import in.calnoria.databinding.CustomProgressViewBindingImpl;
import in.calnoria.databinding.CustomTariffplansListBindingImpl;
import in.calnoria.databinding.DeRegisterDeviceBindingImpl;
import in.calnoria.databinding.DeviceRepairActivityBindingImpl;
import in.calnoria.databinding.DeviceSuccessDialogBindingImpl;
import in.calnoria.databinding.DiaalogAccountNotOpenedBindingImpl;
import in.calnoria.databinding.DialogActivateDeactivateBeneBindingImpl;
import in.calnoria.databinding.DialogAddbeneSheetBindingImpl;
import in.calnoria.databinding.DialogAdvisoryWalletBindingImpl;
import in.calnoria.databinding.DialogAfdEmployeeAddedBindingImpl;
import in.calnoria.databinding.DialogAnimatePhoneBindingImpl;
import in.calnoria.databinding.DialogAxisUserDetailsBindingImpl;
import in.calnoria.databinding.DialogAxisWalletDebitBindingImpl;
import in.calnoria.databinding.DialogCommissionChargesBindingImpl;
import in.calnoria.databinding.DialogConsentRecommendBindingImpl;
import in.calnoria.databinding.DialogCurrentDeclarationBindingImpl;
import in.calnoria.databinding.DialogDbAxisMaturityBindingImpl;
import in.calnoria.databinding.DialogDeactivateBindingImpl;
import in.calnoria.databinding.DialogDeclarationAxisBindingImpl;
import in.calnoria.databinding.DialogDeviceAddedSuccessfullyBindingImpl;
import in.calnoria.databinding.DialogDmtErrorBindingImpl;
import in.calnoria.databinding.DialogFaceScanInAepsRdPopupBindingImpl;
import in.calnoria.databinding.DialogGrahakAppBindingImpl;
import in.calnoria.databinding.DialogGstnGuidelineBindingImpl;
import in.calnoria.databinding.DialogInterestNsdlBindingImpl;
import in.calnoria.databinding.DialogNbCalculationBindingImpl;
import in.calnoria.databinding.DialogNonInterestNsdlBindingImpl;
import in.calnoria.databinding.DialogNsdlDebitCardBindingImpl;
import in.calnoria.databinding.DialogOtpLayoutBindingImpl;
import in.calnoria.databinding.DialogPaymentGstnBindingImpl;
import in.calnoria.databinding.DialogRefundSuccessBindingImpl;
import in.calnoria.databinding.DialogRequestApprovalSuccessBindingImpl;
import in.calnoria.databinding.DialogSeedingCheckBindingImpl;
import in.calnoria.databinding.DialogSweapConsentBindingImpl;
import in.calnoria.databinding.DialogTermsConditionAxisBindingImpl;
import in.calnoria.databinding.DialogTicketRaiseSuccessBindingImpl;
import in.calnoria.databinding.DialogUpiQrStatusBindingImpl;
import in.calnoria.databinding.DmtSelectbankActivityBindingImpl;
import in.calnoria.databinding.DownloadItemViewBindingImpl;
import in.calnoria.databinding.DownloadQrCodeFragmentBindingImpl;
import in.calnoria.databinding.DownloadStatementActivityBindingImpl;
import in.calnoria.databinding.EkycModuleActivityBindingImpl;
import in.calnoria.databinding.EkycModuleItemBindingImpl;
import in.calnoria.databinding.EmptransactionHistoryDetailsBindingImpl;

/**
 * Maps internal layout IDs to generated binding classes. This class shows only the block for IDs
 * 251 to 300, and each ID is tied to exactly one layout name and one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Checks the layout tag for internal layout IDs 251 to 300 and returns the
  // matching binding, or null for any other ID.
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case below either returns or throws, so no case falls through into the next one. Only
    // an ID outside 251 to 300 reaches the null return after the switch.
    switch (internalId) {
      // Each case pairs one internal ID with one layout. If a case is moved or renumbered, a view
      // could be bound with the wrong binding class or be rejected with the wrong layout's
      // message.
      case 251: {
        // The literal is the receiver of equals, so a null tag yields false rather than a
        // NullPointerException. A null tag therefore ends in the IllegalArgumentException below.
        // The expected tag is "layout/" plus the layout name plus "_0", for example
        // "layout/csp_toolbar_0" for csp_toolbar.
        if ("layout/csp_select_primary_acc_dialog_0".equals(tag)) {
          return new CspSelectPrimaryAccDialogBindingImpl(component, view);
        }
        // A known ID whose view carries a different tag is treated as an error, not as "no match".
        // Callers get an exception here, while an unknown ID quietly gets null. The message names
        // the layout and appends the received tag, which prints as "null" when the tag is null.
        throw new IllegalArgumentException("The tag for csp_select_primary_acc_dialog is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/csp_shop_detail_information_0".equals(tag)) {
          return new CspShopDetailInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for csp_shop_detail_information is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/csp_shop_detail_location_0".equals(tag)) {
          return new CspShopDetailLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for csp_shop_detail_location is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/csp_shop_details_status_0".equals(tag)) {
          return new CspShopDetailsStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for csp_shop_details_status is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/csp_shop_location_dialog_0".equals(tag)) {
          return new CspShopLocationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for csp_shop_location_dialog is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/csp_toolbar_0".equals(tag)) {
          return new CspToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for csp_toolbar is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/custom_progress_view_0".equals(tag)) {
          return new CustomProgressViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_progress_view is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/custom_tariffplans_list_0".equals(tag)) {
          return new CustomTariffplansListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_tariffplans_list is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/de_register_device_0".equals(tag)) {
          return new DeRegisterDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for de_register_device is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/device_repair_activity_0".equals(tag)) {
          return new DeviceRepairActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_repair_activity is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/device_success_dialog_0".equals(tag)) {
          return new DeviceSuccessDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_success_dialog is invalid. Received: " + tag);
      }
      case 262: {
        // The layout name is matched exactly as spelled here. The tag string, the exception text
        // and the binding class name must all use this same spelling or the match fails.
        if ("layout/diaalog_account_not_opened_0".equals(tag)) {
          return new DiaalogAccountNotOpenedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diaalog_account_not_opened is invalid. Received: " + tag);
      }
      case 263: {
        // This layout name ends in an underscore, so the expected tag has two underscores before
        // the 0: "dialog_activate_deactivate_bene_" plus "_0". Trimming either underscore makes
        // every tag for this ID fail and throw.
        if ("layout/dialog_activate_deactivate_bene__0".equals(tag)) {
          return new DialogActivateDeactivateBeneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_activate_deactivate_bene_ is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/dialog_addbene_sheet_0".equals(tag)) {
          return new DialogAddbeneSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_addbene_sheet is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/dialog_advisory_wallet_0".equals(tag)) {
          return new DialogAdvisoryWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_advisory_wallet is invalid. Received: " + tag);
      }
      case 266: {
        // As with ID 263, the layout name ends in an underscore, so the tag reads
        // "dialog_afd_employee_added__0" with a doubled underscore.
        if ("layout/dialog_afd_employee_added__0".equals(tag)) {
          return new DialogAfdEmployeeAddedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_afd_employee_added_ is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/dialog_animate_phone_0".equals(tag)) {
          return new DialogAnimatePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_animate_phone is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/dialog_axis_user_details_0".equals(tag)) {
          return new DialogAxisUserDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_axis_user_details is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/dialog_axis_wallet_debit_0".equals(tag)) {
          return new DialogAxisWalletDebitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_axis_wallet_debit is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/dialog_commission_charges_0".equals(tag)) {
          return new DialogCommissionChargesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_commission_charges is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/dialog_consent_recommend_0".equals(tag)) {
          return new DialogConsentRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_consent_recommend is invalid. Received: " + tag);
      }
      case 272: {
        if ("layout/dialog_current_declaration_0".equals(tag)) {
          return new DialogCurrentDeclarationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_current_declaration is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/dialog_db_axis_maturity_0".equals(tag)) {
          return new DialogDbAxisMaturityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_db_axis_maturity is invalid. Received: " + tag);
      }
      case 274: {
        if ("layout/dialog_deactivate_0".equals(tag)) {
          return new DialogDeactivateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_deactivate is invalid. Received: " + tag);
      }
      case 275: {
        if ("layout/dialog_declaration_axis_0".equals(tag)) {
          return new DialogDeclarationAxisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_declaration_axis is invalid. Received: " + tag);
      }
      case 276: {
        if ("layout/dialog_device_added_successfully_0".equals(tag)) {
          return new DialogDeviceAddedSuccessfullyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device_added_successfully is invalid. Received: " + tag);
      }
      case 277: {
        if ("layout/dialog_dmt_error_0".equals(tag)) {
          return new DialogDmtErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dmt_error is invalid. Received: " + tag);
      }
      case 278: {
        if ("layout/dialog_face_scan_in_aeps_rd_popup_0".equals(tag)) {
          return new DialogFaceScanInAepsRdPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_face_scan_in_aeps_rd_popup is invalid. Received: " + tag);
      }
      case 279: {
        if ("layout/dialog_grahak_app_0".equals(tag)) {
          return new DialogGrahakAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_grahak_app is invalid. Received: " + tag);
      }
      case 280: {
        if ("layout/dialog_gstn_guideline_0".equals(tag)) {
          return new DialogGstnGuidelineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gstn_guideline is invalid. Received: " + tag);
      }
      case 281: {
        if ("layout/dialog_interest_nsdl_0".equals(tag)) {
          return new DialogInterestNsdlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_interest_nsdl is invalid. Received: " + tag);
      }
      case 282: {
        if ("layout/dialog_nb_calculation_0".equals(tag)) {
          return new DialogNbCalculationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_nb_calculation is invalid. Received: " + tag);
      }
      case 283: {
        if ("layout/dialog_non_interest_nsdl_0".equals(tag)) {
          return new DialogNonInterestNsdlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_non_interest_nsdl is invalid. Received: " + tag);
      }
      case 284: {
        if ("layout/dialog_nsdl_debit_card_0".equals(tag)) {
          return new DialogNsdlDebitCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_nsdl_debit_card is invalid. Received: " + tag);
      }
      case 285: {
        if ("layout/dialog_otp_layout_0".equals(tag)) {
          return new DialogOtpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_otp_layout is invalid. Received: " + tag);
      }
      case 286: {
        if ("layout/dialog_payment_gstn_0".equals(tag)) {
          return new DialogPaymentGstnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_payment_gstn is invalid. Received: " + tag);
      }
      case 287: {
        if ("layout/dialog_refund_success_0".equals(tag)) {
          return new DialogRefundSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_refund_success is invalid. Received: " + tag);
      }
      case 288: {
        if ("layout/dialog_request_approval_success_0".equals(tag)) {
          return new DialogRequestApprovalSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_request_approval_success is invalid. Received: " + tag);
      }
      case 289: {
        if ("layout/dialog_seeding_check_0".equals(tag)) {
          return new DialogSeedingCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_seeding_check is invalid. Received: " + tag);
      }
      case 290: {
        if ("layout/dialog_sweap_consent_0".equals(tag)) {
          return new DialogSweapConsentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sweap_consent is invalid. Received: " + tag);
      }
      case 291: {
        if ("layout/dialog_terms_condition_axis_0".equals(tag)) {
          return new DialogTermsConditionAxisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_terms_condition_axis is invalid. Received: " + tag);
      }
      case 292: {
        if ("layout/dialog_ticket_raise_success_0".equals(tag)) {
          return new DialogTicketRaiseSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ticket_raise_success is invalid. Received: " + tag);
      }
      case 293: {
        if ("layout/dialog_upi_qr_status_0".equals(tag)) {
          return new DialogUpiQrStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upi_qr_status is invalid. Received: " + tag);
      }
      case 294: {
        if ("layout/dmt_selectbank_activity_0".equals(tag)) {
          return new DmtSelectbankActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dmt_selectbank_activity is invalid. Received: " + tag);
      }
      case 295: {
        if ("layout/download_item_view_0".equals(tag)) {
          return new DownloadItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for download_item_view is invalid. Received: " + tag);
      }
      case 296: {
        if ("layout/download_qr_code_fragment_0".equals(tag)) {
          return new DownloadQrCodeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for download_qr_code_fragment is invalid. Received: " + tag);
      }
      case 297: {
        if ("layout/download_statement_activity_0".equals(tag)) {
          return new DownloadStatementActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for download_statement_activity is invalid. Received: " + tag);
      }
      case 298: {
        if ("layout/ekyc_module_activity_0".equals(tag)) {
          return new EkycModuleActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ekyc_module_activity is invalid. Received: " + tag);
      }
      case 299: {
        if ("layout/ekyc_module_item_0".equals(tag)) {
          return new EkycModuleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ekyc_module_item is invalid. Received: " + tag);
      }
      case 300: {
        if ("layout/emptransaction_history_details_0".equals(tag)) {
          return new EmptransactionHistoryDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for emptransaction_history_details is invalid. Received: " + tag);
      }
    }
    // Null here means this method does not handle the ID at all. It is different from the
    // exception thrown for a handled ID whose tag does not match.
    return null;
  }
}
