/*
 * Marks a property with a class reference; source-only retention means just compile-time
 * annotation processors can read it.
 */
package com.bellenor.annotation.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class EditableProperty(
    /**
     * Specify class of [EditableProperty]
     */
    val klass: KClass<*>
)
