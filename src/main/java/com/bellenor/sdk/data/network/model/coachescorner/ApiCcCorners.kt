/*
 * Serializable wrapper holding a corners list, reusing the domain CcCorner type directly as its
 * element.
 */
package com.bellenor.sdk.data.network.model.coachescorner

import com.bellenor.sdk.domain.model.coachescorner.CcCorner
import kotlinx.serialization.Serializable

@Serializable
data class ApiCcCorners(val corners: List<CcCorner>)
