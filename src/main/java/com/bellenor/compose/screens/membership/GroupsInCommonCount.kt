package com.bellenor.compose.screens.membership

import androidx.compose.runtime.ProduceStateScope
import com.bellenor.controller.loaders.fetcher.LocalGroupsInCommonFetcher

internal fun ProduceStateScope<Int>.loadGroupsInCommonCount(pid: String) {
    try {
        // A null result counts as zero groups in common.
        value = LocalGroupsInCommonFetcher(pid).loadData()?.size ?: 0
    } catch (e: Exception) {
        // A failed lookup leaves the current count unchanged.
    }
}
