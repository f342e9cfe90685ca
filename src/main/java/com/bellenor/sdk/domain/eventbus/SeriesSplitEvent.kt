package com.bellenor.sdk.domain.eventbus

/** A Series Has Split Into Two Separate Series */
class SeriesSplitEvent(val oldSeriesId: String, val newSeriesId: String) : SeriesEvent()
