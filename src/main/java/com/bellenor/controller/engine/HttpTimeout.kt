package com.bellenor.controller.engine

/**
 * Http timeout data class.
 */
data class HttpTimeout(
    val connectTimeoutSeconds: Int,
    val readTimeoutSeconds: Int,
    val writeTimeoutSeconds: Int
)
