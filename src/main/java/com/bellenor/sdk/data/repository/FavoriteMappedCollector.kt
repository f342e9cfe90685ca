/*
 * Reduces each emitted optional favorite row to a flag that is true when a row exists and false
 * when upstream emits null.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbGroupFavorite
import kotlinx.coroutines.flow.FlowCollector

class FavoriteMappedCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<DbGroupFavorite?> {
    override suspend fun emit(value: DbGroupFavorite?) {
        collector.emit(value != null)
    }
}
