/*
 * Exposes the views of the fragment_dmt_all_banks layout as typed final fields and offers static
 * factories that either inflate that layout or attach to a root that is already inflated. Each
 * inflate and bind overload without a component argument forwards to a sibling overload with
 * DataBindingUtil.getDefaultComponent(). Those sibling overloads hand the layout id to
 * ViewDataBinding, which returns an instance of the concrete subclass. The fields are a back
 * button, a search box, a list and four repeated bank slots, and each slot has a row layout, a
 * favourite icon, a bank image and a name label.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract, so instances come only from a subclass that knows how to locate each view in the
 * inflated tree; callers obtain one through inflate or bind.
 */
public abstract class FragmentDmtAllBanksBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout bankLayoutFour;

  @NonNull
  public final LinearLayout bankLayoutOne;

  @NonNull
  public final LinearLayout bankLayoutThree;

  @NonNull
  public final LinearLayout bankLayoutTwo;

  @NonNull
  public final ImageView imgBankFour;

  @NonNull
  public final ImageView imgBankOne;

  @NonNull
  public final ImageView imgBankThree;

  @NonNull
  public final ImageView imgBankTwo;

  @NonNull
  public final ImageView ivFavIcon;

  @NonNull
  public final ImageView ivFavIcon2;

  @NonNull
  public final ImageView ivFavIcon3;

  @NonNull
  public final ImageView ivFavIcon4;

  @NonNull
  public final LinearLayout popularBankLayout;

  @NonNull
  public final RecyclerView rvBanklist;

  @NonNull
  public final EditText searchBank;

  @NonNull
  public final RobotoMediumTextView tvPopular;

  @NonNull
  public final RobotoRegularTextView txtBanknameFour;

  @NonNull
  public final RobotoRegularTextView txtBanknameOne;

  @NonNull
  public final RobotoRegularTextView txtBanknameThree;

  @NonNull
  public final RobotoRegularTextView txtBanknameTwo;

  @NonNull
  public final RobotoMediumTextView txtOtherBanks;

  /**
   * Stores views that are already resolved. The parameters follow alphabetical field order, so a
   * subclass must pass the views in exactly this order: same-typed neighbours such as the four
   * LinearLayouts would not fail a cast if swapped, and would silently land in the wrong fields.
   */
  public FragmentDmtAllBanksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, LinearLayout bankLayoutFour, LinearLayout bankLayoutOne,
      LinearLayout bankLayoutThree, LinearLayout bankLayoutTwo, ImageView imgBankFour,
      ImageView imgBankOne, ImageView imgBankThree, ImageView imgBankTwo, ImageView ivFavIcon,
      ImageView ivFavIcon2, ImageView ivFavIcon3, ImageView ivFavIcon4, LinearLayout popularBankLayout,
      RecyclerView rvBanklist, EditText searchBank, RobotoMediumTextView tvPopular,
      RobotoRegularTextView txtBanknameFour, RobotoRegularTextView txtBanknameOne,
      RobotoRegularTextView txtBanknameThree, RobotoRegularTextView txtBanknameTwo,
      RobotoMediumTextView txtOtherBanks) {
    // _localFieldCount tells the base class how many observable local fields to track; the
    // implementing subclass passes 0 for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bankLayoutFour = bankLayoutFour;
    this.bankLayoutOne = bankLayoutOne;
    this.bankLayoutThree = bankLayoutThree;
    this.bankLayoutTwo = bankLayoutTwo;
    this.imgBankFour = imgBankFour;
    this.imgBankOne = imgBankOne;
    this.imgBankThree = imgBankThree;
    this.imgBankTwo = imgBankTwo;
    this.ivFavIcon = ivFavIcon;
    this.ivFavIcon2 = ivFavIcon2;
    this.ivFavIcon3 = ivFavIcon3;
    this.ivFavIcon4 = ivFavIcon4;
    this.popularBankLayout = popularBankLayout;
    this.rvBanklist = rvBanklist;
    this.searchBank = searchBank;
    this.tvPopular = tvPopular;
    this.txtBanknameFour = txtBanknameFour;
    this.txtBanknameOne = txtBanknameOne;
    this.txtBanknameThree = txtBanknameThree;
    this.txtBanknameTwo = txtBanknameTwo;
    this.txtOtherBanks = txtOtherBanks;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies the
   * layout parameters.
   */
  @NonNull
  public static FragmentDmtAllBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not resolved against a
   * container until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentDmtAllBanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other parented inflate overload ends up here, passing R.layout.fragment_dmt_all_banks to
   * ViewDataBinding.inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentDmtAllBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dmt_all_banks, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentDmtAllBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dmt_all_banks, null, false, component);
  }

  public static FragmentDmtAllBanksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind, which looks up the binding for the given layout id,
   * to this type.
   */
  @Deprecated
  public static FragmentDmtAllBanksBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDmtAllBanksBinding)ViewDataBinding.bind(component, view, R.layout.fragment_dmt_all_banks);
  }
}
