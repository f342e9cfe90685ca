/*
 * Single-method callback for bus events, writable as a lambda.
 */
package com.bellenor.controller.events

import com.bellenor.sdk.domain.eventbus.Event

fun interface EventListener {
    fun onEvent(event: Event)
}
