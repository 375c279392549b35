/*
 * Declares the typed view holder for activity_update_detail: twelve public final references
 * covering an app bar, a back image, a GridView, a CircleImageView, two RelativeLayouts, and
 * header, name, comment, product, sale id and type text views. The subclass finds these views and
 * passes them once to the constructor. Static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a root that is already inflated.
 * Overloads without a component use DataBindingUtil's default, and those that take one are
 * deprecated.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract: view lookup and rebinding belong to a subclass, and instances are made only through
 * the static methods.
 */
public abstract class ActivityUpdateDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final GridView grid;
    @NonNull
    public final CircleImageView ivSaleImage;
    @NonNull
    public final ImageView ivback;
    @NonNull
    public final RelativeLayout relImage;
    @NonNull
    public final RelativeLayout rlHsbh;
    @NonNull
    public final RobotoRegularTextView tvComment;
    @NonNull
    public final RobotoMediumTextView tvHeader;
    @NonNull
    public final RobotoMediumTextView tvName;
    @NonNull
    public final RobotoRegularTextView tvProduct;
    @NonNull
    public final RobotoRegularTextView tvSaleId;
    @NonNull
    public final RobotoRegularTextView tvType;

    /**
     * The parent records the component, the root and the observed field count. Each view is stored
     * as passed, already cast to its declared type.
     */
    public ActivityUpdateDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, GridView grid, CircleImageView ivSaleImage, ImageView ivback,
            RelativeLayout relImage, RelativeLayout rlHsbh, RobotoRegularTextView tvComment,
            RobotoMediumTextView tvHeader, RobotoMediumTextView tvName, RobotoRegularTextView tvProduct,
            RobotoRegularTextView tvSaleId, RobotoRegularTextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.grid = grid;
        this.ivSaleImage = ivSaleImage;
        this.ivback = ivback;
        this.relImage = relImage;
        this.rlHsbh = rlHsbh;
        this.tvComment = tvComment;
        this.tvHeader = tvHeader;
        this.tvName = tvName;
        this.tvProduct = tvProduct;
        this.tvSaleId = tvSaleId;
        this.tvType = tvType;
    }

    @NonNull
    public static ActivityUpdateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is false, the parent only supplies layout
        // params for the root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdateDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root's layout params from XML are not applied against
        // a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUpdateDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        // Inflates R.layout.activity_update_detail and returns the binding tied to its root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_detail, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityUpdateDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_detail, null, false, _bindingComponent);
    }

    /**
     * The view should be the root of an inflated activity_update_detail.
     */
    public static ActivityUpdateDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpdateDetailBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The lookup's result is cast to this abstract type.
        return (ActivityUpdateDetailBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_update_detail);
    }
}
