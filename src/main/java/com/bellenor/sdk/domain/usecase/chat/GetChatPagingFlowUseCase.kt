/*
 * Exposes the chat inbox as paged data: each invoke passes the filter and both sizes to the chat
 * service and returns the flow it gives back. With the defaults, the initial load size of 60
 * equals three pages of 20.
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
 * Emits paged chat inbox results.
 *
 * @param filter Paging filter.
 * @param pageSize Page size.
 * @param initialLoadSize Initial page size.
 */
class GetChatPagingFlowUseCase(
    private val filter: ChatFilter,
    private val pageSize: Int = 20,
    private val initialLoadSize: Int = 60,
) : FlowUseCase<PagingData<ChatThreadOverview>> {
    private val service: ChatService by SdkKoin.inject()

    /**
     * Each call asks the service again with the same stored arguments and does not cache the
     * resulting flow.
     */
    override operator fun invoke(): Flow<PagingData<ChatThreadOverview>> = service.getChatPagingFlow(
        filter = filter,
        pageSize = pageSize,
        initialLoadSize = initialLoadSize,
    )
}
