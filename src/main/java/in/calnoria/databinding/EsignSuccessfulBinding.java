/*
 * Declares the typed view holder for the esign_successful layout. Eight public final fields give
 * direct access to its views, and a bindable Status field holds the layout variable. Callers
 * obtain an instance through the static inflate methods, which inflate R.layout.esign_successful,
 * or through bind for an already inflated view. The non-deprecated overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones.
 * EsignSuccessfulBindingImpl provides setResource and the lookup of the views by id.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class EsignSuccessfulBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnStartCaptureSuccess;
    @NonNull
    public final ImageView imgCross;
    @NonNull
    public final ImageView ivSuccess;
    @NonNull
    public final RelativeLayout rlBack;
    @NonNull
    public final RelativeLayout rlPreview;
    @NonNull
    public final RelativeLayout rlSuccess;
    @NonNull
    public final RobotoMediumTextView tvMessageHeading;
    @NonNull
    public final RobotoRegularTextView tvMsgDesc;
    @Bindable
    public Status mResource;

    public EsignSuccessfulBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnStartCaptureSuccess, ImageView imgCross, ImageView ivSuccess,
        RelativeLayout rlBack, RelativeLayout rlPreview, RelativeLayout rlSuccess,
        RobotoMediumTextView tvMessageHeading, RobotoRegularTextView tvMsgDesc) {
        // The parent keeps the component, the root and the observable field count; the view fields
        // below are then assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStartCaptureSuccess = btnStartCaptureSuccess;
        this.imgCross = imgCross;
        this.ivSuccess = ivSuccess;
        this.rlBack = rlBack;
        this.rlPreview = rlPreview;
        this.rlSuccess = rlSuccess;
        this.tvMessageHeading = tvMessageHeading;
        this.tvMsgDesc = tvMsgDesc;
    }

    /**
     * Abstract so the generated subclass decides how a new value is stored and whether a rebind
     * follows.
     */
    public abstract void setResource(@Nullable Status resource);

    @Nullable
    public Status getResource() {
        return mResource;
    }

    @NonNull
    public static EsignSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component lets callers skip passing one; the result is the same as calling
        // the four-argument form with it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsignSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EsignSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false yields a detached tree whose binding is returned.
        return ViewDataBinding.inflateInternal(inflater, R.layout.esign_successful, null, false, component);
    }

    @Deprecated
    @NonNull
    public static EsignSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root, but the return value is
        // still the binding, not root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.esign_successful, root, attachToRoot, component);
    }

    public static EsignSuccessfulBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EsignSuccessfulBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from R.layout.esign_successful.
        return (EsignSuccessfulBinding)bind(component, view, R.layout.esign_successful);
    }
}
