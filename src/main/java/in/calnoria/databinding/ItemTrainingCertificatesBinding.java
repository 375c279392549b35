package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

/**
 * Binding for the item_training_certificates layout: one training row whose certificate can be requested.
 */
public abstract class ItemTrainingCertificatesBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonGetCertificate;

  @NonNull
  public final TextView textTitle;

  protected ItemTrainingCertificatesBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonGetCertificate, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGetCertificate = buttonGetCertificate;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ItemTrainingCertificatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object; null means the default component.
   */
  @NonNull
  @Deprecated
  public static ItemTrainingCertificatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTrainingCertificatesBinding>inflateInternal(inflater, R.layout.item_training_certificates, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrainingCertificatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrainingCertificatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTrainingCertificatesBinding>inflateInternal(inflater, R.layout.item_training_certificates, null, false, component);
  }

  public static ItemTrainingCertificatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrainingCertificatesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTrainingCertificatesBinding)bind(component, view, R.layout.item_training_certificates);
  }
}
