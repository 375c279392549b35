/*
 * Implements the accept-payment binding: it locates the layout's views, embeds a loading_state
 * include, and drives the content layout and that include from a Status. The public constructor
 * maps the inflated ScrollView into 39 slots. The private constructor hands the typed views to the
 * base class and keeps the root, the content layout and the included binding. setResource stores
 * the Status, sets dirty bit 0x2 and schedules a rebind. executeBindings then snapshots and clears
 * the flags, calls BindingAdapters.showHide on the content with whether the status is LOADING,
 * passes the status to the include and runs the include's own pass. Invalidation, pending checks
 * and lifecycle-owner changes are also forwarded to the include.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.dmt2_0.fragments.CustomProgressBar;
import spice.mudra.loginmodule.BindingAdapters;
import spice.mudra.network.Status;
import spice.mudra.rblekyc.response.EkycDtls;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class FragmentAcceptPaymentBindingImpl
  extends FragmentAcceptPaymentBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(39);
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Bit 0x2 marks a resource change and 0x4 is set by invalidateAll; starting at -1 sets every
   * bit, so the first pass binds everything.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout contentLayout;
  /**
   * Assigned from slot 2; invalidation, pending checks, binding passes and the lifecycle owner are
   * all passed through to it.
   */
  @Nullable
  private final LoadingStateBinding loadingState;
  @NonNull
  private final ScrollView rootLayout;
  
  static
  {
    // The include sits inside slot 1 (the content layout) and is stored at slot 2 under the
    // loading_state tag, bound with R.layout.loading_state.
    sIncludes.setIncludes(1, new String[] { "loading_state" }, new int[] { 2 }, new int[] { R.layout.loading_state });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llBussiness, 3);
    sViewsWithIds.put(R.id.tv_todayAmount, 4);
    sViewsWithIds.put(R.id.tv_mthAmount, 5);
    sViewsWithIds.put(R.id.viewProg, 6);
    sViewsWithIds.put(R.id.imgProgess, 7);
    sViewsWithIds.put(R.id.tvProgLimit, 8);
    sViewsWithIds.put(R.id.btnIncrease, 9);
    sViewsWithIds.put(R.id.progbar, 10);
    sViewsWithIds.put(R.id.textScan, 11);
    sViewsWithIds.put(R.id.textName, 12);
    sViewsWithIds.put(R.id.textUpiId, 13);
    sViewsWithIds.put(R.id.imgQrCode, 14);
    sViewsWithIds.put(R.id.llCallMail, 15);
    sViewsWithIds.put(R.id.constraintDownload, 16);
    sViewsWithIds.put(R.id.imgDownload, 17);
    sViewsWithIds.put(R.id.tvDownloadQr, 18);
    sViewsWithIds.put(R.id.constraintShare, 19);
    sViewsWithIds.put(R.id.imgShare, 20);
    sViewsWithIds.put(R.id.tvShareQr, 21);
    sViewsWithIds.put(R.id.imgBhim, 22);
    sViewsWithIds.put(R.id.tvOr, 23);
    sViewsWithIds.put(R.id.textGenerateQr, 24);
    sViewsWithIds.put(R.id.videoWatch, 25);
    sViewsWithIds.put(R.id.btnProceed, 26);
    sViewsWithIds.put(R.id.tlAmount, 27);
    sViewsWithIds.put(R.id.edAmount, 28);
    sViewsWithIds.put(R.id.textNotes, 29);
    sViewsWithIds.put(R.id.imgRupee, 30);
    sViewsWithIds.put(R.id.relBankHeader, 31);
    sViewsWithIds.put(R.id.textTransfer, 32);
    sViewsWithIds.put(R.id.txtChangeBank, 33);
    sViewsWithIds.put(R.id.imgBank, 34);
    sViewsWithIds.put(R.id.textBankName, 35);
    sViewsWithIds.put(R.id.textAccountNo, 36);
    sViewsWithIds.put(R.id.textIfsc, 37);
    sViewsWithIds.put(R.id.noteWebView, 38);
  }
  
  public FragmentAcceptPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }
  
  private FragmentAcceptPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (RobotoMediumTextView)bindings[9], (RobotoMediumTextView)bindings[26], (ConstraintLayout)bindings[16], (ConstraintLayout)bindings[19], (TextInputEditText)bindings[28], (ImageView)bindings[34], (ImageView)bindings[22], (ImageView)bindings[17], (ImageView)bindings[7], (ImageView)bindings[14], (ImageView)bindings[30], (ImageView)bindings[20], (LinearLayout)bindings[3], (LinearLayout)bindings[15], (WebView)bindings[38], (CustomProgressBar)bindings[10], (RelativeLayout)bindings[31], (RobotoRegularTextView)bindings[36], (RobotoRegularTextView)bindings[35], (RobotoBoldTextView)bindings[24], (RobotoRegularTextView)bindings[37], (RobotoBoldTextView)bindings[12], (RobotoRegularTextView)bindings[29], (RobotoRegularTextView)bindings[11], (RobotoBoldTextView)bindings[32], (RobotoRegularTextView)bindings[13], (TextInputLayout)bindings[27], (RobotoMediumTextView)bindings[18], (RobotoMediumTextView)bindings[5], (RobotoRegularTextView)bindings[23], (RobotoRegularTextView)bindings[8], (RobotoMediumTextView)bindings[21], (RobotoMediumTextView)bindings[4], (RobotoMediumTextView)bindings[33], (RobotoRegularTextView)bindings[25], (View)bindings[6]);
    this.rootLayout = ((ScrollView)bindings[0]);
    this.rootLayout.setTag(null);
    this.contentLayout = ((ConstraintLayout)bindings[1]);
    this.contentLayout.setTag(null);
    this.loadingState = ((LoadingStateBinding)bindings[2]);
    // Links the include to this binding so that its rebind requests are routed through this one.
    setContainedBinding(this.loadingState);
    setRootTag(root);
    // Marks everything dirty and schedules the first pass.
    invalidateAll();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // The observable field count passed to the base class is 0, so nothing registers a field that
    // could call this.
    return false;
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    // The binding is also pending when the include has unbound changes, so executePendingBindings
    // still runs the pass that calls executeBindingsOn for it.
    if (this.loadingState.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Sets only the 0x4 bit, which the 0x6 mask in executeBindings treats like a resource
      // change.
      this.mDirtyFlags = 4L;
    }
    // Invalidates the include first, so its own flags are set before the rebind reaches it.
    this.loadingState.invalidateAll();
    requestRebind();
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Snapshot and clear under the lock: a setResource that arrives during the pass sets a fresh
      // bit and schedules another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    Status currentResource = this.resource;
    boolean isLoading = false;
    // The mask is nonzero after a resource change (0x2) or after invalidateAll (0x4). For example,
    // flags 0x2 give 0x2 & 0x6 = 2, so the views are updated; flags of 0x1 alone give 0, and
    // nothing is pushed.
    long resourceDirty = dirtyFlags & 0x6;
    if (resourceDirty != 0L)
    {
      // isLoading is true only for Status.LOADING; any other status, including null, passes false
      // to showHide.
      if (currentResource == Status.LOADING) {
        isLoading = true;
      }
      if (currentResource == null) {
        currentResource = null;
      }
    }
    else
    {
      currentResource = null;
    }
    if (resourceDirty != 0L)
    {
      BindingAdapters.showHide(this.contentLayout, isLoading);
      // The include receives the same Status, including null.
      this.loadingState.setResource(currentResource);
    }
    // Runs the include's pending bindings whether or not resource changed, so changes made
    // directly on the include are also applied.
    ViewDataBinding.executeBindingsOn(this.loadingState);
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the include uses the same lifecycle owner as this binding.
    this.loadingState.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public void setResource(@Nullable Status resource)
  {
    this.resource = resource;
    synchronized (this)
    {
      // 0x2 is the resource bit that executeBindings tests through its 0x6 mask.
      this.mDirtyFlags |= 0x2;
    }
    // 58 is the property id for resource, the same id setVariable matches, so anything observing
    // this binding's properties sees the change.
    notifyPropertyChanged(58);
    // Schedules executeBindings rather than running it now; the new value reaches the views on
    // that pass.
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // 74 selects viewModel and 58 selects resource, and any other id returns false; an object of
    // the wrong type for either id throws ClassCastException at the cast.
    if (74 == variableId) {
      setViewModel((EkycDtls)variable);
    } else {
      if (58 != variableId) {
        return false;
      }
      setResource((Status)variable);
    }
    return true;
  }
  
  @Override
  public void setViewModel(@Nullable EkycDtls viewModel)
  {
    // Only stores the reference: no dirty bit, notification or rebind follows, and executeBindings
    // does not read it.
    this.viewModel = viewModel;
  }
}
