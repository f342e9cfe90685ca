package com.bellenor.view.fragments

import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.usecase.bellenor.UpdateBellenorUseCase

internal suspend fun update(
    bellenor: Bellenor,
    editableBellenor: EditableBellenor,
): Bellenor {
    // Sends the edited result for this bellenor's id and returns the updated Bellenor.
    return UpdateBellenorUseCase(bellenor.getId(), editableBellenor.buildResult(), false, false).invoke()
}
