/*
 * Holds the fragment's optional "item" argument. It converts that value to and from a Bundle or a
 * SavedStateHandle under the same "item" key the fragment reads.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AppsAndServicesFragmentArgs(
    val item: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null item still writes the key, so fromBundle finds it and reads back null.
        result.putString("item", this.item)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("item", this.item)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppsAndServicesFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = AppsAndServicesFragmentArgs::class.java.classLoader
            // A missing key and a stored null both give item = null; for example, an empty Bundle
            // yields AppsAndServicesFragmentArgs(null).
            val __item : String?
            if (bundle.containsKey("item")) {
                __item = bundle.getString("item")
            } else {
                __item = null
            }
            return AppsAndServicesFragmentArgs(__item)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AppsAndServicesFragmentArgs {
            // Same rule as fromBundle: a missing key and a null value both map to null.
            val __item : String?
            if (savedStateHandle.contains("item")) {
                __item = savedStateHandle["item"]
            } else {
                __item = null
            }
            return AppsAndServicesFragmentArgs(__item)
        }
    }
}
