/*
 * Looks up a video bundle's state by a nullable bundle id.
 */
package com.bellenor.sdk.domain.query

import com.bellenor.sdk.domain.model.video.VideoBundleState

interface VideoBundleStateQuerier {
    fun getBundleState(bundleId: String?): VideoBundleState?
}
