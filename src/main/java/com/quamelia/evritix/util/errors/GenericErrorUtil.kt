/*
 * Contract for user-facing error text: an optional string resource or a generic fallback message,
 * plus whether external links are supported.
 */
package com.quamelia.evritix.util.errors

import android.content.Context
import androidx.annotation.StringRes

interface GenericErrorUtil {
   val supportsExternalLinks : Boolean
   fun getOptionalDescriptionOrGenericError(context: Context?, @StringRes optionalMessageResId: Int?) : String
   fun getGenericErrorDescription(context: Context?) : String
}
