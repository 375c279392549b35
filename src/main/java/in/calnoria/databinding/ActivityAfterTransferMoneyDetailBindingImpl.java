/*
 * Implements the binding: static tables place each view and the included loading_state layout in a
 * 52-slot array that mapBindings fills from the root view, and the constructor hands those slots
 * to the parent's fields. Setting resource or curRef records a dirty bit and requests a rebind;
 * executeBindings then consumes the bits, attaching five click listeners on the first pass and
 * pushing resource into the included binding when needed. Clicks return through
 * _internalCallbackOnClick keyed by a source id and are routed to the current curRef. Dirty flags
 * are guarded by synchronizing on the binding.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;
import in.calnoria.generated.callback.OnClickListener;

import spice.mudra.dmt2_0.AfterTransferMoneyDetail;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.custom_pager.DotsIndicator;

/**
 * Implements OnClickListener.Listener so one method receives every click; each listener object
 * only carries its source id back to that method.
 */
public class ActivityAfterTransferMoneyDetailBindingImpl extends ActivityAfterTransferMoneyDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the RelativeLayout kept as mboundView1, contains an include of loading_state
        // whose binding is placed at slot 10; the 52 here must equal the array size passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        sIncludes.setIncludes(1, 
            new String[] {"loading_state"},
            new int[] {10},
            new int[] {R.layout.loading_state});
        // Views located by id rather than by tag; each id maps to its slot in the bindings array,
        // for example R.id.scrollview to 11, which the constructor then casts to NestedScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vipNudgeIncluded, 8);
        sViewsWithIds.put(R.id.smasurveyincluded, 9);
        sViewsWithIds.put(R.id.scrollview, 11);
        sViewsWithIds.put(R.id.llt1, 12);
        sViewsWithIds.put(R.id.tv_t1, 13);
        sViewsWithIds.put(R.id.transIcon, 14);
        sViewsWithIds.put(R.id.imgVoiceFeature, 15);
        sViewsWithIds.put(R.id.remarks, 16);
        sViewsWithIds.put(R.id.totalAmt, 17);
        sViewsWithIds.put(R.id.tvAmountWords, 18);
        sViewsWithIds.put(R.id.layout_milestone, 19);
        sViewsWithIds.put(R.id.relative, 20);
        sViewsWithIds.put(R.id.rl_power_, 21);
        sViewsWithIds.put(R.id.tv_powby, 22);
        sViewsWithIds.put(R.id.iv_power_by, 23);
        sViewsWithIds.put(R.id.rel_bank_detail, 24);
        sViewsWithIds.put(R.id.iv_bank, 25);
        sViewsWithIds.put(R.id.tv_bank_name, 26);
        sViewsWithIds.put(R.id.tv_bene_bank, 27);
        sViewsWithIds.put(R.id.relView1, 28);
        sViewsWithIds.put(R.id.benename, 29);
        sViewsWithIds.put(R.id.accnumber, 30);
        sViewsWithIds.put(R.id.ifsccode, 31);
        sViewsWithIds.put(R.id.transfermode, 32);
        sViewsWithIds.put(R.id.transID, 33);
        sViewsWithIds.put(R.id.dateTime, 34);
        sViewsWithIds.put(R.id.gstnumber, 35);
        sViewsWithIds.put(R.id.customercharges, 36);
        sViewsWithIds.put(R.id.layCampaign, 37);
        sViewsWithIds.put(R.id.scroll, 38);
        sViewsWithIds.put(R.id.iv_banner_1, 39);
        sViewsWithIds.put(R.id.indicator, 40);
        sViewsWithIds.put(R.id.iv_banner_, 41);
        sViewsWithIds.put(R.id.vl3, 42);
        sViewsWithIds.put(R.id.ll_safe_noney, 43);
        sViewsWithIds.put(R.id.ukntext, 44);
        sViewsWithIds.put(R.id.tvboekyc, 45);
        sViewsWithIds.put(R.id.vl2, 46);
        sViewsWithIds.put(R.id.tv_transHeading, 47);
        sViewsWithIds.put(R.id.rv_legs, 48);
        sViewsWithIds.put(R.id.ll_note, 49);
        sViewsWithIds.put(R.id.notetext, 50);
        sViewsWithIds.put(R.id.llInstrustions, 51);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * Binding of the included loading_state layout taken from slot 10; its own pending work is
     * folded into this binding's checks and passes below.
     */
    @Nullable
    private final LoadingStateBinding mboundView11;
    // dirty flags: 0x1 resource, 0x2 curRef, 0x4 initial bind
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback47;
    @Nullable
    private final View.OnClickListener mCallback50;
    @Nullable
    private final View.OnClickListener mCallback48;
    @Nullable
    private final View.OnClickListener mCallback51;
    @Nullable
    private final View.OnClickListener mCallback49;

    /**
     * Public entry for inflate and bind: mapBindings walks root once and returns the 52-slot array
     * that the private constructor unpacks.
     */
    public ActivityAfterTransferMoneyDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private ActivityAfterTransferMoneyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields since neither variable is observed, and each slot cast must line
        // up with the parent constructor's parameter order; slot 3 goes to btnBth and slot 7 to
        // download, for example.
        super(bindingComponent, root, 0
            , (RobotoRegularTextView) bindings[30]
            , (RobotoRegularTextView) bindings[29]
            , (AppCompatButton) bindings[3]
            , (RobotoRegularTextView) bindings[36]
            , (RobotoRegularTextView) bindings[34]
            , (LinearLayout) bindings[7]
            , (RobotoRegularTextView) bindings[35]
            , (RobotoRegularTextView) bindings[31]
            , (ImageView) bindings[15]
            , (DotsIndicator) bindings[40]
            , (ImageView) bindings[25]
            , (ImageView) bindings[41]
            , (ImageView) bindings[39]
            , (ImageView) bindings[23]
            , (LinearLayout) bindings[37]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[51]
            , (LinearLayout) bindings[49]
            , (LinearLayout) bindings[43]
            , (CardView) bindings[2]
            , (LinearLayout) bindings[12]
            , (RobotoBoldTextView) bindings[50]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[24]
            , (LinearLayout) bindings[28]
            , (RelativeLayout) bindings[20]
            , (RobotoRegularTextView) bindings[16]
            , (RelativeLayout) bindings[21]
            , (RecyclerView) bindings[48]
            , (LinearLayout) bindings[38]
            , (NestedScrollView) bindings[11]
            , (LinearLayout) bindings[4]
            , (View) bindings[9]
            , (RobotoRegularTextView) bindings[17]
            , (RobotoRegularTextView) bindings[33]
            , (ImageView) bindings[14]
            , (RobotoRegularTextView) bindings[32]
            , (RobotoRegularTextView) bindings[18]
            , (RobotoBoldTextView) bindings[26]
            , (RobotoRegularTextView) bindings[27]
            , (RobotoRegularTextView) bindings[22]
            , (RobotoBoldTextView) bindings[13]
            , (RobotoBoldTextView) bindings[47]
            , (RobotoBoldTextView) bindings[45]
            , (RobotoRegularTextView) bindings[44]
            , (View) bindings[8]
            , (View) bindings[46]
            , (View) bindings[42]
            , (LinearLayout) bindings[6]
            );
        // Views found by tag during mapping have that tag reset to null once they are captured,
        // leaving the tag free for other use.
        this.btnBth.setTag(null);
        this.download.setTag(null);
        this.llsmasurvey.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as contained, tying it to this binding as its parent.
        this.mboundView11 = (LoadingStateBinding) bindings[10];
        setContainedBinding(this.mboundView11);
        this.printInvoice.setTag(null);
        this.share.setTag(null);
        this.whatsup.setTag(null);
        // Stores this binding on the root view, which is how a later bind on the same view finds
        // it instead of mapping again.
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 1);
        // Source ids 1 to 5 are the case labels of _internalCallbackOnClick, while which view gets
        // which listener is fixed in executeBindings, so both must change together; mCallback50
        // carries 4, is set on whatsup, and reaches onWhatsApp.
        mCallback50 = new OnClickListener(this, 4);
        mCallback48 = new OnClickListener(this, 2);
        mCallback51 = new OnClickListener(this, 5);
        mCallback49 = new OnClickListener(this, 3);
        // Marks the initial bind as pending, so the first executeBindings attaches the listeners
        // and pushes resource.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending 0x1 or 0x2 bits are replaced by 0x4; 0x4
                // alone still passes the 0x5 test, so resource is still re-sent.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so a full rebind here also redoes its own
        // bindings.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, even when this binding's own flags are
        // clear.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These are the same ids passed to notifyPropertyChanged below, 58 for resource and 16 for
        // curRef; a matching id with the wrong object type fails the cast with ClassCastException,
        // and any other id returns false without changing anything.
        if (58 == variableId) {
            setResource((Status) variable);
        }
        else if (16 == variableId) {
            setCurRef((AfterTransferMoneyDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner as this one.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        // The field is written before the flag, so an executeBindings that sees bit 0x1 reads the
        // new value.
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners registered on this binding, then schedules executeBindings,
        // so several setter calls can be handled in one pass.
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setCurRef(@Nullable AfterTransferMoneyDetail CurRef) {
        this.mCurRef = CurRef;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Only bit 0x2 is set and executeBindings never tests it, so a new curRef changes no view;
        // it takes effect because the click handler reads mCurRef at the moment of each tap.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields were registered (the constructor passed 0).
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during the rest of
            // this method sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only resource is read here, because curRef has no view bindings.
        Status resource = mResource;

        // Bit 0x4 is set only by invalidateAll, so listeners are attached on the first pass and
        // again after each full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnBth.setOnClickListener(mCallback47);
            this.download.setOnClickListener(mCallback51);
            this.printInvoice.setOnClickListener(mCallback49);
            this.share.setOnClickListener(mCallback48);
            this.whatsup.setOnClickListener(mCallback50);
        }
        // 0x5 covers resource (0x1) and the initial bind (0x4): after only setCurRef the flags are
        // 0x2, 0x2 & 0x5 is 0, and the included layout is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView11.setResource(resource);
        }
        // Runs the included binding's pending work within this same pass rather than waiting for
        // its own scheduled rebind.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number each OnClickListener was built with: 1 btnBth, 2 share, 3
        // printInvoice, 4 whatsup, 5 download.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                AfterTransferMoneyDetail curRef = mCurRef;
                boolean curRefJavaLangObjectNull = false;

                // Reading mCurRef once means a concurrent setCurRef cannot null it between the
                // check and the call; when it is null the tap does nothing.
                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {

                    // Unlike the other cases, this handler is called without the clicked view.
                    curRef.onBackToHome();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                AfterTransferMoneyDetail curRef = mCurRef;
                boolean curRefJavaLangObjectNull = false;

                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {

                    // callbackArg_0 is the view that was tapped, here the whatsup layout.
                    curRef.onWhatsApp(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                AfterTransferMoneyDetail curRef = mCurRef;
                boolean curRefJavaLangObjectNull = false;

                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {

                    // Receives the share layout as the tapped view.
                    curRef.onShare(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                AfterTransferMoneyDetail curRef = mCurRef;
                boolean curRefJavaLangObjectNull = false;

                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {

                    // Receives the download layout as the tapped view.
                    curRef.onDownload(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                AfterTransferMoneyDetail curRef = mCurRef;
                boolean curRefJavaLangObjectNull = false;

                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {

                    // Receives the printInvoice layout as the tapped view.
                    curRef.onPrint(callbackArg_0);
                }
                break;
            }
        }
    }
}
