/*
 * Keeps one CoreAuthInfo in CoreAuthInfoStore no matter which key is passed; saving null and clear
 * both store CoreAuthInfo.EMPTY, so load afterwards returns that value rather than null.
 */
package com.bellenor.sdk.di.module

import com.bellenor.sdk.data.datastore.CoreAuthInfoStore
import com.bellenor.sdk.data.network.auth.CoreAuthInfoStorage
import com.bellenor.sdk.domain.model.auth.CoreAuthInfo
import kotlinx.coroutines.flow.firstOrNull

internal class DefaultCoreAuthInfoStorage : CoreAuthInfoStorage {
    override suspend fun load(key: String): CoreAuthInfo? = CoreAuthInfoStore.data.firstOrNull()

    override suspend fun save(
        key: String,
        value: CoreAuthInfo?,
    ) {
        CoreAuthInfoStore.updateData { value ?: CoreAuthInfo.EMPTY }
    }

    override suspend fun clear() {
        CoreAuthInfoStore.updateData { CoreAuthInfo.EMPTY }
    }
}
