/*
 * Supplies view-model creation extras from the given producer when one is present, otherwise from
 * the host activity, which must already be attached.
 */
package com.quamelia.evritix.ui.entertainmentselection

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
