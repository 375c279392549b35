/*
 * Gives typed references to the seven views of the row_item_afd_new_leads_details layout. It also
 * has static methods that either inflate that layout or attach to a view that already holds it.
 * Each bind or inflate path ends in a ViewDataBinding helper, which picks the subclass registered
 * for the layout resource and returns it cast to this type. The overloads without a component
 * argument pass DataBindingUtil's default component to the overloads that take one.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Every view field is final and set only in the constructor, so a subclass has to supply all of
 * them at construction time.
 */
public abstract class RowItemAfdNewLeadsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final LinearLayout llcenter;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RobotoRegularTextView tvH1;

  @NonNull
  public final RobotoMediumTextView tvReview;

  @NonNull
  public final RobotoRegularTextView tvSh1;

  @NonNull
  public final View v1Seperator;

  /**
   * The local field count goes to the base class unchanged. Each view argument is stored in the
   * field of the same name, so callers must pass the views in parameter order.
   */
  public RowItemAfdNewLeadsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout itemLayout, LinearLayout llcenter,
      RelativeLayout topLayout, RobotoRegularTextView tvH1, RobotoMediumTextView tvReview,
      RobotoRegularTextView tvSh1, View v1Seperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.llcenter = llcenter;
    this.topLayout = topLayout;
    this.tvH1 = tvH1;
    this.tvReview = tvReview;
    this.tvSh1 = tvSh1;
    this.v1Seperator = v1Seperator;
  }

  /**
   * Attaches to a view that already contains this layout instead of inflating a new one.
   */
  public static RowItemAfdNewLeadsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemAfdNewLeadsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemAfdNewLeadsDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowItemAfdNewLeadsDetailsBinding)ViewDataBinding.bind(component, view, R.layout.row_item_afd_new_leads_details);
  }

  @Deprecated
  @NonNull
  public static RowItemAfdNewLeadsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RowItemAfdNewLeadsDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_item_afd_new_leads_details, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attach flag, so the new root is not added to any container.
   */
  @NonNull
  public static RowItemAfdNewLeadsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemAfdNewLeadsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RowItemAfdNewLeadsDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_item_afd_new_leads_details, null, false, component);
  }
}
