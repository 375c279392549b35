/*
 * Declares typed handles for the id'd views of activity_super_wallet_detail, including the binding
 * of an included loading-state layout, plus one bindable Status variable. The static inflate and
 * bind overloads resolve the layout through ViewDataBinding with
 * R.layout.activity_super_wallet_detail. They use the default component when none is given and
 * return the concrete subclass created for that layout. The variable is read through getResource
 * and written through the abstract setResource. In the implementation in this document,
 * setResource marks the binding dirty, and the next executeBindings hands the value to
 * loadingView.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivitySuperWalletDetailBinding extends ViewDataBinding {
	@NonNull
	public final RelativeLayout amountText;
	@NonNull
	public final RobotoRegularTextView amountdecl;
	@NonNull
	public final ImageView btnYoutubePlayer;
	@NonNull
	public final TextInputEditText edAmountNumber;
	@NonNull
	public final FrameLayout frameFragment;
	@NonNull
	public final RobotoRegularTextView idvalueTV;
	@NonNull
	public final ImageView imgAmountLay;
	@NonNull
	public final ImageView ivCloseB;
	@NonNull
	public final LinearLayout layout1;
	@NonNull
	public final LinearLayout layout2;
	@NonNull
	public final LinearLayout layout3;
	@NonNull
	public final LinearLayout layout4;
	@NonNull
	public final LinearLayout llYoutube;
	/**
	 * Binding of the included loading_state layout. The subclass registers it as a contained
	 * binding, so its pending state, invalidation and lifecycle owner follow this binding.
	 */
	@NonNull
	public final LoadingStateBinding loadingView;
	@NonNull
	public final LinearLayout mainLL;
	@NonNull
	public final RobotoRegularTextView mobieValueTV;
	@NonNull
	public final RobotoRegularTextView nameValueTV;
	@NonNull
	public final LinearLayout newuserLoginLayout;
	@NonNull
	public final FrameLayout opesidty;
	@NonNull
	public final TextView plus1000;
	@NonNull
	public final TextView plus2000;
	@NonNull
	public final TextView plus500;
	@NonNull
	public final TextView plus5000;
	@NonNull
	public final LinearLayout proceed;
	@NonNull
	public final RobotoMediumTextView proceedtv;
	@NonNull
	public final RelativeLayout relAmount;
	@NonNull
	public final RelativeLayout relUpper;
	@NonNull
	public final RobotoRegularTextView termsAndCond;
	@NonNull
	public final ImageView termsCheck;
	@NonNull
	public final LinearLayout termsLayout;
	@NonNull
	public final TextInputLayout tlAmountHolder;
	@NonNull
	public final FrameLayout tubnailFrame;
	@NonNull
	public final ImageView tvAmount;
	@NonNull
	public final RobotoBoldTextView tvYoutubeTitle;
	@NonNull
	public final FrameLayout videoViewLL;
	@NonNull
	public final ImageView youtubeThumbnail;
	/**
	 * Written by the subclass's setResource, which also sets a dirty bit and requests a rebind.
	 * Assigning this field directly skips both steps, so loadingView would not receive the new
	 * value until something else triggers a rebind of the resource.
	 */
	@Bindable
	public Status mResource;

	/**
	 * Stores each view argument unchanged. The subclass passes 1 as _localFieldCount, which
	 * reserves one observed-field slot; the subclass uses it for loadingView.
	 */
	public ActivitySuperWalletDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout amountText, RobotoRegularTextView amountdecl, ImageView btnYoutubePlayer, TextInputEditText edAmountNumber, FrameLayout frameFragment, RobotoRegularTextView idvalueTV, ImageView imgAmountLay, ImageView ivCloseB, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4, LinearLayout llYoutube, LoadingStateBinding loadingView, LinearLayout mainLL, RobotoRegularTextView mobieValueTV, RobotoRegularTextView nameValueTV, LinearLayout newuserLoginLayout, FrameLayout opesidty, TextView plus1000, TextView plus2000, TextView plus500, TextView plus5000, LinearLayout proceed, RobotoMediumTextView proceedtv, RelativeLayout relAmount, RelativeLayout relUpper, RobotoRegularTextView termsAndCond, ImageView termsCheck, LinearLayout termsLayout, TextInputLayout tlAmountHolder, FrameLayout tubnailFrame, ImageView tvAmount, RobotoBoldTextView tvYoutubeTitle, FrameLayout videoViewLL, ImageView youtubeThumbnail) {
		super(_bindingComponent, _root, _localFieldCount);
		this.amountText = amountText;
		this.amountdecl = amountdecl;
		this.btnYoutubePlayer = btnYoutubePlayer;
		this.edAmountNumber = edAmountNumber;
		this.frameFragment = frameFragment;
		this.idvalueTV = idvalueTV;
		this.imgAmountLay = imgAmountLay;
		this.ivCloseB = ivCloseB;
		this.layout1 = layout1;
		this.layout2 = layout2;
		this.layout3 = layout3;
		this.layout4 = layout4;
		this.llYoutube = llYoutube;
		this.loadingView = loadingView;
		this.mainLL = mainLL;
		this.mobieValueTV = mobieValueTV;
		this.nameValueTV = nameValueTV;
		this.newuserLoginLayout = newuserLoginLayout;
		this.opesidty = opesidty;
		this.plus1000 = plus1000;
		this.plus2000 = plus2000;
		this.plus500 = plus500;
		this.plus5000 = plus5000;
		this.proceed = proceed;
		this.proceedtv = proceedtv;
		this.relAmount = relAmount;
		this.relUpper = relUpper;
		this.termsAndCond = termsAndCond;
		this.termsCheck = termsCheck;
		this.termsLayout = termsLayout;
		this.tlAmountHolder = tlAmountHolder;
		this.tubnailFrame = tubnailFrame;
		this.tvAmount = tvAmount;
		this.tvYoutubeTitle = tvYoutubeTitle;
		this.videoViewLL = videoViewLL;
		this.youtubeThumbnail = youtubeThumbnail;
	}

	@NonNull
	public static ActivitySuperWalletDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// The component-less form most callers use; it delegates to the four-argument overload
		// with the default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySuperWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and attachToRoot false, so the caller must add the returned root
		// view to a window or container itself.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivitySuperWalletDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (ActivitySuperWalletDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_super_wallet_detail, null, false, component);
	}

	@Deprecated
	@NonNull
	public static ActivitySuperWalletDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The cast holds because inflateInternal builds the binding class registered for this
		// layout id, which is the subclass in this document.
		return (ActivitySuperWalletDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_super_wallet_detail, root, attachToRoot, component);
	}

	public static ActivitySuperWalletDetailBinding bind(@NonNull View view) {
		// Binds a view already inflated from activity_super_wallet_detail, using the default
		// component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivitySuperWalletDetailBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivitySuperWalletDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_super_wallet_detail);
	}

	@Nullable
	public Status getResource() {
		// Returns whatever setResource last stored; this is null until setResource is called.
		return this.mResource;
	}

	/**
	 * Implementations must store the value in mResource and schedule a rebind so the loading view
	 * receives it.
	 */
	public abstract void setResource(@Nullable Status resource);
}
