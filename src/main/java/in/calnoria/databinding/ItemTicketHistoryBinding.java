package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

/**
 * Binding for the item_ticket_history layout: one ticket history row.
 */
public abstract class ItemTicketHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintMain;

  protected ItemTicketHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintMain = constraintMain;
  }

  @NonNull
  public static ItemTicketHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object; null means the default component.
   */
  @NonNull
  @Deprecated
  public static ItemTicketHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTicketHistoryBinding>inflateInternal(inflater, R.layout.item_ticket_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTicketHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTicketHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTicketHistoryBinding>inflateInternal(inflater, R.layout.item_ticket_history, null, false, component);
  }

  public static ItemTicketHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTicketHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTicketHistoryBinding)bind(component, view, R.layout.item_ticket_history);
  }
}
