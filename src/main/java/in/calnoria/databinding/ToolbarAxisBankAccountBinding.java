/*
 * Abstract binding for R.layout.toolbar_axis_bank_account that exposes its fourteen views as final
 * public fields: back arrow and layout, title, applicant view, wallet icons and balance, progress
 * bar, notification, info and FAQ buttons, help layout and the toolbar. The constructor stores
 * each view passed by a subclass. The static inflate and bind overloads all end in the library's
 * inflateInternal or bind with this layout ID, with the shorter forms using DataBindingUtil's
 * default component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ToolbarAxisBankAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final ImageView ivFaqButton;

  @NonNull
  public final ImageView ivInfoButton;

  @NonNull
  public final LinearLayout linearHelp;

  @NonNull
  public final LinearLayout llApplicantView;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RobotoMediumTextView titleText;

  /**
   * This is the layout's root view: ToolbarAxisBankAccountBindingImpl passes slot 0 here.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoRegularTextView waletBalance;

  @NonNull
  public final ImageView walletIcon;

  @NonNull
  public final ImageView walletIconMain;

  @NonNull
  public final LinearLayout walletView;

  /**
   * Five parameters are ImageView and four are LinearLayout, so passing two views of the same type
   * in swapped order still compiles but wires the wrong view to each field; callers must follow
   * this parameter order exactly.
   */
  public ToolbarAxisBankAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backArrow, LinearLayout backLayout, ImageView ivFaqButton,
      ImageView ivInfoButton, LinearLayout linearHelp, LinearLayout llApplicantView,
      ImageView notification, ProgressBar progressBar, RobotoMediumTextView titleText,
      Toolbar toolbar, RobotoRegularTextView waletBalance, ImageView walletIcon,
      ImageView walletIconMain, LinearLayout walletView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.backLayout = backLayout;
    this.ivFaqButton = ivFaqButton;
    this.ivInfoButton = ivInfoButton;
    this.linearHelp = linearHelp;
    this.llApplicantView = llApplicantView;
    this.notification = notification;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.waletBalance = waletBalance;
    this.walletIcon = walletIcon;
    this.walletIconMain = walletIconMain;
    this.walletView = walletView;
  }

  @NonNull
  public static ToolbarAxisBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the toolbar take layout params from it, even when it is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarAxisBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is taken as a plain Object and handed on unchanged to inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_axis_bank_account, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarAxisBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarAxisBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout params are not applied, and the caller must add
    // the view to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_axis_bank_account, null, false, component);
  }

  public static ToolbarAxisBankAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarAxisBankAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists instead of inflating; the cast assumes the returned binding
    // is of this class.
    return (ToolbarAxisBankAccountBinding)bind(component, view, R.layout.toolbar_axis_bank_account);
  }
}
