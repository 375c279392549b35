/*
 * Gives typed access to the root and seven child views of the choose_file_dialog_option layout, so
 * callers can wire the dialog's options without doing their own view lookups. Both inflate
 * overloads inflate the layout detached, optionally add it to the parent, and then pass the root
 * to bind. bind finds each required child by id and builds the instance through the private
 * constructor. Because bind either supplies every view or throws, a returned binding never holds a
 * null field, and its references do not change after construction.
 */
package com.normevik.umangwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevik.umangwebview.R;

public final class ChooseFileDialogOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat dialogCameraTxt;

  @NonNull
  public final LinearLayoutCompat dialogFbTxt;

  @NonNull
  public final LinearLayoutCompat dialogGalleryTxt;

  @NonNull
  public final LinearLayoutCompat dialogGoogleTxt;

  @NonNull
  public final LinearLayoutCompat dialogTwitterTxt;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final LinearLayoutCompat removePicTxt;

  /**
   * Private, so every instance comes from bind after all seven lookups have succeeded.
   */
  private ChooseFileDialogOptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat dialogCameraTxt, @NonNull LinearLayoutCompat dialogFbTxt,
      @NonNull LinearLayoutCompat dialogGalleryTxt, @NonNull LinearLayoutCompat dialogGoogleTxt,
      @NonNull LinearLayoutCompat dialogTwitterTxt, @NonNull AppCompatImageView imageView4,
      @NonNull LinearLayoutCompat removePicTxt) {
    this.rootView = rootView;
    this.dialogCameraTxt = dialogCameraTxt;
    this.dialogFbTxt = dialogFbTxt;
    this.dialogGalleryTxt = dialogGalleryTxt;
    this.dialogGoogleTxt = dialogGoogleTxt;
    this.dialogTwitterTxt = dialogTwitterTxt;
    this.imageView4 = imageView4;
    this.removePicTxt = removePicTxt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseFileDialogOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseFileDialogOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root, while a non-null
    // parent still supplies its layout params. Attaching is done separately below, so bind always
    // receives that root rather than the parent.
    View root = inflater.inflate(R.layout.choose_file_dialog_option, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseFileDialogOptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, leaving id set to the
    // id that failed. For example, if dialog_camera_txt is found but dialog_fb_txt is not, the
    // message names dialog_fb_txt.
    missingId: {
      id = R.id.dialog_camera_txt;
      LinearLayoutCompat dialogCameraTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogCameraTxt == null) {
        break missingId;
      }

      id = R.id.dialog_fb_txt;
      LinearLayoutCompat dialogFbTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogFbTxt == null) {
        break missingId;
      }

      id = R.id.dialog_gallery_txt;
      LinearLayoutCompat dialogGalleryTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogGalleryTxt == null) {
        break missingId;
      }

      id = R.id.dialog_google_txt;
      LinearLayoutCompat dialogGoogleTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogGoogleTxt == null) {
        break missingId;
      }

      id = R.id.dialog_twitter_txt;
      LinearLayoutCompat dialogTwitterTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogTwitterTxt == null) {
        break missingId;
      }

      id = R.id.imageView4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.remove_pic_txt;
      LinearLayoutCompat removePicTxt = ViewBindings.findChildViewById(rootView, id);
      if (removePicTxt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new ChooseFileDialogOptionBinding((LinearLayoutCompat) rootView, dialogCameraTxt,
          dialogFbTxt, dialogGalleryTxt, dialogGoogleTxt, dialogTwitterTxt, imageView4,
          removePicTxt);
    }
    // Only reached after a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
