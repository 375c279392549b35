/*
 * Connects the my-senders screen to three variables: a MySendersActivity reference, a
 * DMTMyCustomersViewModel and a Status value. Setters and change callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings then clears the flags and pushes only the affected values
 * into the views: the view model's search text goes into edtSearch, and the Status goes into the
 * included loading layout. Text typed into edtSearch flows back to the view model's edtSearch
 * LiveData through an inverse listener. Taps on the back, search and clear icons are routed by
 * source id to the activity, and the included loadingView binding is invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;
import in.calnoria.generated.callback.OnClickListener;

import spice.mudra.dmt2_0.MySendersActivity;
import spice.mudra.dmt2_0.viewmodels.DMTMyCustomersViewModel;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldEditText;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ActivityMySendersBindingImpl extends ActivityMySendersBinding implements OnClickListener.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Sized to the 13 binding slots; slot 1 (mboundView1) hosts the loading_state include,
		// whose binding lands in slot 6.
		sIncludes = new ViewDataBinding.IncludedLayouts(13);
		sIncludes.setIncludes(1, new String[] {"loading_state"}, new int[] {6}, new int[] {R.layout.loading_state});
		// Views that have ids but no bound expressions, each mapped to its slot in the bindings
		// array the constructor receives.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.appBar, 7);
		sViewsWithIds.put(R.id.title_text, 8);
		sViewsWithIds.put(R.id.ll_wallet, 9);
		sViewsWithIds.put(R.id.rl_search_top, 10);
		sViewsWithIds.put(R.id.tabLayout, 11);
		sViewsWithIds.put(R.id.viewPager, 12);
	}

	/**
	 * -1L sets every bit so the object starts fully dirty; the constructor's invalidateAll then
	 * narrows it to 0x20L. Bit meanings are listed in the flag mapping at the end of the class.
	 */
	private long mDirtyFlags = -1L;

	@NonNull
	private final RelativeLayout mboundView1;

	@Nullable
	private final View.OnClickListener mCallback35;

	@Nullable
	private final View.OnClickListener mCallback33;

	@Nullable
	private final View.OnClickListener mCallback34;

	public ActivityMySendersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the root's view tree and fills a 13-element array indexed by the slot
		// numbers given in sIncludes and sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	private ActivityMySendersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 3 is the count of observed local fields: loadingView (0), viewModel.edtSearch (1) and
		// viewModel (2), matching the cases in onFieldChange.
		super(bindingComponent, root, 3
				, (AppBarLayout) bindings[7]
				, (ImageView) bindings[2]
				, (RobotoBoldEditText) bindings[4]
				, (RobotoMediumTextView) bindings[5]
				, (ImageView) bindings[3]
				, (RobotoRegularTextView) bindings[9]
				, (LoadingStateBinding) bindings[6]
				, (RelativeLayout) bindings[0]
				, (RelativeLayout) bindings[10]
				, (TabLayout) bindings[11]
				, (RobotoMediumTextView) bindings[8]
				, (ViewPager) bindings[12]
				);
		// Clearing the tags removes the markers mapBindings used to find these views.
		this.backArrow.setTag(null);
		this.edtSearch.setTag(null);
		this.ivClear.setTag(null);
		this.ivSearch.setTag(null);
		// Registers the include as a child binding so its changes reach onChangeLoadingView.
		setContainedBinding(this.loadingView);
		this.mainRL.setTag(null);
		this.mboundView1 = (RelativeLayout) bindings[1];
		this.mboundView1.setTag(null);
		setRootTag(root);
		// Each listener carries a source id (1 back, 2 search, 3 clear) that
		// _internalCallbackOnClick switches on.
		mCallback35 = new OnClickListener(this, 3);
		mCallback33 = new OnClickListener(this, 1);
		mCallback34 = new OnClickListener(this, 2);
		// Must come after the callbacks exist, because the first executeBindings, driven by flag
		// 0x20, attaches them to the views.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only 0x20 is set, but both masks 0x26 and 0x30 contain it, so a full invalidation
			// still re-reads the search text and Status as well as re-attaching listeners.
			mDirtyFlags = 0x20L;
		}
		// The included binding is reset too, so its own state is redrawn on the next pass.
		this.loadingView.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Pending if this binding's flags are nonzero or if the included loading binding still
			// has work.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (this.loadingView.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (16 == variableId) {
			setCurRef((MySendersActivity) variable);
		}
		else if (74 == variableId) {
			setViewModel((DMTMyCustomersViewModel) variable);
		}
		else if (58 == variableId) {
			setResource((Status) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setCurRef(@Nullable MySendersActivity CurRef) {
		// curRef is read only when a click arrives, so bit 0x8 requests a rebind but no mask in
		// executeBindings tests it.
		this.mCurRef = CurRef;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(16);
		super.requestRebind();
	}
	@Override
	public void setViewModel(@Nullable DMTMyCustomersViewModel ViewModel) {
		// Registers the new view model at local field 2 in place of any previous one, so its
		// changes reach onChangeViewModel.
		updateRegistration(2, ViewModel);
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(74);
		super.requestRebind();
	}
	@Override
	public void setResource(@Nullable Status Resource) {
		// Bit 0x10 falls in mask 0x30, so the next pass hands this Status to loadingView.
		this.mResource = Resource;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(58);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		// Forwarded so LiveData observed inside the include uses the same owner as this binding.
		super.setLifecycleOwner(lifecycleOwner);
		this.loadingView.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateRegistration or updateLiveDataRegistration;
		// returning true tells the base class a rebind is needed.
		switch (localFieldId) {
			case 0 :
				return onChangeLoadingView((LoadingStateBinding) object, fieldId);
			case 1 :
				return onChangeViewModelEdtSearch((MutableLiveData<String>) object, fieldId);
			case 2 :
				return onChangeViewModel((DMTMyCustomersViewModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
		// Only fieldId 0, a whole-object change, marks the slot dirty; any other property id is
		// ignored.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelEdtSearch(MutableLiveData<String> ViewModelEdtSearch, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModel(DMTMyCustomersViewModel ViewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Flags are copied and cleared under the lock, so a change arriving during this pass
			// sets fresh bits and schedules another rebind instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String viewModelEdtSearchGetValue = null;
		DMTMyCustomersViewModel viewModel = mViewModel;
		MutableLiveData<java.lang.String> viewModelEdtSearch = null;
		Status resource = mResource;


		// 0x26 = edtSearch LiveData (0x2) | viewModel (0x4) | full invalidation (0x20). For
		// example, after setViewModel the flags are 0x4, and 0x4 & 0x26 is nonzero, so the
		// LiveData is looked up again.
		if ((dirtyFlags & 0x26L) != 0) {
			if (viewModel != null) {
				// read viewModel.edtSearch
				viewModelEdtSearch = viewModel.getEdtSearch();
			}
			// Runs even when viewModelEdtSearch is null; that drops the previous registration at
			// slot 1, so a replaced view model's LiveData stops triggering rebinds.
			updateLiveDataRegistration(1, viewModelEdtSearch);


			if (viewModelEdtSearch != null) {
				// read viewModel.edtSearch.getValue()
				viewModelEdtSearchGetValue = viewModelEdtSearch.getValue();
			}
		}
		// Listeners and the text watcher never change after construction, so they are set only on
		// a full invalidation.
		if ((dirtyFlags & 0x20L) != 0) {

			this.backArrow.setOnClickListener(mCallback33);
			// Only the attribute-changed hook is installed; every text edit calls
			// edtSearchandroidTextAttrChanged, which writes the text back to the view model.
			TextViewBindingAdapter.setTextWatcher(this.edtSearch, null, null, null, edtSearchandroidTextAttrChanged);
			this.ivClear.setOnClickListener(mCallback35);
			this.ivSearch.setOnClickListener(mCallback34);
		}
		if ((dirtyFlags & 0x26L) != 0) {

			// setText skips the update when the text already matches, which ends the round trip
			// started by the inverse listener.
			TextViewBindingAdapter.setText(this.edtSearch, viewModelEdtSearchGetValue);
		}
		// 0x30 = resource (0x10) | full invalidation (0x20).
		if ((dirtyFlags & 0x30L) != 0) {

			this.loadingView.setResource(resource);
		}
		// Runs the include's pending bindings after its Status has been handed over.
		executeBindingsOn(loadingView);
	}
	/**
	 * Reads the current text of edtSearch and stores it in viewModel.edtSearch, doing nothing if
	 * the view model or its LiveData is null. The new value fires the LiveData registration at
	 * slot 1, which sets 0x2 and rebinds, and setText then finds the text unchanged.
	 */
	private InverseBindingListener edtSearchandroidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of viewModel.edtSearch.getValue()
			//         is viewModel.edtSearch.setValue((java.lang.String) callbackArg_0)
			java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edtSearch);
			// localize variables for thread safety
			// viewModel != null
			boolean viewModelJavaLangObjectNull = false;
			// viewModel.edtSearch != null
			boolean viewModelEdtSearchJavaLangObjectNull = false;
			// viewModel
			DMTMyCustomersViewModel viewModel = mViewModel;
			// viewModel.edtSearch
			MutableLiveData<java.lang.String> viewModelEdtSearch = null;



			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				viewModelEdtSearch = viewModel.getEdtSearch();

				viewModelEdtSearchJavaLangObjectNull = (viewModelEdtSearch) != (null);
				if (viewModelEdtSearchJavaLangObjectNull) {




					viewModelEdtSearch.setValue(((java.lang.String) (callbackArg_0)));
				}
			}
		}
	};
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		switch(sourceId) {
			case 1: {
				// localize variable for thread safety
				// curRef
				MySendersActivity curRef = mCurRef;
				// curRef != null
				boolean curRefJavaLangObjectNull = false;



				curRefJavaLangObjectNull = (curRef) != (null);
				if (curRefJavaLangObjectNull) {


					curRef.onBack();
				}
				break;
			}
			case 2: {
				// localize variable for thread safety
				// curRef
				MySendersActivity curRef = mCurRef;
				// curRef != null
				boolean curRefJavaLangObjectNull = false;



				curRefJavaLangObjectNull = (curRef) != (null);
				if (curRefJavaLangObjectNull) {


					curRef.onSearch();
				}
				break;
			}
			case 3: {
				// localize variable for thread safety
				// curRef
				MySendersActivity curRef = mCurRef;
				// curRef != null
				boolean curRefJavaLangObjectNull = false;



				curRefJavaLangObjectNull = (curRef) != (null);
				if (curRefJavaLangObjectNull) {


					curRef.onClear();
				}
				break;
			}
		}
	}
	/* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): viewModel.edtSearch
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): curRef
        flag 4 (0x10L): resource
        flag 5 (0x20L): null
    flag mapping end*/
}
