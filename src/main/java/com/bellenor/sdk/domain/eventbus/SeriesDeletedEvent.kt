package com.bellenor.sdk.domain.eventbus

/** A Series Has Been Deleted */
class SeriesDeletedEvent(val seriesId: String, val isByMe: Boolean) : SeriesEvent()
