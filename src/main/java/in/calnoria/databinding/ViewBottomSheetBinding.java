/*
 * Abstract binding for the bottom sheet layout, exposing its single FrameLayout as container. The
 * bind and inflate overloads that take no component pass DataBindingUtil's default component to
 * the deprecated overloads. Those then call ViewDataBinding with R.layout.view_bottom_sheet, and
 * the layout id selects the concrete binding that is cast back to this type.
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

public abstract class ViewBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    public ViewBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container) {
        // _localFieldCount is the number of observable fields the subclass tracks; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    public static ViewBottomSheetBinding bind(@NonNull View view) {
        // The view passed here should be the root of a view_bottom_sheet inflation, because the
        // lookup below is keyed by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewBottomSheetBinding bind(@NonNull View view,
                                              @Nullable Object component) {
        return (ViewBottomSheetBinding)ViewDataBinding.bind(component, view, R.layout.view_bottom_sheet);
    }
    @Deprecated
    @NonNull
    public static ViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, attachToRoot true adds the new view to root, and root otherwise
        // only supplies layout parameters.
        return (ViewBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_bottom_sheet, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // A null parent and false leave the inflated sheet unattached; the caller must add it to a
        // parent itself.
        return (ViewBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_bottom_sheet, null, false, component);
    }
}
