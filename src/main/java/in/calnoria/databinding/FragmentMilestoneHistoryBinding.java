/*
 * Declares the typed view holder for the fragment_milestone_history layout: the included
 * loading-state binding, a no-records text view, a progress bar, a RecyclerView and one bindable
 * Status value. Every static bind and inflate overload ends in ViewDataBinding with this layout id
 * and casts the result to this type. Overloads without a component fall back to DataBindingUtil's
 * default component. Subclasses implement setResource so that assigning the Status schedules a
 * rebind, while getResource only reads the stored field.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;

public abstract class FragmentMilestoneHistoryBinding extends ViewDataBinding {
    @NonNull
    public final LoadingStateBinding loadingView;
    @NonNull
    public final RobotoBoldTextView norecTV;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerBusinessTranaction;
    /**
     * Last Status passed to setResource; null until then, and read by the subclass when bindings
     * execute.
     */
    @Bindable
    public Status mResource;

    public FragmentMilestoneHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
          LoadingStateBinding loadingView, RobotoBoldTextView norecTV, ProgressBar progressBar,
          RecyclerView recyclerBusinessTranaction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.norecTV = norecTV;
        this.progressBar = progressBar;
        this.recyclerBusinessTranaction = recyclerBusinessTranaction;
    }

    public static FragmentMilestoneHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up the binding for a view already inflated from this layout and casts it to this type.
     */
    @Deprecated
    public static FragmentMilestoneHistoryBinding bind(@NonNull View view,
          @Nullable Object component) {
        return (FragmentMilestoneHistoryBinding)bind(component, view, R.layout.fragment_milestone_history);
    }

    @NonNull
    public static FragmentMilestoneHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with no attachment means layout params from a container are not applied to the
     * inflated root.
     */
    @Deprecated
    @NonNull
    public static FragmentMilestoneHistoryBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static FragmentMilestoneHistoryBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload arrives here; root and attachToRoot behave as in
     * LayoutInflater.inflate.
     */
    @Deprecated
    @NonNull
    public static FragmentMilestoneHistoryBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentMilestoneHistoryBinding)inflateInternal(inflater, R.layout.fragment_milestone_history, root, attachToRoot, component);
    }

    @Nullable
    public Status getResource() {
        return mResource;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind.
     */
    public abstract void setResource(@Nullable Status resource);
}
