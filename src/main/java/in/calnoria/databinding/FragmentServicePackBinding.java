/*
 * Declares the public side of the binding for the fragment_service_pack layout. It has one final
 * field per view with an id, a nested binding for the included loading_state layout, and a single
 * bindable Status value. Callers get an instance through the static inflate or bind methods, which
 * pass R.layout.fragment_service_pack to ViewDataBinding so that it builds the concrete binding.
 * The subclass fills the fields in its constructor and implements setResource, which stores the
 * value that getResource later reads.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentServicePackBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView btnBuyPack;

  @NonNull
  public final CardView cardBuyPack;

  @NonNull
  public final LottieAnimationView imgCongratulation;

  /**
   * Held as a binding rather than a bare view, so its own variables and pending bindings can be
   * driven from this binding.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RecyclerView recyclerviewServices;

  @NonNull
  public final RobotoBoldTextView subpTitle;

  @NonNull
  public final RobotoMediumTextView txtAmount;

  @NonNull
  public final RobotoRegularTextView txtAmountLabel;

  @NonNull
  public final RobotoMediumTextView txtDiscount;

  @NonNull
  public final RobotoRegularTextView txtServicePackNotes;

  /**
   * Typed only as View, so callers must cast it to use anything beyond the base View API.
   */
  @NonNull
  public final View vipNudgeIncluded;

  /**
   * Written by the subclass's setResource. The field is public and non-final, so assigning it
   * directly skips change notification and rebinding.
   */
  @Bindable
  public Status mResource;

  /**
   * Only stores the views handed in by the subclass. The parameter order must match the order in
   * which the subclass passes its mapped views.
   */
  public FragmentServicePackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoRegularTextView btnBuyPack, CardView cardBuyPack,
      LottieAnimationView imgCongratulation, LoadingStateBinding loadingView,
      RecyclerView recyclerviewServices, RobotoBoldTextView subpTitle,
      RobotoMediumTextView txtAmount, RobotoRegularTextView txtAmountLabel,
      RobotoMediumTextView txtDiscount, RobotoRegularTextView txtServicePackNotes,
      View vipNudgeIncluded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyPack = btnBuyPack;
    this.cardBuyPack = cardBuyPack;
    this.imgCongratulation = imgCongratulation;
    this.loadingView = loadingView;
    this.recyclerviewServices = recyclerviewServices;
    this.subpTitle = subpTitle;
    this.txtAmount = txtAmount;
    this.txtAmountLabel = txtAmountLabel;
    this.txtDiscount = txtDiscount;
    this.txtServicePackNotes = txtServicePackNotes;
    this.vipNudgeIncluded = vipNudgeIncluded;
  }

  /**
   * The subclass stores the value in mResource, marks it dirty and requests a rebind.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static FragmentServicePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers never supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServicePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentServicePackBinding>inflateInternal(inflater, R.layout.fragment_service_pack, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServicePackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServicePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentServicePackBinding>inflateInternal(inflater, R.layout.fragment_service_pack, null, false, component);
  }

  public static FragmentServicePackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServicePackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_service_pack layout for the result to have this
    // type.
    return (FragmentServicePackBinding) ViewDataBinding.bind(component, view, R.layout.fragment_service_pack);
  }
}
