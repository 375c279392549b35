/*
 * Declares the typed handle for the new_history_fragment layout. It holds a set of view references
 * stored once by the constructor and a bindable Status that a subclass must be able to set. The
 * static inflate and bind methods go through the data-binding runtime with this layout's id, and
 * fall back to the default binding component when none is given. Callers reach the views through
 * the public final fields and drive the Status through setResource.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class NewHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout badgeLayout1;

  @NonNull
  public final AppCompatButton btnReditect;

  @NonNull
  public final LinearLayout earningsDas;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final FrameLayout fabFrame;

  @NonNull
  public final FrameLayout framelayout;

  /**
   * The three offer animations are declared in alphabetical order, One, Three, Two, not numeric
   * order. The constructor takes them in that same order.
   */
  @NonNull
  public final LottieAnimationView imgOfferOne;

  @NonNull
  public final LottieAnimationView imgOfferThree;

  @NonNull
  public final LottieAnimationView imgOfferTwo;

  @NonNull
  public final ImageView ivAdjust;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llEarningLayout;

  @NonNull
  public final LinearLayout llFilters;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView noRecord;

  @NonNull
  public final RobotoBoldTextView offerKnowMore;

  @NonNull
  public final RobotoBoldTextView offerKnowMoreThree;

  @NonNull
  public final RobotoBoldTextView offerKnowMoreTwo;

  @NonNull
  public final LinearLayout offerServices;

  /**
   * Like the offer animations, these three text views follow alphabetical order. Since they share
   * a type, a mistaken order at the call site would still compile but swap the texts.
   */
  @NonNull
  public final RobotoRegularTextView offerTxtOne;

  @NonNull
  public final RobotoRegularTextView offerTxtThree;

  @NonNull
  public final RobotoRegularTextView offerTxtTwo;

  /**
   * progressBar and progressBar1 share a type, so only argument position decides which view lands
   * in which field.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RecyclerView recTransaction;

  @NonNull
  public final RecyclerView recylerviewFilter;

  @NonNull
  public final RelativeLayout relRedirect;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout serviceOfferOne;

  @NonNull
  public final RelativeLayout serviceOfferThree;

  @NonNull
  public final RelativeLayout serviceOfferTwo;

  @NonNull
  public final RobotoRegularTextView tvBadge;

  @NonNull
  public final RobotoRegularTextView tvBusiness;

  @NonNull
  public final RobotoBoldTextView tvBusinessDone;

  @NonNull
  public final RobotoRegularTextView tvEarnings;

  @NonNull
  public final RobotoBoldTextView tvEarningsDone;

  @NonNull
  public final RobotoRegularTextView tvUpdatedTime;

  @NonNull
  public final RobotoRegularTextView tvWhatsapp;

  /**
   * Holds the status that setResource stores and getResource returns. It stays null until a status
   * is set.
   */
  @Bindable
  public Status mResource;

  /**
   * Every view parameter is positional and matches the alphabetical field order. Several
   * neighbours share a type, such as offerTxtOne, offerTxtThree and offerTxtTwo, so a caller must
   * keep this exact order, because the compiler cannot catch a swap. _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  public NewHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout badgeLayout1, AppCompatButton btnReditect, LinearLayout earningsDas,
      RelativeLayout empty, TextView errorMsg, FrameLayout fabFrame, FrameLayout framelayout,
      LottieAnimationView imgOfferOne, LottieAnimationView imgOfferThree,
      LottieAnimationView imgOfferTwo, ImageView ivAdjust, ImageView ivIcon,
      LinearLayout llEarningLayout, LinearLayout llFilters, NestedScrollView nestedScrollView,
      ImageView noRecord, RobotoBoldTextView offerKnowMore, RobotoBoldTextView offerKnowMoreThree,
      RobotoBoldTextView offerKnowMoreTwo, LinearLayout offerServices,
      RobotoRegularTextView offerTxtOne, RobotoRegularTextView offerTxtThree,
      RobotoRegularTextView offerTxtTwo, ProgressBar progressBar, ProgressBar progressBar1,
      RecyclerView recTransaction, RecyclerView recylerviewFilter, RelativeLayout relRedirect,
      RelativeLayout relativeLayout, RelativeLayout serviceOfferOne,
      RelativeLayout serviceOfferThree, RelativeLayout serviceOfferTwo,
      RobotoRegularTextView tvBadge, RobotoRegularTextView tvBusiness,
      RobotoBoldTextView tvBusinessDone, RobotoRegularTextView tvEarnings,
      RobotoBoldTextView tvEarningsDone, RobotoRegularTextView tvUpdatedTime,
      RobotoRegularTextView tvWhatsapp) {
    // The base class is set up before any view is stored, so the binding exists before its fields
    // are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeLayout1 = badgeLayout1;
    this.btnReditect = btnReditect;
    this.earningsDas = earningsDas;
    this.empty = empty;
    this.errorMsg = errorMsg;
    this.fabFrame = fabFrame;
    this.framelayout = framelayout;
    this.imgOfferOne = imgOfferOne;
    this.imgOfferThree = imgOfferThree;
    this.imgOfferTwo = imgOfferTwo;
    this.ivAdjust = ivAdjust;
    this.ivIcon = ivIcon;
    this.llEarningLayout = llEarningLayout;
    this.llFilters = llFilters;
    this.nestedScrollView = nestedScrollView;
    this.noRecord = noRecord;
    this.offerKnowMore = offerKnowMore;
    this.offerKnowMoreThree = offerKnowMoreThree;
    this.offerKnowMoreTwo = offerKnowMoreTwo;
    this.offerServices = offerServices;
    this.offerTxtOne = offerTxtOne;
    this.offerTxtThree = offerTxtThree;
    this.offerTxtTwo = offerTxtTwo;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.recTransaction = recTransaction;
    this.recylerviewFilter = recylerviewFilter;
    this.relRedirect = relRedirect;
    this.relativeLayout = relativeLayout;
    this.serviceOfferOne = serviceOfferOne;
    this.serviceOfferThree = serviceOfferThree;
    this.serviceOfferTwo = serviceOfferTwo;
    this.tvBadge = tvBadge;
    this.tvBusiness = tvBusiness;
    this.tvBusinessDone = tvBusinessDone;
    this.tvEarnings = tvEarnings;
    this.tvEarningsDone = tvEarningsDone;
    this.tvUpdatedTime = tvUpdatedTime;
    this.tvWhatsapp = tvWhatsapp;
  }

  /**
   * The implementation stores the status and schedules a rebind; writing mResource alone would not
   * refresh the views.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static NewHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout parameters and the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates new_history_fragment and creates its binding with the given
    // component together.
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_history_fragment, root, attachToRoot, component);
  }

  public static NewHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewHistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an already inflated view. The cast assumes the view came
    // from new_history_fragment.
    return (NewHistoryFragmentBinding)bind(component, view, R.layout.new_history_fragment);
  }

  @Deprecated
  @NonNull
  public static NewHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the root-taking overload with a null root and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_history_fragment, null, false, component);
  }
}
