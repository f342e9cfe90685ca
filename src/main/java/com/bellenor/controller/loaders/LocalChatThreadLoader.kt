/*
 * Loads ChatThread entries by string key from local storage. Each key is fetched by a
 * LocalChatThreadFetcher built with the caller's reference mask, and results go to an optional
 * listener.
 */
package com.bellenor.controller.loaders

import com.bellenor.controller.loaders.fetcher.LocalChatThreadFetcher
import com.bellenor.loader.LocalLoader
import com.bellenor.model.entities.ChatThread

class LocalChatThreadLoader : LocalLoader<String, ChatThread> {

    interface Listener : LocalLoader.Listener<String, ChatThread>

    constructor(refMask: Int, listener: Listener?) : super(String::class.java, ChatThread::class.java, "local-chats",
        0, { key -> LocalChatThreadFetcher(key, refMask) }, listener)
}
