/*
 * Abstract binding for images_transaction_item, holding an image view, a name text view and a
 * bindable ImagesData item. The subclass implements setTcnImages to record the item and rebind,
 * which shows the item's name in tvImageName. The static bind and inflate helpers create that
 * subclass for this layout.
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

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.wallethistorynew.responses.ImagesData;

public abstract class ImagesTransactionItemBinding extends ViewDataBinding {
    /**
     * No bound value feeds this view here, so its image must be set by code outside the binding.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RobotoRegularTextView tvImageName;

    /**
     * May be null, in which case the subclass shows a null name. Assign it through setTcnImages so
     * the view updates.
     */
    @Bindable
    public ImagesData tcnImages;

    public ImagesTransactionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, RobotoRegularTextView tvImageName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.tvImageName = tvImageName;
    }

    /**
     * Implemented by the subclass to store the item, mark it dirty and request a rebind.
     */
    public abstract void setTcnImages(@Nullable ImagesData tcnImages);

    @Nullable
    public ImagesData getTcnImages() {
        return tcnImages;
    }

    /**
     * Binds an existing images_transaction_item view using the default component.
     */
    public static ImagesTransactionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImagesTransactionItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ImagesTransactionItemBinding)ViewDataBinding.bind(component, view, R.layout.images_transaction_item);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the view.
     */
    @NonNull
    public static ImagesTransactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImagesTransactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ImagesTransactionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.images_transaction_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root view.
     */
    @NonNull
    public static ImagesTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImagesTransactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ImagesTransactionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.images_transaction_item, null, false, component);
    }
}
