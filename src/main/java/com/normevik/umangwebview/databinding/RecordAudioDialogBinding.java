/*
 * Inflates the record_audio_dialog layout and exposes ten typed child views and the
 * LinearLayoutCompat root. The children are three image buttons, a button container, four text
 * views, a seek bar and a plain view. The one-argument inflate passes a null parent to the
 * three-argument one. That overload inflates without attaching, adds the view to the parent if
 * asked, and hands it to bind. bind looks up every child in a fixed order and builds the binding
 * only when all ten are present.
 */
package com.normevik.umangwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevik.umangwebview.R;

public final class RecordAudioDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final AppCompatImageView btnRecording;

  @NonNull
  public final AppCompatImageView btnStop;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final AppCompatTextView noTxt;

  @NonNull
  public final AppCompatSeekBar otpSeekbar;

  @NonNull
  public final AppCompatTextView otpTimerTxt;

  @NonNull
  public final View view1;

  @NonNull
  public final AppCompatTextView waitingOtpTxt;

  @NonNull
  public final AppCompatTextView yesTxt;

  /**
   * Private, so every instance comes from bind, which has already checked that all eleven
   * arguments are non-null.
   */
  private RecordAudioDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnPlay, @NonNull AppCompatImageView btnRecording,
      @NonNull AppCompatImageView btnStop, @NonNull LinearLayoutCompat buttonContainer,
      @NonNull AppCompatTextView noTxt, @NonNull AppCompatSeekBar otpSeekbar,
      @NonNull AppCompatTextView otpTimerTxt, @NonNull View view1,
      @NonNull AppCompatTextView waitingOtpTxt, @NonNull AppCompatTextView yesTxt) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnRecording = btnRecording;
    this.btnStop = btnStop;
    this.buttonContainer = buttonContainer;
    this.noTxt = noTxt;
    this.otpSeekbar = otpSeekbar;
    this.otpTimerTxt = otpTimerTxt;
    this.view1 = view1;
    this.waitingOtpTxt = waitingOtpTxt;
    this.yesTxt = yesTxt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordAudioDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordAudioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added only after inflation, so bind still gets the layout's own root. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.record_audio_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordAudioDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it holds the ID that failed. For example, if
    // btn_play is found but btn_recording is not, the second check breaks. The message then ends
    // with com.normevik.umangwebview:id/btn_recording, and the views after it are never looked up.
    missingId: {
      id = R.id.btn_play;
      AppCompatImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_recording;
      AppCompatImageView btnRecording = ViewBindings.findChildViewById(rootView, id);
      if (btnRecording == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      AppCompatImageView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.no_txt;
      AppCompatTextView noTxt = ViewBindings.findChildViewById(rootView, id);
      if (noTxt == null) {
        break missingId;
      }

      id = R.id.otp_seekbar;
      AppCompatSeekBar otpSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (otpSeekbar == null) {
        break missingId;
      }

      id = R.id.otp_timer_txt;
      AppCompatTextView otpTimerTxt = ViewBindings.findChildViewById(rootView, id);
      if (otpTimerTxt == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.waiting_otp_txt;
      AppCompatTextView waitingOtpTxt = ViewBindings.findChildViewById(rootView, id);
      if (waitingOtpTxt == null) {
        break missingId;
      }

      id = R.id.yes_txt;
      AppCompatTextView yesTxt = ViewBindings.findChildViewById(rootView, id);
      if (yesTxt == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayoutCompat.
      return new RecordAudioDialogBinding((LinearLayoutCompat) rootView, btnPlay, btnRecording,
          btnStop, buttonContainer, noTxt, otpSeekbar, otpTimerTxt, view1, waitingOtpTxt, yesTxt);
    }
    // getResourceName returns the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
