/*
 * Concrete binding for activity_verify_email that maps the layout's views into its parent's fields
 * and keeps a dirty-flag word, although it binds no expressions. The constructor walks the view
 * tree once with mapBindings, casts each array slot into the parent constructor, tags the root and
 * calls invalidateAll. invalidateAll marks the binding dirty and requests a rebind.
 * executeBindings then only clears the flags, so hasPendingBindings is false after the first pass.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ActivityVerifyEmailBindingImpl extends ActivityVerifyEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Maps each view id to its array slot. Slots 1 to 11 match the casts in the private
        // constructor and slot 0 is the root, which is why 12 slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relUpper, 1);
        sViewsWithIds.put(R.id.ivCloseB, 2);
        sViewsWithIds.put(R.id.parent, 3);
        sViewsWithIds.put(R.id.loader_view_otp, 4);
        sViewsWithIds.put(R.id.statusTxt, 5);
        sViewsWithIds.put(R.id.descText, 6);
        sViewsWithIds.put(R.id.manual_otp_lay, 7);
        sViewsWithIds.put(R.id.proceed, 8);
        sViewsWithIds.put(R.id.resend_layout, 9);
        sViewsWithIds.put(R.id.text, 10);
        sViewsWithIds.put(R.id.resendEMAIL, 11);
    }
    /**
     * Root RelativeLayout at slot 0, kept so that its tag can be cleared.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityVerifyEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array with the views whose ids appear in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow sViewsWithIds. For example, descText is put at 6, so bindings[6] is
        // cast to RobotoRegularTextView; changing the index table without matching casts would
        // throw ClassCastException. The 0 is the observable field count.
        super(bindingComponent, root, 0
            , (RobotoRegularTextView) bindings[6]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (ScrollView) bindings[3]
            , (AppCompatButton) bindings[8]
            , (RelativeLayout) bindings[1]
            , (RobotoBoldTextView) bindings[11]
            , (RelativeLayout) bindings[9]
            , (RobotoBoldTextView) bindings[5]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on root so that a later bind
        // on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used. Once it is set, hasPendingBindings returns true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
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
            // Returns true for every variableId without storing anything.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no field change ever marks this binding dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
