/*
 * Holds typed handles to the cash deposit screen's views and one bindable Status variable. It also
 * offers the static entry points that build a binding, either by inflating
 * R.layout.fragment_cash_deposit or by attaching to a view that already exists. Every inflate
 * overload ends in inflateInternal with that layout id, and both bind overloads end in the
 * library's bind lookup, which creates the concrete subclass. Callers read views from the public
 * final fields and set the variable through setResource, whose effect is decided by the subclass.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoLightTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentCashDepositBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView amountHeading;

  @NonNull
  public final RelativeLayout amountText;

  @NonNull
  public final RobotoMediumTextView btnContinue;

  @NonNull
  public final LinearLayout constraintNotes;

  @NonNull
  public final TextInputEditText edtAccnumber;

  @NonNull
  public final TextInputEditText edtAmount;

  @NonNull
  public final EditText edtNoteValue;

  @NonNull
  public final TextInputEditText edtReEnterAccnumber;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final RelativeLayout framelayout;

  @NonNull
  public final ImageView imgAmount;

  @NonNull
  public final ImageView imgAmountLay;

  @NonNull
  public final ImageView imgReEnterifsc;

  @NonNull
  public final AppCompatImageView imgQuadaLin;

  @NonNull
  public final ImageView imgifsc;

  @NonNull
  public final TextView plus1000;

  @NonNull
  public final TextView plus10000;

  @NonNull
  public final TextView plus2000;

  @NonNull
  public final TextView plus5000;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relAccountNumber;

  @NonNull
  public final RelativeLayout relAmount;

  @NonNull
  public final RelativeLayout relReEnterAccountNumber;

  @NonNull
  public final TextInputLayout tilAccnumber;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilReEnterAccnumber;

  @NonNull
  public final RobotoMediumTextView txt2KNotes;

  @NonNull
  public final RobotoRegularTextView txtAccountType;

  @NonNull
  public final RobotoLightTextView txtCashDepositNote;

  @NonNull
  public final RobotoBoldTextView txtDepositToCash;

  @Bindable
  public Status mResource;

  /**
   * Takes every view by position after the binding component, root view and count of observed
   * local fields, and stores each argument as given. A subclass that swaps two arguments of the
   * same type gets fields pointing at the wrong views with no error. Examples are the four plus
   * views or the three TextInputEditText fields.
   */
  public FragmentCashDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoRegularTextView amountHeading, RelativeLayout amountText,
      RobotoMediumTextView btnContinue, LinearLayout constraintNotes,
      TextInputEditText edtAccnumber, TextInputEditText edtAmount, EditText edtNoteValue,
      TextInputEditText edtReEnterAccnumber, TextView errorMsg, RelativeLayout framelayout,
      ImageView imgAmount, ImageView imgAmountLay, ImageView imgReEnterifsc,
      AppCompatImageView imgQuadaLin, ImageView imgifsc, TextView plus1000, TextView plus10000,
      TextView plus2000, TextView plus5000, ProgressBar progressBar, RelativeLayout relAccountNumber,
      RelativeLayout relAmount, RelativeLayout relReEnterAccountNumber, TextInputLayout tilAccnumber,
      TextInputLayout tilAmount, TextInputLayout tilReEnterAccnumber,
      RobotoMediumTextView txt2KNotes, RobotoRegularTextView txtAccountType,
      RobotoLightTextView txtCashDepositNote, RobotoBoldTextView txtDepositToCash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountHeading = amountHeading;
    this.amountText = amountText;
    this.btnContinue = btnContinue;
    this.constraintNotes = constraintNotes;
    this.edtAccnumber = edtAccnumber;
    this.edtAmount = edtAmount;
    this.edtNoteValue = edtNoteValue;
    this.edtReEnterAccnumber = edtReEnterAccnumber;
    this.errorMsg = errorMsg;
    this.framelayout = framelayout;
    this.imgAmount = imgAmount;
    this.imgAmountLay = imgAmountLay;
    this.imgReEnterifsc = imgReEnterifsc;
    this.imgQuadaLin = imgQuadaLin;
    this.imgifsc = imgifsc;
    this.plus1000 = plus1000;
    this.plus10000 = plus10000;
    this.plus2000 = plus2000;
    this.plus5000 = plus5000;
    this.progressBar = progressBar;
    this.relAccountNumber = relAccountNumber;
    this.relAmount = relAmount;
    this.relReEnterAccountNumber = relReEnterAccountNumber;
    this.tilAccnumber = tilAccnumber;
    this.tilAmount = tilAmount;
    this.tilReEnterAccnumber = tilReEnterAccnumber;
    this.txt2KNotes = txt2KNotes;
    this.txtAccountType = txtAccountType;
    this.txtCashDepositNote = txtCashDepositNote;
    this.txtDepositToCash = txtDepositToCash;
  }

  /**
   * Left to the subclass; this class only declares the backing field and its getter.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static FragmentCashDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component held by DataBindingUtil, and passes root and
    // attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCashDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached and the parent's layout params are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCashDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false to inflateInternal, matching the single-argument
    // overload above.
    return ViewDataBinding.<FragmentCashDepositBinding>inflateInternal(inflater, R.layout.fragment_cash_deposit, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCashDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload above, so the layout id only needs to change
    // in these two places.
    return ViewDataBinding.<FragmentCashDepositBinding>inflateInternal(inflater, R.layout.fragment_cash_deposit, root, attachToRoot, component);
  }

  public static FragmentCashDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCashDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps fragment_cash_deposit to a subclass of this type. It fails
    // if the view came from another layout.
    return (FragmentCashDepositBinding)bind(component, view, R.layout.fragment_cash_deposit);
  }
}
