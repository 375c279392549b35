/*
 * Declares the binding for the download_statement_activity layout: 22 final view references plus
 * one bindable Status variable, mResource. getResource reads that field, while setResource is
 * abstract and left to a concrete subclass, which also supplies the views through the constructor.
 * The static factories come in pairs: each form without a component passes DataBindingUtil's
 * default component to a deprecated form. That form then inflates or binds against the fixed
 * layout id.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class DownloadStatementActivityBinding extends ViewDataBinding {
  @Bindable
  public Status mResource;

  @NonNull
  public final AppCompatButton btnDownload;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivImageView;

  @NonNull
  public final LinearLayout llDownloadView;

  @NonNull
  public final LinearLayout llFilters;

  @NonNull
  public final LinearLayout llListDownload;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * There are three RecyclerView fields, and nothing in this binding sets their adapters or layout
   * managers.
   */
  @NonNull
  public final RecyclerView recyclerViewItems;

  @NonNull
  public final RecyclerView recylerFilterType;

  @NonNull
  public final RecyclerView recylerviewFilter;

  @NonNull
  public final RelativeLayout relFileType;

  @NonNull
  public final RelativeLayout relStmSetup;

  @NonNull
  public final RelativeLayout relTopView;

  @NonNull
  public final RobotoRegularTextView tvDownloadSubtitle;

  @NonNull
  public final RobotoMediumTextView tvDownloadTitle;

  @NonNull
  public final RobotoMediumTextView tvFileType;

  @NonNull
  public final RobotoRegularTextView tvReportDesc;

  @NonNull
  public final RobotoBoldTextView tvReportName;

  @NonNull
  public final RobotoMediumTextView tvStmSetup;

  /**
   * Views arrive in alphabetical field order; _localFieldCount reaches ViewDataBinding before any
   * view field is assigned.
   */
  public DownloadStatementActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnDownload, TextView errorMsg, FrameLayout framelayout,
      ImageView ivDownload, ImageView ivImageView, LinearLayout llDownloadView,
      LinearLayout llFilters, LinearLayout llListDownload, NestedScrollView nestedScrollView,
      ProgressBar progressBar, RecyclerView recyclerViewItems, RecyclerView recylerFilterType,
      RecyclerView recylerviewFilter, RelativeLayout relFileType, RelativeLayout relStmSetup,
      RelativeLayout relTopView, RobotoRegularTextView tvDownloadSubtitle,
      RobotoMediumTextView tvDownloadTitle, RobotoMediumTextView tvFileType,
      RobotoRegularTextView tvReportDesc, RobotoBoldTextView tvReportName,
      RobotoMediumTextView tvStmSetup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.errorMsg = errorMsg;
    this.framelayout = framelayout;
    this.ivDownload = ivDownload;
    this.ivImageView = ivImageView;
    this.llDownloadView = llDownloadView;
    this.llFilters = llFilters;
    this.llListDownload = llListDownload;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.recyclerViewItems = recyclerViewItems;
    this.recylerFilterType = recylerFilterType;
    this.recylerviewFilter = recylerviewFilter;
    this.relFileType = relFileType;
    this.relStmSetup = relStmSetup;
    this.relTopView = relTopView;
    this.tvDownloadSubtitle = tvDownloadSubtitle;
    this.tvDownloadTitle = tvDownloadTitle;
    this.tvFileType = tvFileType;
    this.tvReportDesc = tvReportDesc;
    this.tvReportName = tvReportName;
    this.tvStmSetup = tvStmSetup;
  }

  @Nullable
  public Status getResource() {
    // Returns the current value, or null if none has been set.
    return mResource;
  }

  /**
   * Abstract, so callers use this one signature while the concrete binding decides how a new
   * Status reaches the views.
   */
  public abstract void setResource(@Nullable Status resource);

  @NonNull
  public static DownloadStatementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadStatementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the result is always a binding for download_statement_activity
    // whatever component is given.
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.download_statement_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadStatementActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadStatementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attachToRoot here are what make the overload above detached.
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.download_statement_activity, null, false, component);
  }

  public static DownloadStatementActivityBinding bind(@NonNull View view) {
    // Wraps a view tree inflated without data binding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadStatementActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from download_statement_activity, the layout id
    // passed to ViewDataBinding.bind.
    return (DownloadStatementActivityBinding)ViewDataBinding.bind(component, view, in.calnoria.R.layout.download_statement_activity);
  }
}
