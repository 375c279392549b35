/*
 * Gives typed access to the four views of dialog_gstn_guideline and holds one bindable Status
 * value, mResource. That value is read through getResource and written through the abstract
 * setResource that the concrete subclass supplies. Views are final public fields set once by the
 * constructor. The static bind and inflate methods route to ViewDataBinding with this layout id;
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones
 * that take it.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class DialogGstnGuidelineBinding extends ViewDataBinding {
    @NonNull
    public final RobotoMediumTextView btnProceed;

    @NonNull
    public final ImageView imgGuideline;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RobotoBoldTextView titleText;

    @Bindable
    public Status mResource;

    /**
     * mResource is not set here; only the four views are stored.
     */
    public DialogGstnGuidelineBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RobotoMediumTextView btnProceed, ImageView imgGuideline,
            RecyclerView recyclerView, RobotoBoldTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProceed = btnProceed;
        this.imgGuideline = imgGuideline;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public static DialogGstnGuidelineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGstnGuidelineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Status getResource() {
        // Returns whatever was last stored, null included.
        return mResource;
    }

    /**
     * Implemented by the subclass; setVariable with the matching id also ends here.
     */
    public abstract void setResource(@Nullable Status mResource);

    @Deprecated
    public static DialogGstnGuidelineBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of dialog_gstn_guideline and throws ClassCastException
        // for a binding of another type.
        return (DialogGstnGuidelineBinding)bind(component, view, R.layout.dialog_gstn_guideline);
    }

    @Deprecated
    @NonNull
    public static DialogGstnGuidelineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogGstnGuidelineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gstn_guideline, root, attachToRoot, component);
    }

    @NonNull
    public static DialogGstnGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGstnGuidelineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with a null parent and attachToRoot false, so no parent layout
        // parameters apply.
        return (DialogGstnGuidelineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gstn_guideline, null, false, component);
    }
}
