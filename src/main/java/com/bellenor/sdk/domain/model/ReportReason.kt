/*
 * Lists the reasons a report can be filed for.
 */
package com.bellenor.sdk.domain.model

enum class ReportReason {
    HARASSMENT, INAPPROPRIATE, IMPOSTER, ILLICIT_SALES, OTHER
}
