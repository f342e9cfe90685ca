/*
 * Signals a change to one series and carries only its gid.
 */
package com.bellenor.controller.events.series

import com.bellenor.sdk.domain.eventbus.Event

class SeriesChangedEvent (seriesGid: String) : BaseSingleSeriesEvent(Event.EventType.SERIES_CHANGED, seriesGid)
