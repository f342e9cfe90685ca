/*
 * Shared logger instance, tagged "chat-paging", for this package.
 */
package com.bellenor.paging.chat

import com.bellenor.sdk.util.Logger

internal val chatPagingLogger = Logger("chat-paging")
