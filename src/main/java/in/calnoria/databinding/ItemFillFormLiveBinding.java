/*
 * Gives typed access to the twelve views of the item_fill_form_live layout: three ImageViews, two
 * LinearLayouts, two ConstraintLayouts, three styled text views and two plain Views. The subclass
 * constructor receives the mapped views in a fixed parameter order and stores them in public final
 * fields. The static inflate and bind overloads build or attach a binding through ViewDataBinding,
 * filling in DataBindingUtil.getDefaultComponent() where no component is passed. No bindable
 * variables are declared, so callers work with the fields directly.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemFillFormLiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bankFormIV;

  @NonNull
  public final LinearLayout bffrontbg;

  @NonNull
  public final ImageView bffrontcam;

  /**
   * The field is named bfuploadF, but its layout id is bfupload_f, and the subclass fills it from
   * slot 9.
   */
  @NonNull
  public final RobotoRegularTextView bfuploadF;

  /**
   * This is the root of the layout, taken from slot 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout constraintMainLive;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final ImageView imageViewLive;

  @NonNull
  public final RobotoRegularTextView textDescriptionLive;

  @NonNull
  public final RobotoMediumTextView textTitleLive;

  @NonNull
  public final LinearLayout uploadDocs;

  /**
   * It is typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewDescription;

  @NonNull
  public final View viewImage;

  /**
   * Argument order is alphabetical by field name and differs from the slot order used by
   * mapBindings. So bankFormIV comes first but is read from slot 8. Several parameters share a
   * type, so an argument in the wrong place still compiles.
   */
  public ItemFillFormLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bankFormIV, LinearLayout bffrontbg, ImageView bffrontcam,
      RobotoRegularTextView bfuploadF, ConstraintLayout constraintMainLive,
      ConstraintLayout constraintTop, ImageView imageViewLive,
      RobotoRegularTextView textDescriptionLive, RobotoMediumTextView textTitleLive,
      LinearLayout uploadDocs, View viewDescription, View viewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankFormIV = bankFormIV;
    this.bffrontbg = bffrontbg;
    this.bffrontcam = bffrontcam;
    this.bfuploadF = bfuploadF;
    this.constraintMainLive = constraintMainLive;
    this.constraintTop = constraintTop;
    this.imageViewLive = imageViewLive;
    this.textDescriptionLive = textDescriptionLive;
    this.textTitleLive = textTitleLive;
    this.uploadDocs = uploadDocs;
    this.viewDescription = viewDescription;
    this.viewImage = viewImage;
  }

  @NonNull
  public static ItemFillFormLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFillFormLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_fill_form_live, null, false, component);
  }

  @NonNull
  public static ItemFillFormLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFillFormLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_fill_form_live, root, attachToRoot, component);
  }

  public static ItemFillFormLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFillFormLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFillFormLiveBinding)ViewDataBinding.bind(component, view, R.layout.item_fill_form_live);
  }
}
