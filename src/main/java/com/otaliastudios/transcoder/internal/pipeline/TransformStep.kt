/*
 * Base for steps that keep their data and channel types, reusing the next step's channel as their
 * own once initialize runs.
 */
package com.otaliastudios.transcoder.internal.pipeline

internal abstract class TransformStep<D: Any, C: Channel>(name: String): BaseStep<D, C, D, C>(name) {

    override lateinit var channel: C

    open override fun initialize(next: C) {
        super.initialize(next)
        channel = next
    }
}
