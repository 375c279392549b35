/*
 * Gives code typed access to the views of the fragment_new_leads_details layout and carries one
 * bindable Status value for layout expressions. The static inflate and bind factories all pass
 * that layout's id to the data binding library, which builds the concrete binding and runs the
 * constructor here. The constructor stores each view in a final field. Overloads that take no
 * component fetch DataBindingUtil's default component and delegate to the overload that does take
 * one. The Status value is read through getResource, and it is written through setResource, which
 * a concrete subclass must supply because it is abstract here.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract because setResource has no body, so instances come from inflate or bind, whose casts
 * need the object the library returns to be of this type.
 */
public abstract class FragmentNewLeadsDetailsBinding extends ViewDataBinding {
    @Bindable
    public Status mResource;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameLayout bankFL;
    @NonNull
    public final LinearLayout bankLL;
    @NonNull
    public final RobotoRegularTextView bankWatch;
    @NonNull
    public final ImageView bankarrow;
    @NonNull
    public final LinearLayout bankboxLL;
    @NonNull
    public final ImageView bankdraw;
    @NonNull
    public final RobotoMediumTextView bankproceed;
    @NonNull
    public final RobotoRegularTextView banktip;
    @NonNull
    public final RobotoRegularTextView baseWatch;
    @NonNull
    public final LinearLayout baseboxLL;
    @NonNull
    public final RobotoRegularTextView bastip;
    @NonNull
    public final AppCompatButton btnApprove;
    @NonNull
    public final TextView btnReject;
    @NonNull
    public final RobotoRegularTextView businessWatch;
    @NonNull
    public final RobotoRegularTextView businesstip;
    @NonNull
    public final FrameLayout fragconatiner;
    @NonNull
    public final ImageView imgHeadphone;
    @NonNull
    public final CircleImageView ivCategoryImage;
    @NonNull
    public final ImageView ivback;
    @NonNull
    public final LinearLayout llApprove;
    @NonNull
    public final LinearLayout llReject;
    @NonNull
    public final LoadingStateBinding loadingView;
    @NonNull
    public final LinearLayout mainLL;
    @NonNull
    public final ImageView newbasearrow;
    @NonNull
    public final ImageView newbasedraw;
    @NonNull
    public final LinearLayout newbasetext;
    @NonNull
    public final FrameLayout newbasicFL;
    @NonNull
    public final LinearLayout newbasicLL;
    @NonNull
    public final RobotoMediumTextView newbasicproceed;
    @NonNull
    public final FrameLayout otherFL;
    @NonNull
    public final LinearLayout otherLL;
    @NonNull
    public final RobotoRegularTextView otherWatch;
    @NonNull
    public final ImageView otherarrow;
    @NonNull
    public final LinearLayout otherboxLL;
    @NonNull
    public final ImageView otherdraw;
    @NonNull
    public final RobotoMediumTextView otherproceed;
    @NonNull
    public final RobotoRegularTextView othertip;
    @NonNull
    public final FrameLayout panFL;
    @NonNull
    public final LinearLayout panLL;
    @NonNull
    public final RobotoRegularTextView panWatch;
    @NonNull
    public final ImageView panarrow;
    @NonNull
    public final LinearLayout panbasetext;
    @NonNull
    public final LinearLayout panboxLL;
    @NonNull
    public final ImageView pandraw;
    @NonNull
    public final RobotoMediumTextView panproceed;
    @NonNull
    public final RobotoRegularTextView pantip;
    @NonNull
    public final FrameLayout poaFL;
    @NonNull
    public final LinearLayout poaLL;
    @NonNull
    public final ImageView poaarrow;
    @NonNull
    public final LinearLayout poaboxLL;
    @NonNull
    public final ImageView poadraw;
    @NonNull
    public final RobotoMediumTextView poaproceed;
    @NonNull
    public final RelativeLayout relImage;
    @NonNull
    public final RelativeLayout relViewBtm;
    @NonNull
    public final RelativeLayout rlHsbh;
    @NonNull
    public final RecyclerView rvUsers;
    @NonNull
    public final FrameLayout selfFL;
    @NonNull
    public final LinearLayout selfLL;
    @NonNull
    public final RobotoRegularTextView selfWatch;
    @NonNull
    public final ImageView selfarrow;
    @NonNull
    public final LinearLayout selfboxLL;
    @NonNull
    public final ImageView selfdraw;
    @NonNull
    public final RobotoMediumTextView selfproceed;
    @NonNull
    public final RobotoRegularTextView selftip;
    @NonNull
    public final RobotoRegularTextView shopWatch;
    @NonNull
    public final RobotoRegularTextView shoptip;
    @NonNull
    public final RobotoMediumTextView tvH1;
    @NonNull
    public final RobotoRegularTextView tvsh1;
    @NonNull
    public final View vc;
    @NonNull
    public final View vshadow;
    @NonNull
    public final FrameLayout workFL;
    @NonNull
    public final LinearLayout workLL;
    @NonNull
    public final ImageView workbasearrow;
    @NonNull
    public final ImageView workbasedraw;
    @NonNull
    public final RobotoMediumTextView workbasicproceed;
    @NonNull
    public final LinearLayout workboxLL;
    /**
     * Returns whatever is held in mResource, possibly null. It does not read anything back from
     * the views, so it reports the stored value rather than what is on screen.
     */
    @Nullable
    public Status getResource() {
        return mResource;
    }

