package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.service.ChatReadRecorder
import com.bellenor.sdk.domain.service.ChatService
import org.koin.core.component.get

/**
 * Throws ClassCastException when the registered ChatService does not implement ChatReadRecorder.
 */
class GetChatReadRecorderUseCase internal constructor() {
    // The registered chat service also acts as the read recorder.
    operator fun invoke(): ChatReadRecorder = SdkKoin.get<ChatService>() as ChatReadRecorder
}
