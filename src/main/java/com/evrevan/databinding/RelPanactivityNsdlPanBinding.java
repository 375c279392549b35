/*
 * Binds the views of the rel_panactivity_nsdl_pan layout, a form under a ScrollView root, to typed
 * public fields. The form holds text inputs, spinners, a radio group with two radio buttons,
 * frames, cards, labels, a submit Button and an ImageView. inflate builds the view tree and hands
 * its root to bind, which resolves every child by id in a fixed order and passes the results to
 * the private constructor. bind also works on a tree inflated elsewhere. Every field is set once
 * and none is null, because bind throws before construction if any child is absent.
 */
package com.evrevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.R;

public final class RelPanactivityNsdlPanBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so the layout's root element must be a ScrollView or a
   * subclass of it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView CvReports;

  /**
   * Field names drop the underscore of ids such as RB_WithSing, while the constructor parameters
   * keep it; the constructor maps each parameter to its field by position.
   */
  @NonNull
  public final RadioButton RBWithSing;

  @NonNull
  public final RadioButton RBWithoutSing;

  @NonNull
  public final RelativeLayout RLCArd;

  /**
   * This field has the same name as its type; Java reads the name as the class where a type is
   * expected and as this field in expressions, so both uses compile side by side.
   */
  @NonNull
  public final RadioGroup RadioGroup;

  /**
   * Typed as ImageView, so only View-level listeners and ImageView methods are available on it,
   * not Button ones.
   */
  @NonNull
  public final ImageView btnAeps;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView card;

  /**
   * Typed as TextView, not EditText, to match its lookup in bind; the view in the layout may be a
   * TextView or any subclass, EditText included, and the cast will still pass.
   */
  @NonNull
  public final TextView editDOB;

  @NonNull
  public final EditText editEmailid;

  @NonNull
  public final EditText editFirst;

  @NonNull
  public final EditText editLast;

  @NonNull
  public final EditText editMiddle;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editNameasperadhar;

  @NonNull
  public final EditText editNametobeprint;

  @NonNull
  public final EditText editPlace;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final FrameLayout frame2;

  @NonNull
  public final FrameLayout frame3;

  @NonNull
  public final FrameLayout frameasperadhar;

  @NonNull
  public final Spinner spinnerApptype;

  @NonNull
  public final Spinner spinnerCategory;

  @NonNull
  public final Spinner spinnerGender;

  @NonNull
  public final Spinner spinnerPancardtype;

  @NonNull
  public final Spinner spinnerTitle;

  @NonNull
  public final TextView textCatogory;

  @NonNull
  public final TextView textFirmname;

  @NonNull
  public final TextView textGender;

  @NonNull
  public final TextView textMob;

  @NonNull
  public final TextView textMobile;

  @NonNull
  public final TextView textNametobeprint;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textPancadtype;

  @NonNull
  public final TextView textSpinnerapptype;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only bind calls this. Many arguments share a type (seven EditText, five Spinner, ten
   * TextView), so swapping two of the same type would still compile but wire fields to the wrong
   * views.
   */
  private RelPanactivityNsdlPanBinding(@NonNull ScrollView rootView, @NonNull CardView CvReports,
      @NonNull RadioButton RB_WithSing, @NonNull RadioButton RB_WithoutSing,
      @NonNull RelativeLayout RLCArd, @NonNull RadioGroup RadioGroup, @NonNull ImageView btnAeps,
      @NonNull Button btnSubmit, @NonNull CardView card, @NonNull TextView editDOB,
      @NonNull EditText editEmailid, @NonNull EditText editFirst, @NonNull EditText editLast,
      @NonNull EditText editMiddle, @NonNull EditText editMobile,
      @NonNull EditText editNameasperadhar, @NonNull EditText editNametobeprint,
      @NonNull EditText editPlace, @NonNull FrameLayout frame1, @NonNull FrameLayout frame2,
      @NonNull FrameLayout frame3, @NonNull FrameLayout frameasperadhar,
      @NonNull Spinner spinnerApptype, @NonNull Spinner spinnerCategory,
      @NonNull Spinner spinnerGender, @NonNull Spinner spinnerPancardtype,
      @NonNull Spinner spinnerTitle, @NonNull TextView textCatogory, @NonNull TextView textFirmname,
      @NonNull TextView textGender, @NonNull TextView textMob, @NonNull TextView textMobile,
      @NonNull TextView textNametobeprint, @NonNull TextView textNote,
      @NonNull TextView textPancadtype, @NonNull TextView textSpinnerapptype,
      @NonNull TextView textTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.CvReports = CvReports;
    this.RBWithSing = RB_WithSing;
    this.RBWithoutSing = RB_WithoutSing;
    this.RLCArd = RLCArd;
    this.RadioGroup = RadioGroup;
    this.btnAeps = btnAeps;
    this.btnSubmit = btnSubmit;
    this.card = card;
    this.editDOB = editDOB;
    this.editEmailid = editEmailid;
    this.editFirst = editFirst;
    this.editLast = editLast;
    this.editMiddle = editMiddle;
    this.editMobile = editMobile;
    this.editNameasperadhar = editNameasperadhar;
    this.editNametobeprint = editNametobeprint;
    this.editPlace = editPlace;
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.frame3 = frame3;
    this.frameasperadhar = frameasperadhar;
    this.spinnerApptype = spinnerApptype;
    this.spinnerCategory = spinnerCategory;
    this.spinnerGender = spinnerGender;
    this.spinnerPancardtype = spinnerPancardtype;
    this.spinnerTitle = spinnerTitle;
    this.textCatogory = textCatogory;
    this.textFirmname = textFirmname;
    this.textGender = textGender;
    this.textMob = textMob;
    this.textMobile = textMobile;
    this.textNametobeprint = textNametobeprint;
    this.textNote = textNote;
    this.textPancadtype = textPancadtype;
    this.textSpinnerapptype = textSpinnerapptype;
    this.textTitle = textTitle;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the same view that was passed to bind, typed as ScrollView rather than the plain View
   * that ViewBinding declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static RelPanactivityNsdlPanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView, after the
   * layout has already been inflated.
   */
  @NonNull
  public static RelPanactivityNsdlPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent is still passed so that layout params are built for its
    // type, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.rel_panactivity_nsdl_pan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception comes after the root is
    // already attached to parent.
    return bind(root);
  }

  /**
   * For example, if spinner_gender is missing, every lookup before it succeeds, the break leaves
   * id as R.id.spinner_gender, the views after it are never searched, and the message names that
   * resource.
   */
  @NonNull
  public static RelPanactivityNsdlPanBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the view just searched; only a full pass reaches the return inside.
    missingId: {
      id = R.id.Cv_Reports;
      // findChildViewById searches the children of rootView and their descendants but not rootView
      // itself, so these views can sit inside the nested frames and cards; if rootView is not a
      // ViewGroup, this first lookup already returns null.
      CardView CvReports = ViewBindings.findChildViewById(rootView, id);
      if (CvReports == null) {
        break missingId;
      }

      id = R.id.RB_WithSing;
      RadioButton RBWithSing = ViewBindings.findChildViewById(rootView, id);
      if (RBWithSing == null) {
        break missingId;
      }

      id = R.id.RB_WithoutSing;
      RadioButton RBWithoutSing = ViewBindings.findChildViewById(rootView, id);
      if (RBWithoutSing == null) {
        break missingId;
      }

      id = R.id.RLCArd;
      RelativeLayout RLCArd = ViewBindings.findChildViewById(rootView, id);
      if (RLCArd == null) {
        break missingId;
      }

      id = R.id.RadioGroup;
      // This local shadows the RadioGroup class name for the rest of the block; in the declaration
      // the type is still resolved correctly.
      RadioGroup RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (RadioGroup == null) {
        break missingId;
      }

      id = R.id.btn_aeps;
      ImageView btnAeps = ViewBindings.findChildViewById(rootView, id);
      if (btnAeps == null) {
        break missingId;
      }

      id = R.id.btn_Submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.edit_DOB;
      // The lookup's generic result is cast to the declared type on assignment, so a view whose
      // class does not match under this id throws ClassCastException here rather than reaching the
      // missing-id path.
      TextView editDOB = ViewBindings.findChildViewById(rootView, id);
      if (editDOB == null) {
        break missingId;
      }

      id = R.id.edit_emailid;
      EditText editEmailid = ViewBindings.findChildViewById(rootView, id);
      if (editEmailid == null) {
        break missingId;
      }

      id = R.id.edit_first;
      EditText editFirst = ViewBindings.findChildViewById(rootView, id);
      if (editFirst == null) {
        break missingId;
      }

      id = R.id.edit_last;
      EditText editLast = ViewBindings.findChildViewById(rootView, id);
      if (editLast == null) {
        break missingId;
      }

      id = R.id.edit_middle;
      EditText editMiddle = ViewBindings.findChildViewById(rootView, id);
      if (editMiddle == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.edit_Nameasperadhar;
      EditText editNameasperadhar = ViewBindings.findChildViewById(rootView, id);
      if (editNameasperadhar == null) {
        break missingId;
      }

      id = R.id.edit_Nametobeprint;
      EditText editNametobeprint = ViewBindings.findChildViewById(rootView, id);
      if (editNametobeprint == null) {
        break missingId;
      }

      id = R.id.edit_place;
      EditText editPlace = ViewBindings.findChildViewById(rootView, id);
      if (editPlace == null) {
        break missingId;
      }

      id = R.id.frame1;
      FrameLayout frame1 = ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }

      id = R.id.frame2;
      FrameLayout frame2 = ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }

      id = R.id.frame3;
      FrameLayout frame3 = ViewBindings.findChildViewById(rootView, id);
      if (frame3 == null) {
        break missingId;
      }

      id = R.id.frameasperadhar;
      FrameLayout frameasperadhar = ViewBindings.findChildViewById(rootView, id);
      if (frameasperadhar == null) {
        break missingId;
      }

      id = R.id.spinner_apptype;
      Spinner spinnerApptype = ViewBindings.findChildViewById(rootView, id);
      if (spinnerApptype == null) {
        break missingId;
      }

      id = R.id.spinner_category;
      Spinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = R.id.spinner_gender;
      Spinner spinnerGender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.spinner_pancardtype;
      Spinner spinnerPancardtype = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPancardtype == null) {
        break missingId;
      }

      id = R.id.spinner_title;
      Spinner spinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTitle == null) {
        break missingId;
      }

      id = R.id.text_catogory;
      TextView textCatogory = ViewBindings.findChildViewById(rootView, id);
      if (textCatogory == null) {
        break missingId;
      }

      id = R.id.text_firmname;
      TextView textFirmname = ViewBindings.findChildViewById(rootView, id);
      if (textFirmname == null) {
        break missingId;
      }

      id = R.id.text_gender;
      TextView textGender = ViewBindings.findChildViewById(rootView, id);
      if (textGender == null) {
        break missingId;
      }

      id = R.id.text_mob;
      TextView textMob = ViewBindings.findChildViewById(rootView, id);
      if (textMob == null) {
        break missingId;
      }

      id = R.id.text_mobile;
      TextView textMobile = ViewBindings.findChildViewById(rootView, id);
      if (textMobile == null) {
        break missingId;
      }

      id = R.id.text_Nametobeprint;
      TextView textNametobeprint = ViewBindings.findChildViewById(rootView, id);
      if (textNametobeprint == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_pancadtype;
      TextView textPancadtype = ViewBindings.findChildViewById(rootView, id);
      if (textPancadtype == null) {
        break missingId;
      }

      id = R.id.text_spinnerapptype;
      TextView textSpinnerapptype = ViewBindings.findChildViewById(rootView, id);
      if (textSpinnerapptype == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // This cast runs only after every child is found, so a root that is not a ScrollView fails
      // here with ClassCastException; the argument order must match the constructor exactly.
      return new RelPanactivityNsdlPanBinding((ScrollView) rootView, CvReports, RBWithSing,
          RBWithoutSing, RLCArd, RadioGroup, btnAeps, btnSubmit, card, editDOB, editEmailid,
          editFirst, editLast, editMiddle, editMobile, editNameasperadhar, editNametobeprint,
          editPlace, frame1, frame2, frame3, frameasperadhar, spinnerApptype, spinnerCategory,
          spinnerGender, spinnerPancardtype, spinnerTitle, textCatogory, textFirmname, textGender,
          textMob, textMobile, textNametobeprint, textNote, textPancadtype, textSpinnerapptype,
          textTitle, tvVersion);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message,
    // and it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
