package in.calnoria;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.calnoria.databinding.LayoutOfflineRekycBindingImpl;
import in.calnoria.databinding.LayoutOtpBaseAuthBindingImpl;
import in.calnoria.databinding.LayoutPendingRequestForRmaBindingImpl;
import in.calnoria.databinding.LayoutQrIntroBindingImpl;
import in.calnoria.databinding.LayoutResetRekycPwdBindingImpl;
import in.calnoria.databinding.LayoutSpiceSurveyQuestionaireRevampedBindingImpl;
import in.calnoria.databinding.LayoutSpiceSurveyRowItemBindingImpl;
import in.calnoria.databinding.LayoutSpiceSurveyRowItemRevampedBindingImpl;
import in.calnoria.databinding.LayoutToolbarBindingImpl;
import in.calnoria.databinding.LayoutUdidBaseAuthBindingImpl;
import in.calnoria.databinding.LayoutViewpagerItemBindingImpl;
import in.calnoria.databinding.LoadingNewStateBindingImpl;
import in.calnoria.databinding.LoadingStateBindingImpl;
import in.calnoria.databinding.LoadingStateEkycBindingImpl;
import in.calnoria.databinding.LoadingStoryBindingImpl;
import in.calnoria.databinding.LockdownIntroActivityBindingImpl;
import in.calnoria.databinding.LoginActivityViewBindingImpl;
import in.calnoria.databinding.LoyaltyHistoryItemBindingImpl;
import in.calnoria.databinding.LoyaltyPointsActivityBindingImpl;
import in.calnoria.databinding.MiniPlanConfirmSheetBindingImpl;
import in.calnoria.databinding.MiniPlanDeactivateDialogBindingImpl;
import in.calnoria.databinding.MiniPlanDeactivateSuccessDialogBindingImpl;
import in.calnoria.databinding.MiniPlanDiscountedSheetBindingImpl;
import in.calnoria.databinding.MiniPlanFinalConfirmSheetBindingImpl;
import in.calnoria.databinding.MiniPlanVoiceReasonItemBindingImpl;
import in.calnoria.databinding.MiniRedirectionBindingImpl;
import in.calnoria.databinding.MiniplanVoiceFeatureItemBindingImpl;
import in.calnoria.databinding.MiniplanVoicePlanItemBindingImpl;
import in.calnoria.databinding.MobileAlreadyExistDialogBindingImpl;
import in.calnoria.databinding.DorvafenDeviceUpdateActivityBindingImpl;
import in.calnoria.databinding.DorvafenSuccessUpdateBindingImpl;
import in.calnoria.databinding.MyDeviceListAepsBindingImpl;
import in.calnoria.databinding.MyDeviceOtpVerifyActivityBindingImpl;
import in.calnoria.databinding.NewDeviceFoundDialogBindingImpl;
import in.calnoria.databinding.NewHistoryFragmentBindingImpl;
import in.calnoria.databinding.NewHistoryItemBindingImpl;
import in.calnoria.databinding.NewHitoryUpdateFragmentBindingImpl;
import in.calnoria.databinding.NewItemServiceHistoryBindingImpl;
import in.calnoria.databinding.NewNumberVerificationBindingImpl;
import in.calnoria.databinding.NewbeneDesclaimsheetBindingImpl;
import in.calnoria.databinding.NoViewBindingImpl;
import in.calnoria.databinding.NsdlAddressDialogBindingImpl;
import in.calnoria.databinding.NsdlItemHistoryBindingImpl;
import in.calnoria.databinding.OfferHeaderBindingImpl;
import in.calnoria.databinding.OfferHeaderFilterBindingImpl;
import in.calnoria.databinding.PanHolderDialogBindingImpl;
import in.calnoria.databinding.PendingVerificationDetailScreenBindingImpl;
import in.calnoria.databinding.PlanConfirmDialogBindingImpl;
import in.calnoria.databinding.PlanConfirmSheetBindingImpl;
import in.calnoria.databinding.PlanConfirmSuccessBindingImpl;

