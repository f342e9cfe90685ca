/*
 * Holds a group chat's name, activity, guardian count, access-loss flags and admin flag, with two
 * preset instances for the empty and lost states.
 */
package com.bellenor.sdk.domain.model.chat

data class ChatGroupInfo(
    val groupName: String,
    val groupActivity: String,
    val guardiansCount: Int,
    val isGroupAccessLost: Boolean,
    val isParticipantsAccessLost: Boolean,
    val isAdmin: Boolean,
) {
    companion object {
        val INITIAL =
            ChatGroupInfo(
                groupName = "",
                groupActivity = "",
                guardiansCount = 0,
                isGroupAccessLost = false,
                isParticipantsAccessLost = false,
                isAdmin = false,
            )

        /**
         * Differs from INITIAL only in that isGroupAccessLost is true; the name and activity stay
         * empty, the count stays zero and the other flags stay false.
         */
        val LOST =
            ChatGroupInfo(
                groupName = "",
                groupActivity = "",
                guardiansCount = 0,
                isGroupAccessLost = true,
                isParticipantsAccessLost = false,
                isAdmin = false,
            )
    }
}
