/*
 * Declares typed handles for the views of the activity_success_profile layout and the static entry
 * points that build a binding for it. Every inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_success_profile.
 * Overloads without a component fill it in with DataBindingUtil.getDefaultComponent(). The
 * concrete subclass passes the views in through the constructor, so each field is set exactly
 * once.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivitySuccessProfileBinding extends ViewDataBinding {
	@NonNull
	public final ImageView back;
	@NonNull
	public final LinearLayout okayBtnLayout;
	@NonNull
	public final LinearLayout settinginfo;
	@NonNull
	public final LinearLayout successButton;
	@NonNull
	public final LinearLayout successView;
	@NonNull
	public final RobotoMediumTextView sucmessage;
	@NonNull
	public final RobotoRegularTextView sucmessageD;

	/**
	 * The view arguments are stored as given. _localFieldCount goes to ViewDataBinding, and the
	 * subclass in this document passes 0 because this layout observes nothing.
	 */
	public ActivitySuccessProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, LinearLayout okayBtnLayout, LinearLayout settinginfo, LinearLayout successButton, LinearLayout successView, RobotoMediumTextView sucmessage, RobotoRegularTextView sucmessageD) {
		super(_bindingComponent, _root, _localFieldCount);
		this.back = back;
		this.okayBtnLayout = okayBtnLayout;
		this.settinginfo = settinginfo;
		this.successButton = successButton;
		this.successView = successView;
		this.sucmessage = sucmessage;
		this.sucmessageD = sucmessageD;
	}

	@NonNull
	public static ActivitySuccessProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySuccessProfileBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivitySuccessProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (ActivitySuccessProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_success_profile, null, false, component);
	}

	@Deprecated
	@NonNull
	public static ActivitySuccessProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// root and attachToRoot are passed straight to inflation; with attachToRoot true the
		// layout's root is added to root before the binding is returned.
		return (ActivitySuccessProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_success_profile, root, attachToRoot, component);
	}

	/**
	 * Expects a view that was already inflated from activity_success_profile; the cast in the
	 * component overload assumes that layout.
	 */
	public static ActivitySuccessProfileBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivitySuccessProfileBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivitySuccessProfileBinding)ViewDataBinding.bind(component, view, R.layout.activity_success_profile);
	}
}
