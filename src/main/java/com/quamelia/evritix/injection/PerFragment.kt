package com.quamelia.evritix.injection

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Attach components to Fragment scope, where Dagger will use this annotation to make singleton
 * instances of classes bound to component.
 *
 *
 * Unscoped bindings and objects in a subcomponent are new with every component instance. Scoped bindings and
 * objects in a subcomponent are shared for the life of the component to which they are subcomponent.
 *
 */@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFragment
