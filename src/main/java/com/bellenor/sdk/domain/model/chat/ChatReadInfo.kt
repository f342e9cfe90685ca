/*
 * Read receipts for a chat, grouped by message number.
 */
package com.bellenor.sdk.domain.model.chat

data class ChatReadInfo(val messageReceipts: List<MessageReceipts>) {

    data class MessageReceipts(
        val msgNum: Int,
        val receipts: List<ChatReadReceipt>
    )

    /**
     * Returns the receipts of the first entry, in list order, whose msgNum is at least the
     * argument; for entries 3 and 7, asking 5 gives entry 7's receipts, and no match gives an
     * empty list.
     */
    fun getReadReceipts(msgNum: Int): List<ChatReadReceipt> =
        messageReceipts.firstOrNull { it.msgNum >= msgNum }?.receipts ?: emptyList()

    companion object {
        val EMPTY = ChatReadInfo(emptyList())
    }
}
