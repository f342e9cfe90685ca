/*
 * Describes a unit of suspending work that produces a result of type T.
 */
package com.bellenor.controller.engine

interface CoroutineWork<T> {
    suspend fun execute(): T
}
