/*
 * Signals a new series, adding its group gid and a nullable first invite timestamp.
 */
package com.bellenor.controller.events.series

import com.bellenor.sdk.domain.eventbus.Event

class SeriesCreatedEvent(seriesGid: String, val groupGid: String, val firstInviteTimestamp: Long?) : BaseSingleSeriesEvent(Event.EventType.SERIES_CREATED, seriesGid)
