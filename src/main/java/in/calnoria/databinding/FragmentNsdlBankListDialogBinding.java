/*
 * Declares the view fields and factory methods for the bank-list dialog layout: four views fixed
 * at construction and a bindable Status field. getMStatus reads that field, and the abstract
 * setMStatus leaves writing it to the subclass. The static inflate and bind methods create or
 * attach a binding for this one layout and cast the result to this type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;

public abstract class FragmentNsdlBankListDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText edtBankName;
    @NonNull
    public final ImageView imageCross;
    /**
     * Public and non-final, so code can also write it directly and bypass setMStatus.
     */
    @Bindable
    public Status status;
    @NonNull
    public final RecyclerView recyclerBank;
    @NonNull
    public final TextInputLayout tILBankName;

    /**
     * _localFieldCount goes straight to the base class and sets how many observed fields the
     * subclass can register.
     */
    public FragmentNsdlBankListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText edtBankName, ImageView imageCross, RecyclerView recyclerBank, TextInputLayout tILBankName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtBankName = edtBankName;
        this.imageCross = imageCross;
        this.recyclerBank = recyclerBank;
        this.tILBankName = tILBankName;
    }

    /**
     * The subclass decides whether setting the status also schedules a rebind.
     */
    public abstract void setMStatus(@Nullable Status MStatus);

    /**
     * Uses the app-wide default binding component; with attachToRoot true the inflated layout is
     * added to root.
     */
    @NonNull
    public static FragmentNsdlBankListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNsdlBankListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.fragment_nsdl_bank_list_dialog fixes which layout every factory in this class
        // inflates or binds.
        return (FragmentNsdlBankListDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nsdl_bank_list_dialog, root, attachToRoot, component);
    }

    @Nullable
    public Status getMStatus() {
        return status;
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentNsdlBankListDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNsdlBankListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNsdlBankListDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNsdlBankListDialogBinding) ViewDataBinding.bind(component, view, R.layout.fragment_nsdl_bank_list_dialog);
    }

    @Deprecated
    @NonNull
    public static FragmentNsdlBankListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, so no parent's layout params apply to the root.
        return (FragmentNsdlBankListDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nsdl_bank_list_dialog, null, false, component);
    }
}
