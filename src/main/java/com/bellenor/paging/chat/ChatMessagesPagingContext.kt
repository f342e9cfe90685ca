/*
 * Exposes an optional initial message number that paging code can read.
 */
package com.bellenor.paging.chat

interface ChatMessagesPagingContext {

    val initialMsgNum: Int?
}
