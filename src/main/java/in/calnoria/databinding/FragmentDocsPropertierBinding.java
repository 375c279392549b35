/*
 * Holds typed references to the views of fragment_docs_propertier, including a nested binding for
 * an included toolbar layout, and provides static inflate and bind entry points. The short
 * overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 * Those pass the layout id to ViewDataBinding, which produces the concrete subclass.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentDocsPropertierBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView docmessageTV;

  @NonNull
  public final ImageView ivClse;

  @NonNull
  public final RobotoMediumTextView loginbutton;

  @NonNull
  public final RelativeLayout proceedLL;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not a view but the binding of the included aob_toolbar layout; the toolbar's own views are
   * reached through this object rather than through fields here.
   */
  @NonNull
  public final AobToolbarBinding toolbar;

  /**
   * Parameters follow alphabetical field order, and a subclass must pass the resolved views and
   * the toolbar binding in that same order.
   */
  public FragmentDocsPropertierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoRegularTextView docmessageTV, ImageView ivClse, RobotoMediumTextView loginbutton,
      RelativeLayout proceedLL, RecyclerView recyclerView, AobToolbarBinding toolbar) {
    // The subclass passes 1 here, for the included toolbar binding it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.docmessageTV = docmessageTV;
    this.ivClse = ivClse;
    this.loginbutton = loginbutton;
    this.proceedLL = proceedLL;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root or only takes its layout
   * parameters from it.
   */
  @NonNull
  public static FragmentDocsPropertierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, using the default component.
   */
  @NonNull
  public static FragmentDocsPropertierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDocsPropertierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_docs_propertier, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentDocsPropertierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_docs_propertier, null, false, component);
  }

  public static FragmentDocsPropertierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocsPropertierBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, looked up by the fragment_docs_propertier layout
    // id, to this type.
    return (FragmentDocsPropertierBinding)ViewDataBinding.bind(component, view, R.layout.fragment_docs_propertier);
  }
}
