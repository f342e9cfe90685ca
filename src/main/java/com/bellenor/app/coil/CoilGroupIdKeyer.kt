/*
 * Builds the cache key for a CoilGroupId by adding a prefix to the id; an empty id gives no key.
 */
package com.bellenor.app.coil

import coil3.key.Keyer
import coil3.request.Options

internal class CoilGroupIdKeyer : Keyer<CoilGroupId> {
    override fun key(
        data: CoilGroupId,
        options: Options,
    ): String? {
        val value = data.value
        if (value.isEmpty()) return null
        return "group:$value"
    }
}
