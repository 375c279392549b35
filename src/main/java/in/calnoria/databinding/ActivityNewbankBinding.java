/*
 * Exposes the views of the activity_newbank layout plus a bindable BankList variable named user.
 * The views are a bank RecyclerView, an autocomplete box, a filter ListView, an alphabet list with
 * its container, a no-banks layout and the included csp_toolbar binding. The subclass implements
 * setUser, and getUser returns whatever it stored in mUser. Static inflate and bind overloads
 * without a component use DataBindingUtil's default component and cast the result to this type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.newbank.models.BankList;

public abstract class ActivityNewbankBinding extends ViewDataBinding {

	@NonNull
	public final RecyclerView alphalist;

	@NonNull
	public final LinearLayout alphall;

	@NonNull
	public final RecyclerView bankList;

	@NonNull
	public final AutoCompleteTextView bankNameAutoComplete;

	@NonNull
	public final ListView filterList;

	@NonNull
	public final RelativeLayout mainRl;

	@NonNull
	public final LinearLayout mainll;

	@NonNull
	public final LinearLayout nestedll;

	@NonNull
	public final LinearLayout nobanks;

	@NonNull
	public final CspToolbarBinding toolbar;

	@Bindable
	public BankList mUser;

	/**
	 * Each view is assigned once here, after the subclass has located it in the inflated
	 * hierarchy.
	 */
	public ActivityNewbankBinding(Object _bindingComponent, View _root, int _localFieldCount
, RecyclerView alphalist
			, LinearLayout alphall
			, RecyclerView bankList
			, AutoCompleteTextView bankNameAutoComplete
			, ListView filterList
			, RelativeLayout mainRl
			, LinearLayout mainll
			, LinearLayout nestedll
			, LinearLayout nobanks
			, CspToolbarBinding toolbar
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.alphalist = alphalist;
		this.alphall = alphall;
		this.bankList = bankList;
		this.bankNameAutoComplete = bankNameAutoComplete;
		this.filterList = filterList;
		this.mainRl = mainRl;
		this.mainll = mainll;
		this.nestedll = nestedll;
		this.nobanks = nobanks;
		this.toolbar = toolbar;
	}

	@Deprecated
	public static ActivityNewbankBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds only for a view inflated from activity_newbank.
		return (ActivityNewbankBinding)bind(component, view, R.layout.activity_newbank);
	}

	@Deprecated
	@NonNull
	public static ActivityNewbankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// With attachToRoot true the hierarchy is added to root, and the binding still refers to
		// the layout's own top view.
		return (ActivityNewbankBinding)inflateInternal(inflater, R.layout.activity_newbank, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static ActivityNewbankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (ActivityNewbankBinding)inflateInternal(inflater, R.layout.activity_newbank, null, false, component);
	}

	@NonNull
	public static ActivityNewbankBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityNewbankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityNewbankBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Implementations decide whether storing a new user triggers a rebind.
	 */
	public abstract void setUser(@Nullable BankList User);

	@Nullable
	public BankList getUser() {
		return mUser;
	}
}
