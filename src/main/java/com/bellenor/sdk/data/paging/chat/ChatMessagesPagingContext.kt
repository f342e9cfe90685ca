package com.bellenor.sdk.data.paging.chat

/**
 * Supplies the start point for a refresh that has no key.
 */
interface ChatMessagesPagingContext {

    /**
     * If specified, a refresh without a [PagingSource.LoadParams.Refresh.key] loads the page
     * ending at this message number.
     */
    val initialMsgNum: Int?
}
