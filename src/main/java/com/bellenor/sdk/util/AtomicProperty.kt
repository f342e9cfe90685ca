package com.bellenor.sdk.util

import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property delegate whose value is read and written atomically, so a value set on one thread is
 * seen at once on every other.
 */
class AtomicProperty<T>(initialValue: T) : ReadWriteProperty<Any?, T> {
    private val reference = AtomicReference(initialValue)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = reference.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        reference.set(value)
    }
}
