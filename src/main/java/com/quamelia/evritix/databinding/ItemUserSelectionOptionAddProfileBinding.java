/*
 * Holds the two views of the add-profile option item (an ImageView named initials and a TextView
 * named title) and offers static helpers to inflate or bind the
 * item_user_selection_option_add_profile layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. When no DataBindingComponent is given, the
 * default one is filled in. The bind overloads wrap an existing view in the same way.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class ItemUserSelectionOptionAddProfileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView initials;
    @NonNull
    public final TextView title;

    /**
     * Forwards setup to ViewDataBinding, then stores both views without checking them.
     */
    protected ItemUserSelectionOptionAddProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView initials
            , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.initials = initials;
        this.title = title;
    }

    /**
     * With attachToRoot false, the parent only supplies layout params and the item is not added to
     * it.
     */
    @NonNull
    public static ItemUserSelectionOptionAddProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUserSelectionOptionAddProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemUserSelectionOptionAddProfileBinding>inflateInternal(inflater, R.layout.item_user_selection_option_add_profile, root, attachToRoot, component);
    }
    @NonNull
    public static ItemUserSelectionOptionAddProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the item gets no layout params from one.
     */
    @NonNull
    @Deprecated
    public static ItemUserSelectionOptionAddProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemUserSelectionOptionAddProfileBinding>inflateInternal(inflater, R.layout.item_user_selection_option_add_profile, null, false, component);
    }
    public static ItemUserSelectionOptionAddProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the view having been inflated from this item layout.
     */
    @Deprecated
    public static ItemUserSelectionOptionAddProfileBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemUserSelectionOptionAddProfileBinding)bind(component, view, R.layout.item_user_selection_option_add_profile);
    }
}
