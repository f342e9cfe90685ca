/*
 * Holds a saved Server that can be observed as a Flow; changeSavedServer accepts null.
 */
package com.bellenor.sdk.domain.repository

import com.bellenor.sdk.domain.model.Server
import kotlinx.coroutines.flow.Flow

interface ServerRepository {

    fun observeSavedServer(): Flow<Server?>

    suspend fun changeSavedServer(server: Server?)
}
