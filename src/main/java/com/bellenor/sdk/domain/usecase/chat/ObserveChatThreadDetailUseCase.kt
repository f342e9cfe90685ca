package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.chat.ChatDest
import com.bellenor.sdk.domain.model.chat.ChatThreadDetail
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.util.coroutine.RefreshableFlow
import org.koin.core.component.inject

/**
 * Observes the detail of a chat thread.
 * The [getDest] provider supplies the thread destination.
 */
public class ObserveChatThreadDetailUseCase(
    private val getDest: () -> ChatDest,
) {
    private val service: ChatService by SdkKoin.inject()

    /**
     * Passes the provider itself, not its result, so this class never evaluates getDest; when it
     * is read is up to the service.
     */
    public operator fun invoke(): RefreshableFlow<ChatThreadDetail?> = service.observeThreadDetail(getDest)
}
