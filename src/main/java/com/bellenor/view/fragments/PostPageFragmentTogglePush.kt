/*
 * Switches the post's mute state: a muted post runs UnmutePostUseCase, an unmuted one
 * MutePostUseCase, both keyed by postGid.
 */
package com.bellenor.view.fragments

import com.bellenor.sdk.domain.usecase.post.MutePostUseCase
import com.bellenor.sdk.domain.usecase.post.UnmutePostUseCase

internal suspend inline fun PostPageFragment.togglePush(wasMuted: Boolean) {
    if (wasMuted) {
        return UnmutePostUseCase(postGid).invoke()
    } else {
        return MutePostUseCase(postGid).invoke()
    }
}
