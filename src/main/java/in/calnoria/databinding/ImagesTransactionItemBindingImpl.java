/*
 * Concrete binding that shows the name of the bound ImagesData in tvImageName. setTcnImages stores
 * the item, sets dirty bit 0 and schedules a rebind, while invalidateAll sets bit 1.
 * executeBindings swaps the flags to zero under the lock and, when either bit is set, reads the
 * name and writes it to the text view. The image view is only located and is never written here.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.wallethistorynew.responses.ImagesData;

public class ImagesTransactionItemBindingImpl extends ImagesTransactionItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Bit 0 means the item changed and bit 1 means a full refresh was requested. Starting with all
     * bits set keeps a binding pending until the first run.
     */
    private long mDirtyFlags = -1L;

    static {
        // Only imageView is found by id, at slot 2. Slot 0 (the root) and slot 1 (tvImageName) are
        // found by their binding tags, which is why only those two have their tags cleared.
        sViewsWithIds.put(R.id.imageView, 2);
    }

    public ImagesTransactionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: the root, tvImageName and imageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImagesTransactionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[2], (RobotoRegularTextView)bindings[1]);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.tvImageName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return !(this.mDirtyFlags == 0L);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this id is accepted, and the value is cast to ImagesData. An object of any other
        // type throws ClassCastException.
        if (67 == variableId) {
            setTcnImages((ImagesData)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTcnImages(@Nullable ImagesData TcnImages) {
        this.tcnImages = TcnImages;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Announces the same id so that observers of this binding learn the property changed.
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ImagesData TcnImages = this.tcnImages;
        String name = null;
        // The 0x3 mask tests both bits. After invalidateAll the flags are 2, and 2 & 3 = 2, so the
        // name is pushed.
        long dirtyFlagsJavaLang = dirtyFlags & 0x3L;
        // A null item leaves name null, so the text view is set to null instead of failing.
        if (dirtyFlagsJavaLang != 0L)
            if (TcnImages != null)
                name = TcnImages.getName();
        if (dirtyFlagsJavaLang != 0L)
            TextViewBindingAdapter.setText(this.tvImageName, name);
    }
}
