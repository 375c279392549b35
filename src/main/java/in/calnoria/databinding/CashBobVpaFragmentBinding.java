/*
 * Holds final handles to 25 views of the cash_bob_vpa_fragment layout and the static methods that
 * produce them. There is no bindable variable, so the binding only locates views. The inflate
 * overloads funnel into ViewDataBinding.inflateInternal with this layout id, passing the default
 * component when none is given. bind attaches to a view that is already inflated. The subclass
 * constructor decides which mapped view lands in which field.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class CashBobVpaFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bankImage;

  @NonNull
  public final ImageView box;

  @NonNull
  public final ImageView btnYoutubePlayer;

  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final RelativeLayout ii;

  @NonNull
  public final ImageView ivAccImg;

  @NonNull
  public final RelativeLayout layoutblueLL;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llVirtyualAc;

  @NonNull
  public final LinearLayout llifsc;

  @NonNull
  public final WebView noteWebView;

  @NonNull
  public final LinearLayout notesLinear;

  @NonNull
  public final FrameLayout opesidty;

  @NonNull
  public final RelativeLayout relBankView;

  @NonNull
  public final RelativeLayout relViewview;

  /**
   * Typed as a bare View, so only general View calls, such as changing visibility, apply to it.
   */
  @NonNull
  public final View tempSpace;

  @NonNull
  public final FrameLayout tubnailFrame;

  @NonNull
  public final RobotoMediumTextView tvAccountName;

  @NonNull
  public final RobotoBoldTextView tvBankName;

  @NonNull
  public final RobotoMediumTextView tvIFSCCode;

  @NonNull
  public final RobotoRegularTextView tvText;

  @NonNull
  public final RobotoMediumTextView tvVAccNum;

  @NonNull
  public final RobotoRegularTextView tvVirtualImage;

  @NonNull
  public final FrameLayout videoViewLL;

  @NonNull
  public final ImageView youtubeThumbnail;

  /**
   * Parameters are assigned by position, and the subclass passes its mapped views in exactly this
   * order. Several share a type: five ImageView, four FrameLayout, four RelativeLayout and four
   * LinearLayout. Swapping two of the same type would still compile but would wire the wrong view
   * to a field.
   */
  public CashBobVpaFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bankImage, ImageView box, ImageView btnYoutubePlayer, FrameLayout frameFragment,
      RelativeLayout ii, ImageView ivAccImg, RelativeLayout layoutblueLL, LinearLayout llAccount,
      LinearLayout llVirtyualAc, LinearLayout llifsc, WebView noteWebView, LinearLayout notesLinear,
      FrameLayout opesidty, RelativeLayout relBankView, RelativeLayout relViewview, View tempSpace,
      FrameLayout tubnailFrame, RobotoMediumTextView tvAccountName, RobotoBoldTextView tvBankName,
      RobotoMediumTextView tvIFSCCode, RobotoRegularTextView tvText,
      RobotoMediumTextView tvVAccNum, RobotoRegularTextView tvVirtualImage,
      FrameLayout videoViewLL, ImageView youtubeThumbnail) {
    // The subclass passes 0 for _localFieldCount, so the base class watches no observable fields
    // for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.bankImage = bankImage;
    this.box = box;
    this.btnYoutubePlayer = btnYoutubePlayer;
    this.frameFragment = frameFragment;
    this.ii = ii;
    this.ivAccImg = ivAccImg;
    this.layoutblueLL = layoutblueLL;
    this.llAccount = llAccount;
    this.llVirtyualAc = llVirtyualAc;
    this.llifsc = llifsc;
    this.noteWebView = noteWebView;
    this.notesLinear = notesLinear;
    this.opesidty = opesidty;
    this.relBankView = relBankView;
    this.relViewview = relViewview;
    this.tempSpace = tempSpace;
    this.tubnailFrame = tubnailFrame;
    this.tvAccountName = tvAccountName;
    this.tvBankName = tvBankName;
    this.tvIFSCCode = tvIFSCCode;
    this.tvText = tvText;
    this.tvVAccNum = tvVAccNum;
    this.tvVirtualImage = tvVirtualImage;
    this.videoViewLL = videoViewLL;
    this.youtubeThumbnail = youtubeThumbnail;
  }

  @NonNull
  public static CashBobVpaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, not attached, and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CashBobVpaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the layout's own layout parameters are resolved
    // against that parent, while adding the view to it is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashBobVpaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. inflateInternal is generic, so the result takes this
    // binding type without a cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cash_bob_vpa_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CashBobVpaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cash_bob_vpa_fragment, null, false, component);
  }

  public static CashBobVpaFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashBobVpaFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflateInternal, this bind call returns the base ViewDataBinding type, so the cast to
    // this binding is needed.
    return (CashBobVpaFragmentBinding)ViewDataBinding.bind(component, view, R.layout.cash_bob_vpa_fragment);
  }
}
