package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.chat.ChatThreadOverview
import com.bellenor.sdk.domain.model.chat.Community
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Finds an existing chat thread, if present.
 *
 * @param community Chat community context.
 * @param profileIds Participant profile ids.
 */
class FindChatThreadUseCase(
    private val community: Community,
    private val profileIds: Set<String>,
) : ActionUseCase<ChatThreadOverview?>() {
    private val service: ChatService by SdkKoin.inject()

    /**
     * Null means no matching thread was found, so callers must handle that case.
     */
    override suspend fun execute(): ChatThreadOverview? = service.findThread(
        community = community,
        profileIds = profileIds,
    )

    /**
     * Builds the Community from a group id through Community.forGroup, while profileIds pass
     * through unchanged.
     */
    companion object {

        /**
         * Creates a thread lookup within one group.
         *
         * @param groupId Parent group id.
         * @param profileIds Participant profile ids.
         * @return Configured chat thread lookup action.
         */
        fun forGroup(
            groupId: String,
            profileIds: Set<String>,
        ): FindChatThreadUseCase = FindChatThreadUseCase(
            community = Community.forGroup(groupId),
            profileIds = profileIds,
        )

    }

}
