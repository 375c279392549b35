/*
 * Base type for the team member detail screen binding. It holds the screen's view references,
 * including the loading_state child binding, and two bindable values: an employee payload and a
 * status. A concrete subclass supplies the setters that store these values and schedule a rebind.
 * The static inflate and bind methods without a component argument delegate to the deprecated
 * overloads, passing the default component. Those overloads do the actual inflating or binding
 * against R.layout.activity_team_member_detail_afd_screen.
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

import spice.mudra.aob_for_distributor.models.ModelAobEmployeeDetails;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityTeamMemberDetailAfdScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView frontcam;

  @NonNull
  public final ImageView frontcam2;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivProof1;

  @NonNull
  public final ImageView ivProof2;

  @NonNull
  public final ImageView ivback;

  @NonNull
  public final ImageView ivlock;

  @NonNull
  public final CircleImageView ivuser;

  @NonNull
  public final LinearLayout llSteps;

  /**
   * This field is a child binding for the included loading layout, not a plain view; the subclass
   * forwards the status into it.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RelativeLayout rel3;

  @NonNull
  public final RelativeLayout rel4;

  @NonNull
  public final RelativeLayout relImageFrame;

  @NonNull
  public final RelativeLayout relpr1;

  @NonNull
  public final RelativeLayout relpr2;

  @NonNull
  public final RobotoMediumTextView tvH1;

  @NonNull
  public final RobotoRegularTextView tvMobnumber;

  @NonNull
  public final RobotoMediumTextView tvdeactivate;

  @NonNull
  public final RobotoBoldTextView tvh4;

  @NonNull
  public final RobotoRegularTextView tvhPanDetails;

  @NonNull
  public final RobotoRegularTextView tvhPanDetails2;

  @NonNull
  public final RobotoRegularTextView tvsh4;

  @NonNull
  public final RobotoMediumTextView tvusername;

  @NonNull
  public final RobotoRegularTextView uploadF;

  @NonNull
  public final RobotoRegularTextView uploadF2;

  /**
   * Holds the value last set through setDataNode. Assigning this field directly skips the dirty
   * flag and the rebind that the setter performs.
   */
  @Bindable
  public ModelAobEmployeeDetails.PayLoad mDataNode;

  /**
   * Holds the value last set through setResource; the same rule applies, so write it only through
   * the setter.
   */
  @Bindable
  public Status mResource;

  /**
   * Each argument is stored as-is in the field of the same name; the subclass passes every view
   * cast from its mapped slot.
   */
  public ActivityTeamMemberDetailAfdScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView frontcam, ImageView frontcam2,
      ImageView ivCall, ImageView ivMsg, ImageView ivProof1, ImageView ivProof2, ImageView ivback,
      ImageView ivlock, CircleImageView ivuser, LinearLayout llSteps, LoadingStateBinding loadingView,
      RelativeLayout rel3, RelativeLayout rel4, RelativeLayout relImageFrame, RelativeLayout relpr1,
      RelativeLayout relpr2, RobotoMediumTextView tvH1, RobotoRegularTextView tvMobnumber,
      RobotoMediumTextView tvdeactivate, RobotoBoldTextView tvh4, RobotoRegularTextView tvhPanDetails,
      RobotoRegularTextView tvhPanDetails2, RobotoRegularTextView tvsh4,
      RobotoMediumTextView tvusername, RobotoRegularTextView uploadF, RobotoRegularTextView uploadF2) {
    // _localFieldCount is the number of observed child objects that the subclass tracks in
    // onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.frontcam = frontcam;
    this.frontcam2 = frontcam2;
    this.ivCall = ivCall;
    this.ivMsg = ivMsg;
    this.ivProof1 = ivProof1;
    this.ivProof2 = ivProof2;
    this.ivback = ivback;
    this.ivlock = ivlock;
    this.ivuser = ivuser;
    this.llSteps = llSteps;
    this.loadingView = loadingView;
    this.rel3 = rel3;
    this.rel4 = rel4;
    this.relImageFrame = relImageFrame;
    this.relpr1 = relpr1;
    this.relpr2 = relpr2;
    this.tvH1 = tvH1;
    this.tvMobnumber = tvMobnumber;
    this.tvdeactivate = tvdeactivate;
    this.tvh4 = tvh4;
    this.tvhPanDetails = tvhPanDetails;
    this.tvhPanDetails2 = tvhPanDetails2;
    this.tvsh4 = tvsh4;
    this.tvusername = tvusername;
    this.uploadF = uploadF;
    this.uploadF2 = uploadF2;
  }

  /**
   * The implementation stores the payload, marks it dirty and requests a rebind, so the views
   * update on the next pass rather than at once.
   */
  public abstract void setDataNode(@Nullable ModelAobEmployeeDetails.PayLoad dataNode);

  @Nullable
  public ModelAobEmployeeDetails.PayLoad getDataNode() {
    return mDataNode;
  }

  /**
   * The implementation stores the status, marks its own dirty bit and requests a rebind that feeds
   * the value to loadingView.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static ActivityTeamMemberDetailAfdScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeamMemberDetailAfdScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeamMemberDetailAfdScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root is only consulted for layout parameters, as with
    // LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_team_member_detail_afd_screen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTeamMemberDetailAfdScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view stands alone until the caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_team_member_detail_afd_screen, null, false, component);
  }

  public static ActivityTeamMemberDetailAfdScreenBinding bind(@NonNull View view) {
    // The view must be the root of this layout, or the cast in the overload below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeamMemberDetailAfdScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so it must come from the matching layout id.
    return (ActivityTeamMemberDetailAfdScreenBinding)ViewDataBinding.bind(component, view, R.layout.activity_team_member_detail_afd_screen);
  }
}
