/*
 * Declares the binding type for the R.layout.fragment_dialog_increase_limit layout. It holds one
 * final reference per id-tagged view and offers static inflate and bind factories. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The data
 * binding library then builds a concrete subclass, such as FragmentDialogIncreaseLimitBindingImpl
 * or FragmentDialogIncreaseLimitBindingLandImpl, which passes the found views to the constructor
 * here.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class FragmentDialogIncreaseLimitBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivSelect1;

  @NonNull
  public final ImageView ivUnselect;

  @NonNull
  public final ImageView ivUnselect1;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout layGstSelector;

  @NonNull
  public final LinearLayout layKycSelector;

  @NonNull
  public final LinearLayout layRow1;

  @NonNull
  public final LinearLayout layRow2;

  @NonNull
  public final RelativeLayout rlGst;

  @NonNull
  public final RelativeLayout rlKyc;

  @NonNull
  public final RobotoBoldTextView titleText;

  @NonNull
  public final RobotoMediumTextView tvGstTitle;

  @NonNull
  public final RobotoMediumTextView tvKycTitle;

  /**
   * Unlike the other views this one is nullable, because
   * FragmentDialogIncreaseLimitBindingLandImpl passes null for it. Any code using this field must
   * check it before use.
   */
  @Nullable
  public final View view;

  /**
   * Arguments are assigned by position, so a subclass must pass the views in exactly this order.
   * _localFieldCount goes to ViewDataBinding; both subclasses shown pass 0 because the layout
   * observes no fields.
   */
  public FragmentDialogIncreaseLimitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, AppCompatButton btnProceed, ImageView imgBack,
      ImageView ivCard, ImageView ivSelect, ImageView ivSelect1, ImageView ivUnselect,
      ImageView ivUnselect1, ImageView ivUser, LinearLayout layGstSelector,
      LinearLayout layKycSelector, LinearLayout layRow1, LinearLayout layRow2,
      RelativeLayout rlGst, RelativeLayout rlKyc, RobotoBoldTextView titleText,
      RobotoMediumTextView tvGstTitle, RobotoMediumTextView tvKycTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
    this.imgBack = imgBack;
    this.ivCard = ivCard;
    this.ivSelect = ivSelect;
    this.ivSelect1 = ivSelect1;
    this.ivUnselect = ivUnselect;
    this.ivUnselect1 = ivUnselect1;
    this.ivUser = ivUser;
    this.layGstSelector = layGstSelector;
    this.layKycSelector = layKycSelector;
    this.layRow1 = layRow1;
    this.layRow2 = layRow2;
    this.rlGst = rlGst;
    this.rlKyc = rlKyc;
    this.titleText = titleText;
    this.tvGstTitle = tvGstTitle;
    this.tvKycTitle = tvKycTitle;
    this.view = view;
  }

  @NonNull
  public static FragmentDialogIncreaseLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component, which stays null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogIncreaseLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When root is non-null but
    // attachToRoot is false, root only supplies layout parameters for the top view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_increase_limit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogIncreaseLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogIncreaseLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the top view gets no layout parameters
    // from a container until it is added to one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_increase_limit, null, false, component);
  }

  public static FragmentDialogIncreaseLimitBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, supplying the default component just as the
    // inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogIncreaseLimitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of fragment_dialog_increase_limit. ViewDataBinding.bind
    // builds the subclass matching the layout variant that was inflated.
    return (FragmentDialogIncreaseLimitBinding)ViewDataBinding.bind(component, view, R.layout.fragment_dialog_increase_limit);
  }
}
