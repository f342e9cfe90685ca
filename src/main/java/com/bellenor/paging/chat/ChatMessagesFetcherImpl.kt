/*
 * Fetches one chat thread's messages over HTTP with a Ktor client and maps the JSON reply to
 * ChatMessage entities.
 */
package com.bellenor.paging.chat

import com.google.gson.JsonParser
import com.bellenor.controller.business.json.JsonChatMessage
import com.bellenor.model.entities.ChatMessage
import com.bellenor.sdk.data.network.api.apiRequestTag
import com.bellenor.sdk.data.network.api.chatApiPath
import io.ktor.client.HttpClient
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsText

class ChatMessagesFetcherImpl(
    private val httpClient: HttpClient
) : ChatMessagesFetcher {

    override suspend fun fetchMessages(threadId: String, count: Int?, minNum: Int?, maxNum: Int?): List<ChatMessage> {
        val url = "chats/$threadId/messages"
        val statement = httpClient.prepareGet {
            apiRequestTag = "GetChatMessages"
            chatApiPath = url
            // A null argument is left out of the query instead of being sent empty.
            count?.let { parameter("count", it) }
            minNum?.let { parameter("minNum", it) }
            maxNum?.let { parameter("maxNum", it) }
        }

        val response = statement.execute()
        // The body is parsed as JSON with no status check here. A null result from toEntityArray
        // becomes an empty list.
        val jsonElement = JsonParser.parseString(response.bodyAsText())
        return JsonChatMessage.toEntityArray(jsonElement) ?: emptyList()
    }
}
