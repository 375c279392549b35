package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

/**
 * Abstract binding for R.layout.activity_distributer_contact. It holds one final reference per
 * view with an id, plus the included toolbar binding, and declares no variables.
 */
public abstract class ActivityDistributerContactBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView callNumber;

  @NonNull
  public final RobotoMediumTextView callNumberDistLead;

  @NonNull
  public final ConstraintLayout constraintDistributer;

  @NonNull
  public final RobotoMediumTextView distEmail;

  @NonNull
  public final RobotoBoldTextView distLeadName;

  @NonNull
  public final RobotoBoldTextView distributerDet;

  @NonNull
  public final RobotoBoldTextView distributerLead;

  @NonNull
  public final RobotoBoldTextView distributerName;

  @NonNull
  public final ConstraintLayout llSuperPDetails;

  @NonNull
  public final ToolbarDepositBinding toolbar;

  @NonNull
  public final ImageView topViewIcon;

  @NonNull
  public final ImageView topViewIconLead;

  /**
   * Arguments are taken by position. Swapping two of the same type, such as the four
   * RobotoBoldTextView names, would silently point fields at the wrong views. A type mismatch
   * would fail at the subclass cast instead.
   */
  public ActivityDistributerContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoMediumTextView callNumber,
      RobotoMediumTextView callNumberDistLead, ConstraintLayout constraintDistributer,
      RobotoMediumTextView distEmail, RobotoBoldTextView distLeadName,
      RobotoBoldTextView distributerDet, RobotoBoldTextView distributerLead,
      RobotoBoldTextView distributerName, ConstraintLayout llSuperPDetails,
      ToolbarDepositBinding toolbar, ImageView topViewIcon, ImageView topViewIconLead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callNumber = callNumber;
    this.callNumberDistLead = callNumberDistLead;
    this.constraintDistributer = constraintDistributer;
    this.distEmail = distEmail;
    this.distLeadName = distLeadName;
    this.distributerDet = distributerDet;
    this.distributerLead = distributerLead;
    this.distributerName = distributerName;
    this.llSuperPDetails = llSuperPDetails;
    this.toolbar = toolbar;
    this.topViewIcon = topViewIcon;
    this.topViewIconLead = topViewIconLead;
  }

  /**
   * Uses the default component registered with DataBindingUtil, which may be null.
   */
  public static ActivityDistributerContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDistributerContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the target view and the component for data binding. It works as
   * other version of {@link #bind(android.view.View)}, but here you can specify an object for
   * {@link androidx.databinding.DataBindingComponent}.
   * @param view The root view on which data binding will be performed.
   * @param component The data binding component.
   * @return The generated binding.
   */
  @Deprecated
  public static ActivityDistributerContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is built, and the cast relies on that id matching
    // this class.
    return (ActivityDistributerContactBinding)bind(component, view, R.layout.activity_distributer_contact);
  }

  /**
   * This method receives the target view and the component for data binding. It works as
   * other version of {@link #inflate(android.view.LayoutInflater, ViewGroup, boolean)}, but here
   * you can specify an object for {@link androidx.databinding.DataBindingComponent}.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param root The view group to attach inflated view hierarchy to.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter.
   * It can be true or false depending on the context.
   * @param component The data binding component.
   * @return The generated binding.
   */
  @Deprecated
  @NonNull
  public static ActivityDistributerContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view stays
    // detached.
    return (ActivityDistributerContactBinding)inflateInternal(inflater, R.layout.activity_distributer_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDistributerContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the target view and the component for data binding. It works as
   * other version of {@link #inflate(android.view.LayoutInflater)}, but here you can specify an
   * object for {@link androidx.databinding.DataBindingComponent}.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param component The data binding component.
   * @return The generated binding.
   */
  @Deprecated
  @NonNull
  public static ActivityDistributerContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout params from a parent and is not
    // attached.
    return (ActivityDistributerContactBinding)inflateInternal(inflater, R.layout.activity_distributer_contact, null, false, component);
  }
}
