/*
 * Contract for a startable, quittable worker that supplies dispatcher factories.
 */
package com.bellenor.controller.engine

interface WorkThread {

    fun start()

    fun quit()

    val dispatcherFactory: ThreadDispatcher.Factory
}
