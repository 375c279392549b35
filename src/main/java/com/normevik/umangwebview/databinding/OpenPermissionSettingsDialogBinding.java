/*
 * Gives typed access to the root and four child views of the open_permission_settings_dialog
 * layout: a container and three text views. Either inflate overload passes the detached root to
 * bind. bind resolves button_container, cancelTxt, msgTxt and settingsTxt in that order and
 * throws, naming the first one that is absent. A returned binding therefore holds no null fields,
 * and getRoot returns the LinearLayoutCompat root.
 */
package com.normevik.umangwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevik.umangwebview.R;

public final class OpenPermissionSettingsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final AppCompatTextView cancelTxt;

  @NonNull
  public final AppCompatTextView msgTxt;

  @NonNull
  public final AppCompatTextView settingsTxt;

  private OpenPermissionSettingsDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat buttonContainer, @NonNull AppCompatTextView cancelTxt,
      @NonNull AppCompatTextView msgTxt, @NonNull AppCompatTextView settingsTxt) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cancelTxt = cancelTxt;
    this.msgTxt = msgTxt;
    this.settingsTxt = settingsTxt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenPermissionSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenPermissionSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.open_permission_settings_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenPermissionSettingsDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup leaves id set to the id just tried. For instance, a layout that has the
    // first two views but lacks msgTxt reports msgTxt.
    missingId: {
      id = R.id.button_container;
      LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cancelTxt;
      AppCompatTextView cancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (cancelTxt == null) {
        break missingId;
      }

      id = R.id.msgTxt;
      AppCompatTextView msgTxt = ViewBindings.findChildViewById(rootView, id);
      if (msgTxt == null) {
        break missingId;
      }

      id = R.id.settingsTxt;
      AppCompatTextView settingsTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingsTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new OpenPermissionSettingsDialogBinding((LinearLayoutCompat) rootView, buttonContainer,
          cancelTxt, msgTxt, settingsTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
