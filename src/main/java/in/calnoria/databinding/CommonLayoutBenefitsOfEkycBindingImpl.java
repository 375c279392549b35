/*
 * Shows up to three benefit entries from a nullable list. Entry 0 drives translimit, entry 1
 * incentivekyc and entry 2 reducedtransferrate; each view gets its enabled state and its text,
 * which is rendered through WidgetViewBinding.setHtmlText. The FrameLayout root is set to GONE
 * unless the list has at least one entry. setBenfits stores the list and sets bit 0x1 of
 * mDirtyFlags, and invalidateAll sets 0x2. executeBindings copies and clears the mask under the
 * object's lock; the other bits it sets live only in that local copy and decide which getters are
 * called.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import java.util.List;

import spice.mudra.bindingadapters.WidgetViewBinding;
import spice.mudra.dmt2_0.modelclass.ModelDMTStaticContent;

public class CommonLayoutBenefitsOfEkycBindingImpl extends CommonLayoutBenefitsOfEkycBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only tvboekyc is located by id, and it goes into slot 4; the root and the other three
        // text views fill slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvboekyc, 4);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public CommonLayoutBenefitsOfEkycBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the inflated view tree, and the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CommonLayoutBenefitsOfEkycBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing in this layout is observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[1]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
        );
        this.flRoot.setTag(null);
        this.incentivekyc.setTag(null);
        this.reducedtransferrate.setTag(null);
        this.translimit.setTag(null);
        setRootTag(root);
        // Queues a first full pass so the views are set even if setBenfits is never called: with a
        // null list the root goes GONE and all three texts become empty.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 on its own already passes the 0x3 test that
            // makes executeBindings rebuild every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared in one locked step. A setBenfits call made during
            // this pass sets 0x1 again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        List<ModelDMTStaticContent.Payload.Benefit> benefits = this.benefits;
        int rootVisibility = View.VISIBLE;
        ModelDMTStaticContent.Payload.Benefit thirdBenefit;
        ModelDMTStaticContent.Payload.Benefit secondBenefit;
        ModelDMTStaticContent.Payload.Benefit firstBenefit;
        boolean benefitsNotNull;
        boolean thirdNotNull;
        boolean secondNotNull;
        boolean firstNotNull;
        // Either 0x1 (list set) or 0x2 (invalidateAll) recomputes every view. For example, a
        // two-entry list gives firstBenefit and secondBenefit with thirdBenefit null, so below the
        // bits 0x2000, 0x8|0x8000, 0x80|0x800 and 0x100|0x10000 are set.
        if ((dirtyFlags & 0x3L) != 0) {
            // A non-null list is read at indexes 0, 1 and 2; an index past its end is treated as
            // a missing entry.
            if (benefits != null) {
                // read benefits.get(2)
                thirdBenefit = benefits.size() > 2 ? benefits.get(2) : null;
                // read benefits.get(1)
                secondBenefit = benefits.size() > 1 ? benefits.get(1) : null;
                // read benefits.get(0)
                firstBenefit = benefits.size() > 0 ? benefits.get(0) : null;
            } else {
                thirdBenefit = null;
                secondBenefit = null;
                firstBenefit = null;
            }
            // read benefits != null
            benefitsNotNull = benefits != null;
            // 0x2000 marks a non-null list and gates the later size read; 0x1000 marks the null
            // case.
            if ((dirtyFlags & 0x3L) != 0) {
                if (benefitsNotNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // read benefits.get(2) != null
            thirdNotNull = thirdBenefit != null;
            // read benefits.get(1) != null
            secondNotNull = secondBenefit != null;
            // read benefits.get(0) != null
            firstNotNull = firstBenefit != null;
            // 0x200 and 0x20000 permit the isEnabled and getText reads on entry 2; 0x100 and
            // 0x10000 mark it missing, so neither getter is called. The next two blocks apply the
            // same scheme to entries 1 and 0.
            if ((dirtyFlags & 0x3L) != 0) {
                if (thirdNotNull) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (secondNotNull) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (firstNotNull) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            // Without 0x1 or 0x2 nothing is recomputed. These defaults only satisfy definite
            // assignment, because the view writes below are skipped under the same test.
            thirdBenefit = null;
            secondBenefit = null;
            thirdNotNull = false;
            firstBenefit = null;
            benefitsNotNull = false;
            secondNotNull = false;
            firstNotNull = false;
        }
        // read benefits.get(1).isEnabled()
        Boolean secondEnabled = ((dirtyFlags & 0x80L) != 0 && secondBenefit != null) ? secondBenefit.isEnabled() : null;
        // read benefits.get(0).getText()
        String firstText = ((dirtyFlags & 0x8000L) != 0 && firstBenefit != null) ? firstBenefit.getText() : null;
        // read benefits.get(2).getText()
        String thirdText = ((dirtyFlags & 0x20000L) != 0 && thirdBenefit != null) ? thirdBenefit.getText() : null;
        // read benefits.get(1).getText()
        String secondText = ((dirtyFlags & 0x800L) != 0 && secondBenefit != null) ? secondBenefit.getText() : null;
        // read benefits.get(0).isEnabled()
        Boolean firstEnabled = ((dirtyFlags & 0x8L) != 0 && firstBenefit != null) ? firstBenefit.isEnabled() : null;
        // read benefits.size() > 0
        boolean benefitsNotEmpty = (dirtyFlags & 0x2000L) != 0 && (benefits != null ? benefits.size() : 0) > 0;
        // read benefits.get(2).isEnabled()
        Boolean thirdEnabled = ((dirtyFlags & 0x200L) != 0 && thirdBenefit != null) ? thirdBenefit.isEnabled() : null;
        // Worked case: for the list [A enabled with text "x", B disabled with text "y"],
        // translimit is enabled with "x", incentivekyc is disabled with "y", reducedtransferrate
        // is enabled with "", and the root stays VISIBLE because the size is 2.
        boolean firstEnabledValue;
        boolean secondEnabledValue;
        boolean thirdEnabledValue;
        if ((dirtyFlags & 0x3L) != 0) {
            // a missing benefit is shown as enabled with empty text
            Boolean firstEnabledOrTrue = firstNotNull ? firstEnabled.booleanValue() : true;
            Boolean secondEnabledOrTrue = secondNotNull ? secondEnabled.booleanValue() : true;
            Boolean thirdEnabledOrTrue = thirdNotNull ? thirdEnabled.booleanValue() : true;
            if (!secondNotNull) {
                secondText = "";
            }
            // A null list counts as empty, which sends the root to GONE below.
            if (!benefitsNotNull) {
                benefitsNotEmpty = false;
            }
            if (!firstNotNull) {
                firstText = "";
            }
            if (!thirdNotNull) {
                thirdText = "";
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Records in the local mask which visibility branch was taken: 0x20 for a
                // non-empty list, 0x10 otherwise.
                dirtyFlags |= benefitsNotEmpty ? 0x20L : 0x10L;
            }
            // safeUnbox maps a null Boolean to false; here each value already comes from
            // booleanValue or from the true default.
            firstEnabledValue = ViewDataBinding.safeUnbox(firstEnabledOrTrue);
            secondEnabledValue = ViewDataBinding.safeUnbox(secondEnabledOrTrue);
            thirdEnabledValue = ViewDataBinding.safeUnbox(thirdEnabledOrTrue);
            // the root is shown only when the list has entries
            if (!benefitsNotEmpty) {
                rootVisibility = View.GONE;
            }
        } else {
            thirdText = null;
            thirdEnabledValue = false;
            secondText = null;
            firstEnabledValue = false;
            secondEnabledValue = false;
            firstText = null;
        }
        // All seven view writes happen together, only in a pass caused by 0x1 or 0x2, so the views
        // reflect one snapshot of the list.
        if ((dirtyFlags & 0x3L) != 0) {
            this.flRoot.setVisibility(rootVisibility);
            this.incentivekyc.setEnabled(secondEnabledValue);
            WidgetViewBinding.setHtmlText(this.incentivekyc, secondText);
            this.reducedtransferrate.setEnabled(thirdEnabledValue);
            WidgetViewBinding.setHtmlText(this.reducedtransferrate, thirdText);
            this.translimit.setEnabled(firstEnabledValue);
            WidgetViewBinding.setHtmlText(this.translimit, firstText);
        }
    }

    @Override
    public void setBenfits(@Nullable java.util.List<spice.mudra.dmt2_0.modelclass.ModelDMTStaticContent.Payload.Benefit> Benfits) {
        // Stores the reference as given and sets 0x1, then notifies observers of property id 8 and
        // schedules a rebind. Later changes to the list's contents show up only on a following
        // pass.
        this.benefits = Benfits;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 8 is accepted, and it is routed through setBenfits. Any other id returns false,
        // and a non-List value for id 8 fails the cast with ClassCastException.
        if (8 == variableId) {
            setBenfits((java.util.List<spice.mudra.dmt2_0.modelclass.ModelDMTStaticContent.Payload.Benefit>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
