/*
 * Declares typed view fields and factory methods for the upi_cw_scan_qr layout, plus a bindable
 * Status resource. The layout holds four image views, bold and regular text views, a timer row and
 * a notes container. Each bind and inflate overload without a component passes DataBindingUtil's
 * default component to the overload that takes one. That overload binds or inflates
 * R.layout.upi_cw_scan_qr through ViewDataBinding and casts the result. setResource is abstract,
 * so the concrete binding decides how a new resource is stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class UpiCwScanQrBinding extends ViewDataBinding {

   public final ImageView imgBack;
   public final ImageView imgBhim;
   public final ImageView imgNote;
   public final ImageView imgQrCode;
   public final LinearLayout llTimer;
   public final RelativeLayout relNotes;
   public final RobotoBoldTextView textAmount;
   public final RobotoRegularTextView textName;
   public final RobotoBoldTextView textName1;
   public final RobotoBoldTextView textReferenceNo;
  public final RobotoBoldTextView textScan;
   public final RobotoRegularTextView tvFooterNote;
   public final RobotoRegularTextView tvTimer;
   public final RobotoRegularTextView txtNote;
  /**
   * Holds the last Status given to setResource. getResource returns it as is, and it may be null.
   */
  @Bindable
  public Status mResource;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * arrive already cast from the subclass's bindings array and are kept as final references.
   */
  public UpiCwScanQrBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ImageView imgBack,
      ImageView imgBhim,
      ImageView imgNote,
      ImageView imgQrCode,
      LinearLayout llTimer,
      RelativeLayout relNotes,
      RobotoBoldTextView textAmount,
      RobotoRegularTextView textName,
      RobotoBoldTextView textName1,
      RobotoBoldTextView textReferenceNo,
      RobotoBoldTextView textScan,
      RobotoRegularTextView tvFooterNote,
      RobotoRegularTextView tvTimer,
      RobotoRegularTextView txtNote) {
    super(_bindingComponent, _root, _localFieldCount);

    this.imgBack = imgBack;
    this.imgBhim = imgBhim;
    this.imgNote = imgNote;
    this.imgQrCode = imgQrCode;
    this.llTimer = llTimer;
    this.relNotes = relNotes;
    this.textAmount = textAmount;
    this.textName = textName;
    this.textName1 = textName1;
    this.textReferenceNo = textReferenceNo;
    this.textScan = textScan;
    this.tvFooterNote = tvFooterNote;
    this.tvTimer = tvTimer;
    this.txtNote = txtNote;

  }

  /**
   * Binds a view that is already inflated instead of creating a new view tree.
   */
  public static UpiCwScanQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpiCwScanQrBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root,
                                           boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @Deprecated
  public static UpiCwScanQrBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts whatever binding the library returns for R.layout.upi_cw_scan_qr to this type.
    return (UpiCwScanQrBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.upi_cw_scan_qr);
  }

  @Deprecated
  @NonNull
  public static UpiCwScanQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot are handed on to inflation and decide the parent and whether the new
    // tree is added to it.
    return (UpiCwScanQrBinding) ViewDataBinding.inflateInternal(inflater, R.layout.upi_cw_scan_qr, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UpiCwScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpiCwScanQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return (UpiCwScanQrBinding) ViewDataBinding.inflateInternal(inflater, R.layout.upi_cw_scan_qr, null, false, bindingComponent);
  }

  /**
   * Each concrete binding decides whether storing a resource also marks the views dirty.
   */
  public abstract void setResource(@Nullable Status resource);

}
