/*
 * Binds the views of the layout_nsdl_pan_response layout to typed fields, so callers reach seven
 * CardViews, seven TextViews and a Button without doing their own lookups. Either inflate overload
 * builds the view tree and passes its root to bind. bind resolves every child by id and hands them
 * all to the private constructor, and it can also be called on a view tree inflated elsewhere. The
 * object only holds references into that tree, and getRoot returns the LinearLayout to place on
 * screen.
 */
package com.evrevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.R;

public final class LayoutNsdlPanResponseBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with any other root element fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is found once in bind and never reassigned, and none is null because
   * bind throws before constructing if any lookup fails.
   */
  @NonNull
  public final CardView CVAckNo;

  @NonNull
  public final CardView CVAmount;

  @NonNull
  public final CardView CVErrorMSG;

  @NonNull
  public final CardView CVStatus;

  @NonNull
  public final CardView CVSuccessMSG;

  @NonNull
  public final CardView CVTransactionID;

  @NonNull
  public final CardView CVTxnid;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView textAckNo;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textErrormsg;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textSuccessMSG;

  @NonNull
  public final TextView textTransactionID;

  @NonNull
  public final TextView textTxnid;

  /**
   * Private, so instances come only from bind, which has already checked every argument; many
   * arguments share a type, so swapping two CardView or TextView arguments would still compile but
   * bind fields to the wrong views.
   */
  private LayoutNsdlPanResponseBinding(@NonNull LinearLayout rootView, @NonNull CardView CVAckNo,
      @NonNull CardView CVAmount, @NonNull CardView CVErrorMSG, @NonNull CardView CVStatus,
      @NonNull CardView CVSuccessMSG, @NonNull CardView CVTransactionID, @NonNull CardView CVTxnid,
      @NonNull Button btnDone, @NonNull TextView textAckNo, @NonNull TextView textAmount,
      @NonNull TextView textErrormsg, @NonNull TextView textStatus, @NonNull TextView textSuccessMSG,
      @NonNull TextView textTransactionID, @NonNull TextView textTxnid) {
    this.rootView = rootView;
    this.CVAckNo = CVAckNo;
    this.CVAmount = CVAmount;
    this.CVErrorMSG = CVErrorMSG;
    this.CVStatus = CVStatus;
    this.CVSuccessMSG = CVSuccessMSG;
    this.CVTransactionID = CVTransactionID;
    this.CVTxnid = CVTxnid;
    this.btnDone = btnDone;
    this.textAckNo = textAckNo;
    this.textAmount = textAmount;
    this.textErrormsg = textErrormsg;
    this.textStatus = textStatus;
    this.textSuccessMSG = textSuccessMSG;
    this.textTransactionID = textTransactionID;
    this.textTxnid = textTxnid;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout rather than the plain
   * View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static LayoutNsdlPanResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static LayoutNsdlPanResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, and attaching is done by hand below; parent is still
    // passed so that layout params are built for that parent's type.
    View root = inflater.inflate(R.layout.layout_nsdl_pan_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception comes after the root is
    // already attached to parent.
    return bind(root);
  }

  /**
   * For example, if CV_Status is absent, the first three lookups succeed, the break leaves id
   * holding R.id.CV_Status, the later views are never searched, and the exception names that
   * resource.
   */
  @NonNull
  public static LayoutNsdlPanResponseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the view just searched; only a full pass reaches the return inside.
    missingId: {
      id = R.id.CV_AckNo;
      // findChildViewById searches the children of rootView and their descendants but not rootView
      // itself, and it returns null when rootView is not a ViewGroup.
      CardView CVAckNo = ViewBindings.findChildViewById(rootView, id);
      if (CVAckNo == null) {
        break missingId;
      }

      id = R.id.CV_Amount;
      CardView CVAmount = ViewBindings.findChildViewById(rootView, id);
      if (CVAmount == null) {
        break missingId;
      }

      id = R.id.CV_ErrorMSG;
      CardView CVErrorMSG = ViewBindings.findChildViewById(rootView, id);
      if (CVErrorMSG == null) {
        break missingId;
      }

      id = R.id.CV_Status;
      CardView CVStatus = ViewBindings.findChildViewById(rootView, id);
      if (CVStatus == null) {
        break missingId;
      }

      id = R.id.CV_SuccessMSG;
      CardView CVSuccessMSG = ViewBindings.findChildViewById(rootView, id);
      if (CVSuccessMSG == null) {
        break missingId;
      }

      id = R.id.CV_TransactionID;
      CardView CVTransactionID = ViewBindings.findChildViewById(rootView, id);
      if (CVTransactionID == null) {
        break missingId;
      }

      id = R.id.CV_txnid;
      CardView CVTxnid = ViewBindings.findChildViewById(rootView, id);
      if (CVTxnid == null) {
        break missingId;
      }

      id = R.id.btn_done;
      // The lookup's generic result is cast to the declared type on assignment, so a view of a
      // different class under this id throws ClassCastException here rather than returning null.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.text_AckNo;
      TextView textAckNo = ViewBindings.findChildViewById(rootView, id);
      if (textAckNo == null) {
        break missingId;
      }

      id = R.id.text_Amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_Errormsg;
      TextView textErrormsg = ViewBindings.findChildViewById(rootView, id);
      if (textErrormsg == null) {
        break missingId;
      }

      id = R.id.text_Status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_SuccessMSG;
      TextView textSuccessMSG = ViewBindings.findChildViewById(rootView, id);
      if (textSuccessMSG == null) {
        break missingId;
      }

      id = R.id.text_TransactionID;
      TextView textTransactionID = ViewBindings.findChildViewById(rootView, id);
      if (textTransactionID == null) {
        break missingId;
      }

      id = R.id.text_txnid;
      TextView textTxnid = ViewBindings.findChildViewById(rootView, id);
      if (textTxnid == null) {
        break missingId;
      }

      // This cast runs only after all children are found, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new LayoutNsdlPanResponseBinding((LinearLayout) rootView, CVAckNo, CVAmount,
          CVErrorMSG, CVStatus, CVSuccessMSG, CVTransactionID, CVTxnid, btnDone, textAckNo,
          textAmount, textErrormsg, textStatus, textSuccessMSG, textTransactionID, textTxnid);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message,
    // and it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
