/*
 * Holds typed references to the views of the fragment_bank_selection layout and offers static
 * factories that produce them. The inflate overloads build a new view tree from the layout, and
 * the bind overloads wrap a tree that is already inflated. Both paths end in ViewDataBinding,
 * which creates the concrete subclass and hands the matched views to the constructor. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), so their result depends
 * on whatever default component, possibly null, is set for the process.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract so callers see only the view fields; the object they actually receive is a subclass
 * such as FragmentBankSelectionBindingImpl, which does the view lookup.
 */
public abstract class FragmentBankSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomSheetaob;

  @NonNull
  public final RobotoMediumTextView btn;

  @NonNull
  public final RobotoMediumTextView btnBank;

  @NonNull
  public final RobotoMediumTextView btnWallet;

  @NonNull
  public final RobotoBoldTextView heading;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LinearLayout laySettle;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView recylerview;

  @NonNull
  public final RelativeLayout saveBT;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final RobotoRegularTextView txtDesc;

  @NonNull
  public final View view;

  /**
   * Every field is final, so a binding stays tied to the single view tree it was built from.
   * _localFieldCount tells ViewDataBinding how many observable fields to track;
   * FragmentBankSelectionBindingImpl passes 0.
   */
  public FragmentBankSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomSheetaob, RobotoMediumTextView btn, RobotoMediumTextView btnBank,
      RobotoMediumTextView btnWallet, RobotoBoldTextView heading, ImageView imgCross,
      LinearLayout laySettle, LinearLayout llMain, RecyclerView recylerview, RelativeLayout saveBT,
      NestedScrollView scroll, RobotoRegularTextView txtDesc, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetaob = bottomSheetaob;
    this.btn = btn;
    this.btnBank = btnBank;
    this.btnWallet = btnWallet;
    this.heading = heading;
    this.imgCross = imgCross;
    this.laySettle = laySettle;
    this.llMain = llMain;
    this.recylerview = recylerview;
    this.saveBT = saveBT;
    this.scroll = scroll;
    this.txtDesc = txtDesc;
    this.view = view;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the returned
   * root view itself; with true, the tree is added to root at once.
   */
  @NonNull
  public static FragmentBankSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBankSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBankSelectionBinding>inflateInternal(inflater, R.layout.fragment_bank_selection, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no layout params derived from a container; use the
   * three-argument form when the destination parent is known.
   */
  @NonNull
  public static FragmentBankSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBankSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBankSelectionBinding>inflateInternal(inflater, R.layout.fragment_bank_selection, null, false, component);
  }

  /**
   * view should be the root of a tree inflated from fragment_bank_selection, because the library
   * resolves the binding under that layout id.
   */
  @NonNull
  public static FragmentBankSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the layout id given here selects this layout's binding class.
   */
  @Deprecated
  @NonNull
  public static FragmentBankSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBankSelectionBinding)bind(component, view, R.layout.fragment_bank_selection);
  }
}
