/*
 * Gives typed access to the views of the layout_add_customer layout; it holds references to views
 * only, with no bindable variables. Each static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The constructor
 * stores each view once, and callers then read the final fields to get at the buttons, the name
 * input and the heading.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import spice.mudra.utils.RobotoBoldTextView;

public abstract class LayoutAddCustomerBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnGoBack;

    @NonNull
    public final AppCompatButton btnSave;

    @NonNull
    public final ConstraintLayout clName;

    @NonNull
    public final TextInputEditText edName;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final AppCompatButton ivUser;

    @NonNull
    public final RelativeLayout layTop;

    @NonNull
    public final RelativeLayout relViewBtm;

    @NonNull
    public final TextInputLayout textInputName;

    @NonNull
    public final RobotoBoldTextView tvHeading;

    @NonNull
    public final View vc;

    /**
     * A subclass passes the views by position, so the parameter order must match its argument
     * order; the local field count goes straight to ViewDataBinding.
     */
    public LayoutAddCustomerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatButton btnGoBack, AppCompatButton btnSave,
        ConstraintLayout clName, TextInputEditText edName, ImageView iv1, AppCompatButton ivUser,
        RelativeLayout layTop, RelativeLayout relViewBtm, TextInputLayout textInputName,
        RobotoBoldTextView tvHeading, View vc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoBack = btnGoBack;
        this.btnSave = btnSave;
        this.clName = clName;
        this.edName = edName;
        this.iv1 = iv1;
        this.ivUser = ivUser;
        this.layTop = layTop;
        this.relViewBtm = relViewBtm;
        this.textInputName = textInputName;
        this.tvHeading = tvHeading;
        this.vc = vc;
    }

    /**
     * Uses the default binding component and delegates to the four-argument overload.
     */
    @NonNull
    public static LayoutAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the view is not attached and gets no container layout params.
     */
    @NonNull
    public static LayoutAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Equivalent to the one-argument form, but takes the component explicitly.
     */
    @NonNull
    @Deprecated
    public static LayoutAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.layout_add_customer, null, false, component);
    }
    /**
     * All inflate paths that take a parent end here; when attachToRoot is true the result is added
     * to root.
     */
    @NonNull
    @Deprecated
    public static LayoutAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.layout_add_customer, root, attachToRoot, component);
    }
    /**
     * Binds a view that was already inflated, using the default component.
     */
    public static LayoutAddCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutAddCustomerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from layout_add_customer.
        return (LayoutAddCustomerBinding)ViewDataBinding.bind(component, view, in.calnoria.R.layout.layout_add_customer);
    }
}
