/*
 * Keeps typed references to the views of the spicepayqr_product_selection_activity layout plus one
 * bindable Status value. One field, loadingView, is a whole LoadingStateBinding rather than a
 * single view. Static factories inflate the layout or attach to a view already inflated from it,
 * always through ViewDataBinding.inflateInternal or bind with
 * R.layout.spicepayqr_product_selection_activity, and cast the result to this type. Callers set
 * the Status through the abstract setResource.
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

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class SpicepayqrProductSelectionActivityBinding extends ViewDataBinding {
  /**
   * Holds the value that getResource returns. Assigning this public field directly bypasses
   * setResource, so nothing a subclass does on change will run.
   */
  @Bindable
  public Status mResource;

  @NonNull
  public final RobotoBoldTextView heading;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImageLogo;

  @NonNull
  public final LinearLayout llAddcash;

  @NonNull
  public final LinearLayout llCw;

  /**
   * This is a child binding, so the included layout's views are reached through it, for example
   * loadingView.getRoot().
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RelativeLayout toolbarSh;

  @NonNull
  public final RobotoMediumTextView tvadcCommsn;

  @NonNull
  public final RobotoRegularTextView tvadcDesc;

  @NonNull
  public final RobotoBoldTextView tvadcHead;

  @NonNull
  public final RobotoMediumTextView tvcwCommsn;

  @NonNull
  public final RobotoRegularTextView tvcwdesc;

  @NonNull
  public final RobotoBoldTextView tvcwhead;

  public SpicepayqrProductSelectionActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoBoldTextView heading, ImageView ivClose, ImageView ivImageLogo,
      LinearLayout llAddcash, LinearLayout llCw, LoadingStateBinding loadingView,
      RelativeLayout toolbarSh, RobotoMediumTextView tvadcCommsn, RobotoRegularTextView tvadcDesc,
      RobotoBoldTextView tvadcHead, RobotoMediumTextView tvcwCommsn, RobotoRegularTextView tvcwdesc,
      RobotoBoldTextView tvcwhead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heading = heading;
    this.ivClose = ivClose;
    this.ivImageLogo = ivImageLogo;
    this.llAddcash = llAddcash;
    this.llCw = llCw;
    this.loadingView = loadingView;
    this.toolbarSh = toolbarSh;
    this.tvadcCommsn = tvadcCommsn;
    this.tvadcDesc = tvadcDesc;
    this.tvadcHead = tvadcHead;
    this.tvcwCommsn = tvcwCommsn;
    this.tvcwdesc = tvcwdesc;
    this.tvcwhead = tvcwhead;
  }

  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * Each concrete subclass defines how a new Status is stored and applied. The annotation permits
   * null.
   */
  public abstract void setResource(@Nullable Status resource);
  @NonNull
  public static SpicepayqrProductSelectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpicepayqrProductSelectionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpicepayqrProductSelectionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the layout is added to root. When it is false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.spicepayqr_product_selection_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SpicepayqrProductSelectionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.spicepayqr_product_selection_activity, null, false, component);
  }

  /**
   * Use this only on a view inflated from spicepayqr_product_selection_activity; a view from any
   * other layout makes the cast in the overload below fail.
   */
  public static SpicepayqrProductSelectionActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpicepayqrProductSelectionActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SpicepayqrProductSelectionActivityBinding)bind(component, view, R.layout.spicepayqr_product_selection_activity);
  }
}
