package com.bellenor.compose.screens.membership

import androidx.compose.runtime.ProduceStateScope

import com.bellenor.controller.loaders.fetcher.LocalGroupsInCommonFetcher

/**
 * A null fetch result shows as 0. A thrown exception leaves the previous count in place.
 */
internal suspend fun ProduceStateScope<Int>.loadGroupsInCommonCount(pid: String) {
    try {
        val groupsInCommon = LocalGroupsInCommonFetcher(pid).loadData()
        value = groupsInCommon?.size ?: 0
    } catch (e: Exception) {
        // Ignore failures; the state keeps its current value.
    }
}
