/*
 * Returns the activity's default view-model provider factory on every call, reading it fresh
 * without caching or wrapping it.
 */
package com.quamelia.evritix.ui.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class HomeViewModelsFactory10(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
override fun invoke(): ViewModelProvider.Factory {
          return activity.defaultViewModelProviderFactory
        }
}
