/*
 * Declares a typed view holder for the rkb_sender_ekyc_activity layout: fourteen final view fields
 * and a bindable RKBSenderEkycActivity callback. All the fields are set once through the
 * constructor. Like the repair layout binding, the inflate and bind overloads pass
 * R.layout.rkb_sender_ekyc_activity to ViewDataBinding and fill in the default component when none
 * is given. The callback is written through the abstract setCallback and read with getCallback.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.rkbYesModule.RKBSenderEkycActivity;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class RkbSenderEkycActivityBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView aadhaarHintTxt;

  @NonNull
  public final ImageView aadhaarNumberTick;

  @NonNull
  public final RobotoRegularTextView aadhaarTxt;

  @NonNull
  public final TextInputEditText aidNo;

  @NonNull
  public final AppCompatButton btnStartCapture;

  @NonNull
  public final TextInputEditText displayValueEdt;

  @NonNull
  public final FrameLayout imgScanQr;

  @NonNull
  public final ImageView ivScanAddhaar;

  @NonNull
  public final RobotoRegularTextView optionsHintTxt;

  @NonNull
  public final Spinner spinnerAtm;

  @NonNull
  public final TextInputLayout tilAadhaarNumber;

  @NonNull
  public final TextInputLayout tilIdCategory;

  /**
   * toolbar and view are typed only as View, so callers need a cast to use anything more specific
   * than View methods.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final View view;

  /**
   * Public and not final so an implementation of setCallback can assign it; getCallback returns
   * null until that has happened.
   */
  @Bindable
  public RKBSenderEkycActivity mCallback;

  /**
   * Same-typed parameters sit next to each other (aadhaarHintTxt and aadhaarTxt, toolbar and
   * view), so swapping two arguments would compile and silently wire the wrong views.
   */
  public RkbSenderEkycActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoRegularTextView aadhaarHintTxt, ImageView aadhaarNumberTick,
      RobotoRegularTextView aadhaarTxt, TextInputEditText aidNo, AppCompatButton btnStartCapture,
      TextInputEditText displayValueEdt, FrameLayout imgScanQr, ImageView ivScanAddhaar,
      RobotoRegularTextView optionsHintTxt, Spinner spinnerAtm, TextInputLayout tilAadhaarNumber,
      TextInputLayout tilIdCategory, View toolbar, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aadhaarHintTxt = aadhaarHintTxt;
    this.aadhaarNumberTick = aadhaarNumberTick;
    this.aadhaarTxt = aadhaarTxt;
    this.aidNo = aidNo;
    this.btnStartCapture = btnStartCapture;
    this.displayValueEdt = displayValueEdt;
    this.imgScanQr = imgScanQr;
    this.ivScanAddhaar = ivScanAddhaar;
    this.optionsHintTxt = optionsHintTxt;
    this.spinnerAtm = spinnerAtm;
    this.tilAadhaarNumber = tilAadhaarNumber;
    this.tilIdCategory = tilIdCategory;
    this.toolbar = toolbar;
    this.view = view;
  }

  /**
   * Each implementing binding decides how a new callback is stored and when the layout rebinds
   * with it.
   */
  public abstract void setCallback(@Nullable RKBSenderEkycActivity callback);

  @Nullable
  public RKBSenderEkycActivity getCallback() {
    return mCallback;
  }

  @NonNull
  public static RkbSenderEkycActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated view; attachToRoot decides whether it is
    // also added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RkbSenderEkycActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type; the component
    // may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.rkb_sender_ekyc_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RkbSenderEkycActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RkbSenderEkycActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is neither attached nor given layout parameters, so the caller
    // must add getRoot() to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.rkb_sender_ekyc_activity, null, false, component);
  }

  public static RkbSenderEkycActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RkbSenderEkycActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from rkb_sender_ekyc_activity, since
    // ViewDataBinding.bind picks the binding class by that layout id.
    return (RkbSenderEkycActivityBinding)ViewDataBinding.bind(component, view, R.layout.rkb_sender_ekyc_activity);
  }
}
