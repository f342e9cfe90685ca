package com.bellenor.sdk.data.paging.chat

import com.bellenor.sdk.domain.model.chat.ChatMsgNum

data class ChatMessagesPagingKey(
    /**
     * The full [ChatMsgNum] (message number and local number) the page is keyed on.
     */
    val num: ChatMsgNum,
    val offset: Int = 0
) {

    /**
     * A zero offset prints only num; any other offset appends "~offset".
     */
    override fun toString() = if (offset == 0) num.toString() else "$num~$offset"
}
