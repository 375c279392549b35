/*
 * Holds final references to the fourteen views of the bottom_sheet_technical_issue_at_bank layout:
 * a button, a plain text view, an image view, three relative layouts, six Roboto text views and
 * two plain View elements. It declares no bindable variables, so callers must fill its text and
 * image directly through the fields. The static bind and inflate methods build the binding from
 * the layout resource id, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * With no variables or abstract setters, anything shown in these views is set by the caller, and
 * nothing in this class refreshes them later.
 */
public abstract class BottomSheetTechnicalIssueAtBankBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final RelativeLayout relView1;

  @NonNull
  public final RelativeLayout relViewBtm;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RobotoMediumTextView tvAdhikariIdV;

  @NonNull
  public final RobotoMediumTextView tvAdhikariNamev;

  @NonNull
  public final RobotoRegularTextView tvAn;

  @NonNull
  public final RobotoRegularTextView tvDesc;

  @NonNull
  public final RobotoBoldTextView tvHeading;

  @NonNull
  public final RobotoRegularTextView tvai;

  @NonNull
  public final View vc;

  @NonNull
  public final View vcC;

  public BottomSheetTechnicalIssueAtBankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnApply, TextView btnCancel, ImageView ivBank,
      RelativeLayout relView1, RelativeLayout relViewBtm, RelativeLayout relative,
      RobotoMediumTextView tvAdhikariIdV, RobotoMediumTextView tvAdhikariNamev,
      RobotoRegularTextView tvAn, RobotoRegularTextView tvDesc, RobotoBoldTextView tvHeading,
      RobotoRegularTextView tvai, View vc, View vcC) {
    // Stores the views a subclass located in the inflated tree; _localFieldCount goes straight to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.ivBank = ivBank;
    this.relView1 = relView1;
    this.relViewBtm = relViewBtm;
    this.relative = relative;
    this.tvAdhikariIdV = tvAdhikariIdV;
    this.tvAdhikariNamev = tvAdhikariNamev;
    this.tvAn = tvAn;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
    this.tvai = tvai;
    this.vc = vc;
    this.vcC = vcC;
  }

  public static BottomSheetTechnicalIssueAtBankBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil, which may be null; the result assumes the
    // view is the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BottomSheetTechnicalIssueAtBankBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class for this sheet before the cast.
    return (BottomSheetTechnicalIssueAtBankBinding)bind(component, view, R.layout.bottom_sheet_technical_issue_at_bank);
  }

  @NonNull
  public static BottomSheetTechnicalIssueAtBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetTechnicalIssueAtBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetTechnicalIssueAtBankBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Follows LayoutInflater rules: when attachToRoot is false, root only supplies layout
    // parameters and the caller attaches the returned tree.
    return (BottomSheetTechnicalIssueAtBankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_technical_issue_at_bank, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetTechnicalIssueAtBankBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view tree is created detached and without layout parameters from
    // a container.
    return (BottomSheetTechnicalIssueAtBankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_technical_issue_at_bank, null, false, component);
  }
}
