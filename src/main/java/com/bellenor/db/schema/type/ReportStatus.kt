/*
 * Report states: not reported, reported but not synced, and reported and synced.
 */
package com.bellenor.db.schema.type

enum class ReportStatus {
    NOT_REPORTED,
    REPORTED_NOT_SYNC,
    REPORTED_SYNCED
}
