/*
 * Declares the typed view handles for the instant cash credit layout: 21 non-null fields, each
 * filled once by a subclass constructor and never reassigned. The static inflate overloads build
 * the layout through ViewDataBinding.inflateInternal, and bind attaches to a view that was already
 * inflated. The overloads without a component delegate to the deprecated ones, passing
 * DataBindingUtil's default component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class InstantCashCreditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bankImage;

  @NonNull
  public final ImageView box;

  @NonNull
  public final ImageView btnYoutubePlayer;

  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final RelativeLayout ii;

  @NonNull
  public final LinearLayout layoutblueLL;

  @NonNull
  public final LinearLayout llReqDate;

  @NonNull
  public final LinearLayout llReqId;

  @NonNull
  public final WebView noteWebView;

  @NonNull
  public final LinearLayout notesLinear;

  @NonNull
  public final FrameLayout opesidty;

  @NonNull
  public final RobotoRegularTextView physicalTittle;

  @NonNull
  public final RelativeLayout relBankView;

  @NonNull
  public final Spinner spnBankDeposit;

  @NonNull
  public final FrameLayout tubnailFrame;

  @NonNull
  public final RelativeLayout tvBankSlip;

  @NonNull
  public final RobotoMediumTextView tvTitle;

  @NonNull
  public final RobotoMediumTextView txtAccName;

  @NonNull
  public final RobotoMediumTextView txtAccnumber;

  @NonNull
  public final FrameLayout videoViewLL;

  @NonNull
  public final ImageView youtubeThumbnail;

  /**
   * Assigns the views in parameter order, so a subclass must pass them in exactly this sequence.
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  public InstantCashCreditFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bankImage, ImageView box, ImageView btnYoutubePlayer,
      FrameLayout frameFragment, RelativeLayout ii, LinearLayout layoutblueLL,
      LinearLayout llReqDate, LinearLayout llReqId, WebView noteWebView,
      LinearLayout notesLinear, FrameLayout opesidty, RobotoRegularTextView physicalTittle,
      RelativeLayout relBankView, Spinner spnBankDeposit, FrameLayout tubnailFrame,
      RelativeLayout tvBankSlip, RobotoMediumTextView tvTitle, RobotoMediumTextView txtAccName,
      RobotoMediumTextView txtAccnumber, FrameLayout videoViewLL, ImageView youtubeThumbnail) {
    // The base class must be initialized before any field is set, as Java requires of a super
    // call.
    super(_bindingComponent, _root, _localFieldCount);
    this.bankImage = bankImage;
    this.box = box;
    this.btnYoutubePlayer = btnYoutubePlayer;
    this.frameFragment = frameFragment;
    this.ii = ii;
    this.layoutblueLL = layoutblueLL;
    this.llReqDate = llReqDate;
    this.llReqId = llReqId;
    this.noteWebView = noteWebView;
    this.notesLinear = notesLinear;
    this.opesidty = opesidty;
    this.physicalTittle = physicalTittle;
    this.relBankView = relBankView;
    this.spnBankDeposit = spnBankDeposit;
    this.tubnailFrame = tubnailFrame;
    this.tvBankSlip = tvBankSlip;
    this.tvTitle = tvTitle;
    this.txtAccName = txtAccName;
    this.txtAccnumber = txtAccnumber;
    this.videoViewLL = videoViewLL;
    this.youtubeThumbnail = youtubeThumbnail;
  }

  @NonNull
  public static InstantCashCreditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstantCashCreditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast relies on the layout resolving to a binding of this type. inflateInternal builds
    // the concrete subclass.
    return (InstantCashCreditFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.instant_cash_credit_fragment, null, false, component);
  }

  @NonNull
  public static InstantCashCreditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller supply a parent for layout params while choosing whether to attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstantCashCreditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. The binding still refers to
    // the layout's own top view.
    return (InstantCashCreditFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.instant_cash_credit_fragment, root, attachToRoot, component);
  }

  public static InstantCashCreditFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an instant_cash_credit_fragment hierarchy for the cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstantCashCreditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against the fixed layout id, so a view inflated from another layout does not yield
    // this type.
    return (InstantCashCreditFragmentBinding) ViewDataBinding.bind(component, view, R.layout.instant_cash_credit_fragment);
  }
}