/**
 * Every branch returns a new binding or throws, so callers get a fresh instance per call, and no
 * binding is cached or reused here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout ids 501–550 to their bindings, checking each layout tag before creating the binding.
    private final ViewDataBinding internalGetViewDataBinding10(DataBindingComponent component, View view,
            int internalId, Object tag) {
        // The id picks which binding class to build, and the tag check confirms the view really
        // came from that layout. Each id in 501–550 must map to exactly one layout name, or a view
        // will be bound to the wrong class.
        switch (internalId) {
            // The tag is compared with the literal as the receiver, so a null tag simply fails the
            // match and falls through to the exception, which then reports "Received: null",
            // instead of throwing a NullPointerException.
            case 501:
                // The match is exact and case-sensitive, including the "layout/" prefix and the
                // "_0" suffix. A tag with another suffix, such as "_1", is rejected even when the
                // base name is the same.
                if ("layout/layout_offline_rekyc_0".equals(tag)) {
                    return new LayoutOfflineRekycBindingImpl(component, view);
                }
                // This is reached when the id says layout_offline_rekyc but the view's root tag
                // names something else. It signals that the id and the view disagree, not that the
                // layout is unknown, so the received tag is included to show which layout the view
                // actually came from.
                throw new IllegalArgumentException("The tag for layout_offline_rekyc is invalid. Received: " + tag);
            case 502:
                if ("layout/layout_otp_base_auth_0".equals(tag)) {
                    return new LayoutOtpBaseAuthBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_otp_base_auth is invalid. Received: " + tag);
            case 503:
                if ("layout/layout_pending_request_for_rma_0".equals(tag)) {
                    return new LayoutPendingRequestForRmaBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_pending_request_for_rma is invalid. Received: " + tag);
            case 504:
                if ("layout/layout_qr_intro_0".equals(tag)) {
                    return new LayoutQrIntroBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_qr_intro is invalid. Received: " + tag);
            case 505:
                if ("layout/layout_reset_rekyc_pwd_0".equals(tag)) {
                    return new LayoutResetRekycPwdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_reset_rekyc_pwd is invalid. Received: " + tag);
            case 506:
                // The questionaire spelling is part of both the tag and the class name. Correcting
                // it in one place only would make this branch throw for every view of that layout.
                if ("layout/layout_spice_survey_questionaire_revamped_0".equals(tag)) {
                    return new LayoutSpiceSurveyQuestionaireRevampedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_spice_survey_questionaire_revamped is invalid. Received: " + tag);
            case 507:
                if ("layout/layout_spice_survey_row_item_0".equals(tag)) {
                    return new LayoutSpiceSurveyRowItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_spice_survey_row_item is invalid. Received: " + tag);
            case 508:
                // The plain and revamped survey row items are separate layouts with separate ids
                // (507 and 508), so each tag must stay paired with its own id.
                if ("layout/layout_spice_survey_row_item_revamped_0".equals(tag)) {
                    return new LayoutSpiceSurveyRowItemRevampedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_spice_survey_row_item_revamped is invalid. Received: " + tag);
            case 509:
                // The toolbar layout is likely included inside many screens. Each inclusion
                // carries this same tag, so one id serves them all.
                if ("layout/layout_toolbar_0".equals(tag)) {
                    return new LayoutToolbarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
            case 510:
                if ("layout/layout_udid_base_auth_0".equals(tag)) {
                    return new LayoutUdidBaseAuthBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_udid_base_auth is invalid. Received: " + tag);
            case 511:
                if ("layout/layout_viewpager_item_0".equals(tag)) {
                    return new LayoutViewpagerItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_viewpager_item is invalid. Received: " + tag);
            case 512:
                if ("layout/loading_new_state_0".equals(tag)) {
                    return new LoadingNewStateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for loading_new_state is invalid. Received: " + tag);
            case 513:
                if ("layout/loading_state_0".equals(tag)) {
                    return new LoadingStateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for loading_state is invalid. Received: " + tag);
            case 514:
                if ("layout/loading_state_ekyc_0".equals(tag)) {
                    return new LoadingStateEkycBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for loading_state_ekyc is invalid. Received: " + tag);
            case 515:
                if ("layout/loading_story_0".equals(tag)) {
                    return new LoadingStoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for loading_story is invalid. Received: " + tag);
            case 516:
                if ("layout/lockdown_intro_activity_0".equals(tag)) {
                    return new LockdownIntroActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for lockdown_intro_activity is invalid. Received: " + tag);
            case 517:
                if ("layout/login_activity_view_0".equals(tag)) {
                    return new LoginActivityViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for login_activity_view is invalid. Received: " + tag);
            case 518:
                if ("layout/loyalty_history_item_0".equals(tag)) {
                    return new LoyaltyHistoryItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for loyalty_history_item is invalid. Received: " + tag);
            case 519:
                if ("layout/loyalty_points_activity_0".equals(tag)) {
                    return new LoyaltyPointsActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for loyalty_points_activity is invalid. Received: " + tag);
            case 520:
                if ("layout/mini_plan_confirm_sheet_0".equals(tag)) {
                    return new MiniPlanConfirmSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mini_plan_confirm_sheet is invalid. Received: " + tag);
            case 521:
                if ("layout/mini_plan_deactivate_dialog_0".equals(tag)) {
                    return new MiniPlanDeactivateDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mini_plan_deactivate_dialog is invalid. Received: " + tag);
            case 522:
                if ("layout/mini_plan_deactivate_success_dialog_0".equals(tag)) {
                    return new MiniPlanDeactivateSuccessDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mini_plan_deactivate_success_dialog is invalid. Received: " + tag);
            case 523:
                if ("layout/mini_plan_discounted_sheet_0".equals(tag)) {
                    return new MiniPlanDiscountedSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mini_plan_discounted_sheet is invalid. Received: " + tag);
            case 524:
                if ("layout/mini_plan_final_confirm_sheet_0".equals(tag)) {
                    return new MiniPlanFinalConfirmSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mini_plan_final_confirm_sheet is invalid. Received: " + tag);
            case 525:
                if ("layout/mini_plan_voice_reason_item_0".equals(tag)) {
                    return new MiniPlanVoiceReasonItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mini_plan_voice_reason_item is invalid. Received: " + tag);
            case 526:
                if ("layout/mini_redirection_0".equals(tag)) {
                    return new MiniRedirectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mini_redirection is invalid. Received: " + tag);
            case 527:
                if ("layout/miniplan_voice_feature_item_0".equals(tag)) {
                    return new MiniplanVoiceFeatureItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for miniplan_voice_feature_item is invalid. Received: " + tag);
            case 528:
                if ("layout/miniplan_voice_plan_item_0".equals(tag)) {
                    return new MiniplanVoicePlanItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for miniplan_voice_plan_item is invalid. Received: " + tag);
            case 529:
                if ("layout/mobile_already_exist_dialog_0".equals(tag)) {
                    return new MobileAlreadyExistDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mobile_already_exist_dialog is invalid. Received: " + tag);
            case 530:
                if ("layout/dorvafen_device_update_activity_0".equals(tag)) {
                    return new DorvafenDeviceUpdateActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dorvafen_device_update_activity is invalid. Received: " + tag);
            case 531:
                if ("layout/dorvafen_success_update_0".equals(tag)) {
                    return new DorvafenSuccessUpdateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dorvafen_success_update is invalid. Received: " + tag);
            case 532:
                if ("layout/my_device_list_aeps_0".equals(tag)) {
                    return new MyDeviceListAepsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for my_device_list_aeps is invalid. Received: " + tag);
            case 533:
                if ("layout/my_device_otp_verify_activity_0".equals(tag)) {
                    return new MyDeviceOtpVerifyActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for my_device_otp_verify_activity is invalid. Received: " + tag);
            case 534:
                if ("layout/new_device_found_dialog_0".equals(tag)) {
                    return new NewDeviceFoundDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for new_device_found_dialog is invalid. Received: " + tag);
            case 535:
                if ("layout/new_history_fragment_0".equals(tag)) {
                    return new NewHistoryFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for new_history_fragment is invalid. Received: " + tag);
            case 536:
                if ("layout/new_history_item_0".equals(tag)) {
                    return new NewHistoryItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for new_history_item is invalid. Received: " + tag);
            case 537:
                // The hitory spelling must match the layout's tag exactly, because the comparison
                // is a plain string equality.
                if ("layout/new_hitory_update_fragment_0".equals(tag)) {
                    return new NewHitoryUpdateFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for new_hitory_update_fragment is invalid. Received: " + tag);
            case 538:
                if ("layout/new_item_service_history_0".equals(tag)) {
                    return new NewItemServiceHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for new_item_service_history is invalid. Received: " + tag);
            case 539:
                if ("layout/new_number_verification_0".equals(tag)) {
                    return new NewNumberVerificationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for new_number_verification is invalid. Received: " + tag);
            case 540:
                if ("layout/newbene_desclaimsheet_0".equals(tag)) {
                    return new NewbeneDesclaimsheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for newbene_desclaimsheet is invalid. Received: " + tag);
            case 541:
                // The no_view layout is handled like every other layout; an empty or placeholder
                // layout still needs its tag to match before a binding is created.
                if ("layout/no_view_0".equals(tag)) {
                    return new NoViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for no_view is invalid. Received: " + tag);
            case 542:
                if ("layout/nsdl_address_dialog_0".equals(tag)) {
                    return new NsdlAddressDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nsdl_address_dialog is invalid. Received: " + tag);
            case 543:
                if ("layout/nsdl_item_history_0".equals(tag)) {
                    return new NsdlItemHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nsdl_item_history is invalid. Received: " + tag);
            case 544:
                if ("layout/offer_header_0".equals(tag)) {
                    return new OfferHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for offer_header is invalid. Received: " + tag);
            case 545:
                if ("layout/offer_header_filter_0".equals(tag)) {
                    return new OfferHeaderFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for offer_header_filter is invalid. Received: " + tag);
            case 546:
                if ("layout/pan_holder_dialog_0".equals(tag)) {
                    return new PanHolderDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for pan_holder_dialog is invalid. Received: " + tag);
            case 547:
                if ("layout/pending_verification_detail_screen_0".equals(tag)) {
                    return new PendingVerificationDetailScreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for pending_verification_detail_screen is invalid. Received: " + tag);
            case 548:
                if ("layout/plan_confirm_dialog_0".equals(tag)) {
                    return new PlanConfirmDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_confirm_dialog is invalid. Received: " + tag);
            case 549:
                if ("layout/plan_confirm_sheet_0".equals(tag)) {
                    return new PlanConfirmSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_confirm_sheet is invalid. Received: " + tag);
            // This is the last id in the range. Any layout added after it needs its own case, its
            // tag literal, and its binding import, all kept in the same order as its id.
            case 550:
                if ("layout/plan_confirm_success_0".equals(tag)) {
                    return new PlanConfirmSuccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_confirm_success is invalid. Received: " + tag);
        }
        // Ids outside 501–550 fall through to here and return null instead of throwing. Callers
        // must treat null as "not in this range" and look the id up elsewhere, so it must not be
        // read as a bound view.
        return null;
    }

}
