package com.bellenor.sdk.data.eventhandler

/**
 * Receives series-related events.
 */
interface SeriesEventHandler {

    /**
     * The mute-state of the specified series was changed.
     */
    suspend fun onSeriesMuteChanged(seriesId: String, muted: Boolean)

    /**
     * The specified series was deleted.
     */
    suspend fun onSeriesDeleted(seriesId: String, ordinal: Int)

    /**
     * The series of the specified group need to be cleared.
     */
    suspend fun onClearSeriesInGroup(groupId: String)

}
