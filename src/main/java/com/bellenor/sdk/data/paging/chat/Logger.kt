/*
 * Provides one shared Logger named chat-paging for the chat paging code in this package.
 */
package com.bellenor.sdk.data.paging.chat

import com.bellenor.sdk.util.Logger

val chatPagingLogger = Logger("chat-paging")
