/*
 * Builds the concrete binding for the revamped questionnaire layout. A static table maps twelve
 * view ids to slots. The public constructor has the library walk the view tree into a
 * thirteen-slot array, and the private constructor casts each slot into the matching field of the
 * superclass. The layout declares no variables, so the dirty-flag methods only record and clear
 * that a rebind was requested, and executeBindings writes nothing to the views.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class LayoutSpiceSurveyQuestionaireRevampedBindingImpl extends LayoutSpiceSurveyQuestionaireRevampedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * use slots 1 to 12 and the array size passed below is 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.grp_questionaire, 1);
        sViewsWithIds.put(R.id.iv_header_top_img, 2);
        sViewsWithIds.put(R.id.iv_close_survey, 3);
        sViewsWithIds.put(R.id.quesShow, 4);
        sViewsWithIds.put(R.id.tvhSurvey, 5);
        sViewsWithIds.put(R.id.ques, 6);
        sViewsWithIds.put(R.id.rv_ques_options, 7);
        sViewsWithIds.put(R.id.relViewBtm, 8);
        sViewsWithIds.put(R.id.btnCancel, 9);
        sViewsWithIds.put(R.id.sma_survey_vc, 10);
        sViewsWithIds.put(R.id.btnApply, 11);
        sViewsWithIds.put(R.id.tv_thank, 12);
    }

    public LayoutSpiceSurveyQuestionaireRevampedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches root and its descendants for the ids in sViewsWithIds and places
        // each view in its slot. For example, the view with id btnApply lands at index 11 and
        // becomes the btnApply field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutSpiceSurveyQuestionaireRevampedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout XML, or construction throws
        // ClassCastException. The arguments follow the superclass constructor's order, not the
        // slot numbers.
        super(bindingComponent, root, 0
            , (RobotoMediumTextView) bindings[11]
            , (RobotoMediumTextView) bindings[9]
            , (Group) bindings[1]
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[2]
            , (RobotoBoldTextView) bindings[6]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[7]
            , (View) bindings[10]
            , (RobotoRegularTextView) bindings[12]
            , (RobotoBoldTextView) bindings[5]
            );
        // Clears the layout tag that let mapBindings recognise the root. setRootTag then stores
        // this binding on the root so it can be found again from the view.
        this.rootcns.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit in use because there are no variables. It overwrites
                // the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later instead of running it at once.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted and stores nothing, since nothing in this layout
        // reads a variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, because the local field count is zero, so no change
        // can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass. Afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
