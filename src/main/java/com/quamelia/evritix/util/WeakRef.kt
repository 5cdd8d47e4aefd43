/*
 * A property delegate that holds its value through a WeakReference, so reads return null once the
 * object is collected. Assigning null clears it.
 */
package com.quamelia.evritix.util

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class WeakRef<T>(obj: T? = null) : ReadWriteProperty<Any?, T?> {

    private var weakReference: WeakReference<T>? = obj?.let { WeakReference(it) }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? =
        weakReference?.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        weakReference = value?.let { WeakReference(value) }
    }
}
