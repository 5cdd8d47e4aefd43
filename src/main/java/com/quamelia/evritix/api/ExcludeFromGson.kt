/*
 * Marks fields to skip in Gson; runtime retention lets reflection find it.
 */
package com.quamelia.evritix.api

@Retention(value = AnnotationRetention.RUNTIME)
@Target(allowedTargets = [AnnotationTarget.FIELD])
annotation class ExcludeFromGson
