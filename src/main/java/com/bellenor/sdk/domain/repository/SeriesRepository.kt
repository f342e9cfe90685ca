/*
 * Defines the suspend-based contract for series: creating, splitting and deleting them, refreshing
 * and reading them, muting them, handling their payment details and changing respondents and
 * hosts. Callers identify a series by its id, and most edits also take an ordinal. Reads come as
 * one-shot queries that may return null or as Flows that can emit null.
 */
package com.bellenor.sdk.domain.repository

import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.series.EditedSeries
import com.bellenor.sdk.domain.model.series.Series
import kotlinx.coroutines.flow.Flow

interface SeriesRepository {
    public suspend fun createSeries(series: EditedSeries): Series

    /**
     * The reason is nullable, so a deletion can be requested without giving one.
     */
    public suspend fun deleteSeries(
        seriesId: String,
        fromOrdinal: Int,
        quiet: Boolean,
        reason: String?,
    )

    public suspend fun splitSeries(
        seriesId: String,
        ordinal: Int,
        clearResponse: Boolean,
        notifyRecipients: Boolean,
        series: EditedSeries,
    ): Series

    public suspend fun refreshSeries(seriesId: String)

    public suspend fun querySeries(seriesId: String): Series?

    public fun observeSeries(seriesId: String): Flow<Series?>

    public suspend fun existsSeries(seriesId: String): Boolean

    public suspend fun muteSeries(
        seriesId: String,
        muted: Boolean,
    )

    public suspend fun refreshPaymentDetails(seriesId: String)

    public fun observePaymentDetails(seriesId: String): Flow<EventPaymentDetails?>

    public suspend fun existsPaymentDetails(seriesId: String): Boolean

    /**
     * memberIds is a Set, so each member is passed at most once per call.
     */
    public suspend fun addRespondents(
        seriesId: String,
        ordinal: Int,
        memberIds: Set<String>,
    )

    public suspend fun removeRespondents(
        seriesId: String,
        ordinal: Int,
        memberIds: Set<String>,
    )

    public suspend fun addHosts(
        seriesId: String,
        ordinal: Int,
        profileIds: Set<String>,
    )

    public suspend fun removeHosts(
        seriesId: String,
        ordinal: Int,
        profileIds: Set<String>,
    )
}
