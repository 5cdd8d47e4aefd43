/*
 * Creates fragment binding delegates whose cache follows the view lifecycle. The inflate variant
 * uses the fragment's layout inflater, and the bind variant wraps the root view from requireView.
 */
package com.quamelia.evritix.util.binding

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <TFragment : Fragment, TBinding : ViewBinding> Fragment.dataBindingByInflate(
    binder: (LayoutInflater) -> TBinding
): BindingProperty<TFragment, TBinding> {
    return FragmentBindingDelegate { fragment -> binder(fragment.layoutInflater) }
}

fun <TFragment : Fragment, TBinding : ViewBinding> Fragment.dataBindingByBind(
    binder: (View) -> TBinding
): BindingProperty<TFragment, TBinding> {
    return FragmentBindingDelegate { fragment -> binder(fragment.requireView()) }
}
