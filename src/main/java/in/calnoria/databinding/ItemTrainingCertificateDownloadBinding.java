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
 * Binding for the item_training_certificate_download layout: one certificate row that can be downloaded.
 */
public abstract class ItemTrainingCertificateDownloadBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDownloadCertificate;

  @NonNull
  public final TextView textTitleDownload;

  protected ItemTrainingCertificateDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonDownloadCertificate, TextView textTitleDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDownloadCertificate = buttonDownloadCertificate;
    this.textTitleDownload = textTitleDownload;
  }

  @NonNull
  public static ItemTrainingCertificateDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object; null means the default component.
   */
  @NonNull
  @Deprecated
  public static ItemTrainingCertificateDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTrainingCertificateDownloadBinding>inflateInternal(inflater, R.layout.item_training_certificate_download, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrainingCertificateDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrainingCertificateDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTrainingCertificateDownloadBinding>inflateInternal(inflater, R.layout.item_training_certificate_download, null, false, component);
  }

  public static ItemTrainingCertificateDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrainingCertificateDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTrainingCertificateDownloadBinding)bind(component, view, R.layout.item_training_certificate_download);
  }
}
