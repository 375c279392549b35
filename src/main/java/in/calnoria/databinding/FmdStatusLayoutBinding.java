/*
 * Holds typed references to the five views of the fmd_status_layout layout and provides static
 * factories that create an instance, either by inflating that layout or by attaching to a view
 * already inflated from it. Each inflate overload without a component argument supplies
 * DataBindingUtil's default component and forwards to its deprecated sibling, which does the work
 * through ViewDataBinding.inflateInternal. bind follows the same path through
 * ViewDataBinding.bind. The concrete subclass supplies the views through the constructor, and the
 * public final fields never change after that.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FmdStatusLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnGotIt;
    @NonNull
    public final ImageView imgVideo;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RobotoRegularTextView tvNote;
    @NonNull
    public final RobotoBoldTextView tvTitle;
    /**
     * The views arrive already found in the inflated layout, and this constructor only stores
     * them. A null argument would break the NonNull promise on the matching field. Each parameter
     * has a distinct type, so the compiler rejects a swapped argument.
     */
    public FmdStatusLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton btnGotIt, ImageView imgVideo, RecyclerView recyclerView,
            RobotoRegularTextView tvNote, RobotoBoldTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGotIt = btnGotIt;
        this.imgVideo = imgVideo;
        this.recyclerView = recyclerView;
        this.tvNote = tvNote;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FmdStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // supplies layout parameters, and root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FmdStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FmdStatusLayoutBinding>inflateInternal(inflater, R.layout.fmd_status_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FmdStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FmdStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        // A null root with false returns a detached view tree that has no layout parameters from a
        // parent until it is added somewhere.
        return ViewDataBinding.<FmdStatusLayoutBinding>inflateInternal(inflater, R.layout.fmd_status_layout, null, false, component);
    }

    public static FmdStatusLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FmdStatusLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fmd_status_layout, because the cast assumes
        // that the binding found for that layout id is of this type.
        return (FmdStatusLayoutBinding)bind(component, view, R.layout.fmd_status_layout);
    }
}
