/*
 * Adds shortcuts that turn a key, a target or a TargetContainer, and a caller's builder block into
 * a DataRequest. They then pass it to the loader's enqueue or execute. Each shortcut sets key,
 * target and the loader's defaults first, then applies the caller's block, so the block can
 * override any of them. A cancel helper stops active work for reusable targets.
 */
package com.bellenor.loader

import com.bellenor.loader.request.ActiveJobs
import com.bellenor.loader.request.DataRequest
import com.bellenor.loader.request.DataResult
import com.bellenor.loader.request.Disposable
import com.bellenor.loader.target.DataTarget
import com.bellenor.loader.target.Reusable
import com.bellenor.loader.target.TargetContainer

/**
 * Only Reusable targets are tracked by ActiveJobs. Cancelling any other target does nothing.
 */
fun DataTarget<*>.cancel() {
    if (this is Reusable) {
        ActiveJobs.cancel(this)
    }
}

// 加载请求
fun <Key : Any, Data : Any> DataLoader<Key, Data>.enqueue(
    key: Key?,
    container: TargetContainer<Key, Data>,
    builder: DataRequest.Builder<Key, Data>.() -> Unit = { }
): Disposable<Data> {
    // The container supplies the target that belongs to this key, and the key may be null.
    val target = container[key]
    val requestBuilder = DataRequest.Builder<Key, Data>()
        .key(key)
        .target(target)
        .defaults(defaults)
    // The caller's block runs last, so its settings replace the key, target or defaults set above.
    builder(requestBuilder)
    return enqueue(requestBuilder.build())
}

/**
 * With no target given, the request is built with a null target.
 */
fun <Key : Any, Data : Any> DataLoader<Key, Data>.enqueue(
    key: Key?,
    target: DataTarget<Data>? = null,
    builder: DataRequest.Builder<Key, Data>.() -> Unit = { }
): Disposable<Data> {
    val requestBuilder = DataRequest.Builder<Key, Data>()
        .key(key)
        .target(target)
        .defaults(defaults)
    builder(requestBuilder)
    return enqueue(requestBuilder.build())
}

// 执行请求
suspend fun <Key : Any, Data : Any> DataLoader<Key, Data>.execute(
    key: Key?,
    container: TargetContainer<Key, Data>,
    builder: DataRequest.Builder<Key, Data>.() -> Unit = { }
): DataResult<Data> {
    // The target is looked up the same way as in the container form of enqueue, but the request is
    // run with execute.
    val target = container[key]
    val requestBuilder = DataRequest.Builder<Key, Data>()
        .key(key)
        .target(target)
        .defaults(defaults)
    builder(requestBuilder)
    return execute(requestBuilder.build())
}

suspend fun <Key : Any, Data : Any> DataLoader<Key, Data>.execute(
    key: Key?,
    target: DataTarget<Data>? = null,
    builder: DataRequest.Builder<Key, Data>.() -> Unit = { }
): DataResult<Data> {
    val requestBuilder = DataRequest.Builder<Key, Data>()
        .key(key)
        .target(target)
        .defaults(defaults)
    builder(requestBuilder)
    return execute(requestBuilder.build())
}

// 加载请求
fun <Key : Any, Data : Any> DataTarget<Data>.load(
    key: Key?,
    dataLoader: DataLoader<Key, Data>,
    builder: DataRequest.Builder<Key, Data>.() -> Unit = { }
): Disposable<Data> {
    // The receiver becomes the request's target, and the given loader supplies both the defaults
    // and the enqueue call.
    val requestBuilder = DataRequest.Builder<Key, Data>()
        .key(key)
        .target(this)
        .defaults(dataLoader.defaults)
    builder(requestBuilder)
    return dataLoader.enqueue(requestBuilder.build())
}
