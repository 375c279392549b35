/*
 * Holds typed references to the five views of the fragment_offer_notes layout: a scroll view and
 * four text views. Static bind and inflate overloads create it for an existing view or by
 * inflating the layout. Overloads without a component use DataBindingUtil's default component and
 * delegate to the deprecated overloads, which pass the layout id to ViewDataBinding and cast the
 * result to this type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class FragmentOfferNotesBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final RobotoBoldTextView txtNotes;

  @NonNull
  public final RobotoMediumTextView txtNotesDesc;

  @NonNull
  public final RobotoMediumTextView txtOfferDesc;

  @NonNull
  public final RobotoMediumTextView txtOfferTittle;

  /**
   * Stores the five views in parameter order. FragmentOfferNotesBindingImpl passes 0 for
   * _localFieldCount because it observes no fields.
   */
  public FragmentOfferNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollview, RobotoBoldTextView txtNotes, RobotoMediumTextView txtNotesDesc,
      RobotoMediumTextView txtOfferDesc, RobotoMediumTextView txtOfferTittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollview = scrollview;
    this.txtNotes = txtNotes;
    this.txtNotesDesc = txtNotesDesc;
    this.txtOfferDesc = txtOfferDesc;
    this.txtOfferTittle = txtOfferTittle;
  }

  public static FragmentOfferNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfferNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for fragment_offer_notes. The cast
    // holds because FragmentOfferNotesBindingImpl extends this class.
    return (FragmentOfferNotesBinding)bind(component, view, R.layout.fragment_offer_notes);
  }

  @NonNull
  public static FragmentOfferNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOfferNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a fragment adds the view itself, pass the parent as root with attachToRoot false so the
    // parent's layout params apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOfferNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentOfferNotesBinding)inflateInternal(inflater, R.layout.fragment_offer_notes, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOfferNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentOfferNotesBinding)inflateInternal(inflater, R.layout.fragment_offer_notes, null, false, component);
  }
}
