/*
 * Hands out chat session handles by asking the factory from the SDK container for one on every
 * invoke.
 */
package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.service.ChatSession
import com.bellenor.sdk.domain.service.ChatSessionFactory
import org.koin.core.component.inject

/**
 * Creates a chat session handle.
 */
class CreateChatSessionUseCase internal constructor() {
    /**
     * Lazily injected, so it is resolved on the first invoke.
     */
    private val factory: ChatSessionFactory by SdkKoin.inject()

    operator fun invoke(): ChatSession = factory.createChatSession()
}
