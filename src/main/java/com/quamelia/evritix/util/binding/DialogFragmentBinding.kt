/*
 * Entry points for dialog fragments: one inflates a binding with the fragment's layout inflater,
 * and the other binds the fragment's existing root view.
 */
package com.quamelia.evritix.util.binding

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

fun <TFragment : DialogFragment, TBinding : ViewBinding> DialogFragment.dialogFragmentDataBindingByInflate(
    binder: (LayoutInflater) -> TBinding,
    isViewLifecycleAware: Boolean = true
): BindingProperty<TFragment, TBinding> {
    return DialogFragmentBindingDelegate({ fragment -> binder(fragment.layoutInflater) }, isViewLifecycleAware)
}

fun <TFragment : DialogFragment, TBinding : ViewBinding> DialogFragment.dialogFragmentDataBindingByBind(
    binder: (View) -> TBinding
): BindingProperty<TFragment, TBinding> {
    // requireView throws until the fragment has a view, so read this property only after the view
    // is created.
    return DialogFragmentBindingDelegate({ fragment -> binder(fragment.requireView()) })
}
