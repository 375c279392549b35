package in.calnoria;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.calnoria.databinding.PlanUpcomingchargesItemBindingImpl;
import in.calnoria.databinding.PlansFeaturedContentBindingImpl;
import in.calnoria.databinding.PlansFeaturedHeaderBindingImpl;
import in.calnoria.databinding.PlansFeaturedItemContentBindingImpl;
import in.calnoria.databinding.PlansFeaturedItemHeaderBindingImpl;
import in.calnoria.databinding.PlansListDetailsItemBindingImpl;
import in.calnoria.databinding.PlansListItemBindingImpl;
import in.calnoria.databinding.PlansTimelineLayoutBindingImpl;
import in.calnoria.databinding.PoalistFragmentBindingImpl;
import in.calnoria.databinding.ProductListItemBindingImpl;
import in.calnoria.databinding.RankListItemBindingImpl;
import in.calnoria.databinding.RblEkycAdhaarScanBindingImpl;
import in.calnoria.databinding.RblEkycBiometricBindingImpl;
import in.calnoria.databinding.RblEkycIntroscreenBindingImpl;
import in.calnoria.databinding.RecyclerEmptyViewBindingImpl;
import in.calnoria.databinding.RekycStatusViewBindingImpl;
import in.calnoria.databinding.RelatedTdsActivityBindingImpl;
import in.calnoria.databinding.RepairAddressActivityBindingImpl;
import in.calnoria.databinding.RepairCreateLayoutBindingImpl;
import in.calnoria.databinding.RkbSenderEkycActivityBindingImpl;
import in.calnoria.databinding.RoundedChartBindingImpl;
import in.calnoria.databinding.RoundedChartWeeklyBindingImpl;
import in.calnoria.databinding.RowAfdFilterBindingImpl;
import in.calnoria.databinding.RowItemAfdNewLeadsBindingImpl;
import in.calnoria.databinding.RowItemAfdNewLeadsDetailsBindingImpl;
import in.calnoria.databinding.RowItemAfdSubmitforapprovalBindingImpl;
import in.calnoria.databinding.RowItemAxisSmsReasonCodesBindingImpl;
import in.calnoria.databinding.RowItemAxisSmsServiceTileBindingImpl;
import in.calnoria.databinding.RowItemBankDetailInBeneSenderDashboardBindingImpl;
import in.calnoria.databinding.RowItemBankOutageBindingImpl;
import in.calnoria.databinding.RowItemBankOutageDmt2DashboardBindingImpl;
import in.calnoria.databinding.RowItemBankSelectionBindingImpl;
import in.calnoria.databinding.RowItemCompWiseChargesBindingImpl;
import in.calnoria.databinding.RowItemDmtBankItemBindingImpl;
import in.calnoria.databinding.RowItemDmtNotificationBindingImpl;
import in.calnoria.databinding.RowItemDynamicDashboardTileBindingImpl;
import in.calnoria.databinding.RowItemDynamicDashboradParentViewBindingImpl;
import in.calnoria.databinding.RowItemHomeStripeBindingImpl;
import in.calnoria.databinding.RowItemInventaProductPlansBindingImpl;
import in.calnoria.databinding.RowItemNbNewRegisterBanksBindingImpl;
import in.calnoria.databinding.RowItemPayuLiveBanksBindingImpl;
import in.calnoria.databinding.RowItemPendingRequestsBindingImpl;
import in.calnoria.databinding.RowItemSenderLedgerBindingImpl;
import in.calnoria.databinding.RowItemSettlementBindingImpl;
import in.calnoria.databinding.RowItemShopTypeSelectionBindingImpl;
import in.calnoria.databinding.SeekMilstoneBindingImpl;
import in.calnoria.databinding.SenderItemBindingImpl;
import in.calnoria.databinding.ServiceFeatureListItemBindingImpl;
import in.calnoria.databinding.ServicePlansListItemBindingImpl;
import in.calnoria.databinding.SetRupayCardPinStepsBindingImpl;

