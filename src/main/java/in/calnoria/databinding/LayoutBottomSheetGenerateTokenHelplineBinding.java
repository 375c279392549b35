/*
 * Declares the binding handle for the token helpline bottom sheet: fourteen non-null view fields,
 * two bindable variables and static factories. Subclasses implement the two setters, while the
 * getters return the stored fields as they are. In the implementation, each setter stores its
 * value and requests a rebind. The inflate and bind overloads all reach inflateInternal or
 * ViewDataBinding.bind with layout_bottom_sheet_generate_token_helpline, using the default
 * component when none is given.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.fragment.bottomsheets.BtmTokenGenerated;
import spice.mudra.model.tokengeneration.ModelTokenGenerated;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

@SuppressWarnings("unchecked")
abstract public class LayoutBottomSheetGenerateTokenHelplineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnCallhelpline;

  @NonNull
  public final RobotoMediumTextView btnRegenerateToken;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ConstraintLayout clTkgen;

  /**
   * In the implementation, this group and grpReGenToken both follow the curRef's isNeedGenLayout
   * value and always receive opposite booleans.
   */
  @NonNull
  public final Group grpGenToken;

  @NonNull
  public final Group grpReGenToken;

  @NonNull
  public final ImageView ivExpired;

  @NonNull
  public final RobotoMediumTextView tvCh;

  @NonNull
  public final RobotoRegularTextView tvExpiring;

  @NonNull
  public final RobotoRegularTextView tvNote;

  @NonNull
  public final RobotoBoldTextView tvTimer;

  /**
   * In the implementation, this is the view whose text is set from the payload's token.
   */
  @NonNull
  public final RobotoMediumTextView tvToken;

  @NonNull
  public final RobotoRegularTextView tvTokenExpText;

  @NonNull
  public final RobotoRegularTextView tvTokenText;

  /**
   * The layout reads isNeedGenLayout through this field. Assign it only through setCurRef, because
   * writing the field directly marks nothing dirty and the views keep their old state.
   */
  @Bindable
  public BtmTokenGenerated mCurRef;

  /**
   * The layout takes the token text from this field; as with mCurRef, assign it through setPayload
   * so that a rebind is scheduled.
   */
  @Bindable
  public ModelTokenGenerated mPayload;

  /**
   * The view arguments are matched by position, so changing the parameter order would put views
   * into the wrong fields without any error.
   */
  public LayoutBottomSheetGenerateTokenHelplineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnCallhelpline, RobotoMediumTextView btnRegenerateToken,
      ImageView cancel, ConstraintLayout clTkgen, Group grpGenToken, Group grpReGenToken,
      ImageView ivExpired, RobotoMediumTextView tvCh, RobotoRegularTextView tvExpiring,
      RobotoRegularTextView tvNote, RobotoBoldTextView tvTimer, RobotoMediumTextView tvToken,
      RobotoRegularTextView tvTokenExpText, RobotoRegularTextView tvTokenText) {
    // In the implementation, the local field count is 1, for the single LiveData it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallhelpline = btnCallhelpline;
    this.btnRegenerateToken = btnRegenerateToken;
    this.cancel = cancel;
    this.clTkgen = clTkgen;
    this.grpGenToken = grpGenToken;
    this.grpReGenToken = grpReGenToken;
    this.ivExpired = ivExpired;
    this.tvCh = tvCh;
    this.tvExpiring = tvExpiring;
    this.tvNote = tvNote;
    this.tvTimer = tvTimer;
    this.tvToken = tvToken;
    this.tvTokenExpText = tvTokenExpText;
    this.tvTokenText = tvTokenText;
  }

  /**
   * The implementation stores the value, marks curRef dirty, notifies the property and requests a
   * rebind, so a null here clears what the views show.
   */
  public abstract void setCurRef(@Nullable BtmTokenGenerated curRef);

  @Nullable
  public BtmTokenGenerated getCurRef() {
    // Returns whatever was last assigned, or null before any assignment.
    return mCurRef;
  }

  /**
   * The same contract as setCurRef, applied to the payload flag.
   */
  public abstract void setPayload(@Nullable ModelTokenGenerated payload);

  @Nullable
  public ModelTokenGenerated getPayload() {
    return mPayload;
  }

  @NonNull
  public static LayoutBottomSheetGenerateTokenHelplineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards to the deprecated overload with the default component; with attachToRoot
    // false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomSheetGenerateTokenHelplineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The explicit type argument fixes inflateInternal's result to this binding type, so no cast
    // is needed.
    return ViewDataBinding.<LayoutBottomSheetGenerateTokenHelplineBinding>inflateInternal(inflater, R.layout.layout_bottom_sheet_generate_token_helpline, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomSheetGenerateTokenHelplineBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This gives a detached view together with its binding.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomSheetGenerateTokenHelplineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and a false attach flag keep the inflated sheet unattached.
    return ViewDataBinding.<LayoutBottomSheetGenerateTokenHelplineBinding>inflateInternal(inflater, R.layout.layout_bottom_sheet_generate_token_helpline, null, false, component);
  }

  public static LayoutBottomSheetGenerateTokenHelplineBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomSheetGenerateTokenHelplineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup being made with this layout's resource id.
    return (LayoutBottomSheetGenerateTokenHelplineBinding)ViewDataBinding.bind(component, view, R.layout.layout_bottom_sheet_generate_token_helpline);
  }
}
