package in.calnoria;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.calnoria.databinding.SettlementHistoryDetailsBindingImpl;
import in.calnoria.databinding.SettlementSmaActivityBindingImpl;
import in.calnoria.databinding.SettlementSmaItemBindingImpl;
import in.calnoria.databinding.SettlementSmaItemDistributorBindingImpl;
import in.calnoria.databinding.SingleTextviewItemsBindingImpl;
import in.calnoria.databinding.SpecialPlansItemBindingImpl;
import in.calnoria.databinding.SpiceFamilyContactItemBindingImpl;
import in.calnoria.databinding.SpicePayProductItemBindingImpl;
import in.calnoria.databinding.QuadalinAgentDetailItemBindingImpl;
import in.calnoria.databinding.SpicepayqrProductSelectionActivityBindingImpl;
import in.calnoria.databinding.SpicepayqrcodeScanActivityBindingImpl;
import in.calnoria.databinding.Spp3PlanConfirmSheetBindingImpl;
import in.calnoria.databinding.StoryActivityBindingImpl;
import in.calnoria.databinding.SuperwalletotpActivityBindingImpl;
import in.calnoria.databinding.TempDownBindingImpl;
import in.calnoria.databinding.ToolbarAxisBankAccountBindingImpl;
import in.calnoria.databinding.ToolbarBindingImpl;
import in.calnoria.databinding.ToolbarBlackBgBindingImpl;
import in.calnoria.databinding.ToolbarDepositBindingImpl;
import in.calnoria.databinding.ToolbarSpiceAxisBindingImpl;
import in.calnoria.databinding.ToolbarWhiteBindingImpl;
import in.calnoria.databinding.TransLegDmtItemBindingImpl;
import in.calnoria.databinding.TransLegItemBindingImpl;
import in.calnoria.databinding.TransactionHistoryDetailsBindingImpl;
import in.calnoria.databinding.UpiCashWithdrawalBindingImpl;
import in.calnoria.databinding.UpiCashwithrawalActivityBindingImpl;
import in.calnoria.databinding.UpiCwScanQrBindingImpl;
import in.calnoria.databinding.UpiPosActivityBindingImpl;
import in.calnoria.databinding.VbdTransactionActivityBindingImpl;
import in.calnoria.databinding.VideoStatusViewBindingImpl;
import in.calnoria.databinding.ViewBottomSheetBindingImpl;
import in.calnoria.databinding.VipBenefitsDescriptionItemBindingImpl;
import in.calnoria.databinding.VipBenefitsListLeftItemsBindingImpl;
import in.calnoria.databinding.VipBenefitsListRightItemsBindingImpl;
import in.calnoria.databinding.VipBenefitsReceivedItemsLayoutBindingImpl;
import in.calnoria.databinding.VipEligibilityCriteriaItemsBindingImpl;
import in.calnoria.databinding.VipEligibilityCriteriaPrizeItemsBindingImpl;
import in.calnoria.databinding.VipKnowMoreComissionItemBindingImpl;
import in.calnoria.databinding.VipMembershipPlanItemBindingImpl;
import in.calnoria.databinding.VipMilestoneLayoutBindingImpl;
import in.calnoria.databinding.VipMilestoneLuckyDrawLayoutBindingImpl;
import in.calnoria.databinding.VipPaymentModeItemsBindingImpl;
import in.calnoria.databinding.VipPlanFeatureHeadingItemBindingImpl;
import in.calnoria.databinding.VipPlanFeatureValueItemBindingImpl;
import in.calnoria.databinding.VipSpecialPrivilegesLayoutBindingImpl;
import in.calnoria.databinding.VipSppFeatureItemViewBindingImpl;
import in.calnoria.databinding.VipSppFeatureValueLayoutBindingImpl;
import in.calnoria.databinding.ViptoolbarBindingImpl;
import in.calnoria.databinding.VoiceReceiptSettingsBindingImpl;
import in.calnoria.databinding.WalletGridItemBindingImpl;

