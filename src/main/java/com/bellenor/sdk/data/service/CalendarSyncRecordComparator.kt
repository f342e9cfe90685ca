package com.bellenor.sdk.data.service

import com.bellenor.sdk.domain.model.calendar.CalendarSyncRecord

/**
 * Orders by bellenorId alone, so records with equal ids compare as equal.
 */
class CalendarSyncRecordComparator : Comparator<CalendarSyncRecord> {
  override fun compare(o1: CalendarSyncRecord, o2: CalendarSyncRecord): Int {
    return compareValues(o1.bellenorId, o2.bellenorId)
  }
}
