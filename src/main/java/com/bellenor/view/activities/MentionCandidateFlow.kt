/*
 * Maps a stream of thread-info states into mention-candidate lists, emitting one list per upstream
 * state and wrapping each current profile of a non-DM thread.
 */
package com.bellenor.view.activities

import com.bellenor.feature.mention.core.MentionCandidate
import com.bellenor.sdk.domain.model.profile.DirectProfileContext
import com.bellenor.sdk.util.DataState
import com.bellenor.vm.ChatMessagingViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MentionCandidateFlow(
    private val upstream: Flow<DataState<out ChatMessagingViewModel.ChatThreadInfo>>,
) : Flow<List<MentionCandidate>> {
    override suspend fun collect(collector: FlowCollector<List<MentionCandidate>>) {
        upstream.collect { state ->
            val threadInfo = state.getOrNull()
            // A state with no value and a DM chat both yield an empty list, so collectors still
            // get one emission for that state.
            val mentionCandidates =
                if (threadInfo == null || threadInfo.isDmChat) {
                    emptyList()
                } else {
                    threadInfo.currentProfiles.map { profile ->
                        MentionCandidate(DirectProfileContext(profile))
                    }
                }
            collector.emit(mentionCandidates)
        }
    }
}
