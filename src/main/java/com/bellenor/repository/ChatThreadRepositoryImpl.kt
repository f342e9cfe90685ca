/*
 * Fetches a chat thread for a set of profiles in a group through the SDK chat API, converts it to
 * an entity and, after a successful local save, clears its dirty mark, flags profiles and
 * announces the change. The API is resolved lazily from the SDK's Koin container, not through the
 * @Inject constructor.
 */
package com.bellenor.repository

import com.bellenor.controller.ServiceCore
import com.bellenor.controller.business.EventDispatcher
import com.bellenor.controller.business.processes.MarkDirtyProfilesProcess
import com.bellenor.controller.business.processes.SaveChatThreadsProcess
import com.bellenor.controller.events.chat.ChatThreadChangedEvent
import com.bellenor.model.entities.ChatThread
import com.bellenor.model.mapper.toEntity
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.network.api.ChatApi
import com.bellenor.sdk.data.network.model.chat.ApiChatThread
import com.bellenor.sdk.domain.model.chat.Community
import org.koin.core.component.inject
import javax.inject.Inject

class ChatThreadRepositoryImpl @Inject constructor() : ChatThreadRepository {
    private val chatApi: ChatApi by SpondroidSdk.diContainer.inject()

    override suspend fun findChatThread(groupId: String, profileIds: Set<String>): ChatThread? {
        // A null API answer returns null at once, before any saving or events.
        val chatThreadDto: ApiChatThread = chatApi.findThread(Community.forGroup(groupId), profileIds) ?: return null
        val chatThread: ChatThread = chatThreadDto.toEntity()
        chatThread.setSelfAccess(true)
        // If the save reports false, every later step is skipped, yet the entity is still
        // returned.
        if (SaveChatThreadsProcess.saveThread(chatThread)) {
            SaveChatThreadsProcess.clearDirtyMark(listOf(chatThread))
            if (MarkDirtyProfilesProcess.markForChatThreads(listOf(chatThread)) > 0) {
                // Runs only when the thread has participants to check for missing profiles.
                ServiceCore.instance.controller.activateWorkflowProcess(22)
            }
            // Archived threads are saved but raise no change event.
            if (!chatThread.isArchived) {
                EventDispatcher.instance.dispatchEvent(ChatThreadChangedEvent(chatThread.gid, -1))
            }
        }
        return chatThread
    }
}
