/*
 * Providers deliver loaded tags, an optional extra value and an optional extended map through one
 * callback.
 */
package com.bellenor.feature.ait.provider

import com.bellenor.feature.ait.tag.AitTag

interface AitDataProvider<T> {
    fun interface Callback<T> {
        fun onAitTagLoaded(tags: List<AitTag>, extra: T?, extended: Map<String, Any>?)
    }

    fun loadData(callback: Callback<T>)
}
