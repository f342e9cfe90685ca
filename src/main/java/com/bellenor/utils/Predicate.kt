/*
 * Single-method boolean test on a value of type T.
 */
package com.bellenor.utils

interface Predicate<T> {
    fun apply(value: T): Boolean
}
