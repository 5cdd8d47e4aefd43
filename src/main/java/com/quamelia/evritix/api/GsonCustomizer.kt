/*
 * Gson exclusion strategy: any field annotated with ExcludeFromGson is skipped, while no class is
 * ever skipped wholesale.
 */
package com.quamelia.evritix.api

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

val ignoreExcludeAnnotations = object : ExclusionStrategy {
    override fun shouldSkipField(field: FieldAttributes): Boolean =
        field.getAnnotation(ExcludeFromGson::class.java) != null

    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
