/*
 * Holds typed references to the bottom_filter_sheet_dialog views: the container, the title, a
 * close image, a filter RecyclerView, and a proceed text view. It also holds a bindable Status.
 * The static factories inflate that layout or bind an existing view; the overloads without a
 * component supply DataBindingUtil's default component and forward to the deprecated overloads,
 * which name the layout and cast the result. The subclass implements setResource.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

/**
 * Base class for {@link BottomFilterSheetDialogBindingImpl}.
 * @see BottomFilterSheetDialogBindingImpl
 */
public abstract class BottomFilterSheetDialogBinding extends ViewDataBinding {
    /**
     * Status held by this binding, null until set; exposed through getResource.
     */
    @Bindable public Status mResource;

    /**
     * Stores the view references in the order given; the subclass must pass them in this parameter
     * order.
     */
    public BottomFilterSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout bottomSheetaob, RobotoMediumTextView btnProceed, ImageView cross, RecyclerView rvFilter,
            LinearLayout statusfilterLL, RobotoBoldTextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetaob = bottomSheetaob;
        this.btnProceed = btnProceed;
        this.cross = cross;
        this.rvFilter = rvFilter;
        this.statusfilterLL = statusfilterLL;
        this.txtTitle = txtTitle;
    }
    /**
     * Implementations decide whether storing a new Status also schedules a view refresh.
     */
    public abstract void setResource(@Nullable Status resource);
    @Nullable
    public Status getResource() {
        return mResource;
    }

    /**
     * With attachToRoot true the inflated sheet is added to the given parent.
     */
    @NonNull
    public static BottomFilterSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BottomFilterSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here with the layout resource id, and the result is cast to
        // this type.
        return (BottomFilterSheetDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_filter_sheet_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static BottomFilterSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BottomFilterSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached, so the caller must place getRoot() in a hierarchy.
        return inflate(inflater, null, false, component);
    }
    /**
     * Attaches to a view already inflated from bottom_filter_sheet_dialog, using the default
     * component.
     */
    public static BottomFilterSheetDialogBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BottomFilterSheetDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (BottomFilterSheetDialogBinding) ViewDataBinding.bind(component, view, R.layout.bottom_filter_sheet_dialog);
    }
    @NonNull
    public final RelativeLayout bottomSheetaob;
    @NonNull
    public final RobotoMediumTextView btnProceed;
    @NonNull
    public final ImageView cross;
    @NonNull
    public final RecyclerView rvFilter;
    @NonNull
    public final LinearLayout statusfilterLL;
    @NonNull
    public final RobotoBoldTextView txtTitle;
}
