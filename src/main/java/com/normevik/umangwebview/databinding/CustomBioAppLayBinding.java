/*
 * Gives typed access to the root and four child views of the custom_bio_app_lay layout: an image,
 * a container and two text views. Inflation goes through bind, which resolves each child by id in
 * a fixed order and throws, naming the first one missing. A returned binding therefore has every
 * field set. The root is exposed through getRoot, and no field changes after construction.
 */
package com.normevik.umangwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevik.umangwebview.R;

public final class CustomBioAppLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView appInstallImg;

  @NonNull
  public final LinearLayoutCompat appInstallLay;

  @NonNull
  public final AppCompatTextView appInstallTxt;

  @NonNull
  public final AppCompatTextView appNameTxt;

  private CustomBioAppLayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appInstallImg, @NonNull LinearLayoutCompat appInstallLay,
      @NonNull AppCompatTextView appInstallTxt, @NonNull AppCompatTextView appNameTxt) {
    this.rootView = rootView;
    this.appInstallImg = appInstallImg;
    this.appInstallLay = appInstallLay;
    this.appInstallTxt = appInstallTxt;
    this.appNameTxt = appNameTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBioAppLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBioAppLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned view is its own root. The parent, when
    // given, only supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.custom_bio_app_lay, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBioAppLayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The lookups run in field order: appInstallImg, appInstallLay, appInstallTxt, appNameTxt. If
    // both appInstallLay and appNameTxt are absent, only appInstallLay is reported, because the
    // block exits at the first failure.
    missingId: {
      id = R.id.appInstallImg;
      AppCompatImageView appInstallImg = ViewBindings.findChildViewById(rootView, id);
      if (appInstallImg == null) {
        break missingId;
      }

      id = R.id.appInstallLay;
      LinearLayoutCompat appInstallLay = ViewBindings.findChildViewById(rootView, id);
      if (appInstallLay == null) {
        break missingId;
      }

      id = R.id.appInstallTxt;
      AppCompatTextView appInstallTxt = ViewBindings.findChildViewById(rootView, id);
      if (appInstallTxt == null) {
        break missingId;
      }

      id = R.id.appNameTxt;
      AppCompatTextView appNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (appNameTxt == null) {
        break missingId;
      }

      // The root is cast to android.widget.LinearLayout, not LinearLayoutCompat. The layout's root
      // must be a LinearLayout or a subclass of it, or this throws ClassCastException.
      return new CustomBioAppLayBinding((LinearLayout) rootView, appInstallImg, appInstallLay,
          appInstallTxt, appNameTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
