/*
 * Exposes the root and three views of the certificate item layout as final fields and gives static
 * bind and inflate entry points. All of them cast what ViewDataBinding.bind or inflateInternal
 * returns for the item_tds_certificate layout. DataBindingUtil.getDefaultComponent() fills in when
 * no component is passed.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemTdsCertificateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintMain;

  /**
   * imageView and imageViewSuccess share a type, so mixing them up in the constructor would not
   * fail any cast.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewSuccess;

  @NonNull
  public final RobotoRegularTextView textTitle;

  /**
   * Assigns each view once; the final fields cannot be pointed at other views afterwards.
   */
  public ItemTdsCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintMain, ImageView imageView, ImageView imageViewSuccess,
      RobotoRegularTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintMain = constraintMain;
    this.imageView = imageView;
    this.imageViewSuccess = imageViewSuccess;
    this.textTitle = textTitle;
  }

  public static ItemTdsCertificateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTdsCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTdsCertificateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding the base builds for this layout id.
    return (ItemTdsCertificateBinding)ViewDataBinding.bind(component, view, R.layout.item_tds_certificate);
  }

  @Deprecated
  @NonNull
  public static ItemTdsCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Views join root only when attachToRoot is true.
    return (ItemTdsCertificateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_tds_certificate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTdsCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTdsCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTdsCertificateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_tds_certificate, null, false, component);
  }
}
