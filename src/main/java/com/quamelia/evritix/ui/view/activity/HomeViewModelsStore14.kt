/*
 * Returns the activity's view-model store on each call, so view models are kept in that activity's
 * store.
 */
package com.quamelia.evritix.ui.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class HomeViewModelsStore14(private val activity: ComponentActivity) : () -> ViewModelStore {
override fun invoke(): ViewModelStore{
          return activity.viewModelStore
        }
}
