/*
 * Abstract binding for the download_item_view layout, exposing a flow layout, a relative
 * container, a progress bar, a text container and four medium-weight text views. It adds one
 * bindable RecordListResponse variable, downlaodresponse, read through the getter and set through
 * an abstract setter that a subclass must make schedule a rebind. The overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads,
 * which either attach to an already inflated view or inflate the layout and cast the result. The
 * constructor only stores the views it receives.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.FlowLayout;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.wallethistorynew.responses.RecordListResponse;

public abstract class DownloadItemViewBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final RelativeLayout llview;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final LinearLayout text;

  @NonNull
  public final RobotoMediumTextView textViewDone;

  @NonNull
  public final RobotoMediumTextView textViewFailed;

  @NonNull
  public final RobotoMediumTextView textViewProgress;

  @NonNull
  public final RobotoMediumTextView tvDateTitle;

  @Bindable
  public RecordListResponse mDownlaodresponse;

  /**
   * Eight views in a fixed order; four share the RobotoMediumTextView type, so a swapped argument
   * compiles but shows text in the wrong view.
   */
  public DownloadItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowLayout, RelativeLayout llview, ProgressBar progressbar, LinearLayout text,
      RobotoMediumTextView textViewDone, RobotoMediumTextView textViewFailed,
      RobotoMediumTextView textViewProgress, RobotoMediumTextView tvDateTitle) {
    // The base class records how many observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.llview = llview;
    this.progressbar = progressbar;
    this.text = text;
    this.textViewDone = textViewDone;
    this.textViewFailed = textViewFailed;
    this.textViewProgress = textViewProgress;
    this.tvDateTitle = tvDateTitle;
  }

  /**
   * Attaches to an already inflated view with the default component.
   */
  public static DownloadItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DownloadItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns null until the setter stores a value.
   */
  @Nullable
  public RecordListResponse getDownlaodresponse() {
    return mDownlaodresponse;
  }

  /**
   * Left abstract so the subclass can store the value and mark its binding dirty.
   */
  public abstract void setDownlaodresponse(@Nullable RecordListResponse downlaodresponse);

  @Deprecated
  public static DownloadItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from download_item_view rather than inflating a new one.
    return (DownloadItemViewBinding)bind(component, view, R.layout.download_item_view);
  }

  @Deprecated
  @NonNull
  public static DownloadItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters.
    return (DownloadItemViewBinding)inflateInternal(inflater, R.layout.download_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the detached overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout with no parent and without attaching it.
    return (DownloadItemViewBinding)inflateInternal(inflater, R.layout.download_item_view, null, false, component);
  }
}
