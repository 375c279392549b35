/*
 * Declares typed handles for the six named views of activity_axis_review_photo and the static bind
 * and inflate entry points that produce them. Each entry point passes this layout's resource id to
 * ViewDataBinding's bind or inflateInternal and casts the result to this type. Overloads without a
 * component use DataBindingUtil's default one. The fields are final and assigned only in the
 * constructor.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

/**
 * The toolbar here is a plain ConstraintLayout field, not a nested binding.
 */
public abstract class ActivityAxisReviewPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final ConstraintLayout constraintMainImage;

  @NonNull
  public final RobotoMediumTextView textPhotoDesc;

  @NonNull
  public final RobotoMediumTextView textRetake;

  @NonNull
  public final RobotoMediumTextView textTerm;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Arguments after the first three are assigned positionally, so they must be passed in this
   * order.
   */
  public ActivityAxisReviewPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintBottom, ConstraintLayout constraintMainImage,
      RobotoMediumTextView textPhotoDesc, RobotoMediumTextView textRetake,
      RobotoMediumTextView textTerm, ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintBottom = constraintBottom;
    this.constraintMainImage = constraintMainImage;
    this.textPhotoDesc = textPhotoDesc;
    this.textRetake = textRetake;
    this.textTerm = textTerm;
    this.toolbar = toolbar;
  }

  /**
   * Non-deprecated way to attach a binding to a view already inflated from this layout.
   */
  public static ActivityAxisReviewPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAxisReviewPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_axis_review_photo.
    return (ActivityAxisReviewPhotoBinding)bind(component, view, R.layout.activity_axis_review_photo);
  }

  @NonNull
  public static ActivityAxisReviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves the default component, then inflates with no parent and no attachment through the
    // deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAxisReviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Pass attachToParent false when the caller will add the returned root itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAxisReviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityAxisReviewPhotoBinding)inflateInternal(inflater, R.layout.activity_axis_review_photo, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAxisReviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToParent false, so the
    // returned root is not attached anywhere.
    return (ActivityAxisReviewPhotoBinding)inflateInternal(inflater, R.layout.activity_axis_review_photo, null, false, component);
  }
}
