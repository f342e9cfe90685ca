/*
 * Argument-free property marker, discarded after compilation, visible only to processors.
 */
package com.bellenor.annotation.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class Mandatory
