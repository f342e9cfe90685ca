/*
 * Interface the message mediator calls to fetch and save messages within bounds.
 */
package com.bellenor.sdk.data.paging.chat

interface ChatMessagesSyncAdapter {

    suspend fun getEndOfSyncMsgNum(): Int?

    suspend fun fetchAndSaveMessages(count: Int, minNum: Int? = null, maxNum: Int? = null): Int
}
