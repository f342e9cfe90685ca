/*
 * Signals a deleted series, passing the isDeletedBySelf flag through as given.
 */
package com.bellenor.controller.events.series

import com.bellenor.sdk.domain.eventbus.Event

class SeriesDeletedEvent(seriesGid: String,
                         val isDeletedBySelf: Boolean) : BaseSingleSeriesEvent(Event.EventType.SERIES_DELETED, seriesGid)
