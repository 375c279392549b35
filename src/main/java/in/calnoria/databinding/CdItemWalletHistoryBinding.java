/*
 * Declares the typed view handles for the cd_item_wallet_history layout, a @Bindable CDHistoryList
 * field, and the static factories that inflate or bind the layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id and supplies the default component when none
 * is passed. bind wraps a view tree that already exists. Storing a new model goes through the
 * abstract setWalletHistoryModel, so the concrete subclass decides what a new model marks for
 * rebinding.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.axis.model.cashdeposit.CDHistoryList;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class CdItemWalletHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgDownload;

  @NonNull
  public final AppCompatImageView ivCategoryImage;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final RelativeLayout relCategogy;

  /**
   * Typed as LinearLayout although relCategogy, relTopTrans and relView1 are RelativeLayout, so
   * calls specific to RelativeLayout do not apply to this handle.
   */
  @NonNull
  public final LinearLayout relItemClick;

  @NonNull
  public final RelativeLayout relTopTrans;

  @NonNull
  public final RelativeLayout relView1;

  @NonNull
  public final View space1;

  @NonNull
  public final RobotoRegularTextView tvAccNum;

  @NonNull
  public final RobotoBoldTextView tvAmount;

  @NonNull
  public final RobotoBoldTextView tvCategoryName;

  @NonNull
  public final RobotoRegularTextView tvDateTime;

  @NonNull
  public final RobotoBoldTextView tvTransID;

  @NonNull
  public final RobotoRegularTextView tvTransRemarks;

  @Bindable
  public CDHistoryList mWalletHistoryModel;

  /**
   * The subclass passes its mapped views in this exact order. Several parameters share a type,
   * such as the three RobotoBoldTextView ones, so a swapped pair would compile yet fill the wrong
   * field.
   */
  public CdItemWalletHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgDownload, AppCompatImageView ivCategoryImage, LinearLayout llAmount,
      LinearLayout llView1, RelativeLayout relCategogy, LinearLayout relItemClick,
      RelativeLayout relTopTrans, RelativeLayout relView1, View space1,
      RobotoRegularTextView tvAccNum, RobotoBoldTextView tvAmount,
      RobotoBoldTextView tvCategoryName, RobotoRegularTextView tvDateTime,
      RobotoBoldTextView tvTransID, RobotoRegularTextView tvTransRemarks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDownload = imgDownload;
    this.ivCategoryImage = ivCategoryImage;
    this.llAmount = llAmount;
    this.llView1 = llView1;
    this.relCategogy = relCategogy;
    this.relItemClick = relItemClick;
    this.relTopTrans = relTopTrans;
    this.relView1 = relView1;
    this.space1 = space1;
    this.tvAccNum = tvAccNum;
    this.tvAmount = tvAmount;
    this.tvCategoryName = tvCategoryName;
    this.tvDateTime = tvDateTime;
    this.tvTransID = tvTransID;
    this.tvTransRemarks = tvTransRemarks;
  }

  /**
   * Abstract, so the concrete binding defines how a new model is stored and scheduled; the getter
   * below only reads the field.
   */
  public abstract void setWalletHistoryModel(@Nullable CDHistoryList walletHistoryModel);

  @Nullable
  public CDHistoryList getWalletHistoryModel() {
    return mWalletHistoryModel;
  }

  @NonNull
  public static CdItemWalletHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CdItemWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller adds the
    // returned root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CdItemWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cd_item_wallet_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CdItemWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cd_item_wallet_history, null, false, component);
  }

  public static CdItemWalletHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CdItemWalletHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by this layout id; the base method returns ViewDataBinding,
    // hence the cast.
    return (CdItemWalletHistoryBinding)ViewDataBinding.bind(component, view, R.layout.cd_item_wallet_history);
  }
}
