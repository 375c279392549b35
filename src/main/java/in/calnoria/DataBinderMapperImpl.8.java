package in.calnoria;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.calnoria.databinding.WalletNetbankingFragmentBindingImpl;
import in.calnoria.databinding.WalletNetbankingNewFragmentBindingImpl;
import in.calnoria.databinding.WalletQrCodeActivityBindingImpl;
import in.calnoria.databinding.WalletRevampLayoutBindingImpl;
import in.calnoria.databinding.WalletSummaryAllItemBindingImpl;
import in.calnoria.databinding.WalletUpiFinalLayoutBindingImpl;
import in.calnoria.databinding.WalletUpiFragmentBindingImpl;
import in.calnoria.databinding.WalletUpiTransactionBindingImpl;
import in.calnoria.databinding.WcConfirmDialogBindingImpl;
import in.calnoria.databinding.WcEdittextBindingImpl;
import in.calnoria.databinding.WcRestrictDialogBindingImpl;
import in.calnoria.databinding.WcSpinnerBindingImpl;
import in.calnoria.databinding.WcWalletDialogBindingImpl;
import in.calnoria.databinding.WeekSelectionBindingImpl;
import in.calnoria.databinding.WorkplaceFragmentBindingImpl;
import in.calnoria.databinding.YblEkycActivityBindingImpl;
import in.calnoria.databinding.YblEkycStep1BindingImpl;
import in.calnoria.databinding.YblEkycStep2BindingImpl;
import in.calnoria.databinding.YblEkycStep3BindingImpl;

/**
 * Every branch shown has the same shape. It checks that the tag equals "layout/<name>_0" exactly,
 * builds the matching binding from the given component and view, and otherwise throws
 * IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout ids 651..669 to their binding, after checking the view's layout tag.
  private final ViewDataBinding internalGetViewDataBinding13(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case pairs one id with one exact tag and one binding class, so changing an id, a tag
    // string or a class in one place without the other two makes that layout fail with the
    // exception below.
    switch(internalId) {
      // The matching is on the id and the full tag string only. A tag with a different suffix,
      // such as "_1" in place of "_0", fails even when the layout name is right.
      case  651: {
        // The literal comes first so that a null tag makes equals return false rather than throw a
        // NullPointerException, and the case then falls to the throw below.
        if ("layout/wallet_netbanking_fragment_0".equals(tag)) {
          // The binding gets the same component and view that were passed in. Nothing here checks
          // the view for null.
          return new WalletNetbankingFragmentBindingImpl(component, view);
        }
        // A null or mismatched tag fails here rather than binding the view to the wrong class. The
        // message carries the received value, for example "Received: null", so the layout at fault
        // can be found.
        throw new IllegalArgumentException("The tag for wallet_netbanking_fragment is invalid. Received: " + tag);
      }
      case  652: {
        if ("layout/wallet_netbanking_new_fragment_0".equals(tag)) {
          return new WalletNetbankingNewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_netbanking_new_fragment is invalid. Received: " + tag);
      }
      case  653: {
        if ("layout/wallet_qr_code_activity_0".equals(tag)) {
          return new WalletQrCodeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_qr_code_activity is invalid. Received: " + tag);
      }
      case  654: {
        if ("layout/wallet_revamp_layout_0".equals(tag)) {
          return new WalletRevampLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_revamp_layout is invalid. Received: " + tag);
      }
      case  655: {
        if ("layout/wallet_summary_all_item_0".equals(tag)) {
          return new WalletSummaryAllItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_summary_all_item is invalid. Received: " + tag);
      }
      case  656: {
        if ("layout/wallet_upi_final_layout_0".equals(tag)) {
          return new WalletUpiFinalLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_upi_final_layout is invalid. Received: " + tag);
      }
      case  657: {
        if ("layout/wallet_upi_fragment_0".equals(tag)) {
          return new WalletUpiFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_upi_fragment is invalid. Received: " + tag);
      }
      case  658: {
        if ("layout/wallet_upi_transaction_0".equals(tag)) {
          return new WalletUpiTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_upi_transaction is invalid. Received: " + tag);
      }
      case  659: {
        if ("layout/wc_confirm_dialog_0".equals(tag)) {
          return new WcConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wc_confirm_dialog is invalid. Received: " + tag);
      }
      case  660: {
        if ("layout/wc_edittext_0".equals(tag)) {
          return new WcEdittextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wc_edittext is invalid. Received: " + tag);
      }
      case  661: {
        if ("layout/wc_restrict_dialog_0".equals(tag)) {
          return new WcRestrictDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wc_restrict_dialog is invalid. Received: " + tag);
      }
      case  662: {
        if ("layout/wc_spinner_0".equals(tag)) {
          return new WcSpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wc_spinner is invalid. Received: " + tag);
      }
      case  663: {
        if ("layout/wc_wallet_dialog_0".equals(tag)) {
          return new WcWalletDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wc_wallet_dialog is invalid. Received: " + tag);
      }
      case  664: {
        if ("layout/week_selection_0".equals(tag)) {
          return new WeekSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for week_selection is invalid. Received: " + tag);
      }
      case  665: {
        if ("layout/workplace_fragment_0".equals(tag)) {
          return new WorkplaceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for workplace_fragment is invalid. Received: " + tag);
      }
      case  666: {
        if ("layout/ybl_ekyc_activity_0".equals(tag)) {
          return new YblEkycActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ybl_ekyc_activity is invalid. Received: " + tag);
      }
      case  667: {
        if ("layout/ybl_ekyc_step1_0".equals(tag)) {
          return new YblEkycStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ybl_ekyc_step1 is invalid. Received: " + tag);
      }
      case  668: {
        if ("layout/ybl_ekyc_step2_0".equals(tag)) {
          return new YblEkycStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ybl_ekyc_step2 is invalid. Received: " + tag);
      }
      case  669: {
        if ("layout/ybl_ekyc_step3_0".equals(tag)) {
          return new YblEkycStep3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ybl_ekyc_step3 is invalid. Received: " + tag);
      }
    }
    // An id outside 651..669 matches no case and yields null instead of an exception, so a caller
    // can treat null as "not handled here" and keep looking. A wrong tag inside the range always
    // throws instead.
    return null;
  }

}
