/*
 * Holds typed references to the views of the activity_reciver_sucess layout, plus two bindable
 * variables: an AgentsDetailsAdapter and a Status. The static inflate and bind methods create or
 * attach a binding for that layout through ViewDataBinding and DataBindingUtil, and return it as
 * this abstract type. The constructor only stores views that the library has already located. The
 * setters are abstract, so whatever reacts to a variable lives in the concrete subclass.
 * ActivityReciverSucessBindingImpl puts the adapter on recyclerView and passes the Status to an
 * included loading layout.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import spice.mudra.cico.adapter.AgentsDetailsAdapter;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityReciverSucessBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView heading;

  @NonNull
  public final ImageView imgNote;

  @NonNull
  public final ImageView ivCloseB;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDetls;

  @NonNull
  public final LinearLayout llFindAgents;

  @NonNull
  public final LinearLayout llNewArc;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final FrameLayout orLayout;

  @NonNull
  public final ScrollView parent;

  @NonNull
  public final RobotoRegularTextView recieverMob;

  @NonNull
  public final RobotoRegularTextView recieverName;

  @NonNull
  public final ImageView recieverletteBckImage;

  @NonNull
  public final RobotoMediumTextView recievertextFrst;

  /**
   * This is the only view in this type that a variable writes to: the implementation passes
   * mMyAdapter to its setAdapter during a binding pass.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relUpper;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlSearchAgents;

  @NonNull
  public final RelativeLayout rlSendMoney;

  @NonNull
  public final RelativeLayout rlShareReceipt;

  @NonNull
  public final RobotoRegularTextView senderMob;

  @NonNull
  public final RobotoRegularTextView senderName;

  @NonNull
  public final ImageView senderletterBckImage;

  @NonNull
  public final RobotoMediumTextView sendertextFrst;

  @NonNull
  public final ImageView successImg;

  @NonNull
  public final RobotoBoldTextView titleText;

  @NonNull
  public final RobotoRegularTextView txtAddress;

  @NonNull
  public final RobotoMediumTextView txtAgentCount;

  @NonNull
  public final RobotoRegularTextView txtDesc;

  @NonNull
  public final RobotoRegularTextView txtLimits;

  @NonNull
  public final RobotoRegularTextView txtRecName;

  @NonNull
  public final RobotoBoldTextView txtRecPlace;

  @NonNull
  public final RobotoRegularTextView txtSearchDesc;

  @NonNull
  public final RobotoBoldTextView txtSearchTitle;

  @NonNull
  public final RobotoRegularTextView txtTip;

  /**
   * Holds the last value given to setMyAdapter, and may be null. getMyAdapter reads it back
   * without triggering a rebind, and the next binding pass applies it to recyclerView.
   */
  @Bindable
  public AgentsDetailsAdapter mMyAdapter;

  /**
   * Holds the last value given to setResource, and may be null. This class never reads it; the
   * implementation forwards it to the included loading layout's binding.
   */
  @Bindable
  public Status mResource;

  /**
   * _localFieldCount is the number of observable fields the binding listens to, and the
   * implementation passes 0. The views are stored without checks, so a caller must pass them in
   * exactly this parameter order, or views of matching types end up swapped silently.
   */
  public ActivityReciverSucessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView heading, ImageView imgNote, ImageView ivCloseB, LinearLayout llBottom,
      LinearLayout llDetls, LinearLayout llFindAgents, LinearLayout llNewArc, LinearLayout llTip,
      LinearLayout llTop, ImageView locationIcon, FrameLayout orLayout, ScrollView parent,
      RobotoRegularTextView recieverMob, RobotoRegularTextView recieverName,
      ImageView recieverletteBckImage, RobotoMediumTextView recievertextFrst,
      RecyclerView recyclerView, RelativeLayout relUpper, RelativeLayout rlDetails,
      RelativeLayout rlInfo, RelativeLayout rlSearchAgents, RelativeLayout rlSendMoney,
      RelativeLayout rlShareReceipt, RobotoRegularTextView senderMob,
      RobotoRegularTextView senderName, ImageView senderletterBckImage,
      RobotoMediumTextView sendertextFrst, ImageView successImg, RobotoBoldTextView titleText,
      RobotoRegularTextView txtAddress, RobotoMediumTextView txtAgentCount,
      RobotoRegularTextView txtDesc, RobotoRegularTextView txtLimits,
      RobotoRegularTextView txtRecName, RobotoBoldTextView txtRecPlace,
      RobotoRegularTextView txtSearchDesc, RobotoBoldTextView txtSearchTitle,
      RobotoRegularTextView txtTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heading = heading;
    this.imgNote = imgNote;
    this.ivCloseB = ivCloseB;
    this.llBottom = llBottom;
    this.llDetls = llDetls;
    this.llFindAgents = llFindAgents;
    this.llNewArc = llNewArc;
    this.llTip = llTip;
    this.llTop = llTop;
    this.locationIcon = locationIcon;
    this.orLayout = orLayout;
    this.parent = parent;
    this.recieverMob = recieverMob;
    this.recieverName = recieverName;
    this.recieverletteBckImage = recieverletteBckImage;
    this.recievertextFrst = recievertextFrst;
    this.recyclerView = recyclerView;
    this.relUpper = relUpper;
    this.rlDetails = rlDetails;
    this.rlInfo = rlInfo;
    this.rlSearchAgents = rlSearchAgents;
    this.rlSendMoney = rlSendMoney;
    this.rlShareReceipt = rlShareReceipt;
    this.senderMob = senderMob;
    this.senderName = senderName;
    this.senderletterBckImage = senderletterBckImage;
    this.sendertextFrst = sendertextFrst;
    this.successImg = successImg;
    this.titleText = titleText;
    this.txtAddress = txtAddress;
    this.txtAgentCount = txtAgentCount;
    this.txtDesc = txtDesc;
    this.txtLimits = txtLimits;
    this.txtRecName = txtRecName;
    this.txtRecPlace = txtRecPlace;
    this.txtSearchDesc = txtSearchDesc;
    this.txtSearchTitle = txtSearchTitle;
    this.txtTip = txtTip;
  }

  /**
   * The implementation stores the value, marks it dirty, notifies property listeners and schedules
   * a rebind. The adapter reaches recyclerView only when bindings next execute, not during this
   * call.
   */
  public abstract void setMyAdapter(@Nullable AgentsDetailsAdapter myAdapter);

  @Nullable
  public AgentsDetailsAdapter getMyAdapter() {
    return mMyAdapter;
  }

  /**
   * Works like setMyAdapter but uses its own dirty bit. The value goes to the included loading
   * binding on the next pass, never to a view in this layout directly.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * Uses the process-wide default component and delegates to the four-argument overload. With
   * attachToRoot true, the inflated layout is added to root.
   */
  @NonNull
  public static ActivityReciverSucessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout by its resource id with the given component. The returned binding's root
   * is always the inflated view, even when it has been attached to root.
   */
  @Deprecated
  @NonNull
  public static ActivityReciverSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReciverSucessBinding>inflateInternal(inflater, in.calnoria.R.layout.activity_reciver_sucess, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so a parent's layout params are not applied to
   * the root; the caller must add the view itself.
   */
  @NonNull
  public static ActivityReciverSucessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReciverSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReciverSucessBinding>inflateInternal(inflater, in.calnoria.R.layout.activity_reciver_sucess, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as an activity's content view. The default
   * component is passed on, just as in the parameterless inflate.
   */
  public static ActivityReciverSucessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReciverSucessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReciverSucessBinding)bind(component, view, in.calnoria.R.layout.activity_reciver_sucess);
  }
}
