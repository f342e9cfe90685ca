/*
 * Marks a paging position by message number plus an offset. toString drops a zero offset, and
 * offset 3 renders as "<num>~3".
 */
package com.bellenor.paging.chat

import com.bellenor.model.entities.ChatMessage

data class ChatMessagesPagingKey(
    val num: ChatMessage.Num,
    val offset: Int = 0
) {

    override fun toString(): String {
        return if (offset == 0) {
            "$num"
        } else {
            "$num~$offset"
        }
    }
}
