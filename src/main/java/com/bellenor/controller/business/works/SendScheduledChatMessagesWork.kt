/*
 * Provides a trigger entry point whose call has no effect.
 */
package com.bellenor.controller.business.works

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 1)
object SendScheduledChatMessagesWork {
    @JvmStatic
    fun trigger() {
        // Do nothing
    }
}