    public abstract void setResource(@Nullable final Status value);

    /**
     * Receives the binding component, the root view, the count of observed local fields and each
     * view already found in the inflated hierarchy, in declared parameter order. It only stores
     * them. Many parameters share a type, such as LinearLayout, ImageView or
     * RobotoRegularTextView, so a call with swapped arguments still compiles but puts views in the
     * wrong fields.
     */
    public FragmentNewLeadsDetailsBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final AppBarLayout appBar,
            final FrameLayout bankFL,
            final LinearLayout bankLL,
            final RobotoRegularTextView bankWatch,
            final ImageView bankarrow,
            final LinearLayout bankboxLL,
            final ImageView bankdraw,
            final RobotoMediumTextView bankproceed,
            final RobotoRegularTextView banktip,
            final RobotoRegularTextView baseWatch,
            final LinearLayout baseboxLL,
            final RobotoRegularTextView bastip,
            final AppCompatButton btnApprove,
            final TextView btnReject,
            final RobotoRegularTextView businessWatch,
            final RobotoRegularTextView businesstip,
            final FrameLayout fragconatiner,
            final ImageView imgHeadphone,
            final CircleImageView ivCategoryImage,
            final ImageView ivback,
            final LinearLayout llApprove,
            final LinearLayout llReject,
            final LoadingStateBinding loadingView,
            final LinearLayout mainLL,
            final ImageView newbasearrow,
            final ImageView newbasedraw,
            final LinearLayout newbasetext,
            final FrameLayout newbasicFL,
            final LinearLayout newbasicLL,
            final RobotoMediumTextView newbasicproceed,
            final FrameLayout otherFL,
            final LinearLayout otherLL,
            final RobotoRegularTextView otherWatch,
            final ImageView otherarrow,
            final LinearLayout otherboxLL,
            final ImageView otherdraw,
            final RobotoMediumTextView otherproceed,
            final RobotoRegularTextView othertip,
            final FrameLayout panFL,
            final LinearLayout panLL,
            final RobotoRegularTextView panWatch,
            final ImageView panarrow,
            final LinearLayout panbasetext,
            final LinearLayout panboxLL,
            final ImageView pandraw,
            final RobotoMediumTextView panproceed,
            final RobotoRegularTextView pantip,
            final FrameLayout poaFL,
            final LinearLayout poaLL,
            final ImageView poaarrow,
            final LinearLayout poaboxLL,
            final ImageView poadraw,
            final RobotoMediumTextView poaproceed,
            final RelativeLayout relImage,
            final RelativeLayout relViewBtm,
            final RelativeLayout rlHsbh,
            final RecyclerView rvUsers,
            final FrameLayout selfFL,
            final LinearLayout selfLL,
            final RobotoRegularTextView selfWatch,
            final ImageView selfarrow,
            final LinearLayout selfboxLL,
            final ImageView selfdraw,
            final RobotoMediumTextView selfproceed,
            final RobotoRegularTextView selftip,
            final RobotoRegularTextView shopWatch,
            final RobotoRegularTextView shoptip,
            final RobotoMediumTextView tvH1,
            final RobotoRegularTextView tvsh1,
            final View vc,
            final View vshadow,
            final FrameLayout workFL,
            final LinearLayout workLL,
            final ImageView workbasearrow,
            final ImageView workbasedraw,
            final RobotoMediumTextView workbasicproceed,
            final LinearLayout workboxLL) {
        // The superclass must run first. It keeps the component and root, and it uses
        // _localFieldCount to size the listener array ViewDataBinding holds for observed local
        // fields. That count has to cover every observable value the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        // Every field here is final, so these assignments are its only writes and each reference
        // stays fixed for the life of the binding.
        this.appBar = appBar;
        this.bankFL = bankFL;
        this.bankLL = bankLL;
        this.bankWatch = bankWatch;
        this.bankarrow = bankarrow;
        this.bankboxLL = bankboxLL;
        this.bankdraw = bankdraw;
        this.bankproceed = bankproceed;
        this.banktip = banktip;
        this.baseWatch = baseWatch;
        this.baseboxLL = baseboxLL;
        this.bastip = bastip;
        this.btnApprove = btnApprove;
        this.btnReject = btnReject;
        this.businessWatch = businessWatch;
        this.businesstip = businesstip;
        this.fragconatiner = fragconatiner;
        this.imgHeadphone = imgHeadphone;
        this.ivCategoryImage = ivCategoryImage;
        this.ivback = ivback;
        this.llApprove = llApprove;
        this.llReject = llReject;
        this.loadingView = loadingView;
        this.mainLL = mainLL;
        this.newbasearrow = newbasearrow;
        this.newbasedraw = newbasedraw;
        this.newbasetext = newbasetext;
        this.newbasicFL = newbasicFL;
        this.newbasicLL = newbasicLL;
        this.newbasicproceed = newbasicproceed;
        this.otherFL = otherFL;
        this.otherLL = otherLL;
        this.otherWatch = otherWatch;
        this.otherarrow = otherarrow;
        this.otherboxLL = otherboxLL;
        this.otherdraw = otherdraw;
        this.otherproceed = otherproceed;
        this.othertip = othertip;
        this.panFL = panFL;
        this.panLL = panLL;
        this.panWatch = panWatch;
        this.panarrow = panarrow;
        this.panbasetext = panbasetext;
        this.panboxLL = panboxLL;
        this.pandraw = pandraw;
        this.panproceed = panproceed;
        this.pantip = pantip;
        this.poaFL = poaFL;
        this.poaLL = poaLL;
        this.poaarrow = poaarrow;
        this.poaboxLL = poaboxLL;
        this.poadraw = poadraw;
        this.poaproceed = poaproceed;
        this.relImage = relImage;
        this.relViewBtm = relViewBtm;
        this.rlHsbh = rlHsbh;
        this.rvUsers = rvUsers;
        this.selfFL = selfFL;
        this.selfLL = selfLL;
        this.selfWatch = selfWatch;
        this.selfarrow = selfarrow;
        this.selfboxLL = selfboxLL;
        this.selfdraw = selfdraw;
        this.selfproceed = selfproceed;
        this.selftip = selftip;
        this.shopWatch = shopWatch;
        this.shoptip = shoptip;
        this.tvH1 = tvH1;
        this.tvsh1 = tvsh1;
        this.vc = vc;
        this.vshadow = vshadow;
        this.workFL = workFL;
        this.workLL = workLL;
        this.workbasearrow = workbasearrow;
        this.workbasedraw = workbasedraw;
        this.workbasicproceed = workbasicproceed;
        this.workboxLL = workboxLL;
    }

    /**
     * Inflates against a parent. If root is non-null, it supplies layout params for the layout's
     * top view, and attachToRoot true also adds the new view to root. With a null root,
     * attachToRoot has no effect, as with LayoutInflater.
     */
    @NonNull
    public static FragmentNewLeadsDetailsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable
            final ViewGroup root,
            final boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, which is null unless
        // the app has set one through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the layout's top view gets no parent layout params. The caller
     * must attach the returned root view somewhere itself.
     */
    @NonNull
    public static FragmentNewLeadsDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Form that takes a specific binding component. The other inflate overloads funnel into this
     * one or its root-less sibling, even though both are marked deprecated.
     */
    @NonNull
    @Deprecated
    public static FragmentNewLeadsDetailsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable
            final ViewGroup root,
            final boolean attachToRoot, @Nullable
            final Object component) {
        // inflateInternal inflates R.layout.fragment_new_leads_details through DataBindingUtil and
        // returns the binding created for it. The cast relies on that binding being a subclass of
        // this type.
        return (FragmentNewLeadsDetailsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_new_leads_details, root, attachToRoot, component);
    }

    /**
     * Root-less counterpart of the component-taking overload, used by the single-argument inflate.
     */
    @NonNull
    @Deprecated
    public static FragmentNewLeadsDetailsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable
            final Object component) {
        // Same as the attaching overload with root null and attachToRoot false, so the new view is
        // never added to a parent here.
        return (FragmentNewLeadsDetailsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_new_leads_details, null, false, component);
    }

    /**
     * Builds a binding around a view that was already inflated from this layout by other code,
     * using the default component.
     */
    public static FragmentNewLeadsDetailsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form taking an explicit component, which may be null. The one-argument bind
     * delegates here.
     */
    @Deprecated
    public static FragmentNewLeadsDetailsBinding bind(@NonNull final View view,
            @Nullable
            final Object component) {
        // Passes this layout's id along with the view and component to the protected
        // ViewDataBinding.bind, so the library picks the binding for this layout. The cast then
        // narrows the general ViewDataBinding result.
        return (FragmentNewLeadsDetailsBinding)bind(component, view, R.layout.fragment_new_leads_details);
    }
}
