/*
 * Declares the view references shared by the generic modal layout's binding classes, plus static
 * entry points that inflate or bind that layout. Each inflate and bind overload ends in a
 * ViewDataBinding helper keyed on R.layout.generic_modal and returns the result through this
 * abstract type. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding and stores the eleven views it is given. The subclass decides which mapped slot
 * each field receives.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class GenericModalBinding extends ViewDataBinding {
    @NonNull
    public final View buttonContainer;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final RelativeLayout closeButtonContainer;
    /**
     * Only this view is marked Nullable, so callers must check it before use.
     */
    @Nullable
    public final LinearLayout iconTitleContainer;
    @NonNull
    public final TextView modalDescription;
    @NonNull
    public final TextView modalErrorCode;
    @NonNull
    public final ImageView modalIcon;
    @NonNull
    public final TextView modalInternationalDescription;
    @NonNull
    public final Button modalPrimary;
    @NonNull
    public final Button modalSecondary;
    @NonNull
    public final TextView modalTitle;

    /**
     * The parameters after _localFieldCount arrive in alphabetical field order. Each is stored as
     * given, with no null check, whatever its annotation says.
     */
    protected GenericModalBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View buttonContainer
            , ImageView closeButton
            , RelativeLayout closeButtonContainer
            , LinearLayout iconTitleContainer
            , TextView modalDescription
            , TextView modalErrorCode
            , ImageView modalIcon
            , TextView modalInternationalDescription
            , Button modalPrimary
            , Button modalSecondary
            , TextView modalTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.closeButton = closeButton;
        this.closeButtonContainer = closeButtonContainer;
        this.iconTitleContainer = iconTitleContainer;
        this.modalDescription = modalDescription;
        this.modalErrorCode = modalErrorCode;
        this.modalIcon = modalIcon;
        this.modalInternationalDescription = modalInternationalDescription;
        this.modalPrimary = modalPrimary;
        this.modalSecondary = modalSecondary;
        this.modalTitle = modalTitle;
    }

    @NonNull
    public static GenericModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GenericModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<GenericModalBinding>inflateInternal(inflater, R.layout.generic_modal, root, attachToRoot, component);
    }
    /**
     * Passes a null parent and false for attachToRoot, so the returned root is detached and gets
     * no layout params from a parent.
     */
    @NonNull
    public static GenericModalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GenericModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<GenericModalBinding>inflateInternal(inflater, R.layout.generic_modal, null, false, component);
    }
    /**
     * Wraps a view that is already inflated instead of creating one. The cast in the overload
     * below relies on that view coming from generic_modal.
     */
    public static GenericModalBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GenericModalBinding bind(@NonNull View view, @Nullable Object component) {
        return (GenericModalBinding)bind(component, view, R.layout.generic_modal);
    }
}
