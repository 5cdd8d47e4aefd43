/*
 * Binding delegate for dialog fragments. The cache lasts as long as the fragment's view lifecycle,
 * or as long as the fragment's own lifecycle when isViewLifecycleAware is false.
 */
package com.quamelia.evritix.util.binding

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class DialogFragmentBindingDelegate<TDialog : DialogFragment, TBinding : ViewBinding>(
    bindingFactory: (TDialog) -> TBinding,
    private val isViewLifecycleAware: Boolean = true
) : BindingProperty<TDialog, TBinding>(bindingFactory) {
    override fun getLifecycleOwner(lifecycleProvider: TDialog): LifecycleOwner {
        return if (isViewLifecycleAware) {
            lifecycleProvider.viewLifecycleOwner
        } else {
            lifecycleProvider
        }
    }
}
