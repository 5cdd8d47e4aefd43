/*
 * Builds ViewModels from a map of Providers that Dagger fills from entries keyed by class. create
 * first tries an exact key match, then falls back to any registered subclass of the requested
 * class, and throws IllegalArgumentException when neither is found.
 */
package com.quamelia.evritix.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(private val creators: MutableMap<Class<out ViewModel?>, Provider<ViewModel>>) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<out ViewModel>? = creators[modelClass]
        if (creator == null) {
            // Fall back to the first registered subclass of the requested class
            for ((key, value) in creators.entries) {
                // isAssignableFrom also accepts keys that are subtypes of the requested class, so
                // asking for a base class returns whichever subtype entry the map iterates first.
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        return try {
            creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
