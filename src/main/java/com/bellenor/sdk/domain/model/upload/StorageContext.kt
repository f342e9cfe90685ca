/*
 * Models where an upload is stored as a serializable sealed hierarchy: the singleton Personal, or
 * Group or the deprecated CoachesCorner, each keyed by id.
 */
package com.bellenor.sdk.domain.model.upload

import kotlinx.serialization.Serializable

@Serializable
sealed interface StorageContext {
  /**
   * Being an object, every personal context is the same instance.
   */
  @Serializable object Personal : StorageContext
  @Serializable data class Group(val id: String) : StorageContext
  @Deprecated("not available any more")
  @Serializable data class CoachesCorner(val id: String) : StorageContext

  companion object {
    @JvmStatic
    fun personal(): Personal = Personal
    @JvmStatic
    fun group(id: String): Group = Group(id)
    @JvmStatic
    @Deprecated("not available any more")
    fun coachCorner(id: String): CoachesCorner = CoachesCorner(id)
  }
}
