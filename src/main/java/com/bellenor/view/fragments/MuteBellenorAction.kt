package com.bellenor.view.fragments

import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.bellenor.MuteBellenorUseCase

/**
 * Mutes the bellenor when muted is true and unmutes it when false.
 */
class MuteBellenorAction(private val bellenor: Bellenor, private val muted: Boolean) {
    suspend operator fun invoke() {
        val action: ActionUseCase<Unit> = MuteBellenorUseCase(bellenor.id, muted)
        action.invoke()
    }
}
