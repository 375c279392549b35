package in.calnoria;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.calnoria.databinding.FragmentServiceAttensionDialogBindingImpl;
import in.calnoria.databinding.FragmentServicePackBindingImpl;
import in.calnoria.databinding.FragmentServicePlanConfirmationBindingImpl;
import in.calnoria.databinding.FragmentSettlementBindingImpl;
import in.calnoria.databinding.FragmentSpecialPlanBindingImpl;
import in.calnoria.databinding.FragmentSpicePayPackSelectionBindingImpl;
import in.calnoria.databinding.FragmentSppActivatedDialogBindingImpl;
import in.calnoria.databinding.FragmentStoryMainBindingImpl;
import in.calnoria.databinding.FragmentSuccessBindingImpl;
import in.calnoria.databinding.FragmentTdsCertificateDetailsBindingImpl;
import in.calnoria.databinding.FragmentToolsBindingImpl;
import in.calnoria.databinding.FragmentTransactedSenderBindingImpl;
import in.calnoria.databinding.FragmentUpdateAddressDialogBindingImpl;
import in.calnoria.databinding.FragmentUpdateNotiBindingImpl;
import in.calnoria.databinding.FragmentUpiCwSettelmentBindingImpl;
import in.calnoria.databinding.FragmentViewPlansBindingImpl;
import in.calnoria.databinding.FragmentVipConfirmationDialogBindingImpl;
import in.calnoria.databinding.FragmentVipPlansBindingImpl;
import in.calnoria.databinding.FragmentWalletBalancePopUpBindingImpl;
import in.calnoria.databinding.FragmentWorkImagesBindingImpl;
import in.calnoria.databinding.FragmentWorkLocationConfirmDialogBindingImpl;
import in.calnoria.databinding.FragmentWorkPlaceBindingImpl;
import in.calnoria.databinding.FragmentWorkingCapitalBindingImpl;
import in.calnoria.databinding.FragmentWorkreviewBindingImpl;
import in.calnoria.databinding.FullPpiProductTypeItemBindingImpl;
import in.calnoria.databinding.GenerateQrFragmentBindingImpl;
import in.calnoria.databinding.ImagesTransactionItemBindingImpl;
import in.calnoria.databinding.InflateCommissionItemBindingImpl;
import in.calnoria.databinding.InflatorImageUploadBindingImpl;
import in.calnoria.databinding.InflatorSingleChoiceBindingImpl;
import in.calnoria.databinding.InflatorUpdateBindingImpl;
import in.calnoria.databinding.InflatorVideoInstructionBindingImpl;
import in.calnoria.databinding.InitiateVbdPolicyBindingImpl;
import in.calnoria.databinding.InstantCashCreditFragmentBindingImpl;
import in.calnoria.databinding.InstantCreditFragmentBindingImpl;
import in.calnoria.databinding.IrctcConfirmationActivityBindingImpl;
import in.calnoria.databinding.ItemAddTooldTextfieldBindingImpl;
import in.calnoria.databinding.ItemAddToolsBindingImpl;
import in.calnoria.databinding.ItemAnniverseryStoryBindingImpl;
import in.calnoria.databinding.ItemAxisGoToFormBindingImpl;
import in.calnoria.databinding.ItemAxisViewFormBindingImpl;
import in.calnoria.databinding.ItemBankAddAxisBindingImpl;
import in.calnoria.databinding.ItemBankNameBindingImpl;
import in.calnoria.databinding.ItemBillParamBindingImpl;
import in.calnoria.databinding.ItemBirthdayStoryBindingImpl;
import in.calnoria.databinding.ItemBusinessCompleteBindingImpl;
import in.calnoria.databinding.ItemBusinessStoryBindingImpl;
import in.calnoria.databinding.ItemCheckboxAddtoolsBindingImpl;
import in.calnoria.databinding.ItemCommissionBindingImpl;
import in.calnoria.databinding.ItemConfirmOfferBindingImpl;

