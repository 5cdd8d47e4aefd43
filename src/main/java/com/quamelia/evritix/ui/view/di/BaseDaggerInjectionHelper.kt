package com.quamelia.evritix.ui.view.di

import dagger.android.support.DaggerFragment
import timber.log.Timber

/**
 * Base class for the Dagger injection helpers.
 */
open class BaseDaggerInjectionHelper {

    /**
     * Try to inject the target using reflection, looking for the inject() method of the component that takes
     * the target's class, or otherwise one of its superclasses.
     */
    protected fun injectViaReflection(target: Any, component: Any) {
        // An exact parameter-type match wins. Only then is a one-argument method taking a
        // superclass accepted. Declared method order is unspecified, so the choice among several
        // superclass matches is not defined.
        val method = component.javaClass.declaredMethods.firstOrNull { method ->
            method.parameterCount == 1 && method.parameters.first().type == target.javaClass
        } ?: component.javaClass.declaredMethods.firstOrNull { method ->
            method.parameterCount == 1 && getHierarchy(target).contains(method.parameters.first().type)
        }
        if (method != null) {
            val wasAccessible = method.isAccessible
            try {
                method.isAccessible = true
                method.invoke(component, target)
            } finally {
                // Restore the previous flag even if invoke throws.
                method.isAccessible = wasAccessible
            }
        } else {
            Timber.w(
                "Inject method is called for ${target.javaClass.name}" +
                        " which is note declared in ${component.javaClass}"
            )
        }
    }


    private fun getHierarchy(component: Any) : List<Class<*>>{
        val list  = mutableListOf<Class<*>>()

        var c: Class<*>? = component.javaClass

        // DaggerFragment, Object and interfaces are never collected, so inject methods taking
        // those types never match.
        while (c != null && c != DaggerFragment::class.java && c != Object::class.java){

            list.add(c)

            c = c.superclass

        }

        return list
    }
}
