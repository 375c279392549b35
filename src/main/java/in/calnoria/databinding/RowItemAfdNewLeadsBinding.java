/*
 * Holds seven views of a lead row: an outer and an inner RelativeLayout, a circular image, two
 * text views, an arrow image and a separator View. The static inflate and bind overloads fill in
 * DataBindingUtil's default component when none is given and then call ViewDataBinding with the
 * row_item_afd_new_leads layout. The concrete subclass finds the views and passes them to the
 * constructor.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import spice.mudra.utils.RobotoRegularTextView;

public abstract class RowItemAfdNewLeadsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CircleImageView letterBackImage;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RobotoRegularTextView tvH1;

  @NonNull
  public final RobotoRegularTextView tvSh1;

  @NonNull
  public final View v1Seperator;

  /**
   * The views are assigned in parameter order; a caller that swapped two arguments of the same
   * type, such as tvH1 and tvSh1, would get them swapped in the fields.
   */
  public RowItemAfdNewLeadsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemLayout, ImageView ivArrow, CircleImageView letterBackImage,
      RelativeLayout topLayout, RobotoRegularTextView tvH1, RobotoRegularTextView tvSh1,
      View v1Seperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.ivArrow = ivArrow;
    this.letterBackImage = letterBackImage;
    this.topLayout = topLayout;
    this.tvH1 = tvH1;
    this.tvSh1 = tvSh1;
    this.v1Seperator = v1Seperator;
  }

  @NonNull
  public static RowItemAfdNewLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemAfdNewLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the row's root view is not attached to
    // anything yet.
    return ViewDataBinding.<RowItemAfdNewLeadsBinding>inflateInternal(inflater, in.calnoria.R.layout.row_item_afd_new_leads, null, false, component);
  }

  @NonNull
  public static RowItemAfdNewLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload behaves like the deprecated one when it is
    // given DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemAfdNewLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, such as inside a list adapter, the inflater uses the
    // parent only for layout params and does not attach the root.
    return ViewDataBinding.<RowItemAfdNewLeadsBinding>inflateInternal(inflater, in.calnoria.R.layout.row_item_afd_new_leads, root, attachToRoot, component);
  }

  public static RowItemAfdNewLeadsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemAfdNewLeadsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from row_item_afd_new_leads; the result of bind is cast to
    // this type.
    return (RowItemAfdNewLeadsBinding)ViewDataBinding.bind(component, view, in.calnoria.R.layout.row_item_afd_new_leads);
  }
}
