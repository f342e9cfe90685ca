/*
 * Loads Post entities keyed by String through LocalLoader. For each key (the lambda's it), it
 * builds a LocalPostFetcher that shares this loader's refMask.
 */
package com.bellenor.controller.loaders

import com.bellenor.controller.loaders.fetcher.LocalPostFetcher
import com.bellenor.loader.LocalLoader
import com.bellenor.model.entities.Post

class LocalPostLoader(refMask: Int, listener: Listener?) :
    LocalLoader<String, Post>(String::class.java, Post::class.java, "local-posts", 0, { LocalPostFetcher(it, refMask) }, listener) {

    // Narrows the generic listener to the String-to-Post pairing, so callers don't repeat the type
    // arguments.
    interface Listener : LocalLoader.Listener<String, Post>
}
