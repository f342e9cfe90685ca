/*
 * Pairs an optional value with a loading, success or error status and an optional error, built
 * through the companion factories.
 */
package com.bellenor.model.track

data class Resource<T>(
    val status: Status,
    val data: T?,
    val error: Throwable? = null
) {
    fun isFinished(): Boolean {
        return status != Status.LOADING
    }

    fun isInitialLoading(): Boolean {
        // True only while loading with no earlier data, such as a first fetch.
        return status == Status.LOADING && data == null
    }

    enum class Status { LOADING, SUCCESS, ERROR }

    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data)
        }

        fun <T> error(error: Throwable?, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, error)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data)
        }
    }
}
