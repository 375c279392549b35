/*
 * Declares typed references to the views of R.layout.layout_grahak_intro plus one bindable Status
 * value. It also offers static entry points that inflate the layout or attach to a view already
 * inflated from it. The plain inflate methods and the one-argument bind supply the default binding
 * component and delegate to the deprecated overloads, which call into ViewDataBinding to create
 * the concrete binding. A subclass supplies setResource, which decides how a new value reaches the
 * views.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class LayoutGrahakIntroBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView btnStartCapture;

  @NonNull
  public final RelativeLayout layShare;

  @NonNull
  public final LinearLayout llBussiness;

  /**
   * This is the binding of the included loading_state layout, not a plain view.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RobotoMediumTextView tvAppInstall;

  @NonNull
  public final RobotoMediumTextView tvComValue;

  @NonNull
  public final RobotoBoldTextView tvMobileNo;

  /**
   * Backing field for getResource, written by setResource implementations.
   */
  @Bindable
  public Status mResource;

  /**
   * Parameters must stay in this order, because a subclass constructor passes its cast views by
   * position. _localFieldCount tells the base class how many observable fields may be registered.
   */
  public LayoutGrahakIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView btnStartCapture, RelativeLayout layShare, LinearLayout llBussiness,
      LoadingStateBinding loadingView, RecyclerView recyclerView,
      RobotoMediumTextView tvAppInstall, RobotoMediumTextView tvComValue,
      RobotoBoldTextView tvMobileNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartCapture = btnStartCapture;
    this.layShare = layShare;
    this.llBussiness = llBussiness;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.tvAppInstall = tvAppInstall;
    this.tvComValue = tvComValue;
    this.tvMobileNo = tvMobileNo;
  }

  public abstract void setResource(@Nullable Status Resource);

  @Nullable
  public Status getResource() {
    // Returns the last value stored, or null if none was set.
    return mResource;
  }

  @NonNull
  public static LayoutGrahakIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGrahakIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGrahakIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only if attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_grahak_intro, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutGrahakIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root view unattached, so the
    // caller must add it to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_grahak_intro, null, false, component);
  }

  public static LayoutGrahakIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGrahakIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from this layout. The cast assumes the
    // layout id matches.
    return (LayoutGrahakIntroBinding)bind(component, view, R.layout.layout_grahak_intro);
  }
}
