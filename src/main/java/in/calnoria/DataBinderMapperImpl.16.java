package in.calnoria;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.calnoria.databinding.ItemDiscoverEarningBindingImpl;
import in.calnoria.databinding.ItemEditCustomerAddtoolsBindingImpl;
import in.calnoria.databinding.ItemEmptyBindingImpl;
import in.calnoria.databinding.ItemFillFormBindingImpl;
import in.calnoria.databinding.ItemFillFormLiveBindingImpl;
import in.calnoria.databinding.ItemFilterStatusBindingImpl;
import in.calnoria.databinding.ItemGuidelineGstBindingImpl;
import in.calnoria.databinding.ItemHeaderCertificateBindingImpl;
import in.calnoria.databinding.ItemImageActionStoryBindingImpl;
import in.calnoria.databinding.ItemInactiveProductBindingImpl;
import in.calnoria.databinding.ItemInspirationStoryBindingImpl;
import in.calnoria.databinding.ItemLeadershipBoardBindingImpl;
import in.calnoria.databinding.ItemLeadershipBoardSmallBindingImpl;
import in.calnoria.databinding.ItemLeadershipChildBindingImpl;
import in.calnoria.databinding.ItemMainToolsBindingImpl;
import in.calnoria.databinding.ItemMiniStatmentBindingImpl;
import in.calnoria.databinding.ItemOfferCompletedBindingImpl;
import in.calnoria.databinding.ItemOfferExpiredBindingImpl;
import in.calnoria.databinding.ItemOfferInProgressBindingImpl;
import in.calnoria.databinding.ItemOfferUnlockBindingImpl;
import in.calnoria.databinding.ItemPollDayBindingImpl;
import in.calnoria.databinding.ItemRowTransDetailInFundRequestBindingImpl;
import in.calnoria.databinding.ItemSelectDeviceTypeBindingImpl;
import in.calnoria.databinding.ItemServiceHistoryItemBindingImpl;
import in.calnoria.databinding.ItemSlabHeaderBindingImpl;
import in.calnoria.databinding.ItemSmallAnniverseryBindingImpl;
import in.calnoria.databinding.ItemSmallBirthdayBindingImpl;
import in.calnoria.databinding.ItemSmallBusinessStoryBindingImpl;
import in.calnoria.databinding.ItemSmallImageActionStoryBindingImpl;
import in.calnoria.databinding.ItemSmallMilestoneCompleteBindingImpl;
import in.calnoria.databinding.ItemSmallThoughtOfTheBodyBindingImpl;
import in.calnoria.databinding.ItemStatusAxisBindingImpl;
import in.calnoria.databinding.ItemTableViewBindingImpl;
import in.calnoria.databinding.ItemTdsCertificateBindingImpl;
import in.calnoria.databinding.ItemTicketHistoryBindingImpl;
import in.calnoria.databinding.ItemTrainingCertificateDownloadBindingImpl;
import in.calnoria.databinding.ItemTrainingCertificatesBindingImpl;
import in.calnoria.databinding.ItemTransactionTimeBindingImpl;
import in.calnoria.databinding.ItemTrnsGridBindingImpl;
import in.calnoria.databinding.ItemVoiceLanguageBindingImpl;
import in.calnoria.databinding.ItemWalletHistoryBindingImpl;
import in.calnoria.databinding.LayoutAddCustomerBindingImpl;
import in.calnoria.databinding.LayoutBioBaseAuthBindingImpl;
import in.calnoria.databinding.LayoutBottomSheetGenerateTokenHelplineBindingImpl;
import in.calnoria.databinding.LayoutBtmDiscountCheckForMatmBindingImpl;
import in.calnoria.databinding.LayoutCommissionBindingImpl;
import in.calnoria.databinding.LayoutDoRekycBindingImpl;
import in.calnoria.databinding.LayoutGrahakIntroBindingImpl;
import in.calnoria.databinding.LayoutLinkedCustomerBindingImpl;
import in.calnoria.databinding.LayoutNewRmaNumberGeneratedBindingImpl;

