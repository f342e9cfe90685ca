/*
 * Loads, for a group id, the profile ids allowed in that group's chat, split into standard and
 * underage lists. The network fetch returns raw JSON text, and Storage's parser turns that text
 * into ValidChatParticipantIds. Storage also backs a disk cache under the app cache directory. A
 * group event listener expires memory entries: all of them when the group list changes, or only
 * the affected group's entry on a single group change or deletion.
 */
package com.bellenor.controller.loaders

import androidx.annotation.Keep
import com.bellenor.controller.api.chatApi
import com.bellenor.controller.business.EventDispatcher
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.commands.chat.BaseChatCommand
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.controller.events.groups.BaseGroupEvent
import com.bellenor.loader.DataLoader
import com.bellenor.loader.fetch.FetchResult
import com.bellenor.model.persist.DirDiskCache
import com.bellenor.model.persist.DirStorage
import com.bellenor.model.persist.GeneralDirStorage
import com.bellenor.model.pojo.ValidChatParticipantIds
import com.bellenor.utils.JsonUtils
import com.bellenor.utils.appContext
import java.io.File

object ChatValidParticipantsLoader {

    @Keep
    private class JsonResponse {
        var standard: Array<String>? = null
        var underage: Array<String>? = null
    }

    internal class RetrieveCommand(controller: SessionController,
                                   private val groupGid: String) : BaseChatCommand<String>(controller) {

        override suspend fun execute(sessionUrl: String, sessionAuth: String): String {
            return httpGet("GetChatValidParticipants", "chats/groupRecipients/${groupGid}")
                .send(sessionUrl, sessionAuth).text()
        }
    }

    internal object Storage : GeneralDirStorage<ValidChatParticipantIds>() {

        override val dir: File by lazy { File(appContext().cacheDir, "chat/valid_participants") }

        override val parser: DirStorage.Parser<ValidChatParticipantIds> =
            DirStorage.Parser { _, text ->
                ValidChatParticipantIds().apply {
                    val response = JsonUtils.gson().fromJson(text, JsonResponse::class.java)
                    // If the JSON has no array for a field, the field stays null and that list
                    // stays empty.
                    response.standard?.let(standard::addAll)
                    response.underage?.let(underage::addAll)
                }
            }

    }

    @JvmStatic
    val instance by lazy {
        DataLoader.Builder<String, ValidChatParticipantIds, String>()
            .diskCache(DirDiskCache(Storage, true))
            .networkFetch {
                val command = RetrieveCommand(chatApi.controller, it)
                val result = command.execute()
                // The fetch result holds the raw text together with its parsed form, and the group
                // id is passed to the parser as the key.
                FetchResult.from(result) { m -> Storage.parser.parse(it, m) }
            }
            .build(100)
            .also { SingletonLoaders.register(it) }
            .also { EventDispatcher.addEventListener { e -> when (e.type()) {
                Event.EventType.GROUPS_CHANGED -> it.expireMemoryCache()
                Event.EventType.GROUP_CHANGED, Event.EventType.GROUP_DELETED -> it.expireMemoryCache((e as BaseGroupEvent).groupGid.orEmpty())
                else -> { }
            } } }
    }
}
