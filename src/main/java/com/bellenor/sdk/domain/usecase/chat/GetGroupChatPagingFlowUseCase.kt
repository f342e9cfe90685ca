/*
 * Exposes a paged stream of chat thread overviews holding group chats only. It passes
 * ChatFilter(groupChatsOnly = true) and the configured page sizes to
 * ChatService.getChatPagingFlow.
 */
package com.bellenor.sdk.domain.usecase.chat

import androidx.paging.PagingData
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.chat.ChatFilter
import com.bellenor.sdk.domain.model.chat.ChatThreadOverview
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Observes a paginated flow of group chat threads.
 *
 * Default paging config: pageSize=20, initialLoadSize=60.
 */
class GetGroupChatPagingFlowUseCase(
    private val pageSize: Int = 20,
    private val initialLoadSize: Int = 60,
) : FlowUseCase<PagingData<ChatThreadOverview>> {

    /**
     * Looked up lazily from SdkKoin on first use, so construction needs no container.
     */
    private val service: ChatService by SdkKoin.inject()

    override fun invoke(): Flow<PagingData<ChatThreadOverview>> =
        service.getChatPagingFlow(ChatFilter(groupChatsOnly = true), pageSize, initialLoadSize)
}
