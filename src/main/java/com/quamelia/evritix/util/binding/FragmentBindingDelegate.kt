/*
 * Binding delegate for fragments that ties the cached binding to viewLifecycleOwner. The binding
 * is cleared when the view is destroyed and rebuilt on the next read.
 */
package com.quamelia.evritix.util.binding

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class FragmentBindingDelegate<TFragment : Fragment, TBinding : ViewBinding>(
    bindingFactory: (TFragment) -> TBinding
) : BindingProperty<TFragment, TBinding>(bindingFactory) {

    override fun getLifecycleOwner(lifecycleProvider: TFragment): LifecycleOwner {
        return lifecycleProvider.viewLifecycleOwner
    }
}
