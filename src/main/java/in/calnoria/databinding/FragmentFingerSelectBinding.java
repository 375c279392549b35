/*
 * Holds typed references to the seven views of the fragment_finger_select layout and offers static
 * factories that either inflate that layout or attach to a view tree that is already inflated. The
 * views are public final fields, each set once by the constructor. The short overloads fill in
 * DataBindingUtil's default component and pass on to a deprecated overload. That overload calls
 * either ViewDataBinding.inflateInternal or bind with R.layout.fragment_finger_select and casts
 * the result to this abstract type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentFingerSelectBinding extends ViewDataBinding {
    @NonNull
    public final RobotoMediumTextView btnProceedToScan;
    @NonNull
    public final AppCompatImageView imgFingerLeft;
    @NonNull
    public final AppCompatImageView imgFingerRight;
    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatSpinner spinnerFingerCount;
    @NonNull
    public final RobotoMediumTextView txtFingerSelect;
    @NonNull
    public final RobotoRegularTextView txtFingerSelectTitle;

    /**
     * Receives views already looked up from the inflated tree; _localFieldCount is passed straight
     * to ViewDataBinding, which sizes its observed-field tracking from it.
     */
    public FragmentFingerSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          RobotoMediumTextView btnProceedToScan, AppCompatImageView imgFingerLeft,
                                          AppCompatImageView imgFingerRight, AppCompatImageView ivClose,
                                          AppCompatSpinner spinnerFingerCount, RobotoMediumTextView txtFingerSelect,
                                          RobotoRegularTextView txtFingerSelectTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProceedToScan = btnProceedToScan;
        this.imgFingerLeft = imgFingerLeft;
        this.imgFingerRight = imgFingerRight;
        this.ivClose = ivClose;
        this.spinnerFingerCount = spinnerFingerCount;
        this.txtFingerSelect = txtFingerSelect;
        this.txtFingerSelectTitle = txtFingerSelectTitle;
    }


    /**
     * Attaches to a view that already holds this layout, using the default component; the work is
     * done by the deprecated two-argument bind below.
     */
    public static FragmentFingerSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    /**
     * With attachToRoot true the new tree is added to root; with false, root is used only to
     * resolve the layout parameters of the top view.
     */
    @NonNull
    public static FragmentFingerSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * The cast assumes the binding returned for this layout id is of this class, so the view
     * passed in must be the root of fragment_finger_select.
     */
    @Deprecated
    public static FragmentFingerSelectBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFingerSelectBinding) bind(component, view, R.layout.fragment_finger_select);
    }


    @Deprecated
    @NonNull
    public static FragmentFingerSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object component) {
        return (FragmentFingerSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_finger_select, root, attachToRoot, component);
    }


    /**
     * Inflates with no parent, so layout_ attributes on the top element are not resolved against
     * any container and the caller must add the returned root itself.
     */
    @NonNull
    public static FragmentFingerSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static FragmentFingerSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same path as the four-argument inflate, fixed to a null parent and attachToRoot false.
        return (FragmentFingerSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_finger_select, null, false, component);
    }
}
