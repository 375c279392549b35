/*
 * Declares the typed view of the new-transfer screen layout that callers use: one final field per
 * view or included binding, plus three bindable values (a view model, a fragment reference and a
 * Status). The constructor only assigns the views it is given. The setters are abstract, so a
 * subclass stores each value and schedules the rebind, while the getters here return what was last
 * stored. Static inflate and bind methods create an instance either from a LayoutInflater or from
 * an already inflated view, always tied to R.layout.fragment_new_transfer.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.dmt2_0.fragments.NewTransferFragment;
import spice.mudra.dmt2_0.viewmodels.DMTMainViewModel;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentNewTransferBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView addcustomer;

  @NonNull
  public final LinearLayout fabAddCustomer;

  @NonNull
  public final ImageView imgMobileNumber;

  @NonNull
  public final LottieAnimationView imgOfferOne;

  @NonNull
  public final LottieAnimationView imgOfferThree;

  @NonNull
  public final LottieAnimationView imgOfferTwo;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout llViewMycustomers;

  @NonNull
  public final LinearLayout llcenter;

  @NonNull
  public final LinearLayout llr3;

  @NonNull
  public final LinearLayout llt1;

  @NonNull
  public final LinearLayout lltr2;

  /**
   * Binding of an included layout, not a plain view; its bindings run as a child of this one.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RelativeLayout mainRL;

  @NonNull
  public final TextInputEditText mobileNo;

  @NonNull
  public final RobotoBoldTextView offerKnowMore;

  @NonNull
  public final RobotoBoldTextView offerKnowMoreThree;

  @NonNull
  public final RobotoBoldTextView offerKnowMoreTwo;

  @NonNull
  public final LinearLayout offerServices;

  @NonNull
  public final RobotoRegularTextView offerTxtOne;

  @NonNull
  public final RobotoRegularTextView offerTxtThree;

  @NonNull
  public final RobotoRegularTextView offerTxtTwo;

  @NonNull
  public final LinearLayout orRL;

  /**
   * Also a nested binding for an included layout, of type TempDownBinding.
   */
  @NonNull
  public final TempDownBinding pagerlayout;

  @NonNull
  public final LinearLayout rel3;

  @NonNull
  public final RelativeLayout relMobile;

  @NonNull
  public final RelativeLayout rlOutageLayer;

  @NonNull
  public final RecyclerView rvOutages;

  @NonNull
  public final RelativeLayout serviceOfferOne;

  @NonNull
  public final RelativeLayout serviceOfferThree;

  @NonNull
  public final RelativeLayout serviceOfferTwo;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final RobotoBoldTextView tvB1;

  @NonNull
  public final RobotoRegularTextView tvB2;

  @NonNull
  public final RobotoMediumTextView tvH1;

  @NonNull
  public final RobotoMediumTextView tvRefresh;

  @NonNull
  public final RobotoRegularTextView tvSh1;

  @NonNull
  public final RobotoBoldTextView tvT1;

  @NonNull
  public final RobotoRegularTextView tvT2;

  @NonNull
  public final RobotoBoldTextView tvTr1;

  @NonNull
  public final RobotoRegularTextView tvTr2;

  @NonNull
  public final RobotoRegularTextView tvViewMyEarning;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewFooter;

  /**
   * Written by the subclass setViewModel and null until set; reading the field directly skips no
   * checks that getViewModel adds.
   */
  @Bindable
  public DMTMainViewModel mViewModel;

  /**
   * Holds the fragment that owns this binding once setCurRef is called, so the layout can reach
   * it.
   */
  @Bindable
  public NewTransferFragment mCurRef;

  /**
   * The Status value the layout shows; null until setResource is called.
   */
  @Bindable
  public Status mResource;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks.
   * Each view argument is stored unchanged, so the subclass must pass them in this exact order.
   */
  public FragmentNewTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoRegularTextView addcustomer, LinearLayout fabAddCustomer, ImageView imgMobileNumber,
      LottieAnimationView imgOfferOne, LottieAnimationView imgOfferThree,
      LottieAnimationView imgOfferTwo, ImageView ivBanner, LinearLayout llViewMycustomers,
      LinearLayout llcenter, LinearLayout llr3, LinearLayout llt1, LinearLayout lltr2,
      LoadingStateBinding loadingView, RelativeLayout mainRL, TextInputEditText mobileNo,
      RobotoBoldTextView offerKnowMore, RobotoBoldTextView offerKnowMoreThree,
      RobotoBoldTextView offerKnowMoreTwo, LinearLayout offerServices,
      RobotoRegularTextView offerTxtOne, RobotoRegularTextView offerTxtThree,
      RobotoRegularTextView offerTxtTwo, LinearLayout orRL, TempDownBinding pagerlayout,
      LinearLayout rel3, RelativeLayout relMobile, RelativeLayout rlOutageLayer,
      RecyclerView rvOutages, RelativeLayout serviceOfferOne, RelativeLayout serviceOfferThree,
      RelativeLayout serviceOfferTwo, TextInputLayout tilMobileNumber, RobotoBoldTextView tvB1,
      RobotoRegularTextView tvB2, RobotoMediumTextView tvH1, RobotoMediumTextView tvRefresh,
      RobotoRegularTextView tvSh1, RobotoBoldTextView tvT1, RobotoRegularTextView tvT2,
      RobotoBoldTextView tvTr1, RobotoRegularTextView tvTr2, RobotoRegularTextView tvViewMyEarning,
      View view1, View viewFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addcustomer = addcustomer;
    this.fabAddCustomer = fabAddCustomer;
    this.imgMobileNumber = imgMobileNumber;
    this.imgOfferOne = imgOfferOne;
    this.imgOfferThree = imgOfferThree;
    this.imgOfferTwo = imgOfferTwo;
    this.ivBanner = ivBanner;
    this.llViewMycustomers = llViewMycustomers;
    this.llcenter = llcenter;
    this.llr3 = llr3;
    this.llt1 = llt1;
    this.lltr2 = lltr2;
    this.loadingView = loadingView;
    this.mainRL = mainRL;
    this.mobileNo = mobileNo;
    this.offerKnowMore = offerKnowMore;
    this.offerKnowMoreThree = offerKnowMoreThree;
    this.offerKnowMoreTwo = offerKnowMoreTwo;
    this.offerServices = offerServices;
    this.offerTxtOne = offerTxtOne;
    this.offerTxtThree = offerTxtThree;
    this.offerTxtTwo = offerTxtTwo;
    this.orRL = orRL;
    this.pagerlayout = pagerlayout;
    this.rel3 = rel3;
    this.relMobile = relMobile;
    this.rlOutageLayer = rlOutageLayer;
    this.rvOutages = rvOutages;
    this.serviceOfferOne = serviceOfferOne;
    this.serviceOfferThree = serviceOfferThree;
    this.serviceOfferTwo = serviceOfferTwo;
    this.tilMobileNumber = tilMobileNumber;
    this.tvB1 = tvB1;
    this.tvB2 = tvB2;
    this.tvH1 = tvH1;
    this.tvRefresh = tvRefresh;
    this.tvSh1 = tvSh1;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
    this.tvTr1 = tvTr1;
    this.tvTr2 = tvTr2;
    this.tvViewMyEarning = tvViewMyEarning;
    this.view1 = view1;
    this.viewFooter = viewFooter;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind; the getter below returns
   * that stored value.
   */
  public abstract void setViewModel(@Nullable DMTMainViewModel viewModel);

  @Nullable
  public DMTMainViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCurRef(@Nullable NewTransferFragment curRef);

  @Nullable
  public NewTransferFragment getCurRef() {
    return mCurRef;
  }

  /**
   * Accepts null, which is also the value before the first call.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static FragmentNewTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component set through DataBindingUtil, which may be
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params; the
    // caller adds it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_transfer, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentNewTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the root view, and attachToRoot true also adds
    // the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Like the inflate overload without a parent, but root and attachToRoot are passed through so
    // the caller controls parenting.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_transfer, root, attachToRoot, bindingComponent);
  }

  /**
   * For a view that is already inflated, for example by a fragment, rather than inflating a new
   * one.
   */
  public static FragmentNewTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewTransferBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which layout the view must come from; the result is cast
    // to this type.
    return (FragmentNewTransferBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_new_transfer);
  }
}
