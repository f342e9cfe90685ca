package com.bellenor.sdk.domain.eventbus

/** A Series' Event Data Have Changed */
class SeriesChangedEvent(val seriesId: String) : SeriesEvent()
