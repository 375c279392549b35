/*
 * Implements the fund requests binding: it locates the root and nine views, and connects the back
 * icon and the help title to the bound screen through two click listeners. Listeners are attached
 * only during a full bind, which the invalidate-all bit signals, while setting curRef marks only
 * its own bit. Each click reads curRef at the moment it happens. A later setCurRef therefore
 * changes which screen receives clicks without a rebind, and clicks made before any screen is set
 * do nothing.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;
import in.calnoria.generated.callback.OnClickListener;

public class ActivityScreenFundRequestsBindingImpl extends ActivityScreenFundRequestsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2, the back icon and the help title, have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relToolbar, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.view_shadow, 5);
        sViewsWithIds.put(R.id.frame_container, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.view_shadow2, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;

    public ActivityScreenFundRequestsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 10-slot array: the root in slot 0, the two clickable views in slots 1 and 2,
        // and the listed views in slots 3 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityScreenFundRequestsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, so nothing observable is tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            );
        // The root and the two clickable views have their tags cleared once they are located.
        this.ivBackPress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleHelp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new OnClickListener(this, 1);
        mCallback39 = new OnClickListener(this, 2);
        // Sets the invalidate-all bit so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 16 is the only variable this layout accepts; any other id returns false.
        if (16 == variableId) {
            setCurRef((spice.mudra.activity.fundrequests.ScreenFundRequests) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurRef(@Nullable spice.mudra.activity.fundrequests.ScreenFundRequests CurRef) {
        this.curRef = CurRef;
        synchronized(this) {
            // Bit 0x1 on its own does not reattach listeners, because executeBindings tests only
            // 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners depend on no variable, so they are set once per full bind; for example, flags
        // of 0x1 after setCurRef skip this block entirely.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBackPress.setOnClickListener(mCallback38);
            this.titleHelp.setOnClickListener(mCallback39);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                spice.mudra.activity.fundrequests.ScreenFundRequests curRef = this.curRef;
                boolean curRefJavaLangObjectNull = false;
                curRefJavaLangObjectNull = (curRef) != (null);
                // With no screen set, a back click is dropped.
                if (curRefJavaLangObjectNull) {
                    curRef.onBackClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                spice.mudra.activity.fundrequests.ScreenFundRequests curRef = this.curRef;
                boolean curRefJavaLangObjectNull = false;
                curRefJavaLangObjectNull = (curRef) != (null);
                // The help click uses the same null check but calls onHelp.
                if (curRefJavaLangObjectNull) {
                    curRef.onHelp();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): curRef
        flag 1 (0x2L): null
    flag mapping end*/
}
