package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.dao.PostDao
import com.bellenor.sdk.data.datastore.MatchPollSeenStore
import com.bellenor.sdk.data.datastore.PostCommentsUnreadTimestampStore
import com.bellenor.sdk.data.eventhandler.PostEventHandler
import com.bellenor.sdk.domain.eventbus.MatchPostsClearedEvent
import com.bellenor.sdk.domain.eventbus.WonMatchPollEvent
import com.bellenor.sdk.domain.model.poll.WonMatchPoll
import com.bellenor.sdk.domain.model.bellenor.match.SpotlightPlayers
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.repository.SpotlightPlayersRepository
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.time.ServerTime
import io.ktor.util.collections.ConcurrentMap
import kotlinx.atomicfu.atomic

internal class PostRepositoryImpl(
    private val postDao: PostDao,
    private val spotlightPlayersRepository: SpotlightPlayersRepository,
    private val logger: Logger,
) : PostRepository,
    PostEventHandler,
    MatchPollRepository,
    BasicGroupRepositoryImpl() {

    private val isQueryWonMatchPoll = atomic(false)

    override suspend fun checkForWonMatchPoll() {
        // Only one check runs at a time; a concurrent caller returns at once instead of waiting.
        if (isQueryWonMatchPoll.compareAndSet(expect = false, update = true).not()) return

        logger.info { "checkForWonMatchPoll: started" }

        // 30 days in milliseconds
        val cutoffDate = ServerTime.currentMillis() - 2592000000L

        try {
            val expiredPostIds = postDao.getExpiredMatchPollPostIds(cutoffDate)

            if (expiredPostIds.isEmpty()) return

            val seenPostIds = MatchPollSeenStore.getSeenPostIds()
            val postIdsToCheck = expiredPostIds.filter { it !in seenPostIds }

            if (postIdsToCheck.isEmpty()) return

            // Several posts of the same event share one refresh call.
            val eventSpotlightCache = ConcurrentMap<String, List<SpotlightPlayers>>()

            for (postIdToCheck in postIdsToCheck) {
                val poll = postDao.getPoll(postIdToCheck)
                val eventBellenorId = poll?.bellenorId
                // A post whose poll or bellenor id is missing gets no lookup and falls through to be
                // marked seen.
                if (!eventBellenorId.isNullOrEmpty()) {
                    // Load spotlight data for this event (with session cache)
                    val spotlights = eventSpotlightCache[eventBellenorId]
                        ?: spotlightPlayersRepository.refreshSpotlightPlayers(eventBellenorId)
                            .also {
                                eventSpotlightCache[eventBellenorId] = it
                            }

                    // Check if we got Spotlight data
                    val spotlightPlayers = spotlights.firstOrNull { it.postId == postIdToCheck }
                    if (spotlightPlayers != null && spotlightPlayers.winners.isNotEmpty()) {
                        // Build SpotlightWinner and add associated behalf memberships
                        val nameByMembershipId = spotlightPlayers.winners.associate { it.membershipId to it.name }
                        // Winners with no membership in the group store are dropped.
                        val associatedBehalfMemberships = spotlightPlayers.winners
                            .mapNotNull { getGroupDbStore().getMembership(it.membershipId) }
                            .filter { it.isBehalf }
                        // A win counts only when some winner is a behalf membership.
                        if (associatedBehalfMemberships.isNotEmpty()) {
                            logger.info { "checkForWonMatchPoll: WoM found! post: $postIdToCheck" }

                            val description = spotlightPlayers.title
                            val hasSelf = associatedBehalfMemberships.any { it.isSelf }
                            // Self is reported through hasSelf, not as a child; a child with no
                            // name among the winners is dropped.
                            val childWinners = associatedBehalfMemberships
                                .filterNot { it.isSelf }
                                .mapNotNull { membership ->
                                    nameByMembershipId[membership.id]?.let { name ->
                                        WonMatchPoll.ChildWinner(name, membership.id)
                                    }
                                }

                            EventBus.send(
                                WonMatchPollEvent(
                                    WonMatchPoll(
                                        postIdToCheck,
                                        eventBellenorId,
                                        description,
                                        hasSelf,
                                        childWinners,
                                    ),
                                ),
                            )

                            // This post is not marked as seen, so it is reported again on the next
                            // run; posts after it in the list wait for a later call.
                            return
                        }
                    }
                }

                // No win found for this post, so it is not checked again
                MatchPollSeenStore.markPostAsSeen(postIdToCheck)
                logger.info { "checkForWonMatchPoll: post marked as seen: $postIdToCheck" }
            }
        } finally {
            // Reset in finally so early returns and exceptions also release the guard.
            isQueryWonMatchPoll.value = false
            // Runs on every exit, including the empty-list returns and after a reported win.
            MatchPollSeenStore.clearOldEntries(cutoffDate)

            logger.info { "checkForWonMatchPoll: ended" }
        }
    }

    override suspend fun checkPostExists(postId: String): Boolean {
        return postDao.existsPost(postId)
    }

    override fun clearCommentsUnreadTimestamp(postId: String) {
        PostCommentsUnreadTimestampStore.clearUnreadTimestamp(postId)
    }

    override suspend fun clearMatchPolls(bellenorId: String) {
        val clearedPostIds = getTransactionManager().transaction {
            postDao.deletePolls(PollType.MATCH, bellenorId)
        }
        // Nothing is logged or sent when no polls were deleted.
        if (clearedPostIds.isNotEmpty()) {
            logger.info { "clearMatchPolls: bellenorId: $bellenorId, postIds: $clearedPostIds" }
            // Converting to a set drops duplicate post ids.
            EventBus.send(MatchPostsClearedEvent(bellenorId = bellenorId, postIds = clearedPostIds.toSet()))
        }
    }

}
