package in.calnoria;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.calnoria.databinding.FragmentDocsPropertierBindingImpl;
import in.calnoria.databinding.FragmentEditCustomersBindingImpl;
import in.calnoria.databinding.FragmentEligibleForRefundBindingImpl;
import in.calnoria.databinding.FragmentEntityBindingImpl;
import in.calnoria.databinding.FragmentErrorDialogeBindingImpl;
import in.calnoria.databinding.FragmentEsginSucessDialogeBindingImpl;
import in.calnoria.databinding.FragmentEsignErrorDialogeBindingImpl;
import in.calnoria.databinding.FragmentEsignHoldDialogeBindingImpl;
import in.calnoria.databinding.FragmentFRSVideoBindingImpl;
import in.calnoria.databinding.FragmentFavSenderBindingImpl;
import in.calnoria.databinding.FragmentFbBasicBindingImpl;
import in.calnoria.databinding.FragmentFingerSelectBindingImpl;
import in.calnoria.databinding.FragmentFrontBackBindingImpl;
import in.calnoria.databinding.FragmentGeoFencingBindingImpl;
import in.calnoria.databinding.FragmentHowItWorksBindingImpl;
import in.calnoria.databinding.FragmentHowToClaimDialogBindingImpl;
import in.calnoria.databinding.FragmentLuckyDrawEligibleBindingImpl;
import in.calnoria.databinding.FragmentMatmDevicehistoryBindingImpl;
import in.calnoria.databinding.FragmentMilestoneAchieveBindingImpl;
import in.calnoria.databinding.FragmentMilestoneBindingImpl;
import in.calnoria.databinding.FragmentMilestoneHistoryBindingImpl;
import in.calnoria.databinding.FragmentMilestonePagerBindingImpl;
import in.calnoria.databinding.FragmentMiniPlansBindingImpl;
import in.calnoria.databinding.FragmentNewAccountBindingImpl;
import in.calnoria.databinding.FragmentNewLeadsDetailsBindingImpl;
import in.calnoria.databinding.FragmentNewTransferBindingImpl;
import in.calnoria.databinding.FragmentNsdlBankListDialogBindingImpl;
import in.calnoria.databinding.FragmentOfferDetailBindingImpl;
import in.calnoria.databinding.FragmentOfferNotesBindingImpl;
import in.calnoria.databinding.FragmentOfferScanBindingImpl;
import in.calnoria.databinding.FragmentOtherBindingImpl;
import in.calnoria.databinding.FragmentOtherreviewBindingImpl;
import in.calnoria.databinding.FragmentPanBindingImpl;
import in.calnoria.databinding.FragmentPanDetailsBindingImpl;
import in.calnoria.databinding.FragmentPanValidateBindingImpl;
import in.calnoria.databinding.FragmentPanautommanualBindingImpl;
import in.calnoria.databinding.FragmentPanreviewBindingImpl;
import in.calnoria.databinding.FragmentPaoreviewBindingImpl;
import in.calnoria.databinding.FragmentPendingRequestBindingImpl;
import in.calnoria.databinding.FragmentPlanAttentionDialogBindingImpl;
import in.calnoria.databinding.FragmentPoaAutomanualBindingImpl;
import in.calnoria.databinding.FragmentPoaManualBindingImpl;
import in.calnoria.databinding.FragmentRefundMobileBindingImpl;
import in.calnoria.databinding.FragmentRenewPlanListDialogBindingImpl;
import in.calnoria.databinding.FragmentSPStatusDialogBindingImpl;
import in.calnoria.databinding.FragmentSelfDeclarationBindingImpl;
import in.calnoria.databinding.FragmentSelfDreviewBindingImpl;
import in.calnoria.databinding.FragmentSendRequestInFseBindingImpl;
import in.calnoria.databinding.FragmentSendRequestInRequestDistributorBindingImpl;
import in.calnoria.databinding.FragmentSenderLedgerBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Builds the binding for layout ids 351 to 400 after checking the view's tag; any other id yields null.
  private final ViewDataBinding internalGetViewDataBinding7(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case number must stay paired with the layout whose tag it checks. If an id is moved to
    // another case, the check fails and throws, even for a correctly tagged view.
    switch(internalId) {
      // The same pattern runs through every case. The literal is compared against the tag, so a
      // null tag gives false instead of a NullPointerException, and the call ends in the throw
      // below.
      case 351: {
        if ("layout/fragment_docs_propertier_0".equals(tag)) {
          return new FragmentDocsPropertierBindingImpl(component, view);
        }
        // A matching id with the wrong tag throws rather than returning null. The caller can tell
        // a view inflated from a different layout apart from an id this method does not handle.
        throw new IllegalArgumentException("The tag for fragment_docs_propertier is invalid. Received: " + tag);
      }
      case 352: {
        if ("layout/fragment_edit_customers_0".equals(tag)) {
          return new FragmentEditCustomersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_customers is invalid. Received: " + tag);
      }
      case 353: {
        if ("layout/fragment_eligible_for_refund_0".equals(tag)) {
          return new FragmentEligibleForRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eligible_for_refund is invalid. Received: " + tag);
      }
      case 354: {
        if ("layout/fragment_entity_0".equals(tag)) {
          return new FragmentEntityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_entity is invalid. Received: " + tag);
      }
      case 355: {
        if ("layout/fragment_error_dialoge_0".equals(tag)) {
          return new FragmentErrorDialogeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error_dialoge is invalid. Received: " + tag);
      }
      case 356: {
        // The literal keeps the layout name's spelling exactly as it is. The equality check is
        // exact and case-sensitive, so correcting the spelling here alone would make every view of
        // this layout fail the check.
        if ("layout/fragment_esgin_sucess_dialoge_0".equals(tag)) {
          return new FragmentEsginSucessDialogeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esgin_sucess_dialoge is invalid. Received: " + tag);
      }
      case 357: {
        if ("layout/fragment_esign_error_dialoge_0".equals(tag)) {
          return new FragmentEsignErrorDialogeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esign_error_dialoge is invalid. Received: " + tag);
      }
      case 358: {
        if ("layout/fragment_esign_hold_dialoge_0".equals(tag)) {
          return new FragmentEsignHoldDialogeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esign_hold_dialoge is invalid. Received: " + tag);
      }
      case 359: {
        // The tag splits the class name's capitals into single letters, "f_r_s_video", while the
        // class reads FRSVideo. Only the tag string has to match the view.
        if ("layout/fragment_f_r_s_video_0".equals(tag)) {
          return new FragmentFRSVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_f_r_s_video is invalid. Received: " + tag);
      }
      case 360: {
        if ("layout/fragment_fav_sender_0".equals(tag)) {
          return new FragmentFavSenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fav_sender is invalid. Received: " + tag);
      }
      case 361: {
        if ("layout/fragment_fb_basic_0".equals(tag)) {
          return new FragmentFbBasicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fb_basic is invalid. Received: " + tag);
      }
      case 362: {
        if ("layout/fragment_finger_select_0".equals(tag)) {
          return new FragmentFingerSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_finger_select is invalid. Received: " + tag);
      }
      case 363: {
        if ("layout/fragment_front_back_0".equals(tag)) {
          return new FragmentFrontBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_front_back is invalid. Received: " + tag);
      }
      case 364: {
        if ("layout/fragment_geo_fencing_0".equals(tag)) {
          return new FragmentGeoFencingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_geo_fencing is invalid. Received: " + tag);
      }
      case 365: {
        if ("layout/fragment_how_it_works_0".equals(tag)) {
          return new FragmentHowItWorksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_how_it_works is invalid. Received: " + tag);
      }
      case 366: {
        if ("layout/fragment_how_to_claim_dialog_0".equals(tag)) {
          return new FragmentHowToClaimDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_how_to_claim_dialog is invalid. Received: " + tag);
      }
      case 367: {
        if ("layout/fragment_lucky_draw_eligible_0".equals(tag)) {
          return new FragmentLuckyDrawEligibleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lucky_draw_eligible is invalid. Received: " + tag);
      }
      case 368: {
        if ("layout/fragment_matm_devicehistory_0".equals(tag)) {
          // The tag spells "devicehistory" as one word, matching the layout name rather than the
          // class name's word breaks.
          return new FragmentMatmDevicehistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_matm_devicehistory is invalid. Received: " + tag);
      }
      // fragment_milestone takes 369, ahead of the names that extend it, milestone_achieve,
      // milestone_history and milestone_pager (370 to 372). Each id is checked only against its
      // own tag, so adjacent names never mix.
      case 369: {
        if ("layout/fragment_milestone_0".equals(tag)) {
          return new FragmentMilestoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_milestone is invalid. Received: " + tag);
      }
      case 370: {
        if ("layout/fragment_milestone_achieve_0".equals(tag)) {
          return new FragmentMilestoneAchieveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_milestone_achieve is invalid. Received: " + tag);
      }
      case 371: {
        if ("layout/fragment_milestone_history_0".equals(tag)) {
          return new FragmentMilestoneHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_milestone_history is invalid. Received: " + tag);
      }
      case 372: {
        if ("layout/fragment_milestone_pager_0".equals(tag)) {
          return new FragmentMilestonePagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_milestone_pager is invalid. Received: " + tag);
      }
      case 373: {
        if ("layout/fragment_mini_plans_0".equals(tag)) {
          return new FragmentMiniPlansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mini_plans is invalid. Received: " + tag);
      }
      case 374: {
        if ("layout/fragment_new_account_0".equals(tag)) {
          return new FragmentNewAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_account is invalid. Received: " + tag);
      }
      case 375: {
        if ("layout/fragment_new_leads_details_0".equals(tag)) {
          return new FragmentNewLeadsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_leads_details is invalid. Received: " + tag);
      }
      case 376: {
        if ("layout/fragment_new_transfer_0".equals(tag)) {
          return new FragmentNewTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_transfer is invalid. Received: " + tag);
      }
      case 377: {
        if ("layout/fragment_nsdl_bank_list_dialog_0".equals(tag)) {
          return new FragmentNsdlBankListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nsdl_bank_list_dialog is invalid. Received: " + tag);
      }
      case 378: {
        if ("layout/fragment_offer_detail_0".equals(tag)) {
          return new FragmentOfferDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_detail is invalid. Received: " + tag);
      }
      case 379: {
        if ("layout/fragment_offer_notes_0".equals(tag)) {
          return new FragmentOfferNotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_notes is invalid. Received: " + tag);
      }
      case 380: {
        if ("layout/fragment_offer_scan_0".equals(tag)) {
          return new FragmentOfferScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_scan is invalid. Received: " + tag);
      }
      case 381: {
        if ("layout/fragment_other_0".equals(tag)) {
          return new FragmentOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_other is invalid. Received: " + tag);
      }
      case 382: {
        if ("layout/fragment_otherreview_0".equals(tag)) {
          return new FragmentOtherreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otherreview is invalid. Received: " + tag);
      }
      case 383: {
        if ("layout/fragment_pan_0".equals(tag)) {
          return new FragmentPanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pan is invalid. Received: " + tag);
      }
      case 384: {
        if ("layout/fragment_pan_details_0".equals(tag)) {
          return new FragmentPanDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pan_details is invalid. Received: " + tag);
      }
      case 385: {
        if ("layout/fragment_pan_validate_0".equals(tag)) {
          return new FragmentPanValidateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pan_validate is invalid. Received: " + tag);
      }
      case 386: {
        // The name "panautommanual" is kept as written. It differs from the "poa_automanual" tag
        // at 391 in both underscores and letters, so neither string can be derived from the other.
        if ("layout/fragment_panautommanual_0".equals(tag)) {
          return new FragmentPanautommanualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_panautommanual is invalid. Received: " + tag);
      }
      case 387: {
        if ("layout/fragment_panreview_0".equals(tag)) {
          return new FragmentPanreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_panreview is invalid. Received: " + tag);
      }
      case 388: {
        if ("layout/fragment_paoreview_0".equals(tag)) {
          return new FragmentPaoreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paoreview is invalid. Received: " + tag);
      }
      case 389: {
        if ("layout/fragment_pending_request_0".equals(tag)) {
          return new FragmentPendingRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pending_request is invalid. Received: " + tag);
      }
      case 390: {
        if ("layout/fragment_plan_attention_dialog_0".equals(tag)) {
          return new FragmentPlanAttentionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_attention_dialog is invalid. Received: " + tag);
      }
      case 391: {
        if ("layout/fragment_poa_automanual_0".equals(tag)) {
          return new FragmentPoaAutomanualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_poa_automanual is invalid. Received: " + tag);
      }
      case 392: {
        if ("layout/fragment_poa_manual_0".equals(tag)) {
          return new FragmentPoaManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_poa_manual is invalid. Received: " + tag);
      }
      case 393: {
        if ("layout/fragment_refund_mobile_0".equals(tag)) {
          return new FragmentRefundMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refund_mobile is invalid. Received: " + tag);
      }
      case 394: {
        if ("layout/fragment_renew_plan_list_dialog_0".equals(tag)) {
          return new FragmentRenewPlanListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_renew_plan_list_dialog is invalid. Received: " + tag);
      }
      case 395: {
        // The tag splits "SP" into "s_p". A tag written as "fragment_sp_status_dialog_0" would not
        // match and would throw.
        if ("layout/fragment_s_p_status_dialog_0".equals(tag)) {
          return new FragmentSPStatusDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_s_p_status_dialog is invalid. Received: " + tag);
      }
      case 396: {
        if ("layout/fragment_self_declaration_0".equals(tag)) {
          return new FragmentSelfDeclarationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_declaration is invalid. Received: " + tag);
      }
      case 397: {
        if ("layout/fragment_self_dreview_0".equals(tag)) {
          return new FragmentSelfDreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_dreview is invalid. Received: " + tag);
      }
      case 398: {
        if ("layout/fragment_send_request_in_fse_0".equals(tag)) {
          return new FragmentSendRequestInFseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_request_in_fse is invalid. Received: " + tag);
      }
      case 399: {
        // This is the longest tag in the range, and it must be matched in full. A view tagged with
        // only the "fragment_send_request_in" prefix fails here, just as it fails at 398.
        if ("layout/fragment_send_request_in_request_distributor_0".equals(tag)) {
          return new FragmentSendRequestInRequestDistributorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_request_in_request_distributor is invalid. Received: " + tag);
      }
      case 400: {
        // Case 400 is the top of this method's range. Any id above it falls through the switch to
        // the null return.
        if ("layout/fragment_sender_ledger_0".equals(tag)) {
          return new FragmentSenderLedgerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sender_ledger is invalid. Received: " + tag);
      }
    }
    // The method reaches this line only when internalId is outside 351 to 400, because every
    // matched case either returns or throws. Callers must treat null as "not handled in this
    // range" rather than as a failed binding.
    return null;
  }
}
