/*
 * Contract for the discover page banner: close it, and observe whether it is visible.
 */
package com.bellenor.sdk.domain.repository

import kotlinx.coroutines.flow.Flow

/**
 * 发现页对应的
 */
interface DiscoverRepository {
    suspend fun closeBanner()

    fun observeBannerVisibility(): Flow<Boolean>

}
