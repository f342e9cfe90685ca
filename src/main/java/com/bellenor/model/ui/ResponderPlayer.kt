/*
 * Pairs a lineup slot with optional response data, reading names, ids and x/y coordinates straight
 * from the LineupPlayer. A null responder marks the slot as removed from the event, which is the
 * state createEmpty produces. createFromRespondent always fills responder, building both halves
 * from one BellenorRespondent.
 */
package com.bellenor.model.ui

import com.bellenor.sdk.domain.model.lineup.LineupPlayer
import com.bellenor.sdk.domain.model.bellenor.BellenorMemberRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent

data class ResponderPlayer(
    val responder: ResponderInfo?,
    val player: LineupPlayer,
) {
    data class ResponderInfo(
        val responderGid: String,
        val profileOrMembershipGid: String?,
        val photoUri: String?,
        val isDeclined: Boolean,
    )

    /**
     * Set once in the class body, so the data class leaves it out of equals, hashCode and
     * toString. It is null whenever responder is null.
     */
    val responderId = responder?.responderGid

    val membershipId: String?
        get() = player.membershipId


    val playerName: String?
        get() = player.playerName

    val profileId: String?
        get() = player.profileId

    val x: Float?
        get() = player.x

    val y: Float?
        get() = player.y

    fun isEmpty(): Boolean = player.isEmpty

    val isRemovedFromEvent: Boolean
        get() = responder == null




    companion object {



        /**
         * Both coordinates default to null, and the slot has no responder, so isRemovedFromEvent
         * is true.
         */
        fun createEmpty(x: Float?=null, y: Float?=null) = ResponderPlayer(null,player = LineupPlayer(x=x, y=y))

        fun createFromLineupPlayer(
            player: LineupPlayer,
            response: ResponderInfo?,
        ): ResponderPlayer {
            return ResponderPlayer(
                responder = response,
                player = player,
            )
        }

        fun createFromRespondent(
            respondent: BellenorRespondent,
            x: Float?=null,
            y: Float?=null
        ): ResponderPlayer {
            // Members give profile.membershipId and others give profileId. Only members also give
            // the player a membershipId, and a null displayName becomes an empty name.
            val gid = if (respondent is BellenorMemberRespondent) respondent.profile.membershipId
                else respondent.profileId

            val lineupPlayer = LineupPlayer(
                respondent.displayName.orEmpty(),
                (respondent as? BellenorMemberRespondent)?.profile?.membershipId,
                respondent.profileId,
                x = x,
                y = y,
            )
            return ResponderPlayer(
                ResponderInfo(
                    respondent.recipientId,
                    gid,
                    respondent.avatar?.url,
                    respondent.isDeclined,
                ),
                lineupPlayer
            )
        }
    }
}
