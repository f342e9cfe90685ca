/*
 * Answers, for each group and profile pair, whether the profile is a valid chat recipient in that
 * group, and caches the answer in one shared loader. Each uncached key triggers a network request.
 * The loader is registered with SingletonLoaders and clears its whole memory cache on any group
 * event, so later lookups ask the server again.
 */
package com.bellenor.controller.loaders

import com.bellenor.controller.api.chatApi
import com.bellenor.controller.business.EventDispatcher
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.commands.chat.BaseChatCommand
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.controller.loaders.key.ChatParticipantKey
import com.bellenor.loader.DataLoader
import com.bellenor.loader.fetch.FetchResult

object ChatParticipantCheckLoader {

    @JvmStatic
    val instance by lazy {
        DataLoader.Builder<ChatParticipantKey, Boolean, Boolean>()
            .networkFetch {
                val command = RetrieveCommand(chatApi.controller, it.groupGid, it.profileGid)
                val result = command.execute()
                // The same boolean serves as both the stored value and the returned value.
                FetchResult(result, result)
            }
            .build(500)
            .also { SingletonLoaders.register(it) }
            .also { EventDispatcher.addEventListener { e -> when (e.type()) {
                // Any change to a group can alter its membership, so every cached answer is
                // dropped, not just the one for the affected group.
                Event.EventType.GROUPS_CHANGED,
                Event.EventType.GROUP_CHANGED,
                Event.EventType.GROUP_DELETED -> it.expireMemoryCache()
                else -> { }
            } } }
    }

    internal class RetrieveCommand(controller: SessionController, private val groupGid: String,
                                   private val profileGid: String) : BaseChatCommand<Boolean>(controller) {

        // Any failure of the request means the profile is not a valid participant
        override suspend fun execute(sessionUrl: String, sessionAuth: String): Boolean {
            val url = "chats/groupRecipients/${groupGid}/profile/$profileGid"
            // Only a send that does not throw yields true, and the response body is never read.
            return runCatching {
                httpGet("ValidateChatParticipant", url)
                    .send(sessionUrl, sessionAuth)
                true
            }.getOrDefault(false)
        }
    }
}
