/*
 * Functional callback receiving one result; Kotlin callers can pass a lambda.
 */
package com.bellenor.model.orm.query

fun interface SingleQueryListener<T> {

    fun onQueried(result: T)
}
