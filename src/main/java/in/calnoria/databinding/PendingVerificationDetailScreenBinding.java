/*
 * Abstract binding for the pending_verification_detail_screen layout. It keeps final references to
 * every view the layout names, plus a nested LoadingStateBinding and one bindable Status value.
 * Callers create it through the static inflate or bind factories, and all of them route to
 * ViewDataBinding with R.layout.pending_verification_detail_screen, so the concrete subclass is
 * chosen from that layout id. setResource is abstract, which leaves pushing a Status into the
 * views to the subclass, while getResource only reads back mResource. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class PendingVerificationDetailScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView FrontIV;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final LinearLayout backbg;

  @NonNull
  public final ImageView backcam;

  /**
   * btnApprove and btnReject are plain TextView rather than the custom text view types used for
   * the other labels, so only TextView methods are available on them without a cast.
   */
  @NonNull
  public final TextView btnApprove;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final LinearLayout btnSubmit;

  @NonNull
  public final FrameLayout flStep1;

  @NonNull
  public final FrameLayout flStep2;

  @NonNull
  public final FrameLayout flStep3;

  @NonNull
  public final FrameLayout flStep4;

  @NonNull
  public final FrameLayout frameProceed;

  @NonNull
  public final LinearLayout frontbg;

  @NonNull
  public final ImageView frontcam;

  @NonNull
  public final ImageView fronttick;

  @NonNull
  public final ImageView imgHeadphone;

  @NonNull
  public final ImageView insideIV;

  @NonNull
  public final LinearLayout insideLL;

  @NonNull
  public final ImageView insidetic;

  @NonNull
  public final CircleImageView ivCategoryImage;

  @NonNull
  public final ImageView ivback;

  @NonNull
  public final LinearLayout llReject;

  @NonNull
  public final LinearLayout llSteps;

  /**
   * loadingView is a binding, not a view. Reach its views through its own fields, and its root
   * view through getRoot().
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final LinearLayout poaBack;

  @NonNull
  public final LinearLayout poaFront;

  @NonNull
  public final ImageView qtick;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final RelativeLayout rel2;

  @NonNull
  public final RelativeLayout rel3;

  @NonNull
  public final RelativeLayout rel4;

  @NonNull
  public final RelativeLayout relImage;

  @NonNull
  public final RelativeLayout relViewtm;

  @NonNull
  public final RelativeLayout rlHsbh;

  @NonNull
  public final RobotoRegularTextView signatureF;

  @NonNull
  public final LinearLayout signaturebg;

  @NonNull
  public final ImageView signaturecam;

  @NonNull
  public final RobotoBoldTextView tvAddr;

  @NonNull
  public final RobotoMediumTextView tvH1;

  @NonNull
  public final RobotoMediumTextView tvProceed;

  @NonNull
  public final RobotoMediumTextView tvRecord;

  @NonNull
  public final RobotoRegularTextView tvh2;

  @NonNull
  public final RobotoRegularTextView tvh3;

  @NonNull
  public final RobotoRegularTextView tvh4;

  @NonNull
  public final RobotoRegularTextView tvsh1;

  @NonNull
  public final RobotoRegularTextView tvsh2;

  @NonNull
  public final RobotoRegularTextView tvsh3;

  @NonNull
  public final RobotoRegularTextView tvsh4;

  @NonNull
  public final RobotoRegularTextView txth1;

  @NonNull
  public final RobotoRegularTextView txtsh2;

  @NonNull
  public final RobotoRegularTextView uploadB;

  @NonNull
  public final RobotoRegularTextView uploadF;

  /**
   * vc is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vc;

  @NonNull
  public final ImageView vidtick;

  @Bindable
  public Status mResource;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The remaining arguments are
   * copied into the matching final fields by position, so the order of the arguments must match
   * what the subclass passes.
   */
  public PendingVerificationDetailScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView FrontIV, AppBarLayout appBar, ImageView backIV,
      LinearLayout backbg, ImageView backcam, TextView btnApprove, TextView btnReject,
      LinearLayout btnSubmit, FrameLayout flStep1, FrameLayout flStep2, FrameLayout flStep3,
      FrameLayout flStep4, FrameLayout frameProceed, LinearLayout frontbg, ImageView frontcam,
      ImageView fronttick, ImageView imgHeadphone, ImageView insideIV, LinearLayout insideLL,
      ImageView insidetic, CircleImageView ivCategoryImage, ImageView ivback,
      LinearLayout llReject, LinearLayout llSteps, LoadingStateBinding loadingView,
      LinearLayout poaBack, LinearLayout poaFront, ImageView qtick, RelativeLayout rel1,
      RelativeLayout rel2, RelativeLayout rel3, RelativeLayout rel4, RelativeLayout relImage,
      RelativeLayout relViewtm, RelativeLayout rlHsbh, RobotoRegularTextView signatureF,
      LinearLayout signaturebg, ImageView signaturecam, RobotoBoldTextView tvAddr,
      RobotoMediumTextView tvH1, RobotoMediumTextView tvProceed, RobotoMediumTextView tvRecord,
      RobotoRegularTextView tvh2, RobotoRegularTextView tvh3, RobotoRegularTextView tvh4,
      RobotoRegularTextView tvsh1, RobotoRegularTextView tvsh2, RobotoRegularTextView tvsh3,
      RobotoRegularTextView tvsh4, RobotoRegularTextView txth1, RobotoRegularTextView txtsh2,
      RobotoRegularTextView uploadB, RobotoRegularTextView uploadF, View vc, ImageView vidtick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FrontIV = FrontIV;
    this.appBar = appBar;
    this.backIV = backIV;
    this.backbg = backbg;
    this.backcam = backcam;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.btnSubmit = btnSubmit;
    this.flStep1 = flStep1;
    this.flStep2 = flStep2;
    this.flStep3 = flStep3;
    this.flStep4 = flStep4;
    this.frameProceed = frameProceed;
    this.frontbg = frontbg;
    this.frontcam = frontcam;
    this.fronttick = fronttick;
    this.imgHeadphone = imgHeadphone;
    this.insideIV = insideIV;
    this.insideLL = insideLL;
    this.insidetic = insidetic;
    this.ivCategoryImage = ivCategoryImage;
    this.ivback = ivback;
    this.llReject = llReject;
    this.llSteps = llSteps;
    this.loadingView = loadingView;
    this.poaBack = poaBack;
    this.poaFront = poaFront;
    this.qtick = qtick;
    this.rel1 = rel1;
    this.rel2 = rel2;
    this.rel3 = rel3;
    this.rel4 = rel4;
    this.relImage = relImage;
    this.relViewtm = relViewtm;
    this.rlHsbh = rlHsbh;
    this.signatureF = signatureF;
    this.signaturebg = signaturebg;
    this.signaturecam = signaturecam;
    this.tvAddr = tvAddr;
    this.tvH1 = tvH1;
    this.tvProceed = tvProceed;
    this.tvRecord = tvRecord;
    this.tvh2 = tvh2;
    this.tvh3 = tvh3;
    this.tvh4 = tvh4;
    this.tvsh1 = tvsh1;
    this.tvsh2 = tvsh2;
    this.tvsh3 = tvsh3;
    this.tvsh4 = tvsh4;
    this.txth1 = txth1;
    this.txtsh2 = txtsh2;
    this.uploadB = uploadB;
    this.uploadF = uploadF;
    this.vc = vc;
    this.vidtick = vidtick;
  }

  /**
   * Implementations decide how a Status reaches the views, and null is an allowed value.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    // Returns whatever was last stored in mResource, which may be null.
    return mResource;
  }

  @NonNull
  public static PendingVerificationDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. False with a non-null root uses root only
    // for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PendingVerificationDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params of the top element are not applied until the
    // view is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PendingVerificationDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the given component instead of the default one. Both inflate paths that take a
    // component end here or in the overload below.
    return ViewDataBinding.<PendingVerificationDetailScreenBinding>inflateInternal(inflater, R.layout.pending_verification_detail_screen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PendingVerificationDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attachment.
    return ViewDataBinding.<PendingVerificationDetailScreenBinding>inflateInternal(inflater, R.layout.pending_verification_detail_screen, null, false, component);
  }

  public static PendingVerificationDetailScreenBinding bind(@NonNull View view) {
    // Wraps a view already inflated from pending_verification_detail_screen, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PendingVerificationDetailScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for this layout id is of another
    // type.
    return (PendingVerificationDetailScreenBinding)bind(component, view, R.layout.pending_verification_detail_screen);
  }
}
