/*
 * Base binding for the bts_payu_live_banks layout. It exposes six views: a close image, a
 * container, a bank list, a heading, a subheading and a no-record text. Static inflate overloads
 * create a fresh tree from that layout, and bind wraps an existing one. The overloads without a
 * component argument fall back to DataBindingUtil's default component. A concrete subclass finds
 * the views and supplies them through the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class BtsPayuLiveBanksBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RecyclerView rvBanks;

  @NonNull
  public final RobotoBoldTextView tvH1;

  @NonNull
  public final RobotoRegularTextView tvNorecord;

  @NonNull
  public final RobotoRegularTextView tvSh;

  /**
   * Stores the six views exactly as given. ViewDataBinding receives only the component, the root
   * and the local field count.
   */
  public BtsPayuLiveBanksBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView cancel, RelativeLayout relative, RecyclerView rvBanks,
                                    RobotoBoldTextView tvH1, RobotoRegularTextView tvNorecord,
                                    RobotoRegularTextView tvSh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.relative = relative;
    this.rvBanks = rvBanks;
    this.tvH1 = tvH1;
    this.tvNorecord = tvNorecord;
    this.tvSh = tvSh;
  }

  @NonNull
  public static BtsPayuLiveBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BtsPayuLiveBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<BtsPayuLiveBanksBinding>inflateInternal(inflater, R.layout.bts_payu_live_banks, root, attachToRoot, component);
  }

  @NonNull
  public static BtsPayuLiveBanksBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the tree comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BtsPayuLiveBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the tree with no parent, so the caller must add it to a
    // container.
    return ViewDataBinding.<BtsPayuLiveBanksBinding>inflateInternal(inflater, R.layout.bts_payu_live_banks, null, false, component);
  }

  public static BtsPayuLiveBanksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BtsPayuLiveBanksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view is the root of a bts_payu_live_banks tree.
    return (BtsPayuLiveBanksBinding)bind(component, view, R.layout.bts_payu_live_banks);
  }
}
