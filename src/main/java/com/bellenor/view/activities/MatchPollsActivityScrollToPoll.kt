package com.bellenor.view.activities

import com.bellenor.sdk.ui.model.UiMatchPoll

/**
 * Smooth-scrolls the list to the last poll whose post id is [pollGid]; does nothing if none matches
 * or the match is the first item.
 */
internal fun MatchPollsActivity.scrollToPoll(pollGid: String, polls: List<UiMatchPoll>) {
    if (pollGid.isEmpty() || polls.isEmpty()) return
    var position = 0
    polls.forEachIndexed { index, poll ->
        if (pollGid == poll.post.id) position = index
    }
    // Index 0 also means "no match", so a match at the first item never scrolls.
    if (position != 0) {
        // Posted so the scroll runs from the view's queue rather than immediately.
        binding.recyclerView.post { binding.recyclerView.smoothScrollToPosition(position) }
    }
}
