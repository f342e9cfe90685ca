/*
 * Abstracts posting runnables, immediately or after a delay, with a Factory that creates
 * instances.
 */
package com.bellenor.controller.engine

interface ThreadDispatcher {

    interface Factory {

        fun create(): ThreadDispatcher
    }

    fun post(runnable: Runnable): Boolean

    fun postDelayed(millis: Long, runnable: Runnable): Boolean
}
