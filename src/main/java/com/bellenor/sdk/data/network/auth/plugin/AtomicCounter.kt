/*
 * Wraps a single public AtomicInteger that starts at zero.
 */
package com.bellenor.sdk.data.network.auth.plugin

import java.util.concurrent.atomic.AtomicInteger

class AtomicCounter {
    val atomic = AtomicInteger(0)
}
