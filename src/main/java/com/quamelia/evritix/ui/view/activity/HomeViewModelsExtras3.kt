/*
 * Supplies view-model creation extras, using the caller's producer when one was given and
 * otherwise falling back to the activity's default extras.
 */
package com.quamelia.evritix.ui.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class HomeViewModelsExtras3(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
override fun invoke(): CreationExtras {
                    return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
                }
}
