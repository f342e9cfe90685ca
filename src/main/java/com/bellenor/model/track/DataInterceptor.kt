package com.bellenor.model.track

interface DataInterceptor<T> {

    fun isBusy(): Boolean

    suspend fun intercept(data: T?): Boolean
}
