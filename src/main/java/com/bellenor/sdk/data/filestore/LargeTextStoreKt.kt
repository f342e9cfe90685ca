/*
 * Declares a text prefix and an inline size limit of 262,144 bytes (256 KiB) for other code to
 * use.
 */
@file:JvmName("LargeTextStoreKt")

package com.bellenor.sdk.data.filestore

internal const val LARGE_TEXT_PREFIX = "large_text:"

internal const val MAX_INLINE_BYTES = 256 * 1024
