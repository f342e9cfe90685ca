/*
 * Reasons a user can choose when reporting someone.
 */
package com.bellenor.model

enum class ReportReason {
    HARASSMENT,
    INAPPROPRIATE,
    IMPOSTER,
    ILLICIT_SALES,
    OTHER
}
