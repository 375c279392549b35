/*
 * Declares the view handles and bindable Status for the fragment_add_tools_item layout: a proceed
 * button, a load-more progress bar, a list and an empty-state text. Instances come only from the
 * static inflate and bind factories, which go through ViewDataBinding to create the concrete
 * subclass. That subclass supplies the views and implements setMStatus, while getMStatus returns
 * the shared mStatus field.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class FragmentAddToolsItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonProceed;

  @NonNull
  public final ProgressBar progressLoadmore;

  @NonNull
  public final RecyclerView recyclerMain;

  @NonNull
  public final RobotoMediumTextView textEmptyTools;

  /**
   * Latest value passed to setMStatus, or null until one is set; the subclass reads it when it
   * rebinds.
   */
  @Bindable
  public Status mStatus;

  public FragmentAddToolsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonProceed, ProgressBar progressLoadmore, RecyclerView recyclerMain,
      RobotoMediumTextView textEmptyTools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonProceed = buttonProceed;
    this.progressLoadmore = progressLoadmore;
    this.recyclerMain = recyclerMain;
    this.textEmptyTools = textEmptyTools;
  }

  /**
   * The subclass writes mStatus, flags it dirty and schedules a rebind; writing the field directly
   * would not update the views.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  @NonNull
  public static FragmentAddToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddToolsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller must add the returned root to its hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddToolsItemBinding>inflateInternal(inflater, R.layout.fragment_add_tools_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated root; with true,
    // the layout is added to root at once.
    return ViewDataBinding.<FragmentAddToolsItemBinding>inflateInternal(inflater, R.layout.fragment_add_tools_item, root, attachToRoot, component);
  }

  public static FragmentAddToolsItemBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_add_tools_item, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddToolsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind maps the view for this layout id, and the cast narrows its result to this
    // type.
    return (FragmentAddToolsItemBinding)bind(component, view, R.layout.fragment_add_tools_item);
  }
}
