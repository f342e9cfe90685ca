package com.bellenor.view.fragments

import com.bellenor.sdk.domain.model.series.Series
import com.bellenor.sdk.domain.usecase.series.MuteSeriesUseCase

/**
 * Mutes or unmutes notifications from the series.
 */
internal suspend fun toggleSeriesPushNotification(series: Series) {
    // Requests the opposite of the current state, so a muted series gets unmuted.
    MuteSeriesUseCase(series.id, !series.isMuted).invoke()
}
