/*
 * Holds typed handles for the activity_upload_dist_photo layout and one bindable Status value,
 * resource. Besides plain views it exposes loadingView, a nested LoadingStateBinding for an
 * included layout, and callers reach that layout's views through it. Writes to resource go through
 * the abstract setResource, which the subclass implements so that the change is flagged and later
 * pushed into the views. getResource only reads the field. The static bind and inflate overloads
 * all end in ViewDataBinding.bind or inflateInternal with this layout's id, and the short forms
 * fill in DataBindingUtil's default component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityUploadDistPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final CircleImageView imageIV;

  /**
   * A nested binding, not a view: the included layout's views belong to it and are reached through
   * its own fields.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RobotoRegularTextView maintext;

  @NonNull
  public final LinearLayout newuserLoginLayout;

  @NonNull
  public final RobotoMediumTextView proceed;

  @NonNull
  public final RobotoMediumTextView reclick;

  @NonNull
  public final LinearLayout reclickLL;

  @NonNull
  public final LinearLayout secondLL;

  @NonNull
  public final CircleImageView selfienew;

  @NonNull
  public final RobotoRegularTextView termsAndCond;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final RobotoBoldTextView tittle;

  @NonNull
  public final RobotoMediumTextView uploa;

  @NonNull
  public final LinearLayout upload;

  @Bindable
  public Status resource;

  /**
   * Views come in alphabetical order of field name. The subclass passes 1 as _localFieldCount
   * because it watches loadingView.
   */
  public ActivityUploadDistPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView checkBox, CircleImageView imageIV,
      LoadingStateBinding loadingView, RobotoRegularTextView maintext,
      LinearLayout newuserLoginLayout, RobotoMediumTextView proceed, RobotoMediumTextView reclick,
      LinearLayout reclickLL, LinearLayout secondLL, CircleImageView selfienew,
      RobotoRegularTextView termsAndCond, LinearLayout termsLayout, RobotoBoldTextView tittle,
      RobotoMediumTextView uploa, LinearLayout upload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.imageIV = imageIV;
    this.loadingView = loadingView;
    this.maintext = maintext;
    this.newuserLoginLayout = newuserLoginLayout;
    this.proceed = proceed;
    this.reclick = reclick;
    this.reclickLL = reclickLL;
    this.secondLL = secondLL;
    this.selfienew = selfienew;
    this.termsAndCond = termsAndCond;
    this.termsLayout = termsLayout;
    this.tittle = tittle;
    this.uploa = uploa;
    this.upload = upload;
  }

  public static ActivityUploadDistPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUploadDistPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public Status getResource() {
    // May be null, both before any value is set and after setResource(null).
    return resource;
  }

  /**
   * The Impl stores the value, marks it dirty, and notifies property 58. The views change only
   * when executeBindings() runs.
   */
  public abstract void setResource(@Nullable Status resource);

  @Deprecated
  public static ActivityUploadDistPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUploadDistPhotoBinding)ViewDataBinding.bind(component, view, R.layout.activity_upload_dist_photo);
  }

  @Deprecated
  @NonNull
  public static ActivityUploadDistPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the binding that inflateInternal returns for this layout id.
    return (ActivityUploadDistPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_upload_dist_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadDistPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree, with a null parent and attachToRoot false, like the last overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUploadDistPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityUploadDistPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_upload_dist_photo, null, false, component);
  }
}
