/*
 * Holds typed references to the views with ids in the fragament_bankdocs layout and provides
 * static factories that produce an instance from that layout. The class declares no bindable
 * variables, so it only carries views: the constructor stores them once, and the public final
 * fields never change afterwards. inflate overloads without a component argument supply
 * DataBindingUtil's default component and delegate to deprecated variants that call
 * ViewDataBinding.inflateInternal with R.layout.fragament_bankdocs. bind does the same through
 * ViewDataBinding.bind for a view that was already inflated.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragamentBankdocsBinding extends ViewDataBinding {
    /**
     * Field names keep their capitalisation as written. CancelledCheck, CancelledCheckIV and
     * LinerUpper begin with upper case, and code that refers to them must match.
     */
    @NonNull
    public final LinearLayout CancelledCheck;
    @NonNull
    public final ImageView CancelledCheckIV;
    @NonNull
    public final LinearLayout LinerUpper;
    @NonNull
    public final ImageView backArrow;
    @NonNull
    public final LinearLayout bankForm;
    @NonNull
    public final ImageView bankFormIV;
    @NonNull
    public final LinearLayout bffrontbg;
    @NonNull
    public final ImageView bffrontcam;
    @NonNull
    public final RobotoRegularTextView bfuploadF;
    @NonNull
    public final LinearLayout bpfrontbg;
    @NonNull
    public final ImageView bpfrontcam;
    @NonNull
    public final RobotoRegularTextView bpuploadF;
    @NonNull
    public final ImageView cancel;
    @NonNull
    public final LinearLayout cqfrontbg;
    @NonNull
    public final ImageView cqfrontcam;
    @NonNull
    public final RobotoRegularTextView cquploadF;
    @NonNull
    public final LinearLayout newuserLoginLayout;
    @NonNull
    public final LinearLayout passbook;
    @NonNull
    public final ImageView passbookIV;
    @NonNull
    public final RobotoMediumTextView proceed;
    @NonNull
    public final RobotoRegularTextView refresh;
    /**
     * relUpper is typed as the appcompat Toolbar, so callers can use Toolbar methods on it
     * directly.
     */
    @NonNull
    public final Toolbar relUpper;
    /**
     * The field is typed as NestedScrollView, so the scroll container supports nested scrolling
     * with child views that also scroll.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RobotoRegularTextView titleText;
    /**
     * Arguments are positional, and many share a type: eight LinearLayout, eight ImageView and
     * five RobotoRegularTextView. A subclass that passes them out of order still compiles but
     * attaches views to the wrong fields.
     */
    public FragamentBankdocsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout CancelledCheck, ImageView CancelledCheckIV, LinearLayout LinerUpper,
            ImageView backArrow, LinearLayout bankForm, ImageView bankFormIV, LinearLayout bffrontbg,
            ImageView bffrontcam, RobotoRegularTextView bfuploadF, LinearLayout bpfrontbg,
            ImageView bpfrontcam, RobotoRegularTextView bpuploadF, ImageView cancel,
            LinearLayout cqfrontbg, ImageView cqfrontcam, RobotoRegularTextView cquploadF,
            LinearLayout newuserLoginLayout, LinearLayout passbook, ImageView passbookIV,
            RobotoMediumTextView proceed, RobotoRegularTextView refresh, Toolbar relUpper,
            NestedScrollView scrollView, RobotoRegularTextView titleText) {
        // The local field count is forwarded unchanged, and this class itself declares no observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.CancelledCheck = CancelledCheck;
        this.CancelledCheckIV = CancelledCheckIV;
        this.LinerUpper = LinerUpper;
        this.backArrow = backArrow;
        this.bankForm = bankForm;
        this.bankFormIV = bankFormIV;
        this.bffrontbg = bffrontbg;
        this.bffrontcam = bffrontcam;
        this.bfuploadF = bfuploadF;
        this.bpfrontbg = bpfrontbg;
        this.bpfrontcam = bpfrontcam;
        this.bpuploadF = bpuploadF;
        this.cancel = cancel;
        this.cqfrontbg = cqfrontbg;
        this.cqfrontcam = cqfrontcam;
        this.cquploadF = cquploadF;
        this.newuserLoginLayout = newuserLoginLayout;
        this.passbook = passbook;
        this.passbookIV = passbookIV;
        this.proceed = proceed;
        this.refresh = refresh;
        this.relUpper = relUpper;
        this.scrollView = scrollView;
        this.titleText = titleText;
    }

    @NonNull
    public static FragamentBankdocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the layout is added to root. With false, root only supplies
        // layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragamentBankdocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragamentBankdocsBinding>inflateInternal(inflater, R.layout.fragament_bankdocs, root, attachToRoot, component);
    }

    @NonNull
    public static FragamentBankdocsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragamentBankdocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        // With a null root and false, the caller receives a detached tree and must add it to a
        // parent itself.
        return ViewDataBinding.<FragamentBankdocsBinding>inflateInternal(inflater, R.layout.fragament_bankdocs, null, false, component);
    }

    public static FragamentBankdocsBinding bind(@NonNull View view) {
        // Attaches to an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragamentBankdocsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragament_bankdocs layout, because the cast
        // assumes that the binding found for that layout id is of this type.
        return (FragamentBankdocsBinding)bind(component, view, R.layout.fragament_bankdocs);
    }
}
