/*
 * States of a video bundle: PENDING and UPLOADED count as in progress, while FAILED and ERROR
 * count as broken.
 */
package com.bellenor.sdk.domain.model.video

enum class VideoBundleState {
    PENDING,
    UPLOADED,
    FAILED,
    ERROR;

    val isInProgress: Boolean
        get() = this == PENDING || this == UPLOADED

    val isBroken: Boolean
        get() = this == FAILED || this == ERROR
}
