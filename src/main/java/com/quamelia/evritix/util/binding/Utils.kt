/*
 * Helpers for inflating view bindings into a ViewGroup with an inflater from the group's context,
 * plus a lookup of an existing data binding on a view.
 */
package com.quamelia.evritix.util.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

val ViewGroup.inflater: LayoutInflater
    get() = LayoutInflater.from(context)

/**
 * Distinct JVM names stop these functions from clashing with the property's getter, which also
 * compiles to a static getInflater that takes a ViewGroup.
 */
@JvmName("getInflaterOf")
fun ViewGroup.getInflater(): LayoutInflater = inflater

@JvmName("inflaterFrom")
fun getInflater(viewGroup: ViewGroup): LayoutInflater = viewGroup.inflater

fun <TBinding : ViewBinding> ViewGroup.dataBinding(
    bindingFactory: (LayoutInflater, ViewGroup, Boolean) -> TBinding,
    attachToParent: Boolean = true
): Lazy<TBinding> {
    // NONE skips synchronization, so read the lazy value from one thread only; unlike
    // createBinding, it attaches to this group by default.
    return lazy(LazyThreadSafetyMode.NONE) { bindingFactory(inflater, this, attachToParent) }
}

fun <TBinding : ViewBinding> ViewGroup.createBinding(
    bindingFactory: (LayoutInflater, ViewGroup, Boolean) -> TBinding,
    attachToParent: Boolean = false
): TBinding {
    return bindingFactory(inflater, this, attachToParent)
}

@Suppress("UNCHECKED_CAST")
fun <TBinding : ViewBinding> ViewGroup.createBinding(
    @LayoutRes layoutId: Int,
    attachToParent: Boolean = false
): TBinding {
    // DataBindingUtil inflates the layout resource, so layoutId must name a data binding layout.
    val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layoutId, this, attachToParent)
    return binding as TBinding
}

@Suppress("UNCHECKED_CAST")
fun <TBinding : ViewBinding> View.findBinding(): TBinding? {
    // Returns null when no data binding is associated with this view.
    return DataBindingUtil.findBinding<ViewDataBinding>(this) as TBinding?
}
