/*
 * Keeps the latest state of each video bundle in an immutable map held by a StateFlow.
 * getBundleState reads the current snapshot, while collectors of bundleStateMap see each replaced
 * map.
 */
package com.bellenor.sdk.data.video

import com.bellenor.sdk.domain.model.video.VideoBundleState
import com.bellenor.sdk.domain.query.VideoBundleStateQuerier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class VideoBundleStateRecorder : VideoBundleStateQuerier {

    private val _bundleStateMapFlow = MutableStateFlow<Map<String, VideoBundleState>>(
        mapOf()
    )

    override fun getBundleState(bundleId: String?): VideoBundleState? {
        // A null id returns null without reading the map.
        return bundleId?.let {
            _bundleStateMapFlow.value[it]
        }
    }

    val bundleStateMap: StateFlow<Map<String, VideoBundleState>>
        get() = _bundleStateMapFlow

    internal fun setBundleStates(map: Map<String, VideoBundleState>) {
        // Replaces the whole map, dropping every bundle absent from the argument.
        _bundleStateMapFlow.value = map
    }

    internal fun setBundleState(bundleId: String, state: VideoBundleState?) {
        // update reruns this lambda if another writer changed the map meanwhile, so concurrent
        // single-bundle changes are kept. A null state removes the entry.
        _bundleStateMapFlow.update {
            if (state == null)
                it - bundleId
            else it + (bundleId to state)
        }
    }

    internal fun clear() {
        _bundleStateMapFlow.value = mapOf()
    }
}
