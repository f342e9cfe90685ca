/*
 * Builds a profile DataLoader keyed by id that reads from the profile DAO, fetches through
 * ProfileApi and saves fetched profiles through ProfileDbStore inside a database transaction. The
 * lifecycle overload only turns the owner into its lifecycleScope.
 */
package com.bellenor.controller.loaders

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bellenor.loader.DataLoader
import com.bellenor.loader.fetch.FetchResult
import com.bellenor.loader.fetch.Fetcher
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.Profile
import com.bellenor.loader.cache.CacheData
import com.bellenor.sdk.data.database.store.ProfileDbStore
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.ProfileApi
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.mapper.toDb
import com.bellenor.sdk.mapper.toLegacy
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

/**
 * Creates a [DataLoader] that loads [Profile] from memory, then disk and finally
 * fetches it from the network, saving the fetched profile to disk.
 */
object ProfileLoader {

  /**
   * Lets Java callers pass only a memory size; a null owner gives a null scope.
   */
  @JvmStatic
  @JvmOverloads
  fun create(memorySize: Int, lifecycleOwner: LifecycleOwner? = null): DataLoader<String, Profile> {
    return create(memorySize, lifecycleOwner?.lifecycleScope)
  }

  fun create(memorySize: Int, scope: CoroutineScope? = null): DataLoader<String, Profile> {
    return DataLoader
      .Builder<String, Profile, Unit>()
      .scope(scope)
      .diskLoad {
        val entity = DaoManager.profileDao.get(it)
        CacheData(entity)
      }
      .diskSave { _, profile, _ ->
        SdkKoin.getKoin()
          .getOrNull<ProfileDbStore>()
          ?.let { repo ->
            CoreDatabase.transaction {
              // Runs only if Koin provides a ProfileDbStore; otherwise the fetched profile is not
              // saved and no error is raised.
              repo.saveProfile(profile.toDb())
            }
          }
      }
      .fetcher {
        ProfileFetcher(it)
      }
      .build(memorySize = memorySize)
  }

  /**
   * Created per key by the fetcher factory; it never calls callBeforeSave.
   */
  private class ProfileFetcher(private val profileGid: String) : Fetcher<Profile, Unit> {

    /**
     * Resolved lazily from the SDK Koin container on first use.
     */
    private val profileApi: ProfileApi by SdkKoin.inject()

    override suspend fun fetch(callBeforeSave: () -> Unit): FetchResult<Profile, Unit> {
      val apiProfile = profileApi.getProfile(profileGid)
      // Converts the API model through the db and domain models to the legacy Profile that the
      // loader returns.
      val profile = apiProfile.toDb().toDomain().toLegacy()
      return FetchResult(profile, Unit)
    }
  }
}
