package com.bellenor.loader.request

/**
 * Decides what a new load does when a load for the same DataTarget is still active;
 * DefaultRequestOptions defaults to APPEND.
 */
enum class ExistingLoadPolicy {
    /**
     * Append the new load after the ongoing load, with same [com.bellenor.loader.target.DataTarget].
     *
     * Parallel loads are allowed.
     */
    APPEND,

    /**
     * If there is an ongoing load with the same [com.bellenor.loader.target.DataTarget], keeps the ongoing load and cancel new request.
     */
    KEEP,

    /**
     * If there is an ongoing load with the same [com.bellenor.loader.target.DataTarget], cancel it and replace its [com.bellenor.loader.target.DataTarget] with the new load.
     *
     * The result is still delivered to the old target, with whatever [Deferred] [Disposable] returned when load is initiated.
     */
    REPLACE,

    /**
     * If there is an ongoing load with same [com.bellenor.loader.target.DataTarget], ignore new load entirely.
     *
     * The new load handles the [com.bellenor.loader.target.DataTarget] like the ongoing load,
     * except if the ongoing load happened to have different [ExistingLoadPolicy],
     * which is the same as [KEEP] at this point.
     */
    IGNORE,
}
