/*
 * Changes the saved server by setting the in-memory ServerConfig value, persisting it to global
 * preferences and then refreshing feature toggles, while observers read the persisted flow.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.config.ServerConfig
import com.bellenor.sdk.data.datastore.GlobalPreferencesStore
import com.bellenor.sdk.domain.featuretoggle.FeatureToggleManager
import com.bellenor.sdk.domain.model.Server
import com.bellenor.sdk.domain.repository.ServerRepository
import kotlinx.coroutines.flow.Flow

internal class ServerRepositoryImpl : ServerRepository {

  override suspend fun changeSavedServer(server: Server?) {
    ServerConfig.savedServer = server
    GlobalPreferencesStore.setServer(server)
    FeatureToggleManager.refresh()
  }

  override fun observeSavedServer(): Flow<Server?> = GlobalPreferencesStore.serverFlow
}
