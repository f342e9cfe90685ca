/*
 * Unpins one chat thread: the id fixed at construction is passed to ChatService.unpinThread when
 * execute runs, with nothing returned.
 */
package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/** Unpins a chat thread. */
public class UnpinChatThreadUseCase internal constructor(private val threadId: String) : ActionUseCase<Unit>() {
    /**
     * Resolved lazily through Koin on first access, not when the use case is constructed.
     */
    private val service: ChatService by SdkKoin.inject()

    override suspend fun execute() {
        service.unpinThread(threadId)
    }
}
