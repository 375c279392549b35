/*
 * Holds typed references to the views of the activity_aeps2fa_intro layout plus one bindable
 * Status value, and supplies static factories that inflate or attach to that layout. Every inflate
 * overload ends in inflateInternal with R.layout.activity_aeps2fa_intro, and each bind overload
 * ends in ViewDataBinding.bind with that same layout id. The view fields are set once in the
 * constructor and are final. Only mStatus can change, and ActivityAeps2faIntroBindingImpl supplies
 * the setter that stores it and schedules a rebind.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract so that a subclass decides how a new Status value reaches the views; callers work
 * against this type.
 */
public abstract class ActivityAeps2faIntroBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnUnderstood;

  @NonNull
  public final ConstraintLayout constraintHTW;

  @NonNull
  public final ConstraintLayout constraintUnderstood;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imgBullet1;

  @NonNull
  public final AppCompatImageView imgBullet2;

  @NonNull
  public final AppCompatImageView imgBullet3;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgNpci;

  @NonNull
  public final LinearLayout llFaq;

  @NonNull
  public final LinearLayout llInstrustions;

  @NonNull
  public final RobotoBoldTextView tvHowToWork;

  @NonNull
  public final RobotoRegularTextView tvHowToWork1;

  @NonNull
  public final RobotoRegularTextView tvHowToWork2;

  @NonNull
  public final RobotoRegularTextView tvHowToWork3;

  @NonNull
  public final RobotoBoldTextView txtNewChange;

  @NonNull
  public final RobotoRegularTextView txtNewChangeDetailEn;

  @NonNull
  public final RobotoRegularTextView txtNewChangeDetailHi;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Read by the subclass on each rebind. Assign it through setMStatus, because writing the field
   * directly marks nothing dirty and schedules no rebind.
   */
  @Bindable
  public Status mStatus;

  /**
   * Each view arrives already looked up by the caller and is stored as is. _localFieldCount goes
   * to ViewDataBinding unchanged, and the subclass passes 0.
   */
  public ActivityAeps2faIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnUnderstood, ConstraintLayout constraintHTW,
      ConstraintLayout constraintUnderstood, View divider, AppCompatImageView imgBullet1,
      AppCompatImageView imgBullet2, AppCompatImageView imgBullet3, AppCompatImageView imgClose,
      AppCompatImageView imgNpci, LinearLayout llFaq, LinearLayout llInstrustions,
      RobotoBoldTextView tvHowToWork, RobotoRegularTextView tvHowToWork1,
      RobotoRegularTextView tvHowToWork2, RobotoRegularTextView tvHowToWork3,
      RobotoBoldTextView txtNewChange, RobotoRegularTextView txtNewChangeDetailEn,
      RobotoRegularTextView txtNewChangeDetailHi, View view, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnderstood = btnUnderstood;
    this.constraintHTW = constraintHTW;
    this.constraintUnderstood = constraintUnderstood;
    this.divider = divider;
    this.imgBullet1 = imgBullet1;
    this.imgBullet2 = imgBullet2;
    this.imgBullet3 = imgBullet3;
    this.imgClose = imgClose;
    this.imgNpci = imgNpci;
    this.llFaq = llFaq;
    this.llInstrustions = llInstrustions;
    this.tvHowToWork = tvHowToWork;
    this.tvHowToWork1 = tvHowToWork1;
    this.tvHowToWork2 = tvHowToWork2;
    this.tvHowToWork3 = tvHowToWork3;
    this.txtNewChange = txtNewChange;
    this.txtNewChangeDetailEn = txtNewChangeDetailEn;
    this.txtNewChangeDetailHi = txtNewChangeDetailHi;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Implementations store the value, which may be null, and then request a rebind.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  /**
   * Uses the default DataBindingComponent and delegates to the component overload, which inflates
   * with no parent and does not attach.
   */
  @NonNull
  public static ActivityAeps2faIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters, and the caller adds
   * the returned root view itself.
   */
  @NonNull
  public static ActivityAeps2faIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAeps2faIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component overloads end in inflateInternal with this layout id. The result is returned
    // as this abstract type.
    return inflateInternal(inflater, R.layout.activity_aeps2fa_intro, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAeps2faIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated tree is not attached anywhere.
    return inflateInternal(inflater, R.layout.activity_aeps2fa_intro, null, false, component);
  }

  /**
   * For a view already inflated from this layout; uses the default component.
   */
  public static ActivityAeps2faIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAeps2faIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_aeps2fa_intro, because the binding
    // returned belongs to that layout.
    return (ActivityAeps2faIntroBinding)ViewDataBinding.bind(component, view, R.layout.activity_aeps2fa_intro);
  }
}
