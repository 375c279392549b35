/*
 * Declares the nine views of the sender_item layout and the bindable FavSenderLists item they
 * show, plus static factories that inflate the layout or bind to an existing view. The subclass
 * implements setNode, storing the item in mNode so that getNode returns it and a rebind can fill
 * the name and phonenum views from it. The overloads without a component forward to the deprecated
 * ones with DataBindingUtil's default component, and those pass the sender_item layout id to
 * ViewDataBinding.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import spice.mudra.dmt2_0.modelclass.FavSenderLists;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class SenderItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fmLayout;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView letterBackImage;

  @NonNull
  public final RobotoMediumTextView name;

  @NonNull
  public final RobotoRegularTextView phonenum;

  @NonNull
  public final RobotoMediumTextView textFirst;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RobotoRegularTextView transfertype;

  @NonNull
  public final RobotoRegularTextView upgrade;

  /**
   * Public and bindable. Assigning it directly does not mark the binding dirty, so the views keep
   * their old text until something requests a rebind.
   */
  @Bindable
  public FavSenderLists mNode;

  public SenderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fmLayout, RelativeLayout itemLayout, ImageView letterBackImage,
      RobotoMediumTextView name, RobotoRegularTextView phonenum, RobotoMediumTextView textFirst,
      RelativeLayout topLayout, RobotoRegularTextView transfertype, RobotoRegularTextView upgrade) {
    // Each view becomes a final field, fixed for the life of the binding; callers must pass them
    // in this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.fmLayout = fmLayout;
    this.itemLayout = itemLayout;
    this.letterBackImage = letterBackImage;
    this.name = name;
    this.phonenum = phonenum;
    this.textFirst = textFirst;
    this.topLayout = topLayout;
    this.transfertype = transfertype;
    this.upgrade = upgrade;
  }

  /**
   * Implementations must store the item in mNode, because getNode reads that field.
   */
  public abstract void setNode(@Nullable FavSenderLists Node);

  @Nullable
  public FavSenderLists getNode() {
    return mNode;
  }

  @NonNull
  public static SenderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SenderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed on unchanged; with a null root nothing is attached.
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.sender_item, root, attachToRoot, component);
  }

  @NonNull
  public static SenderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.sender_item, null, false, component);
  }

  public static SenderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SenderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the sender_item layout id on the view and casts it to this type.
    return (SenderItemBinding)bind(component, view, in.calnoria.R.layout.sender_item);
  }
}
