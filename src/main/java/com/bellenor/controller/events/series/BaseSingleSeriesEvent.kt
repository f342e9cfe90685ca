/*
 * Base for events about one series, holding that series' non-null gid.
 */
package com.bellenor.controller.events.series

import com.bellenor.sdk.domain.eventbus.Event

open class BaseSingleSeriesEvent(type: Event.EventType, val seriesGid: String) : Event(type)
