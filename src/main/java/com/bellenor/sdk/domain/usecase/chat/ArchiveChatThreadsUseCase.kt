/*
 * Archives a set of chat threads by passing the given ids unchanged to the chat service each time
 * the action executes.
 */
package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Archives chat threads.
 *
 * @param threadIds Chat thread ids.
 */
class ArchiveChatThreadsUseCase(
    private val threadIds: Set<String>,
) : ActionUseCase<Unit>() {
    /**
     * Resolved lazily from the SDK container the first time execute runs.
     */
    private val service: ChatService by SdkKoin.inject()
    override suspend fun execute() {
        service.archiveThreads(threadIds)
    }
}