/**
 * Mapper from internal layout ids to generated binding classes. Only the part for ids 451 to 500
 * is defined here, and each id creates exactly one binding type.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout ids 451 to 500 to their binding implementations, checking
  // each view tag before creating the binding.
  private final ViewDataBinding internalGetViewDataBinding9(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch has no default branch. An id outside 451 to 500 reaches the final return and
    // yields null instead of an exception, so callers must treat null as "not handled here". Every
    // case either returns or throws, so no case falls through into the next.
    switch(internalId) {
      // Across this range the ids follow the alphabetical order of the layout names, from
      // item_discover_earning at 451 to layout_new_rma_number_generated at 500. Keep that pairing
      // in mind when reading or editing entries: the id, the tag string, the binding class and the
      // error message in each case must all name the same layout.
      case 451: {
        // The literal is the receiver of equals, so a null tag does not cause a
        // NullPointerException. It fails the test and reaches the throw below, whose message then
        // ends in "Received: null". The match is exact and case-sensitive, including the "layout/"
        // prefix and the "_0" suffix. A tag with a different suffix, or from another layout
        // folder, is rejected even if the layout name is the same.
        if ("layout/item_discover_earning_0".equals(tag)) {
          // The binding is built directly on the view that was passed in. No inflation happens
          // here, so the view must already be the root of the layout that matches this tag.
          return new ItemDiscoverEarningBindingImpl(component, view);
        }
        // A known id with the wrong tag is treated as a hard error, not as "unknown". This differs
        // from an unknown id, which returns null. The message includes the received tag so the
        // mismatch can be seen in the stack trace.
        throw new IllegalArgumentException("The tag for item_discover_earning is invalid. Received: " + tag);
      }
      case 452: {
        if ("layout/item_edit_customer_addtools_0".equals(tag)) {
          return new ItemEditCustomerAddtoolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_customer_addtools is invalid. Received: " + tag);
      }
      case 453: {
        // Even this layout, whose name suggests no content, goes through the same tag check and
        // gets its own binding class. A view without the expected tag throws here just like the
        // others.
        if ("layout/item_empty_0".equals(tag)) {
          return new ItemEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
      }
      case 454: {
        if ("layout/item_fill_form_0".equals(tag)) {
          return new ItemFillFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fill_form is invalid. Received: " + tag);
      }
      case 455: {
        if ("layout/item_fill_form_live_0".equals(tag)) {
          return new ItemFillFormLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fill_form_live is invalid. Received: " + tag);
      }
      case 456: {
        if ("layout/item_filter_status_0".equals(tag)) {
          return new ItemFilterStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_status is invalid. Received: " + tag);
      }
      case 457: {
        if ("layout/item_guideline_gst_0".equals(tag)) {
          return new ItemGuidelineGstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_guideline_gst is invalid. Received: " + tag);
      }
      case 458: {
        if ("layout/item_header_certificate_0".equals(tag)) {
          return new ItemHeaderCertificateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_certificate is invalid. Received: " + tag);
      }
      case 459: {
        if ("layout/item_image_action_story_0".equals(tag)) {
          return new ItemImageActionStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image_action_story is invalid. Received: " + tag);
      }
      case 460: {
        if ("layout/item_inactive_product_0".equals(tag)) {
          return new ItemInactiveProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inactive_product is invalid. Received: " + tag);
      }
      case 461: {
        if ("layout/item_inspiration_story_0".equals(tag)) {
          return new ItemInspirationStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inspiration_story is invalid. Received: " + tag);
      }
      case 462: {
        if ("layout/item_leadership_board_0".equals(tag)) {
          return new ItemLeadershipBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_leadership_board is invalid. Received: " + tag);
      }
      case 463: {
        if ("layout/item_leadership_board_small_0".equals(tag)) {
          return new ItemLeadershipBoardSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_leadership_board_small is invalid. Received: " + tag);
      }
      case 464: {
        if ("layout/item_leadership_child_0".equals(tag)) {
          return new ItemLeadershipChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_leadership_child is invalid. Received: " + tag);
      }
      case 465: {
        if ("layout/item_main_tools_0".equals(tag)) {
          return new ItemMainToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_tools is invalid. Received: " + tag);
      }
      case 466: {
        // The tag string, binding class name and message all use the same spelling,
        // "mini_statment". Changing the spelling in only one of them would make every view of this
        // layout fail the check or fail to compile.
        if ("layout/item_mini_statment_0".equals(tag)) {
          return new ItemMiniStatmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mini_statment is invalid. Received: " + tag);
      }
      case 467: {
        if ("layout/item_offer_completed_0".equals(tag)) {
          return new ItemOfferCompletedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_offer_completed is invalid. Received: " + tag);
      }
      case 468: {
        if ("layout/item_offer_expired_0".equals(tag)) {
          return new ItemOfferExpiredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_offer_expired is invalid. Received: " + tag);
      }
      case 469: {
        if ("layout/item_offer_in_progress_0".equals(tag)) {
          return new ItemOfferInProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_offer_in_progress is invalid. Received: " + tag);
      }
      case 470: {
        if ("layout/item_offer_unlock_0".equals(tag)) {
          return new ItemOfferUnlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_offer_unlock is invalid. Received: " + tag);
      }
      case 471: {
        if ("layout/item_poll_day_0".equals(tag)) {
          return new ItemPollDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_poll_day is invalid. Received: " + tag);
      }
      case 472: {
        if ("layout/item_row_trans_detail_in_fund_request_0".equals(tag)) {
          return new ItemRowTransDetailInFundRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_row_trans_detail_in_fund_request is invalid. Received: " + tag);
      }
      case 473: {
        if ("layout/item_select_device_type_0".equals(tag)) {
          return new ItemSelectDeviceTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_device_type is invalid. Received: " + tag);
      }
      case 474: {
        if ("layout/item_service_history_item_0".equals(tag)) {
          return new ItemServiceHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_history_item is invalid. Received: " + tag);
      }
      case 475: {
        if ("layout/item_slab_header_0".equals(tag)) {
          return new ItemSlabHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_slab_header is invalid. Received: " + tag);
      }
      case 476: {
        // The spelling "anniversery" is shared by the tag, the binding class and the message. All
        // three have to stay the same or the tag check fails.
        if ("layout/item_small_anniversery_0".equals(tag)) {
          return new ItemSmallAnniverseryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_small_anniversery is invalid. Received: " + tag);
      }
      case 477: {
        if ("layout/item_small_birthday_0".equals(tag)) {
          return new ItemSmallBirthdayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_small_birthday is invalid. Received: " + tag);
      }
      case 478: {
        if ("layout/item_small_business_story_0".equals(tag)) {
          return new ItemSmallBusinessStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_small_business_story is invalid. Received: " + tag);
      }
      case 479: {
        if ("layout/item_small_image_action_story_0".equals(tag)) {
          return new ItemSmallImageActionStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_small_image_action_story is invalid. Received: " + tag);
      }
      case 480: {
        if ("layout/item_small_milestone_complete_0".equals(tag)) {
          return new ItemSmallMilestoneCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_small_milestone_complete is invalid. Received: " + tag);
      }
      case 481: {
        if ("layout/item_small_thought_of_the_body_0".equals(tag)) {
          return new ItemSmallThoughtOfTheBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_small_thought_of_the_body is invalid. Received: " + tag);
      }
      case 482: {
        if ("layout/item_status_axis_0".equals(tag)) {
          return new ItemStatusAxisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_status_axis is invalid. Received: " + tag);
      }
      case 483: {
        if ("layout/item_table_view_0".equals(tag)) {
          return new ItemTableViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_table_view is invalid. Received: " + tag);
      }
      case 484: {
        if ("layout/item_tds_certificate_0".equals(tag)) {
          return new ItemTdsCertificateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tds_certificate is invalid. Received: " + tag);
      }
      case 485: {
        if ("layout/item_ticket_history_0".equals(tag)) {
          return new ItemTicketHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_history is invalid. Received: " + tag);
      }
      case 486: {
        if ("layout/item_training_certificate_download_0".equals(tag)) {
          return new ItemTrainingCertificateDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_certificate_download is invalid. Received: " + tag);
      }
      case 487: {
        if ("layout/item_training_certificates_0".equals(tag)) {
          return new ItemTrainingCertificatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_certificates is invalid. Received: " + tag);
      }
      case 488: {
        if ("layout/item_transaction_time_0".equals(tag)) {
          return new ItemTransactionTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_time is invalid. Received: " + tag);
      }
      case 489: {
        if ("layout/item_trns_grid_0".equals(tag)) {
          return new ItemTrnsGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trns_grid is invalid. Received: " + tag);
      }
      case 490: {
        if ("layout/item_voice_language_0".equals(tag)) {
          return new ItemVoiceLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voice_language is invalid. Received: " + tag);
      }
      case 491: {
        if ("layout/item_wallet_history_0".equals(tag)) {
          return new ItemWalletHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wallet_history is invalid. Received: " + tag);
      }
      case 492: {
        // From 492 onward the layout names start with "layout_" instead of "item_". The tag still
        // takes the form "layout/" followed by the layout name, so here the tag begins with
        // "layout/layout_".
        if ("layout/layout_add_customer_0".equals(tag)) {
          return new LayoutAddCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_customer is invalid. Received: " + tag);
      }
      case 493: {
        if ("layout/layout_bio_base_auth_0".equals(tag)) {
          return new LayoutBioBaseAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bio_base_auth is invalid. Received: " + tag);
      }
      case 494: {
        // This is the longest tag in the range. A typo anywhere in this literal only shows up at
        // run time, as an IllegalArgumentException for this id.
        if ("layout/layout_bottom_sheet_generate_token_helpline_0".equals(tag)) {
          return new LayoutBottomSheetGenerateTokenHelplineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_sheet_generate_token_helpline is invalid. Received: " + tag);
      }
      case 495: {
        if ("layout/layout_btm_discount_check_for_matm_0".equals(tag)) {
          return new LayoutBtmDiscountCheckForMatmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_btm_discount_check_for_matm is invalid. Received: " + tag);
      }
      case 496: {
        if ("layout/layout_commission_0".equals(tag)) {
          return new LayoutCommissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_commission is invalid. Received: " + tag);
      }
      case 497: {
        if ("layout/layout_do_rekyc_0".equals(tag)) {
          return new LayoutDoRekycBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_do_rekyc is invalid. Received: " + tag);
      }
      case 498: {
        if ("layout/layout_grahak_intro_0".equals(tag)) {
          return new LayoutGrahakIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_grahak_intro is invalid. Received: " + tag);
      }
      case 499: {
        if ("layout/layout_linked_customer_0".equals(tag)) {
          return new LayoutLinkedCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_linked_customer is invalid. Received: " + tag);
      }
      case 500: {
        // Last id handled by this method. Any id above 500 falls out of the switch and returns
        // null below.
        if ("layout/layout_new_rma_number_generated_0".equals(tag)) {
          return new LayoutNewRmaNumberGeneratedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_rma_number_generated is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case, meaning it is outside 451 to 500. A tag
    // mismatch on a known id never gets here because that case throws first.
    return null;
  }

}
