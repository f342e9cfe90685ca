/*
 * Exposes the chat service's group age-eligibility stream, passing along the group ID provider and
 * strictness flag unchanged.
 */
package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.chat.ChatAgeEligibility
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.util.coroutine.RefreshableFlow
import org.koin.core.component.inject

/**
 * Observes group-chat age eligibility.
 * The [getGroupId] provider supplies the group ID.
 */
public class ObserveGroupChatEligibilityUseCase(
    private val getGroupId: () -> String,
    private val isStrict: Boolean = false,
) {
    private val service: ChatService by SdkKoin.inject()

    /**
     * getGroupId is passed uncalled, so the service reads the group ID itself; isStrict defaults
     * to false.
     */
    public operator fun invoke(): RefreshableFlow<ChatAgeEligibility?> = service.observeGroupEligibility(getGroupId, isStrict)
}
