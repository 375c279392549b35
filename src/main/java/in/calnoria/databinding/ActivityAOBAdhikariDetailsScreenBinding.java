/*
 * Holds direct references to the views of the activity_a_o_b_adhikari_details_screen layout. Among
 * them are an app bar, back, call and message icons, a circular user image, name and mobile texts,
 * a steps container and five plain View fields, plus loadingView, a binding for an included
 * loading-state layout. It also carries two bindable variables, a Status and a
 * ModelAOBMyAdhikariDetails.Details. They are read through plain getters and written through
 * abstract setters that a concrete subclass implements. Instances come from the inflate and bind
 * overloads, which pass this layout id to ViewDataBinding.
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

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

import spice.mudra.aob_for_distributor.models.ModelAOBMyAdhikariDetails;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityAOBAdhikariDetailsScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivback;

  @NonNull
  public final CircleImageView ivuser;

  @NonNull
  public final LinearLayout llSteps;

  /**
   * A nested binding, not a View; its own fields give access to the loading-state views.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RelativeLayout relImageFrame;

  @NonNull
  public final RobotoBoldTextView tvAboutNm;

  @NonNull
  public final RobotoMediumTextView tvH1;

  @NonNull
  public final RobotoRegularTextView tvMobnumber;

  @NonNull
  public final RobotoMediumTextView tvusername;

  @NonNull
  public final View vc1;

  @NonNull
  public final View vc2;

  @NonNull
  public final View vc3;

  @NonNull
  public final View vc4;

  @NonNull
  public final View vc5;

  /**
   * Starts as null. setResource is the intended writer, since assigning this public field directly
   * skips the setter.
   */
  @Bindable
  public Status mResource;

  /**
   * Same pattern as mResource, for the details node; getDataNode returns null until a value is
   * set.
   */
  @Bindable
  public ModelAOBMyAdhikariDetails.Details mDataNode;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The five View arguments vc1
   * to vc5 share a type, so passing them out of order would still compile but swap the fields.
   */
  public ActivityAOBAdhikariDetailsScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView ivCall, ImageView ivMsg,
      ImageView ivback, CircleImageView ivuser, LinearLayout llSteps,
      LoadingStateBinding loadingView, RelativeLayout relImageFrame, RobotoBoldTextView tvAboutNm,
      RobotoMediumTextView tvH1, RobotoRegularTextView tvMobnumber,
      RobotoMediumTextView tvusername, View vc1, View vc2, View vc3, View vc4, View vc5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.ivCall = ivCall;
    this.ivMsg = ivMsg;
    this.ivback = ivback;
    this.ivuser = ivuser;
    this.llSteps = llSteps;
    this.loadingView = loadingView;
    this.relImageFrame = relImageFrame;
    this.tvAboutNm = tvAboutNm;
    this.tvH1 = tvH1;
    this.tvMobnumber = tvMobnumber;
    this.tvusername = tvusername;
    this.vc1 = vc1;
    this.vc2 = vc2;
    this.vc3 = vc3;
    this.vc4 = vc4;
    this.vc5 = vc5;
  }

  @NonNull
  public static ActivityAOBAdhikariDetailsScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAOBAdhikariDetailsScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_a_o_b_adhikari_details_screen, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAOBAdhikariDetailsScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; root, if non-null, also supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_a_o_b_adhikari_details_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAOBAdhikariDetailsScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAOBAdhikariDetailsScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAOBAdhikariDetailsScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when this layout id maps to an ActivityAOBAdhikariDetailsScreenBinding.
    return (ActivityAOBAdhikariDetailsScreenBinding)ViewDataBinding.bind(component, view, R.layout.activity_a_o_b_adhikari_details_screen);
  }

  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * Abstract, so storing the value and refreshing dependent views are left to the subclass.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public ModelAOBMyAdhikariDetails.Details getDataNode() {
    return mDataNode;
  }

  public abstract void setDataNode(@Nullable ModelAOBMyAdhikariDetails.Details dataNode);
}
