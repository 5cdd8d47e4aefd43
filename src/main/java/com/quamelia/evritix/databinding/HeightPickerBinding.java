/*
 * Exposes the views of the height picker layout: a centimeter picker, feet and inch pickers, and
 * the two LinearLayouts that group them. The constructor forwards binding setup to ViewDataBinding
 * and stores the views a subclass passes in. The inflate and bind overloads resolve
 * R.layout.height_picker through ViewDataBinding helpers and return the result as this type.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class HeightPickerBinding extends ViewDataBinding {
    @NonNull
    public final NumberPicker centimeterPicker;
    @NonNull
    public final NumberPicker feetPicker;
    /**
     * The two group layouts are marked Nullable while the pickers are not, so callers must check
     * imperialLayout and metricLayout for null before using them.
     */
    @Nullable
    public final LinearLayout imperialLayout;
    @NonNull
    public final NumberPicker inchPicker;
    @Nullable
    public final LinearLayout metricLayout;

    /**
     * Arguments arrive in alphabetical field order, which differs from the slot order used by
     * HeightPickerBindingImpl.
     */
    protected HeightPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NumberPicker centimeterPicker
            , NumberPicker feetPicker
            , LinearLayout imperialLayout
            , NumberPicker inchPicker
            , LinearLayout metricLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centimeterPicker = centimeterPicker;
        this.feetPicker = feetPicker;
        this.imperialLayout = imperialLayout;
        this.inchPicker = inchPicker;
        this.metricLayout = metricLayout;
    }

    /**
     * Fills in the default DataBindingComponent, and the deprecated four-argument overload does
     * the inflation.
     */
    @NonNull
    public static HeightPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HeightPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HeightPickerBinding>inflateInternal(inflater, R.layout.height_picker, root, attachToRoot, component);
    }
    /**
     * No parent and attachToRoot false, so the result is detached.
     */
    @NonNull
    public static HeightPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HeightPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HeightPickerBinding>inflateInternal(inflater, R.layout.height_picker, null, false, component);
    }
    /**
     * Binds a view already inflated from height_picker instead of creating a new one.
     */
    public static HeightPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeightPickerBinding bind(@NonNull View view, @Nullable Object component) {
        return (HeightPickerBinding)bind(component, view, R.layout.height_picker);
    }
}