/**
 * Mapper from numeric layout ids to generated binding classes. This part handles only ids 601 to
 * 650; ids outside that range fall through to the final null return.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout ids 601 to 650 to their generated binding classes,
   * checking each view's tag against the expected layout tag.
   */
  private final ViewDataBinding internalGetViewDataBinding12(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case either returns a new binding or throws, so no case falls through into the next
    // one. An id only reaches the null return when no case matches.
    switch (internalId) {
      // Ids rise in alphabetical order of layout name, from settlement_history_details at 601 to
      // wallet_grid_item at 650. Each id must stay paired with exactly one tag string and one
      // binding class. If an id is moved to another layout, the tag check under it will throw for
      // every view of the layout it used to serve.
      case  601: {
        // The literal is the receiver of equals, so a null tag never causes a
        // NullPointerException. It simply fails the comparison and reaches the throw below, where
        // the message reads "Received: null". Every case in this switch checks its tag this way.
        if ("layout/settlement_history_details_0".equals(tag)) {
          // A new binding object is built on every successful call; nothing here caches or reuses
          // bindings. The component and view are passed straight through to the generated class.
          return new SettlementHistoryDetailsBindingImpl(component, view);
        }
        // The message gives both the expected layout name and the tag actually received. This
        // makes it possible to tell a view tagged with another layout's name from a view with no
        // tag at all.
        throw new IllegalArgumentException("The tag for settlement_history_details is invalid. Received: " + tag);
      }
      case  602: {
        // Only the "_0" form of the tag is accepted. A view of this same layout whose tag ends in
        // any other suffix is still refused with IllegalArgumentException.
        if ("layout/settlement_sma_activity_0".equals(tag)) {
          return new SettlementSmaActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settlement_sma_activity is invalid. Received: " + tag);
      }
      case  603: {
        if ("layout/settlement_sma_item_0".equals(tag)) {
          return new SettlementSmaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settlement_sma_item is invalid. Received: " + tag);
      }
      case  604: {
        if ("layout/settlement_sma_item_distributor_0".equals(tag)) {
          return new SettlementSmaItemDistributorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settlement_sma_item_distributor is invalid. Received: " + tag);
      }
      case  605: {
        if ("layout/single_textview_items_0".equals(tag)) {
          return new SingleTextviewItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for single_textview_items is invalid. Received: " + tag);
      }
      case  606: {
        if ("layout/special_plans_item_0".equals(tag)) {
          return new SpecialPlansItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for special_plans_item is invalid. Received: " + tag);
      }
      case  607: {
        if ("layout/spice_family_contact_item_0".equals(tag)) {
          return new SpiceFamilyContactItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spice_family_contact_item is invalid. Received: " + tag);
      }
      case  608: {
        if ("layout/spice_pay_product_item_0".equals(tag)) {
          return new SpicePayProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spice_pay_product_item is invalid. Received: " + tag);
      }
      case  609: {
        if ("layout/quadalin_agent_detail_item_0".equals(tag)) {
          return new QuadalinAgentDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quadalin_agent_detail_item is invalid. Received: " + tag);
      }
      case  610: {
        if ("layout/spicepayqr_product_selection_activity_0".equals(tag)) {
          return new SpicepayqrProductSelectionActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spicepayqr_product_selection_activity is invalid. Received: " + tag);
      }
      case  611: {
        if ("layout/spicepayqrcode_scan_activity_0".equals(tag)) {
          return new SpicepayqrcodeScanActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spicepayqrcode_scan_activity is invalid. Received: " + tag);
      }
      case  612: {
        if ("layout/spp3_plan_confirm_sheet_0".equals(tag)) {
          return new Spp3PlanConfirmSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spp3_plan_confirm_sheet is invalid. Received: " + tag);
      }
      case  613: {
        if ("layout/story_activity_0".equals(tag)) {
          return new StoryActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for story_activity is invalid. Received: " + tag);
      }
      case  614: {
        if ("layout/superwalletotp_activity_0".equals(tag)) {
          return new SuperwalletotpActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for superwalletotp_activity is invalid. Received: " + tag);
      }
      case  615: {
        if ("layout/temp_down_0".equals(tag)) {
          return new TempDownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for temp_down is invalid. Received: " + tag);
      }
      case  616: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  617: {
        if ("layout/toolbar_axis_bank_account_0".equals(tag)) {
          return new ToolbarAxisBankAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_axis_bank_account is invalid. Received: " + tag);
      }
      case  618: {
        if ("layout/toolbar_black_bg_0".equals(tag)) {
          return new ToolbarBlackBgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_black_bg is invalid. Received: " + tag);
      }
      case  619: {
        if ("layout/toolbar_deposit_0".equals(tag)) {
          return new ToolbarDepositBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_deposit is invalid. Received: " + tag);
      }
      case  620: {
        if ("layout/toolbar_spice_axis_0".equals(tag)) {
          return new ToolbarSpiceAxisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_spice_axis is invalid. Received: " + tag);
      }
      case  621: {
        if ("layout/toolbar_white_0".equals(tag)) {
          return new ToolbarWhiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_white is invalid. Received: " + tag);
      }
      case  622: {
        if ("layout/trans_leg_dmt_item_0".equals(tag)) {
          return new TransLegDmtItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trans_leg_dmt_item is invalid. Received: " + tag);
      }
      case  623: {
        if ("layout/trans_leg_item_0".equals(tag)) {
          return new TransLegItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trans_leg_item is invalid. Received: " + tag);
      }
      case  624: {
        if ("layout/transaction_history_details_0".equals(tag)) {
          return new TransactionHistoryDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transaction_history_details is invalid. Received: " + tag);
      }
      case  625: {
        if ("layout/upi_cash_withdrawal_0".equals(tag)) {
          return new UpiCashWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upi_cash_withdrawal is invalid. Received: " + tag);
      }
      case  626: {
        if ("layout/upi_cashwithrawal_activity_0".equals(tag)) {
          return new UpiCashwithrawalActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upi_cashwithrawal_activity is invalid. Received: " + tag);
      }
      case  627: {
        if ("layout/upi_cw_scan_qr_0".equals(tag)) {
          return new UpiCwScanQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upi_cw_scan_qr is invalid. Received: " + tag);
      }
      case  628: {
        if ("layout/upi_pos_activity_0".equals(tag)) {
          return new UpiPosActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upi_pos_activity is invalid. Received: " + tag);
      }
      case  629: {
        if ("layout/vbd_transaction_activity_0".equals(tag)) {
          return new VbdTransactionActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbd_transaction_activity is invalid. Received: " + tag);
      }
      case  630: {
        if ("layout/video_status_view_0".equals(tag)) {
          return new VideoStatusViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_status_view is invalid. Received: " + tag);
      }
      case  631: {
        if ("layout/view_bottom_sheet_0".equals(tag)) {
          return new ViewBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_sheet is invalid. Received: " + tag);
      }
      case  632: {
        if ("layout/vip_benefits_description_item_0".equals(tag)) {
          return new VipBenefitsDescriptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_benefits_description_item is invalid. Received: " + tag);
      }
      case  633: {
        if ("layout/vip_benefits_list_left_items_0".equals(tag)) {
          return new VipBenefitsListLeftItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_benefits_list_left_items is invalid. Received: " + tag);
      }
      case  634: {
        if ("layout/vip_benefits_list_right_items_0".equals(tag)) {
          return new VipBenefitsListRightItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_benefits_list_right_items is invalid. Received: " + tag);
      }
      case  635: {
        if ("layout/vip_benefits_received_items_layout_0".equals(tag)) {
          return new VipBenefitsReceivedItemsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_benefits_received_items_layout is invalid. Received: " + tag);
      }
      case  636: {
        if ("layout/vip_eligibility_criteria_items_0".equals(tag)) {
          return new VipEligibilityCriteriaItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_eligibility_criteria_items is invalid. Received: " + tag);
      }
      case  637: {
        if ("layout/vip_eligibility_criteria_prize_items_0".equals(tag)) {
          return new VipEligibilityCriteriaPrizeItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_eligibility_criteria_prize_items is invalid. Received: " + tag);
      }
      case  638: {
        if ("layout/vip_know_more_comission_item_0".equals(tag)) {
          return new VipKnowMoreComissionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_know_more_comission_item is invalid. Received: " + tag);
      }
      case  639: {
        if ("layout/vip_membership_plan_item_0".equals(tag)) {
          return new VipMembershipPlanItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_membership_plan_item is invalid. Received: " + tag);
      }
      case  640: {
        if ("layout/vip_milestone_layout_0".equals(tag)) {
          return new VipMilestoneLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_milestone_layout is invalid. Received: " + tag);
      }
      case  641: {
        if ("layout/vip_milestone_lucky_draw_layout_0".equals(tag)) {
          return new VipMilestoneLuckyDrawLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_milestone_lucky_draw_layout is invalid. Received: " + tag);
      }
      case  642: {
        if ("layout/vip_payment_mode_items_0".equals(tag)) {
          return new VipPaymentModeItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_payment_mode_items is invalid. Received: " + tag);
      }
      case  643: {
        if ("layout/vip_plan_feature_heading_item_0".equals(tag)) {
          return new VipPlanFeatureHeadingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_plan_feature_heading_item is invalid. Received: " + tag);
      }
      case  644: {
        if ("layout/vip_plan_feature_value_item_0".equals(tag)) {
          return new VipPlanFeatureValueItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_plan_feature_value_item is invalid. Received: " + tag);
      }
      case  645: {
        if ("layout/vip_special_privileges_layout_0".equals(tag)) {
          return new VipSpecialPrivilegesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_special_privileges_layout is invalid. Received: " + tag);
      }
      case  646: {
        if ("layout/vip_spp_feature_item_view_0".equals(tag)) {
          return new VipSppFeatureItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_spp_feature_item_view is invalid. Received: " + tag);
      }
      case  647: {
        if ("layout/vip_spp_feature_value_layout_0".equals(tag)) {
          return new VipSppFeatureValueLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_spp_feature_value_layout is invalid. Received: " + tag);
      }
      case  648: {
        if ("layout/viptoolbar_0".equals(tag)) {
          return new ViptoolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viptoolbar is invalid. Received: " + tag);
      }
      case  649: {
        if ("layout/voice_receipt_settings_0".equals(tag)) {
          return new VoiceReceiptSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_receipt_settings is invalid. Received: " + tag);
      }
      case  650: {
        if ("layout/wallet_grid_item_0".equals(tag)) {
          return new WalletGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_grid_item is invalid. Received: " + tag);
      }
    }
    // Ids outside 601 to 650 return null here and do not throw. The exception above is raised only
    // when the id is in range but the view's tag does not match. Callers must therefore treat null
    // as "not handled by this range", not as a bad tag.
    return null;
  }
}
