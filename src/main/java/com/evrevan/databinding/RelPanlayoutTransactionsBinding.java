/*
 * Binds the rel_panlayout_transactions layout: a RelativeLayout root holding a header
 * LinearLayout, an ImageView, the btn_raise Button and fifteen TextViews. inflate reads the layout
 * and passes its root to bind, which finds all eighteen children by id in a fixed order and keeps
 * them in public final fields, so callers read fields instead of searching the tree. A binding is
 * built only when every child was found and the root is a RelativeLayout.
 */
package com.evrevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.R;

public final class RelPanlayoutTransactionsBinding implements ViewBinding {
  /**
   * getRoot returns this same view, the one callers place on screen.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TxtRefId;

  @NonNull
  public final TextView TxtTxnAmount;

  @NonNull
  public final TextView TxtTxnStatus;

  @NonNull
  public final Button btnRaise;

  @NonNull
  public final ImageView imageType;

  @NonNull
  public final LinearLayout linearHead;

  @NonNull
  public final TextView textAckNo;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textOrderNumber;

  @NonNull
  public final TextView tvApplicantType;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGenderDOB;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameOnCard;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvReason;

  /**
   * Argument order matches the field order and the lookup order in bind; because most parameters
   * are TextViews, swapping two of them would still compile but wire the wrong views.
   */
  private RelPanlayoutTransactionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView TxtRefId, @NonNull TextView TxtTxnAmount, @NonNull TextView TxtTxnStatus,
      @NonNull Button btnRaise, @NonNull ImageView imageType, @NonNull LinearLayout linearHead,
      @NonNull TextView textAckNo, @NonNull TextView textDateTime,
      @NonNull TextView textOrderNumber, @NonNull TextView tvApplicantType,
      @NonNull TextView tvCategory, @NonNull TextView tvEmail, @NonNull TextView tvGenderDOB,
      @NonNull TextView tvMobileNo, @NonNull TextView tvName, @NonNull TextView tvNameOnCard,
      @NonNull TextView tvPlace, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.TxtRefId = TxtRefId;
    this.TxtTxnAmount = TxtTxnAmount;
    this.TxtTxnStatus = TxtTxnStatus;
    this.btnRaise = btnRaise;
    this.imageType = imageType;
    this.linearHead = linearHead;
    this.textAckNo = textAckNo;
    this.textDateTime = textDateTime;
    this.textOrderNumber = textOrderNumber;
    this.tvApplicantType = tvApplicantType;
    this.tvCategory = tvCategory;
    this.tvEmail = tvEmail;
    this.tvGenderDOB = tvGenderDOB;
    this.tvMobileNo = tvMobileNo;
    this.tvName = tvName;
    this.tvNameOnCard = tvNameOnCard;
    this.tvPlace = tvPlace;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelPanlayoutTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelPanlayoutTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so layout params suit the parent while
    // attaching stays under the caller's control below; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rel_panlayout_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelPanlayoutTransactionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is set before each one, so on the first null the block is
    // left with id naming that view and no later lookup runs.
    missingId: {
      id = R.id.TxtRefId;
      TextView TxtRefId = ViewBindings.findChildViewById(rootView, id);
      if (TxtRefId == null) {
        break missingId;
      }

      id = R.id.TxtTxnAmount;
      TextView TxtTxnAmount = ViewBindings.findChildViewById(rootView, id);
      if (TxtTxnAmount == null) {
        break missingId;
      }

      id = R.id.TxtTxnStatus;
      TextView TxtTxnStatus = ViewBindings.findChildViewById(rootView, id);
      if (TxtTxnStatus == null) {
        break missingId;
      }

      // The lookup is generic, so if a view with this id exists but is not a Button, the
      // assignment throws ClassCastException instead of breaking out.
      id = R.id.btn_raise;
      Button btnRaise = ViewBindings.findChildViewById(rootView, id);
      if (btnRaise == null) {
        break missingId;
      }

      id = R.id.image_type;
      ImageView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      id = R.id.linear_head;
      LinearLayout linearHead = ViewBindings.findChildViewById(rootView, id);
      if (linearHead == null) {
        break missingId;
      }

      id = R.id.text_AckNo;
      TextView textAckNo = ViewBindings.findChildViewById(rootView, id);
      if (textAckNo == null) {
        break missingId;
      }

      id = R.id.text_date_time;
      TextView textDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textDateTime == null) {
        break missingId;
      }

      id = R.id.text_order_number;
      TextView textOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_ApplicantType;
      TextView tvApplicantType = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicantType == null) {
        break missingId;
      }

      id = R.id.tv_Category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_Email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_Gender_DOB;
      TextView tvGenderDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderDOB == null) {
        break missingId;
      }

      id = R.id.tv_MobileNo;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_Name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_NameOnCard;
      TextView tvNameOnCard = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOnCard == null) {
        break missingId;
      }

      id = R.id.tv_Place;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_Reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // Every local here is non-null, matching the @NonNull fields; the root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new RelPanlayoutTransactionsBinding((RelativeLayout) rootView, TxtRefId, TxtTxnAmount,
          TxtTxnStatus, btnRaise, imageType, linearHead, textAckNo, textDateTime, textOrderNumber,
          tvApplicantType, tvCategory, tvEmail, tvGenderDOB, tvMobileNo, tvName, tvNameOnCard,
          tvPlace, tvReason);
    }
    // Example: if tv_Place is missing while all earlier views exist, id equals R.id.tv_Place and
    // the message ends with ":id/tv_Place" after the package name; tv_Reason is then never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
