/*
 * Pairs a poll with the memberships listed as its winners.
 */
package com.bellenor.view.actions.chain.foreground

import com.bellenor.model.entities.Membership
import com.bellenor.model.entities.Poll

data class MatchPollWinnerUiData(val poll: Poll, val winners: List<Membership>)
