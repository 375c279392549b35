/*
 * Declares the typed view handles and the single bindable Status variable for the
 * fragment_add_edit_tool layout, plus static factories that either inflate that layout or attach
 * to a view already inflated from it. Callers get an instance only through inflate or bind. Those
 * calls go through ViewDataBinding, which creates the concrete subclass, and that subclass fills
 * every final view field through the constructor. The mStatus field is shared with the subclass:
 * the subclass writes it in setMStatus and reads it when pushing bindings, while getMStatus just
 * returns it.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;

/**
 * Every view field is final and assigned once in the constructor, so the handles stay fixed for
 * the life of the binding; only mStatus changes afterwards.
 */
public abstract class FragmentAddEditToolBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonProceed;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final TextInputEditText editTextEnd;

  @NonNull
  public final TextInputEditText editTextStart;

  @NonNull
  public final AppCompatImageView imageBackgroundThought;

  @NonNull
  public final ImageView imageCross;

  @NonNull
  public final LinearLayout linearButton;

  @NonNull
  public final RecyclerView recyclerMain;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RobotoBoldTextView textAddDuration;

  @NonNull
  public final TextView textMain;

  @NonNull
  public final RobotoBoldTextView textMessageCreate;

  @NonNull
  public final RobotoBoldTextView textMessagePreview;

  @NonNull
  public final RobotoBoldTextView textTools;

  @NonNull
  public final TextInputLayout tilFieldEnd;

  @NonNull
  public final TextInputLayout tilFieldStart;

  @Bindable
  public Status mStatus;

  /**
   * Each view argument is stored as given in the matching field; the subclass passes them already
   * cast from its mapped view array, and _localFieldCount tells the base class how many observable
   * fields to track.
   */
  public FragmentAddEditToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonProceed, CardView cardView, ConstraintLayout constraintMain,
      ConstraintLayout constraintTop, TextInputEditText editTextEnd,
      TextInputEditText editTextStart, AppCompatImageView imageBackgroundThought,
      ImageView imageCross, LinearLayout linearButton, RecyclerView recyclerMain,
      ScrollView scrollView, RobotoBoldTextView textAddDuration, TextView textMain,
      RobotoBoldTextView textMessageCreate, RobotoBoldTextView textMessagePreview,
      RobotoBoldTextView textTools, TextInputLayout tilFieldEnd, TextInputLayout tilFieldStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonProceed = buttonProceed;
    this.cardView = cardView;
    this.constraintMain = constraintMain;
    this.constraintTop = constraintTop;
    this.editTextEnd = editTextEnd;
    this.editTextStart = editTextStart;
    this.imageBackgroundThought = imageBackgroundThought;
    this.imageCross = imageCross;
    this.linearButton = linearButton;
    this.recyclerMain = recyclerMain;
    this.scrollView = scrollView;
    this.textAddDuration = textAddDuration;
    this.textMain = textMain;
    this.textMessageCreate = textMessageCreate;
    this.textMessagePreview = textMessagePreview;
    this.textTools = textTools;
    this.tilFieldEnd = tilFieldEnd;
    this.tilFieldStart = tilFieldStart;
  }

  /**
   * The subclass implementation also marks the binding dirty and schedules a rebind, so assigning
   * mStatus directly would skip the view update.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  @NonNull
  public static FragmentAddEditToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which is null unless the app
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddEditToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddEditToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddEditToolBinding>inflateInternal(inflater, R.layout.fragment_add_edit_tool, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddEditToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end in this call or the one above, so the layout resource is named
    // only in these two places.
    return ViewDataBinding.<FragmentAddEditToolBinding>inflateInternal(inflater, R.layout.fragment_add_edit_tool, root, attachToRoot, component);
  }

  public static FragmentAddEditToolBinding bind(@NonNull View view) {
    // For a view that was already inflated from fragment_add_edit_tool; it uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddEditToolBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind maps the given view for this layout id, and the cast narrows its
    // ViewDataBinding result to this type.
    return (FragmentAddEditToolBinding)bind(component, view, R.layout.fragment_add_edit_tool);
  }
}
