/*
 * Wraps a WonMatchPoll in an event of type WON_MATCH_POLL.
 */
package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.domain.model.poll.WonMatchPoll

class WonMatchPollEvent(val wonMatchPoll: WonMatchPoll) : Event(Event.EventType.WON_MATCH_POLL)
