/*
 * Holds the views of fragment_offer_scan and one bindable value, mResource, of type Status. Static
 * bind and inflate overloads create it from an existing view or by inflating the layout, using
 * DataBindingUtil's default component unless one is given. The subclass implements setResource: it
 * stores the value and schedules a rebind that passes it to an included loading layout.
 * getResource then returns the stored value.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import in.calnoria.R;

import spice.mudra.network.Status;

public abstract class FragmentOfferScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ConstraintLayout containerScan;

  @NonNull
  public final ImageView imgMenu;

  @Bindable
  public Status mResource;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  public FragmentOfferScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, ConstraintLayout containerScan, ImageView imgMenu,
      DecoratedBarcodeView zxingBarcodeScanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.containerScan = containerScan;
    this.imgMenu = imgMenu;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  public static FragmentOfferScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfferScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOfferScanBinding)bind(component, view, R.layout.fragment_offer_scan);
  }

  @NonNull
  public static FragmentOfferScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOfferScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOfferScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentOfferScanBinding)inflateInternal(inflater, R.layout.fragment_offer_scan, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOfferScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentOfferScanBinding)inflateInternal(inflater, R.layout.fragment_offer_scan, null, false, component);
  }

  /**
   * FragmentOfferScanBindingImpl implements this. It stores the value in mResource, marks it dirty
   * and schedules a rebind that forwards it to the included loading layout.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    // Returns what setResource last stored, or null before any call.
    return mResource;
  }
}
