/*
 * Exposes the single text view of the item_header_certificate layout as a typed field, with static
 * factories that inflate that layout or bind to a view already inflated from it. The plain
 * overloads supply DataBindingUtil's default component and delegate to the component-taking ones.
 * Those call ViewDataBinding's bind or inflateInternal with this layout's resource id and cast the
 * result to this class.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import spice.mudra.utils.RobotoBoldTextView;

public abstract class ItemHeaderCertificateBinding extends ViewDataBinding {
  @NonNull
  public final RobotoBoldTextView textTitleHeader;

  /**
   * Only textTitleHeader is handed in; the root container is not a field here and is kept by the
   * subclass instead.
   */
  public ItemHeaderCertificateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoBoldTextView textTitleHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitleHeader = textTitleHeader;
  }

  public static ItemHeaderCertificateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHeaderCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderCertificateBinding bind(@NonNull View view, @Nullable Object component) {
    // Use only on a view inflated from item_header_certificate; the base result is cast to this
    // type.
    return (ItemHeaderCertificateBinding)bind(component, view, in.calnoria.R.layout.item_header_certificate);
  }

  @Deprecated
  @NonNull
  public static ItemHeaderCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; a non-null root still
    // provides its layout parameters.
    return (ItemHeaderCertificateBinding)inflateInternal(inflater, in.calnoria.R.layout.item_header_certificate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeaderCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view is unattached and has no parent layout
    // parameters.
    return (ItemHeaderCertificateBinding)inflateInternal(inflater, in.calnoria.R.layout.item_header_certificate, null, false, component);
  }
}
