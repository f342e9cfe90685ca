/*
 * Result carrying a single flag, hasPendingDistribution, and nothing else.
 */
package com.bellenor.controller.results

class StartSupportingGroupBonusResult(
    val hasPendingDistribution: Boolean
)
