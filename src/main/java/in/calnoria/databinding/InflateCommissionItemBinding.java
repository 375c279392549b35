/*
 * Exposes the views of the inflate_commission_item layout as typed final fields, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory goes through ViewDataBinding's bind or inflateInternal with
 * R.layout.inflate_commission_item and casts the result to this abstract type. The concrete
 * subclass fills the fields through the constructor.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class InflateCommissionItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final RobotoMediumTextView tvBannerDesc;

  @NonNull
  public final RobotoBoldTextView tvBannerText;

  /**
   * Subclasses pass each view already found in the layout, and each is assigned once to a final
   * field. The parameter order must match the order in which the subclass passes its mapped views,
   * or fields will point at the wrong views.
   */
  public InflateCommissionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView ivBanner, RobotoMediumTextView tvBannerDesc,
      RobotoBoldTextView tvBannerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivBanner = ivBanner;
    this.tvBannerDesc = tvBannerDesc;
    this.tvBannerText = tvBannerText;
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one, using
   * DataBindingUtil's default component.
   */
  public static InflateCommissionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InflateCommissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InflateCommissionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (InflateCommissionItemBinding)bind(component, view, R.layout.inflate_commission_item);
  }

  @Deprecated
  @NonNull
  public static InflateCommissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (InflateCommissionItemBinding)inflateInternal(inflater, R.layout.inflate_commission_item, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the new root gets no layout params from
   * a container.
   */
  @NonNull
  public static InflateCommissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InflateCommissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (InflateCommissionItemBinding)inflateInternal(inflater, R.layout.inflate_commission_item, null, false, component);
  }
}
