package com.bellenor.sdk.domain.model.poll

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @property postId the post ID
 * @property bellenorId the Bellenor ID
 * @property title the post title
 * @property isSelfWon if the current user won the match
 * @property childWinners the data representing child winners
 */
@Parcelize
data class WonMatchPoll(
    val postId: String,
    val bellenorId: String,
    val title: String,
    val isSelfWon: Boolean,
    val childWinners: List<ChildWinner>,
) : Parcelable {

    /**
     * @property name the name of the child
     * @property membershipId the membership ID
     */
    @Parcelize
    data class ChildWinner(
        val name: String,
        val membershipId: String,
    ) : Parcelable
}
