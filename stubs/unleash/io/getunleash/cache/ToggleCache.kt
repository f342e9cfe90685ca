// Stand-in for the Unleash proxy client (unleash-android-proxy-sdk): where the client keeps the fetched toggles.
package io.getunleash.cache

import io.getunleash.data.Toggle

interface ToggleCache {
    fun read(key: String): Map<String, Toggle>
    fun write(key: String, value: Map<String, Toggle>)
}
