/*
 * Wraps the rel_panactivity_main layout, whose only bound view is its ConstraintLayout root.
 * inflate builds the tree, and bind wraps the root without looking up any children, so no
 * missing-view check applies.
 */
package com.evrevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrevan.R;

public final class RelPanactivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RelPanactivityMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelPanactivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelPanactivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and done by hand below, so bind always receives the inflated root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.rel_panactivity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelPanactivityMainBinding bind(@NonNull View rootView) {
    // This explicit check is needed because @NonNull is not enforced at run time, and it gives an
    // exception that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new RelPanactivityMainBinding((ConstraintLayout) rootView);
  }
}