/**
 * Maps a layout's internal id and its root view tag to the binding class for that layout. This
 * part covers ids 401 to 450. Each case accepts exactly one tag string, so the id and tag for a
 * layout must always change together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // For layout ids 401 to 450: checks the view tag and creates the matching binding.
  private final ViewDataBinding internalGetViewDataBinding8(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Ids outside 401 to 450 match no case and fall through to the null return below. That null
    // means "not in this range", not "bad view", so a caller can go on to check another range.
    switch(internalId) {
      case  401: {
        // The constant is the receiver of equals, so a null tag is simply not equal and never
        // causes a NullPointerException here. A null tag reaches the throw below, and the message
        // then reads "Received: null".
        if ("layout/fragment_service_attension_dialog_0".equals(tag)) {
          return new FragmentServiceAttensionDialogBindingImpl(component, view);
        }
        // A known id with a wrong tag throws instead of returning null. This keeps a binding class
        // from being built over a view tree it does not describe. Returning null here would look
        // like an unknown id, and a caller could then try another range or build nothing.
        throw new IllegalArgumentException("The tag for fragment_service_attension_dialog is invalid. Received: " + tag);
      }
      case  402: {
        // Same rule as every case: one exact tag string builds one binding class, and anything
        // else for this id throws. A new layout added to this range needs its own case with its
        // own id and tag, or lookups for it will return null.
        if ("layout/fragment_service_pack_0".equals(tag)) {
          return new FragmentServicePackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_pack is invalid. Received: " + tag);
      }
      case  403: {
        if ("layout/fragment_service_plan_confirmation_0".equals(tag)) {
          return new FragmentServicePlanConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_plan_confirmation is invalid. Received: " + tag);
      }
      case  404: {
        if ("layout/fragment_settlement_0".equals(tag)) {
          return new FragmentSettlementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settlement is invalid. Received: " + tag);
      }
      case  405: {
        if ("layout/fragment_special_plan_0".equals(tag)) {
          return new FragmentSpecialPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_special_plan is invalid. Received: " + tag);
      }
      case  406: {
        if ("layout/fragment_spice_pay_pack_selection_0".equals(tag)) {
          return new FragmentSpicePayPackSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_spice_pay_pack_selection is invalid. Received: " + tag);
      }
      case  407: {
        if ("layout/fragment_spp_activated_dialog_0".equals(tag)) {
          return new FragmentSppActivatedDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_spp_activated_dialog is invalid. Received: " + tag);
      }
      case  408: {
        if ("layout/fragment_story_main_0".equals(tag)) {
          return new FragmentStoryMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_story_main is invalid. Received: " + tag);
      }
      case  409: {
        if ("layout/fragment_success_0".equals(tag)) {
          return new FragmentSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_success is invalid. Received: " + tag);
      }
      case  410: {
        if ("layout/fragment_tds_certificate_details_0".equals(tag)) {
          return new FragmentTdsCertificateDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tds_certificate_details is invalid. Received: " + tag);
      }
      case  411: {
        if ("layout/fragment_tools_0".equals(tag)) {
          return new FragmentToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
      }
      case  412: {
        if ("layout/fragment_transacted_sender_0".equals(tag)) {
          return new FragmentTransactedSenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transacted_sender is invalid. Received: " + tag);
      }
      case  413: {
        if ("layout/fragment_update_address_dialog_0".equals(tag)) {
          return new FragmentUpdateAddressDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_address_dialog is invalid. Received: " + tag);
      }
      case  414: {
        if ("layout/fragment_update_noti_0".equals(tag)) {
          return new FragmentUpdateNotiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_noti is invalid. Received: " + tag);
      }
      case  415: {
        // The tag keeps the layout name's spelling "settelment". Correcting it in only one place
        // would make this id always throw.
        if ("layout/fragment_upi_cw_settelment_0".equals(tag)) {
          return new FragmentUpiCwSettelmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upi_cw_settelment is invalid. Received: " + tag);
      }
      case  416: {
        if ("layout/fragment_view_plans_0".equals(tag)) {
          return new FragmentViewPlansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_plans is invalid. Received: " + tag);
      }
      case  417: {
        if ("layout/fragment_vip_confirmation_dialog_0".equals(tag)) {
          return new FragmentVipConfirmationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip_confirmation_dialog is invalid. Received: " + tag);
      }
      case  418: {
        if ("layout/fragment_vip_plans_0".equals(tag)) {
          return new FragmentVipPlansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip_plans is invalid. Received: " + tag);
      }
      case  419: {
        if ("layout/fragment_wallet_balance_pop_up_0".equals(tag)) {
          return new FragmentWalletBalancePopUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_balance_pop_up is invalid. Received: " + tag);
      }
      case  420: {
        if ("layout/fragment_work_images_0".equals(tag)) {
          return new FragmentWorkImagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_work_images is invalid. Received: " + tag);
      }
      case  421: {
        if ("layout/fragment_work_location_confirm_dialog_0".equals(tag)) {
          return new FragmentWorkLocationConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_work_location_confirm_dialog is invalid. Received: " + tag);
      }
      case  422: {
        if ("layout/fragment_work_place_0".equals(tag)) {
          return new FragmentWorkPlaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_work_place is invalid. Received: " + tag);
      }
      case  423: {
        if ("layout/fragment_working_capital_0".equals(tag)) {
          return new FragmentWorkingCapitalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_working_capital is invalid. Received: " + tag);
      }
      case  424: {
        if ("layout/fragment_workreview_0".equals(tag)) {
          return new FragmentWorkreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workreview is invalid. Received: " + tag);
      }
      // From here on the layout names no longer start with "fragment_", but the tag rule is
      // unchanged. The accepted string is still the layout name inside "layout/" and "_0", for
      // example "layout/full_ppi_product_type_item_0".
      case  425: {
        if ("layout/full_ppi_product_type_item_0".equals(tag)) {
          return new FullPpiProductTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for full_ppi_product_type_item is invalid. Received: " + tag);
      }
      case  426: {
        if ("layout/generate_qr_fragment_0".equals(tag)) {
          return new GenerateQrFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for generate_qr_fragment is invalid. Received: " + tag);
      }
      case  427: {
        if ("layout/images_transaction_item_0".equals(tag)) {
          return new ImagesTransactionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for images_transaction_item is invalid. Received: " + tag);
      }
      case  428: {
        if ("layout/inflate_commission_item_0".equals(tag)) {
          return new InflateCommissionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inflate_commission_item is invalid. Received: " + tag);
      }
      case  429: {
        if ("layout/inflator_image_upload_0".equals(tag)) {
          return new InflatorImageUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inflator_image_upload is invalid. Received: " + tag);
      }
      case  430: {
        if ("layout/inflator_single_choice_0".equals(tag)) {
          return new InflatorSingleChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inflator_single_choice is invalid. Received: " + tag);
      }
      case  431: {
        if ("layout/inflator_update_0".equals(tag)) {
          return new InflatorUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inflator_update is invalid. Received: " + tag);
      }
      case  432: {
        if ("layout/inflator_video_instruction_0".equals(tag)) {
          return new InflatorVideoInstructionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inflator_video_instruction is invalid. Received: " + tag);
      }
      case  433: {
        if ("layout/initiate_vbd_policy_0".equals(tag)) {
          return new InitiateVbdPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for initiate_vbd_policy is invalid. Received: " + tag);
      }
      case  434: {
        if ("layout/instant_cash_credit_fragment_0".equals(tag)) {
          return new InstantCashCreditFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for instant_cash_credit_fragment is invalid. Received: " + tag);
      }
      case  435: {
        if ("layout/instant_credit_fragment_0".equals(tag)) {
          return new InstantCreditFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for instant_credit_fragment is invalid. Received: " + tag);
      }
      case  436: {
        if ("layout/irctc_confirmation_activity_0".equals(tag)) {
          return new IrctcConfirmationActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for irctc_confirmation_activity is invalid. Received: " + tag);
      }
      // The tag must match the layout name as spelled, including "toold". The string and the
      // binding class name must keep the same spelling, or this case will throw for every view it
      // gets.
      case  437: {
        if ("layout/item_add_toold_textfield_0".equals(tag)) {
          return new ItemAddTooldTextfieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_toold_textfield is invalid. Received: " + tag);
      }
      case  438: {
        if ("layout/item_add_tools_0".equals(tag)) {
          return new ItemAddToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_tools is invalid. Received: " + tag);
      }
      case  439: {
        // The tag keeps the layout name's spelling "anniversery". It has to stay in step with the
        // layout name and with ItemAnniverseryStoryBindingImpl.
        if ("layout/item_anniversery_story_0".equals(tag)) {
          return new ItemAnniverseryStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_anniversery_story is invalid. Received: " + tag);
      }
      case  440: {
        if ("layout/item_axis_go_to_form_0".equals(tag)) {
          return new ItemAxisGoToFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_axis_go_to_form is invalid. Received: " + tag);
      }
      case  441: {
        if ("layout/item_axis_view_form_0".equals(tag)) {
          return new ItemAxisViewFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_axis_view_form is invalid. Received: " + tag);
      }
      case  442: {
        if ("layout/item_bank_add_axis_0".equals(tag)) {
          return new ItemBankAddAxisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bank_add_axis is invalid. Received: " + tag);
      }
      case  443: {
        if ("layout/item_bank_name_0".equals(tag)) {
          return new ItemBankNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bank_name is invalid. Received: " + tag);
      }
      case  444: {
        if ("layout/item_bill_param_0".equals(tag)) {
          return new ItemBillParamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bill_param is invalid. Received: " + tag);
      }
      case  445: {
        if ("layout/item_birthday_story_0".equals(tag)) {
          return new ItemBirthdayStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_birthday_story is invalid. Received: " + tag);
      }
      case  446: {
        if ("layout/item_business_complete_0".equals(tag)) {
          return new ItemBusinessCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_complete is invalid. Received: " + tag);
      }
      case  447: {
        if ("layout/item_business_story_0".equals(tag)) {
          return new ItemBusinessStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_story is invalid. Received: " + tag);
      }
      case  448: {
        if ("layout/item_checkbox_addtools_0".equals(tag)) {
          return new ItemCheckboxAddtoolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkbox_addtools is invalid. Received: " + tag);
      }
      case  449: {
        if ("layout/item_commission_0".equals(tag)) {
          return new ItemCommissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_commission is invalid. Received: " + tag);
      }
      // This is the last id in this part's range. Id 451 and up are not handled here and return
      // null from this method.
      case  450: {
        if ("layout/item_confirm_offer_0".equals(tag)) {
          return new ItemConfirmOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirm_offer is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is not between 401 and 450. Every id inside the range either
    // returns a binding or throws, so it never gets here.
    return null;
  }

}
