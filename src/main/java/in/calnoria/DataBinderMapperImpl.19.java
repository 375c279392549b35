package in.calnoria;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Maps layout tags to layout resource ids and binding-variable ids to their names, so each can be
 * resolved by lookup instead of by reflection.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout tag string to its generated R.layout id. A tag is the layout file name with
   * "layout/" in front and "_0" at the end.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 670 is only a sizing hint. The map still grows if more entries are
     * added, and a smaller count just leaves spare buckets.
     */
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(670);

    /**
     * Fills part of the tag-to-id map. It is private, so it only runs when a caller inside
     * InnerLayoutIdLookup invokes it. Calling it twice is harmless, because HashMap.put with an
     * existing key replaces the value with the same id.
     */
    private static void internalPopulateLayoutIdLookup1() {
      // The key is built as "layout/" + file name + "_0". For example,
      // layout_new_rma_number_generated becomes "layout/layout_new_rma_number_generated_0". If a
      // key is not built exactly this way, lookups for that tag return null.
      layoutIdMap.put("layout/layout_new_rma_number_generated_0", R.layout.layout_new_rma_number_generated);
      layoutIdMap.put("layout/layout_offline_rekyc_0", R.layout.layout_offline_rekyc);
      layoutIdMap.put("layout/layout_otp_base_auth_0", R.layout.layout_otp_base_auth);
      layoutIdMap.put("layout/layout_pending_request_for_rma_0", R.layout.layout_pending_request_for_rma);
      layoutIdMap.put("layout/layout_qr_intro_0", R.layout.layout_qr_intro);
      layoutIdMap.put("layout/layout_reset_rekyc_pwd_0", R.layout.layout_reset_rekyc_pwd);
      layoutIdMap.put("layout/layout_spice_survey_questionaire_revamped_0", R.layout.layout_spice_survey_questionaire_revamped);
      layoutIdMap.put("layout/layout_spice_survey_row_item_0", R.layout.layout_spice_survey_row_item);
      layoutIdMap.put("layout/layout_spice_survey_row_item_revamped_0", R.layout.layout_spice_survey_row_item_revamped);
      layoutIdMap.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      layoutIdMap.put("layout/layout_udid_base_auth_0", R.layout.layout_udid_base_auth);
      layoutIdMap.put("layout/layout_viewpager_item_0", R.layout.layout_viewpager_item);
      // Each key must be unique within the map. If two entries shared a key, the later put would
      // silently overwrite the earlier id.
      layoutIdMap.put("layout/loading_new_state_0", R.layout.loading_new_state);
      layoutIdMap.put("layout/loading_state_0", R.layout.loading_state);
      layoutIdMap.put("layout/loading_state_ekyc_0", R.layout.loading_state_ekyc);
      layoutIdMap.put("layout/loading_story_0", R.layout.loading_story);
      layoutIdMap.put("layout/lockdown_intro_activity_0", R.layout.lockdown_intro_activity);
      layoutIdMap.put("layout/login_activity_view_0", R.layout.login_activity_view);
      layoutIdMap.put("layout/loyalty_history_item_0", R.layout.loyalty_history_item);
      layoutIdMap.put("layout/loyalty_points_activity_0", R.layout.loyalty_points_activity);
      layoutIdMap.put("layout/mini_plan_confirm_sheet_0", R.layout.mini_plan_confirm_sheet);
      layoutIdMap.put("layout/mini_plan_deactivate_dialog_0", R.layout.mini_plan_deactivate_dialog);
      layoutIdMap.put("layout/mini_plan_deactivate_success_dialog_0", R.layout.mini_plan_deactivate_success_dialog);
      layoutIdMap.put("layout/mini_plan_discounted_sheet_0", R.layout.mini_plan_discounted_sheet);
      layoutIdMap.put("layout/mini_plan_final_confirm_sheet_0", R.layout.mini_plan_final_confirm_sheet);
      layoutIdMap.put("layout/mini_plan_voice_reason_item_0", R.layout.mini_plan_voice_reason_item);
      layoutIdMap.put("layout/mini_redirection_0", R.layout.mini_redirection);
      layoutIdMap.put("layout/miniplan_voice_feature_item_0", R.layout.miniplan_voice_feature_item);
      layoutIdMap.put("layout/miniplan_voice_plan_item_0", R.layout.miniplan_voice_plan_item);
      layoutIdMap.put("layout/mobile_already_exist_dialog_0", R.layout.mobile_already_exist_dialog);
      layoutIdMap.put("layout/dorvafen_device_update_activity_0", R.layout.dorvafen_device_update_activity);
      layoutIdMap.put("layout/dorvafen_success_update_0", R.layout.dorvafen_success_update);
      layoutIdMap.put("layout/my_device_list_aeps_0", R.layout.my_device_list_aeps);
      layoutIdMap.put("layout/my_device_otp_verify_activity_0", R.layout.my_device_otp_verify_activity);
      layoutIdMap.put("layout/new_device_found_dialog_0", R.layout.new_device_found_dialog);
      layoutIdMap.put("layout/new_history_fragment_0", R.layout.new_history_fragment);
      layoutIdMap.put("layout/new_history_item_0", R.layout.new_history_item);
      // The key must match the layout file name exactly, spelling included. Correcting the
      // spelling in the key alone would break the lookup.
      layoutIdMap.put("layout/new_hitory_update_fragment_0", R.layout.new_hitory_update_fragment);
      layoutIdMap.put("layout/new_item_service_history_0", R.layout.new_item_service_history);
      layoutIdMap.put("layout/new_number_verification_0", R.layout.new_number_verification);
      layoutIdMap.put("layout/newbene_desclaimsheet_0", R.layout.newbene_desclaimsheet);
      layoutIdMap.put("layout/no_view_0", R.layout.no_view);
      layoutIdMap.put("layout/nsdl_address_dialog_0", R.layout.nsdl_address_dialog);
      layoutIdMap.put("layout/nsdl_item_history_0", R.layout.nsdl_item_history);
      layoutIdMap.put("layout/offer_header_0", R.layout.offer_header);
      layoutIdMap.put("layout/offer_header_filter_0", R.layout.offer_header_filter);
      layoutIdMap.put("layout/pan_holder_dialog_0", R.layout.pan_holder_dialog);
      layoutIdMap.put("layout/pending_verification_detail_screen_0", R.layout.pending_verification_detail_screen);
      layoutIdMap.put("layout/plan_confirm_dialog_0", R.layout.plan_confirm_dialog);
      layoutIdMap.put("layout/plan_confirm_sheet_0", R.layout.plan_confirm_sheet);
      layoutIdMap.put("layout/plan_confirm_success_0", R.layout.plan_confirm_success);
      layoutIdMap.put("layout/plan_upcomingcharges_item_0", R.layout.plan_upcomingcharges_item);
      layoutIdMap.put("layout/plans_featured_content_0", R.layout.plans_featured_content);
      layoutIdMap.put("layout/plans_featured_header_0", R.layout.plans_featured_header);
      layoutIdMap.put("layout/plans_featured_item_content_0", R.layout.plans_featured_item_content);
      layoutIdMap.put("layout/plans_featured_item_header_0", R.layout.plans_featured_item_header);
      layoutIdMap.put("layout/plans_list_details_item_0", R.layout.plans_list_details_item);
      layoutIdMap.put("layout/plans_list_item_0", R.layout.plans_list_item);
      layoutIdMap.put("layout/plans_timeline_layout_0", R.layout.plans_timeline_layout);
      layoutIdMap.put("layout/poalist_fragment_0", R.layout.poalist_fragment);
      layoutIdMap.put("layout/product_list_item_0", R.layout.product_list_item);
      layoutIdMap.put("layout/rank_list_item_0", R.layout.rank_list_item);
      layoutIdMap.put("layout/rbl_ekyc_adhaar_scan_0", R.layout.rbl_ekyc_adhaar_scan);
      layoutIdMap.put("layout/rbl_ekyc_biometric_0", R.layout.rbl_ekyc_biometric);
      layoutIdMap.put("layout/rbl_ekyc_introscreen_0", R.layout.rbl_ekyc_introscreen);
      layoutIdMap.put("layout/recycler_empty_view_0", R.layout.recycler_empty_view);
      layoutIdMap.put("layout/rekyc_status_view_0", R.layout.rekyc_status_view);
      layoutIdMap.put("layout/related_tds_activity_0", R.layout.related_tds_activity);
      layoutIdMap.put("layout/repair_address_activity_0", R.layout.repair_address_activity);
      layoutIdMap.put("layout/repair_create_layout_0", R.layout.repair_create_layout);
      layoutIdMap.put("layout/rkb_sender_ekyc_activity_0", R.layout.rkb_sender_ekyc_activity);
      layoutIdMap.put("layout/rounded_chart_0", R.layout.rounded_chart);
      layoutIdMap.put("layout/rounded_chart_weekly_0", R.layout.rounded_chart_weekly);
      layoutIdMap.put("layout/row_afd_filter_0", R.layout.row_afd_filter);
      layoutIdMap.put("layout/row_item_afd_new_leads_0", R.layout.row_item_afd_new_leads);
      layoutIdMap.put("layout/row_item_afd_new_leads_details_0", R.layout.row_item_afd_new_leads_details);
      layoutIdMap.put("layout/row_item_afd_submitforapproval_0", R.layout.row_item_afd_submitforapproval);
      layoutIdMap.put("layout/row_item_axis_sms_reason_codes_0", R.layout.row_item_axis_sms_reason_codes);
      layoutIdMap.put("layout/row_item_axis_sms_service_tile_0", R.layout.row_item_axis_sms_service_tile);
      layoutIdMap.put("layout/row_item_bank_detail_in_bene_sender_dashboard_0", R.layout.row_item_bank_detail_in_bene_sender_dashboard);
      layoutIdMap.put("layout/row_item_bank_outage_0", R.layout.row_item_bank_outage);
      layoutIdMap.put("layout/row_item_bank_outage_dmt2_dashboard_0", R.layout.row_item_bank_outage_dmt2_dashboard);
      // The file name already ends in an underscore, so appending "_0" gives a double underscore.
      // For example, row_item_bank_selection_ becomes "layout/row_item_bank_selection__0". Keep
      // the double underscore or the tag will not resolve.
      layoutIdMap.put("layout/row_item_bank_selection__0", R.layout.row_item_bank_selection_);
      layoutIdMap.put("layout/row_item_comp_wise_charges_0", R.layout.row_item_comp_wise_charges);
      layoutIdMap.put("layout/row_item_dmt_bank_item_0", R.layout.row_item_dmt_bank_item);
      layoutIdMap.put("layout/row_item_dmt_notification_0", R.layout.row_item_dmt_notification);
      layoutIdMap.put("layout/row_item_dynamic_dashboard_tile_0", R.layout.row_item_dynamic_dashboard_tile);
      layoutIdMap.put("layout/row_item_dynamic_dashborad_parent_view_0", R.layout.row_item_dynamic_dashborad_parent_view);
      layoutIdMap.put("layout/row_item_home_stripe_0", R.layout.row_item_home_stripe);
      layoutIdMap.put("layout/row_item_inventa_product_plans_0", R.layout.row_item_inventa_product_plans);
      layoutIdMap.put("layout/row_item_nb_new_register_banks_0", R.layout.row_item_nb_new_register_banks);
      layoutIdMap.put("layout/row_item_payu_live_banks_0", R.layout.row_item_payu_live_banks);
      layoutIdMap.put("layout/row_item_pending_requests_0", R.layout.row_item_pending_requests);
      layoutIdMap.put("layout/row_item_sender_ledger_0", R.layout.row_item_sender_ledger);
      layoutIdMap.put("layout/row_item_settlement_0", R.layout.row_item_settlement);
      layoutIdMap.put("layout/row_item_shop_type_selection_0", R.layout.row_item_shop_type_selection);
      layoutIdMap.put("layout/seek_milstone_0", R.layout.seek_milstone);
      layoutIdMap.put("layout/sender_item_0", R.layout.sender_item);
      layoutIdMap.put("layout/service_feature_list_item_0", R.layout.service_feature_list_item);
      layoutIdMap.put("layout/service_plans_list_item_0", R.layout.service_plans_list_item);
      layoutIdMap.put("layout/set_rupay_card_pin_steps_0", R.layout.set_rupay_card_pin_steps);
      layoutIdMap.put("layout/settlement_history_details_0", R.layout.settlement_history_details);
      layoutIdMap.put("layout/settlement_sma_activity_0", R.layout.settlement_sma_activity);
      layoutIdMap.put("layout/settlement_sma_item_0", R.layout.settlement_sma_item);
      layoutIdMap.put("layout/settlement_sma_item_distributor_0", R.layout.settlement_sma_item_distributor);
      layoutIdMap.put("layout/single_textview_items_0", R.layout.single_textview_items);
      layoutIdMap.put("layout/special_plans_item_0", R.layout.special_plans_item);
      layoutIdMap.put("layout/spice_family_contact_item_0", R.layout.spice_family_contact_item);
      layoutIdMap.put("layout/spice_pay_product_item_0", R.layout.spice_pay_product_item);
      layoutIdMap.put("layout/quadalin_agent_detail_item_0", R.layout.quadalin_agent_detail_item);
      layoutIdMap.put("layout/spicepayqr_product_selection_activity_0", R.layout.spicepayqr_product_selection_activity);
      layoutIdMap.put("layout/spicepayqrcode_scan_activity_0", R.layout.spicepayqrcode_scan_activity);
      layoutIdMap.put("layout/spp3_plan_confirm_sheet_0", R.layout.spp3_plan_confirm_sheet);
      layoutIdMap.put("layout/story_activity_0", R.layout.story_activity);
      layoutIdMap.put("layout/superwalletotp_activity_0", R.layout.superwalletotp_activity);
      layoutIdMap.put("layout/temp_down_0", R.layout.temp_down);
      // Tags for toolbar, layout_toolbar and viptoolbar are separate keys, so each resolves to its
      // own layout id.
      layoutIdMap.put("layout/toolbar_0", R.layout.toolbar);
      layoutIdMap.put("layout/toolbar_axis_bank_account_0", R.layout.toolbar_axis_bank_account);
      layoutIdMap.put("layout/toolbar_black_bg_0", R.layout.toolbar_black_bg);
      layoutIdMap.put("layout/toolbar_deposit_0", R.layout.toolbar_deposit);
      layoutIdMap.put("layout/toolbar_spice_axis_0", R.layout.toolbar_spice_axis);
      layoutIdMap.put("layout/toolbar_white_0", R.layout.toolbar_white);
      layoutIdMap.put("layout/trans_leg_dmt_item_0", R.layout.trans_leg_dmt_item);
      layoutIdMap.put("layout/trans_leg_item_0", R.layout.trans_leg_item);
      layoutIdMap.put("layout/transaction_history_details_0", R.layout.transaction_history_details);
      layoutIdMap.put("layout/upi_cash_withdrawal_0", R.layout.upi_cash_withdrawal);
      layoutIdMap.put("layout/upi_cashwithrawal_activity_0", R.layout.upi_cashwithrawal_activity);
      layoutIdMap.put("layout/upi_cw_scan_qr_0", R.layout.upi_cw_scan_qr);
      layoutIdMap.put("layout/upi_pos_activity_0", R.layout.upi_pos_activity);
      layoutIdMap.put("layout/vbd_transaction_activity_0", R.layout.vbd_transaction_activity);
      layoutIdMap.put("layout/video_status_view_0", R.layout.video_status_view);
      layoutIdMap.put("layout/view_bottom_sheet_0", R.layout.view_bottom_sheet);
      layoutIdMap.put("layout/vip_benefits_description_item_0", R.layout.vip_benefits_description_item);
      layoutIdMap.put("layout/vip_benefits_list_left_items_0", R.layout.vip_benefits_list_left_items);
      layoutIdMap.put("layout/vip_benefits_list_right_items_0", R.layout.vip_benefits_list_right_items);
      layoutIdMap.put("layout/vip_benefits_received_items_layout_0", R.layout.vip_benefits_received_items_layout);
      layoutIdMap.put("layout/vip_eligibility_criteria_items_0", R.layout.vip_eligibility_criteria_items);
      layoutIdMap.put("layout/vip_eligibility_criteria_prize_items_0", R.layout.vip_eligibility_criteria_prize_items);
      layoutIdMap.put("layout/vip_know_more_comission_item_0", R.layout.vip_know_more_comission_item);
      layoutIdMap.put("layout/vip_membership_plan_item_0", R.layout.vip_membership_plan_item);
      layoutIdMap.put("layout/vip_milestone_layout_0", R.layout.vip_milestone_layout);
      layoutIdMap.put("layout/vip_milestone_lucky_draw_layout_0", R.layout.vip_milestone_lucky_draw_layout);
      layoutIdMap.put("layout/vip_payment_mode_items_0", R.layout.vip_payment_mode_items);
      layoutIdMap.put("layout/vip_plan_feature_heading_item_0", R.layout.vip_plan_feature_heading_item);
      layoutIdMap.put("layout/vip_plan_feature_value_item_0", R.layout.vip_plan_feature_value_item);
      layoutIdMap.put("layout/vip_special_privileges_layout_0", R.layout.vip_special_privileges_layout);
      layoutIdMap.put("layout/vip_spp_feature_item_view_0", R.layout.vip_spp_feature_item_view);
      layoutIdMap.put("layout/vip_spp_feature_value_layout_0", R.layout.vip_spp_feature_value_layout);
      layoutIdMap.put("layout/viptoolbar_0", R.layout.viptoolbar);
      layoutIdMap.put("layout/voice_receipt_settings_0", R.layout.voice_receipt_settings);
      layoutIdMap.put("layout/wallet_grid_item_0", R.layout.wallet_grid_item);
      layoutIdMap.put("layout/wallet_netbanking_fragment_0", R.layout.wallet_netbanking_fragment);
      layoutIdMap.put("layout/wallet_netbanking_new_fragment_0", R.layout.wallet_netbanking_new_fragment);
      layoutIdMap.put("layout/wallet_qr_code_activity_0", R.layout.wallet_qr_code_activity);
      layoutIdMap.put("layout/wallet_revamp_layout_0", R.layout.wallet_revamp_layout);
      layoutIdMap.put("layout/wallet_summary_all_item_0", R.layout.wallet_summary_all_item);
      layoutIdMap.put("layout/wallet_upi_final_layout_0", R.layout.wallet_upi_final_layout);
      layoutIdMap.put("layout/wallet_upi_fragment_0", R.layout.wallet_upi_fragment);
      layoutIdMap.put("layout/wallet_upi_transaction_0", R.layout.wallet_upi_transaction);
      layoutIdMap.put("layout/wc_confirm_dialog_0", R.layout.wc_confirm_dialog);
      layoutIdMap.put("layout/wc_edittext_0", R.layout.wc_edittext);
      layoutIdMap.put("layout/wc_restrict_dialog_0", R.layout.wc_restrict_dialog);
      layoutIdMap.put("layout/wc_spinner_0", R.layout.wc_spinner);
      layoutIdMap.put("layout/wc_wallet_dialog_0", R.layout.wc_wallet_dialog);
      layoutIdMap.put("layout/week_selection_0", R.layout.week_selection);
      layoutIdMap.put("layout/workplace_fragment_0", R.layout.workplace_fragment);
      layoutIdMap.put("layout/ybl_ekyc_activity_0", R.layout.ybl_ekyc_activity);
      layoutIdMap.put("layout/ybl_ekyc_step1_0", R.layout.ybl_ekyc_step1);
      layoutIdMap.put("layout/ybl_ekyc_step2_0", R.layout.ybl_ekyc_step2);
      layoutIdMap.put("layout/ybl_ekyc_step3_0", R.layout.ybl_ekyc_step3);
    }
  }

  /**
   * Maps binding-variable ids to their names. The ids run densely from 0 to 83, which is exactly
   * 84 entries and matches the capacity given below.
   */
  public static class InnerBrLookup {
    /**
     * SparseArray keeps its keys in sorted order whatever order they are put in. The capacity of
     * 84 only presizes the arrays; it is not a limit.
     */
    public static final SparseArray<String> bindingVariableNames = new SparseArray<String>(84);

    static {
      // The id goes in before id 0, but SparseArray sorts keys on insert, so this order does not
      // affect any lookup.
      bindingVariableNames.put(1, "CicoModel");
      // Id 0 is the "_all" entry. Adding a new variable means using the next free id after 83.
      // Reusing an existing id would replace that name, because put overwrites the value for a key
      // that is already present.
      bindingVariableNames.put(0, "_all");
      bindingVariableNames.put(2, "actualAmount");
      bindingVariableNames.put(3, "amountColorCode");
      bindingVariableNames.put(4, "askForLocationModel");
      bindingVariableNames.put(5, "bankInfo");
      bindingVariableNames.put(6, "benefits");
      bindingVariableNames.put(7, "benefitsEarned");
      // These names are binding variable names and must match them exactly, spelling included.
      // Changing only the string here would make the id resolve to a name no layout uses.
      bindingVariableNames.put(8, "benfits");
      bindingVariableNames.put(9, "bicon");
      bindingVariableNames.put(10, "bname");
      bindingVariableNames.put(11, "callback");
      bindingVariableNames.put(12, "cicoAlternateNumber");
      bindingVariableNames.put(13, "commission");
      bindingVariableNames.put(14, "criteriaData");
      bindingVariableNames.put(15, "cspShopDetailModel");
      bindingVariableNames.put(16, "curRef");
      bindingVariableNames.put(17, "dataItem");
      bindingVariableNames.put(18, "dataNode");
      bindingVariableNames.put(19, "discountedAmount");
      bindingVariableNames.put(20, "downlaodresponse");
      bindingVariableNames.put(21, "ekycModel");
      bindingVariableNames.put(22, "ekycSubTitle");
      bindingVariableNames.put(23, "ekycTitle");
      bindingVariableNames.put(24, "eligibilityCriteria");
      bindingVariableNames.put(25, "feature");
      bindingVariableNames.put(26, "fundDetails");
      bindingVariableNames.put(27, "groupNode");
      bindingVariableNames.put(28, "isNeedNewDevice");
      bindingVariableNames.put(29, "key");
      bindingVariableNames.put(30, "loginModel");
      bindingVariableNames.put(31, "mCallback");
      bindingVariableNames.put(32, "mCallbackPassComp");
      bindingVariableNames.put(33, "mCallbackShowMore");
      bindingVariableNames.put(34, "mInfo");
      bindingVariableNames.put(35, "mItemData");
      bindingVariableNames.put(36, "mStatus");
      bindingVariableNames.put(37, "mViewPool");
      bindingVariableNames.put(38, "mapLocationModel");
      bindingVariableNames.put(39, "myAdapter");
      bindingVariableNames.put(40, "nearAgentModel");
      bindingVariableNames.put(41, "node");
      bindingVariableNames.put(42, "otpVerificationModel");
      bindingVariableNames.put(43, "payload");
      bindingVariableNames.put(44, "paymentDetails");
      bindingVariableNames.put(45, "pincodeModel");
      bindingVariableNames.put(46, "planBannerDetails");
      bindingVariableNames.put(47, "planDate");
      bindingVariableNames.put(48, "planDetail");
      bindingVariableNames.put(49, "planInfo");
      bindingVariableNames.put(50, "planPoints");
      bindingVariableNames.put(51, "pnAmount");
      bindingVariableNames.put(52, "pntAmount");
      bindingVariableNames.put(53, "position");
      bindingVariableNames.put(54, "ppDetails");
      bindingVariableNames.put(55, "reason");
      bindingVariableNames.put(56, "rechargeModel");
      bindingVariableNames.put(57, "repairViewModel");
      bindingVariableNames.put(58, "resource");
      bindingVariableNames.put(59, "response");
      bindingVariableNames.put(60, "rupayCardSteps");
      bindingVariableNames.put(61, "selDeviceImage");
      bindingVariableNames.put(62, "selDeviceName");
      bindingVariableNames.put(63, "selectedPlan");
      bindingVariableNames.put(64, "spProductTypes");
      bindingVariableNames.put(65, "specialPlan");
      bindingVariableNames.put(66, "tablePayLoad");
      bindingVariableNames.put(67, "tcnImages");
      bindingVariableNames.put(68, "terms");
      bindingVariableNames.put(69, "tpayload");
      bindingVariableNames.put(70, "txnPayload");
      bindingVariableNames.put(71, "txnSummaryDetails");
      bindingVariableNames.put(72, "user");
      bindingVariableNames.put(73, "userAddress");
      bindingVariableNames.put(74, "viewModel");
      bindingVariableNames.put(75, "viewModelFeedback");
      bindingVariableNames.put(76, "viewModelRepair");
      bindingVariableNames.put(77, "vipPlan");
      bindingVariableNames.put(78, "vipPlans");
      bindingVariableNames.put(79, "vipProductDetails");
      bindingVariableNames.put(80, "walletBalance");
      bindingVariableNames.put(81, "walletHistoryDetailResponse");
      bindingVariableNames.put(82, "walletHistoryModel");
      bindingVariableNames.put(83, "walletTxnSummary");
    }

    /**
     * The private constructor stops instances from being created; the class is used only through
     * its static table.
     */
    private InnerBrLookup() {}
  }

}
