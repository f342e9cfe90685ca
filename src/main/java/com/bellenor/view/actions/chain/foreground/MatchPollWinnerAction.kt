package com.bellenor.view.actions.chain.foreground

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bellenor.controller.api.postApi
import com.bellenor.db.schema.generated.tables.PollsTable
import com.bellenor.db.schema.type.PollType
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.gt
import com.bellenor.ktsql.dsl.isNotNull
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Membership
import com.bellenor.model.entities.Poll
import com.bellenor.model.persist.MatchPollPreferences
import com.bellenor.model.persist.MatchPollWinnersStorage
import com.bellenor.utils.DateUtils
import com.bellenor.view.actions.chain.ChainAction
import com.bellenor.view.activities.MainActivity
import com.bellenor.view.activities.MatchPollWinnerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This class is responsible for check whether there are Match polls that need to trigger a screen that display the current
 * user profile in Match poll winner list
 */
class MatchPollWinnerAction(private val mainActivity: MainActivity) : ChainAction() {
  @Volatile private var isRunning = false

  @Volatile private var winnerScreenDisplayed = false

  /** Get winner membership list for a specific match poll, should only be winners profile that is related to current user */
  suspend fun getSelfRelatedWinners(poll: Poll?): List<Membership>? {
    if (poll == null) return null
    // Hidden votes cannot be counted from the local options, so the winner ids come from the
    // backend.
    val winners = if (poll.isVotesHidden) getWinnerIdsFromBackend(poll) else getWinnerIdsFromOptions(poll)
    // Only the user's own profile or a child they act on behalf of is kept, so a poll won by
    // others yields an empty list.
    return winners?.mapNotNull { DaoManager.membershipDao.get(it, 4) }?.filter { it.isSelf || (it.isChild && it.isBehalfByMe) }
  }

  /** Retrieve the winner membership ids from the backend API */
  private suspend fun getWinnerIdsFromBackend(poll: Poll?): List<String>? {
    if (poll == null) return null
    val bellenorGid = poll.bellenorGid ?: return null

    val storage = MatchPollWinnersStorage.child(bellenorGid)
    val winnerList =
        if (System.currentTimeMillis() - storage.lastSaveTimestamp <= 20000) {
          storage.loadValue()
        } else {
          runCatching { postApi.retrieveMatchPollWinners(bellenorGid) }.getOrNull()
        }
    // The cached or fetched list covers the whole bellenor, so the entry for this poll is picked by
    // matching its postId to the poll gid.
    val result =  winnerList?.firstOrNull { it.postId == poll.gid } ?: return null // no winner data
       return result.winners?.mapNotNull { it.entityId}
  }

  /** Retrieve the winners based on the votes on the options */
  private fun getWinnerIdsFromOptions(poll: Poll?): List<String>? {
    if (poll == null) return null
    val options = poll.options ?: return null
    // Options with no votes or no entity id can never win.
    val availableOptions = options.filter { it.votesCount > 0 && !it.entityId.isNullOrEmpty() }
    val mostVote = availableOptions.maxOfOrNull { it.votesCount } ?: return null
    // Ties are kept: vote counts 3, 3 and 1 give two winners.
    return availableOptions.filter { it.votesCount == mostVote }.mapNotNull { it.entityId }
  }

  /** Get the list of Match polls that have expired in the last 30days */
  private suspend fun loadExpiredMatchPoll(): List<Poll> {
    // Only polls due within the 30 days before the current server time are looked at.
    val startTime = com.bellenor.Runtime.serverTimeMillis() - DateUtils.DAY_IN_MILLIS * 30
    return withContext(Dispatchers.IO) {
      DaoManager.getPollDao()
        .query()
        .referencesMask(7)
        .where {
          val table = PollsTable
          (table.type eq PollType.SELECT_MEMBER) and
            (table.expired eq true) and
            table.bellenorGid.isNotNull() and
            (table.dueBy gt startTime)
        }
        .order("${PollsTable.dueBy} ASC")
        .limit(200) // we limit the query, will only check the first 200 expired polls
        .executeAsList()
    }
  }

  private suspend fun loadPollAndWinnersToDisplay(
      expiredMatchPolls: List<Poll>?
  ): MatchPollWinnerUiData? {
    if (expiredMatchPolls.isNullOrEmpty()) {
      return null
    }
    return withContext(Dispatchers.IO) {
      expiredMatchPolls
        .filter {
          // Filter out polls that have been shown before
          (!MatchPollPreferences.hasBeenShown(it.gid))
        }
        .filter {
              // Filter out polls that are for deleted/non-Match Bellenor
              val bellenorGid = it.bellenorGid ?: return@filter false
              val bellenor = DaoManager.getBellenorDao().get(bellenorGid) ?: return@filter false
              return@filter !bellenor.isDeleted && bellenor.isMatch
            }
            .forEach {
              // Filter out polls that current user are not among the winners
              val winners = getSelfRelatedWinners(it)
              if (winners.isNullOrEmpty()) {
                return@forEach
              }
              // Polls are ordered by dueBy ascending, so the oldest unseen poll with a
              // self-related winner is the one shown, and the rest wait.
              return@withContext MatchPollWinnerUiData(it, winners)
            }
      null
    }
  }

  /**
   * Load winner membership data for a single Match poll
   *
   * @return UI data about the Match poll that should be displayed. null when no Match poll are
   *   required to be displayed.
   */
  suspend fun loadWinnerData(): MatchPollWinnerUiData? {
    if (winnerScreenDisplayed) {
      return null
    }
    val expiredMatchPolls = loadExpiredMatchPoll()
    val winnerUiData = loadPollAndWinnersToDisplay(expiredMatchPolls = expiredMatchPolls)
    if (winnerUiData != null) {
      // Once set, later calls return null until reset() is called.
      winnerScreenDisplayed = true
    }
    return winnerUiData
  }

  /** After loading the Match poll winners, this method is called to display their profile */
  private fun onMatchPollWinnerLoaded(data: MatchPollWinnerUiData?) {
    if (data == null) {
      return // return when there's no poll or no winner to be displayed
    }
    val bellenorId = data.poll.bellenorGid!!
    val winnerMemberships = ArrayList(data.winners)
    val matchName = data.poll.question!!

    val intent =
        MatchPollWinnerActivity.createIntent(mainActivity, bellenorId, matchName, winnerMemberships)

    // The poll is marked as shown only when the activity is actually started.
    if (mainActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
      mainActivity.startActivity(intent)
      MatchPollPreferences.setShown(data.poll.gid)
    } else {
      winnerScreenDisplayed = false
      doNext()
    }
  }

  override fun execute() {
    if (isRunning || winnerScreenDisplayed) {
      doNext()
      return
    }
    isRunning = true
    mainActivity.lifecycleScope.launch {
      val data: MatchPollWinnerUiData? = withContext(Dispatchers.IO) { loadWinnerData() }
      if (data == null) {
        doNext()
      } else {
        // Display the data.
        winnerScreenDisplayed = true
        onMatchPollWinnerLoaded(data)
        withContext(Dispatchers.IO) {
          // Clean up the data
          MatchPollPreferences.cleanDirtyKeys()
        }
      }
      isRunning = false
    }
  }

  /** Reset the Action's state so the winner screen can be displayed again. */
  fun reset() {
    winnerScreenDisplayed = false
  }
}