/**
 * Part of the Android data binding lookup that turns a layout id and a view's root tag into its
 * generated binding class. Each arm pairs one id with exactly one tag string and one binding type,
 * so renaming a layout file changes both the tag and the class and both must change together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Handles only internal ids 551 through 600; any other id falls out of the switch and yields
   * null, so a caller can try the next range or treat the id as unknown. A matching id with a
   * wrong or null tag never yields null; it throws instead.
   */
  private final ViewDataBinding internalGetViewDataBinding11(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The ids here run in the same alphabetical order as the layout names, from
    // plan_upcomingcharges_item at 551 to set_rupay_card_pin_steps at 600. Inserting a layout
    // shifts every later id, so the ids and the tags must be kept in step.
    switch(internalId) {
      case 551: {
        // The tag is the layout path plus a "_0" suffix for the root view. A view inflated from a
        // different layout, or carrying no tag at all, fails this test even though its id matched.
        // Calling equals on the literal keeps a null tag from throwing a NullPointerException
        // here.
        if ("layout/plan_upcomingcharges_item_0".equals(tag)) {
          return new PlanUpcomingchargesItemBindingImpl(component, view);
        }
        // A mismatch throws rather than returning null, so a view paired with the wrong layout id
        // fails at once and the message shows the tag that was actually received.
        throw new IllegalArgumentException("The tag for plan_upcomingcharges_item is invalid. Received: " + tag);
      }
      case 552: {
        if ("layout/plans_featured_content_0".equals(tag)) {
          return new PlansFeaturedContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plans_featured_content is invalid. Received: " + tag);
      }
      case 553: {
        if ("layout/plans_featured_header_0".equals(tag)) {
          return new PlansFeaturedHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plans_featured_header is invalid. Received: " + tag);
      }
      case 554: {
        if ("layout/plans_featured_item_content_0".equals(tag)) {
          return new PlansFeaturedItemContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plans_featured_item_content is invalid. Received: " + tag);
      }
      case 555: {
        if ("layout/plans_featured_item_header_0".equals(tag)) {
          return new PlansFeaturedItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plans_featured_item_header is invalid. Received: " + tag);
      }
      case 556: {
        if ("layout/plans_list_details_item_0".equals(tag)) {
          return new PlansListDetailsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plans_list_details_item is invalid. Received: " + tag);
      }
      case 557: {
        if ("layout/plans_list_item_0".equals(tag)) {
          return new PlansListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plans_list_item is invalid. Received: " + tag);
      }
      case 558: {
        if ("layout/plans_timeline_layout_0".equals(tag)) {
          return new PlansTimelineLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plans_timeline_layout is invalid. Received: " + tag);
      }
      case 559: {
        if ("layout/poalist_fragment_0".equals(tag)) {
          return new PoalistFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for poalist_fragment is invalid. Received: " + tag);
      }
      case 560: {
        if ("layout/product_list_item_0".equals(tag)) {
          return new ProductListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_list_item is invalid. Received: " + tag);
      }
      case 561: {
        if ("layout/rank_list_item_0".equals(tag)) {
          return new RankListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rank_list_item is invalid. Received: " + tag);
      }
      case 562: {
        if ("layout/rbl_ekyc_adhaar_scan_0".equals(tag)) {
          return new RblEkycAdhaarScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rbl_ekyc_adhaar_scan is invalid. Received: " + tag);
      }
      case 563: {
        if ("layout/rbl_ekyc_biometric_0".equals(tag)) {
          return new RblEkycBiometricBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rbl_ekyc_biometric is invalid. Received: " + tag);
      }
      case 564: {
        if ("layout/rbl_ekyc_introscreen_0".equals(tag)) {
          return new RblEkycIntroscreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rbl_ekyc_introscreen is invalid. Received: " + tag);
      }
      case 565: {
        if ("layout/recycler_empty_view_0".equals(tag)) {
          return new RecyclerEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_empty_view is invalid. Received: " + tag);
      }
      case 566: {
        if ("layout/rekyc_status_view_0".equals(tag)) {
          return new RekycStatusViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rekyc_status_view is invalid. Received: " + tag);
      }
      case 567: {
        if ("layout/related_tds_activity_0".equals(tag)) {
          return new RelatedTdsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for related_tds_activity is invalid. Received: " + tag);
      }
      case 568: {
        if ("layout/repair_address_activity_0".equals(tag)) {
          return new RepairAddressActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for repair_address_activity is invalid. Received: " + tag);
      }
      case 569: {
        if ("layout/repair_create_layout_0".equals(tag)) {
          return new RepairCreateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for repair_create_layout is invalid. Received: " + tag);
      }
      case 570: {
        if ("layout/rkb_sender_ekyc_activity_0".equals(tag)) {
          return new RkbSenderEkycActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rkb_sender_ekyc_activity is invalid. Received: " + tag);
      }
      case 571: {
        if ("layout/rounded_chart_0".equals(tag)) {
          return new RoundedChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rounded_chart is invalid. Received: " + tag);
      }
      case 572: {
        if ("layout/rounded_chart_weekly_0".equals(tag)) {
          return new RoundedChartWeeklyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rounded_chart_weekly is invalid. Received: " + tag);
      }
      case 573: {
        if ("layout/row_afd_filter_0".equals(tag)) {
          return new RowAfdFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_afd_filter is invalid. Received: " + tag);
      }
      case 574: {
        if ("layout/row_item_afd_new_leads_0".equals(tag)) {
          return new RowItemAfdNewLeadsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_afd_new_leads is invalid. Received: " + tag);
      }
      case 575: {
        if ("layout/row_item_afd_new_leads_details_0".equals(tag)) {
          return new RowItemAfdNewLeadsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_afd_new_leads_details is invalid. Received: " + tag);
      }
      case 576: {
        if ("layout/row_item_afd_submitforapproval_0".equals(tag)) {
          return new RowItemAfdSubmitforapprovalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_afd_submitforapproval is invalid. Received: " + tag);
      }
      case 577: {
        if ("layout/row_item_axis_sms_reason_codes_0".equals(tag)) {
          return new RowItemAxisSmsReasonCodesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_axis_sms_reason_codes is invalid. Received: " + tag);
      }
      case 578: {
        if ("layout/row_item_axis_sms_service_tile_0".equals(tag)) {
          return new RowItemAxisSmsServiceTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_axis_sms_service_tile is invalid. Received: " + tag);
      }
      case 579: {
        if ("layout/row_item_bank_detail_in_bene_sender_dashboard_0".equals(tag)) {
          return new RowItemBankDetailInBeneSenderDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_bank_detail_in_bene_sender_dashboard is invalid. Received: " + tag);
      }
      case 580: {
        if ("layout/row_item_bank_outage_0".equals(tag)) {
          return new RowItemBankOutageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_bank_outage is invalid. Received: " + tag);
      }
      case 581: {
        if ("layout/row_item_bank_outage_dmt2_dashboard_0".equals(tag)) {
          return new RowItemBankOutageDmt2DashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_bank_outage_dmt2_dashboard is invalid. Received: " + tag);
      }
      case 582: {
        // This tag has a double underscore because the layout name itself ends in an underscore
        // (row_item_bank_selection_) before the "_0" suffix is added. Dropping one underscore
        // would make every lookup for this layout throw.
        if ("layout/row_item_bank_selection__0".equals(tag)) {
          return new RowItemBankSelectionBindingImpl(component, view);
        }
        // The message keeps the trailing underscore so it reports the layout name exactly as the
        // tag spells it.
        throw new IllegalArgumentException("The tag for row_item_bank_selection_ is invalid. Received: " + tag);
      }
      case 583: {
        if ("layout/row_item_comp_wise_charges_0".equals(tag)) {
          return new RowItemCompWiseChargesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_comp_wise_charges is invalid. Received: " + tag);
      }
      case 584: {
        if ("layout/row_item_dmt_bank_item_0".equals(tag)) {
          return new RowItemDmtBankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_dmt_bank_item is invalid. Received: " + tag);
      }
      case 585: {
        if ("layout/row_item_dmt_notification_0".equals(tag)) {
          return new RowItemDmtNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_dmt_notification is invalid. Received: " + tag);
      }
      case 586: {
        if ("layout/row_item_dynamic_dashboard_tile_0".equals(tag)) {
          return new RowItemDynamicDashboardTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_dynamic_dashboard_tile is invalid. Received: " + tag);
      }
      case 587: {
        // The literal spells "dashborad" exactly as the layout file is named. Correcting the
        // spelling here alone would break the match with the tag the layout carries.
        if ("layout/row_item_dynamic_dashborad_parent_view_0".equals(tag)) {
          return new RowItemDynamicDashboradParentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_dynamic_dashborad_parent_view is invalid. Received: " + tag);
      }
      case 588: {
        if ("layout/row_item_home_stripe_0".equals(tag)) {
          return new RowItemHomeStripeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_home_stripe is invalid. Received: " + tag);
      }
      case 589: {
        if ("layout/row_item_inventa_product_plans_0".equals(tag)) {
          return new RowItemInventaProductPlansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_inventa_product_plans is invalid. Received: " + tag);
      }
      case 590: {
        if ("layout/row_item_nb_new_register_banks_0".equals(tag)) {
          return new RowItemNbNewRegisterBanksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_nb_new_register_banks is invalid. Received: " + tag);
      }
      case 591: {
        if ("layout/row_item_payu_live_banks_0".equals(tag)) {
          return new RowItemPayuLiveBanksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_payu_live_banks is invalid. Received: " + tag);
      }
      case 592: {
        if ("layout/row_item_pending_requests_0".equals(tag)) {
          return new RowItemPendingRequestsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_pending_requests is invalid. Received: " + tag);
      }
      case 593: {
        if ("layout/row_item_sender_ledger_0".equals(tag)) {
          return new RowItemSenderLedgerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_sender_ledger is invalid. Received: " + tag);
      }
      case 594: {
        if ("layout/row_item_settlement_0".equals(tag)) {
          return new RowItemSettlementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_settlement is invalid. Received: " + tag);
      }
      case 595: {
        if ("layout/row_item_shop_type_selection_0".equals(tag)) {
          return new RowItemShopTypeSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_shop_type_selection is invalid. Received: " + tag);
      }
      case 596: {
        if ("layout/seek_milstone_0".equals(tag)) {
          return new SeekMilstoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seek_milstone is invalid. Received: " + tag);
      }
      case 597: {
        if ("layout/sender_item_0".equals(tag)) {
          return new SenderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sender_item is invalid. Received: " + tag);
      }
      case 598: {
        if ("layout/service_feature_list_item_0".equals(tag)) {
          return new ServiceFeatureListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_feature_list_item is invalid. Received: " + tag);
      }
      case 599: {
        if ("layout/service_plans_list_item_0".equals(tag)) {
          return new ServicePlansListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_plans_list_item is invalid. Received: " + tag);
      }
      case 600: {
        if ("layout/set_rupay_card_pin_steps_0".equals(tag)) {
          return new SetRupayCardPinStepsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_rupay_card_pin_steps is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId lies outside 551 to 600, since every case inside that range
    // either returns a binding or throws. Null here means this range does not cover the id, not
    // that a binding failed to be built.
    return null;
  }

}
