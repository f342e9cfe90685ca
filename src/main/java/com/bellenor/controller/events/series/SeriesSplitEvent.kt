/*
 * Signals a split: the inherited seriesGid holds the old series, and newSeriesGid holds the new
 * one.
 */
package com.bellenor.controller.events.series

import com.bellenor.sdk.domain.eventbus.Event

class SeriesSplitEvent(oldSeriesGid: String,
                       val newSeriesGid: String) : BaseSingleSeriesEvent(Event.EventType.SERIES_SPLIT, oldSeriesGid)
