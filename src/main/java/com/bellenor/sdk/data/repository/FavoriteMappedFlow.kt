/*
 * Exposes an upstream flow of optional favorite rows as a Boolean flow, collecting upstream
 * through FavoriteMappedCollector each time it is collected.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbGroupFavorite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoriteMappedFlow(private val upstream: Flow<DbGroupFavorite?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FavoriteMappedCollector(collector))
    }
}
