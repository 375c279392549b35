/*
 * Wraps the views of the rel_panactivity_transactions_report layout in one object whose public
 * fields give typed access to the two date inputs, their icons and containers, the transactions
 * list and the empty-content text. Either inflate overload reads the layout and hands its root to
 * bind, which looks up each child by id once and stores it, so callers read fields instead of
 * searching the tree. bind builds a binding only when all eight children are present and the root
 * is a LinearLayout.
 */
package com.evrevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.R;

public final class RelPanactivityTransactionsReportBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText EditFromDate;

  @NonNull
  public final EditText EditToDate;

  @NonNull
  public final ImageView imageFromdate;

  @NonNull
  public final ImageView imageTodate;

  @NonNull
  public final LinearLayout layoutFromdate;

  @NonNull
  public final LinearLayout layoutTodate;

  @NonNull
  public final RecyclerView recycleTransactions;

  @NonNull
  public final TextView textNoContent;

  private RelPanactivityTransactionsReportBinding(@NonNull LinearLayout rootView,
      @NonNull EditText EditFromDate, @NonNull EditText EditToDate,
      @NonNull ImageView imageFromdate, @NonNull ImageView imageTodate,
      @NonNull LinearLayout layoutFromdate, @NonNull LinearLayout layoutTodate,
      @NonNull RecyclerView recycleTransactions, @NonNull TextView textNoContent) {
    this.rootView = rootView;
    this.EditFromDate = EditFromDate;
    this.EditToDate = EditToDate;
    this.imageFromdate = imageFromdate;
    this.imageTodate = imageTodate;
    this.layoutFromdate = layoutFromdate;
    this.layoutTodate = layoutTodate;
    this.recycleTransactions = recycleTransactions;
    this.textNoContent = textNoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelPanactivityTransactionsReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelPanactivityTransactionsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params
    // without attaching; attaching happens below instead. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.rel_panactivity_transactions_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelPanactivityTransactionsReportBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves id holding the first id in this order
    // that was not found, and later lookups are skipped.
    missingId: {
      id = R.id.EditFromDate;
      EditText EditFromDate = ViewBindings.findChildViewById(rootView, id);
      if (EditFromDate == null) {
        break missingId;
      }

      id = R.id.EditToDate;
      EditText EditToDate = ViewBindings.findChildViewById(rootView, id);
      if (EditToDate == null) {
        break missingId;
      }

      id = R.id.image_fromdate;
      ImageView imageFromdate = ViewBindings.findChildViewById(rootView, id);
      if (imageFromdate == null) {
        break missingId;
      }

      id = R.id.image_todate;
      ImageView imageTodate = ViewBindings.findChildViewById(rootView, id);
      if (imageTodate == null) {
        break missingId;
      }

      id = R.id.layout_fromdate;
      LinearLayout layoutFromdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutFromdate == null) {
        break missingId;
      }

      id = R.id.layout_todate;
      LinearLayout layoutTodate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodate == null) {
        break missingId;
      }

      id = R.id.recycle_transactions;
      RecyclerView recycleTransactions = ViewBindings.findChildViewById(rootView, id);
      if (recycleTransactions == null) {
        break missingId;
      }

      id = R.id.text_no_content;
      TextView textNoContent = ViewBindings.findChildViewById(rootView, id);
      if (textNoContent == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, even after all
      // lookups succeeded.
      return new RelPanactivityTransactionsReportBinding((LinearLayout) rootView, EditFromDate,
          EditToDate, imageFromdate, imageTodate, layoutFromdate, layoutTodate, recycleTransactions,
          textNoContent);
    }
    // For example, if only text_no_content is absent, id equals R.id.text_no_content and the
    // message ends with the package name followed by ":id/text_no_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
