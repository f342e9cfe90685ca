package com.bellenor.sdk.data.repository

internal interface MatchPollRepository {

  /**
   * Clears the match polls for the given bellenorId.
   */
  suspend fun clearMatchPolls(bellenorId: String)
}
