package com.bellenor.view.fragments

import com.bellenor.sdk.domain.usecase.bellenor.DeleteBellenorUseCase

/**
 * Deletes the bellenor with the given id.
 */
internal suspend fun deleteBellenor(bellenorGid: String) {
    // Every deletion from this screen passes true as the second argument.
    DeleteBellenorUseCase(bellenorGid, true).invoke()
}
