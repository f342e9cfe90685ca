/*
 * Presents a match's poll posts, each paired with its spotlight players, as one list for the UI,
 * and lets the UI start reloads of both sources. matchPolls combines the two observed sources,
 * sorts the polls and attaches players to each one. refresh launches the two reload use cases
 * independently. Each reload has its own busy flag, so a second request for the same source is
 * skipped while one is running. Factory supplies the bellenorGid that every use case receives.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.post.PollPost
import com.bellenor.sdk.domain.usecase.post.ObserveMatchPollPostsUseCase
import com.bellenor.sdk.domain.usecase.post.RefreshMatchPollPostsUseCase
import com.bellenor.sdk.domain.usecase.bellenor.match.ObserveSpotlightPlayersUseCase
import com.bellenor.sdk.domain.usecase.bellenor.match.RefreshSpotlightPlayersUseCase
import com.bellenor.sdk.ui.model.UiMatchPoll
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MatchPollsViewModel(private val bellenorGid: String) : ViewModel() {

    // Expired polls first, then oldest first.
    private val pollComparator: Comparator<PollPost> = Comparator { post, other ->
        if (post.poll.isExpired != other.poll.isExpired) {
            // Example: an expired poll compared with a live one gives -1, so the expired poll
            // sorts first whatever their timestamps.
            if (post.poll.isExpired) -1 else 1
        } else {
            // Only reached when both polls share the same expiry state; the smaller timestamp
            // sorts first.
            post.timestamp.compareTo(other.timestamp)
        }
    }

    private var isRefreshingSpotlightPlayers = false
    private var isRefreshingPolls = false

    /**
     * Built on first access; holds an empty list until both sources have emitted, and collects
     * them only while there are subscribers.
     */
    val matchPolls: StateFlow<List<UiMatchPoll>> by lazy {
        combine(
            ObserveMatchPollPostsUseCase(bellenorGid).invoke(),
            ObserveSpotlightPlayersUseCase(bellenorGid).invoke(),
        ) { polls, spotlightPlayers ->

            val playersPerPost = spotlightPlayers.orEmpty().associateBy { player -> player.postId.orEmpty() }

            // A poll with no matching player gets null; if two players share a postId, associateBy
            // keeps the last one.
            polls.sortedWith(pollComparator).map { poll ->
                UiMatchPoll(
                    post = poll,
                    spotlightPlayers = playersPerPost[poll.id],
                )
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = emptyList(),
        )
    }

    fun refresh() {

        // Refresh poll posts.
        if (!isRefreshingPolls) {
            // Set before launching so a repeat call made before the coroutine finishes skips this
            // block instead of starting a duplicate refresh.
            isRefreshingPolls = true
            viewModelScope.launch {
                try {
                    RefreshMatchPollPostsUseCase(bellenorGid).invoke()
                } catch (exception: Throwable) {
                    // Failures are ignored.
                }
                // Cleared whether the refresh succeeded or threw, so a later call can refresh
                // again.
                isRefreshingPolls = false
            }
        }

        // Refresh spotlight players.
        if (!isRefreshingSpotlightPlayers) {
            isRefreshingSpotlightPlayers = true
            viewModelScope.launch {
                try {
                    RefreshSpotlightPlayersUseCase(bellenorGid).invoke()
                } catch (exception: Throwable) {
                    // Failures are ignored.
                }
                isRefreshingSpotlightPlayers = false
            }
        }
    }

    class Factory(
        private val bellenorGid: String,
    ) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always builds a MatchPollsViewModel; the unchecked cast assumes
         * the caller requested this class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MatchPollsViewModel(bellenorGid).let { vm -> vm as T }
        }
    }
}
