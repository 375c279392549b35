/*
 * Holds the view handles for the activity_new_add_main_toools layout, a FrameLayout container and
 * the included toolbar_deposit binding, together with static factories that inflate or bind that
 * layout. Overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones. Those in turn cast what the base class inflateInternal or bind returns to this type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public abstract class ActivityNewAddMainTooolsBinding extends ViewDataBinding {

	@NonNull
	public final FrameLayout container;

	@NonNull
	public final ToolbarDepositBinding toolbar;

	/**
	 * _localFieldCount is how many observable slots the subclass tracks; the views arrive already
	 * located by the subclass.
	 */
	public ActivityNewAddMainTooolsBinding(Object _bindingComponent, View _root, int _localFieldCount
, FrameLayout container
			, ToolbarDepositBinding toolbar
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.toolbar = toolbar;
	}

	@Deprecated
	public static ActivityNewAddMainTooolsBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds only when the view was inflated from activity_new_add_main_toools, since
		// the binding is chosen by that layout id.
		return (ActivityNewAddMainTooolsBinding)bind(component, view, R.layout.activity_new_add_main_toools);
	}

	@Deprecated
	@NonNull
	public static ActivityNewAddMainTooolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (ActivityNewAddMainTooolsBinding)inflateInternal(inflater, R.layout.activity_new_add_main_toools, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static ActivityNewAddMainTooolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// With a null parent and attach false, the hierarchy comes back detached, and the caller
		// must add its root to a parent.
		return (ActivityNewAddMainTooolsBinding)inflateInternal(inflater, R.layout.activity_new_add_main_toools, null, false, component);
	}

	@NonNull
	public static ActivityNewAddMainTooolsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityNewAddMainTooolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityNewAddMainTooolsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
}
