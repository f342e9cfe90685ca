/*
 * Resolves a store name to an absolute okio path under the filestore folder of the app files
 * directory, taking the Context from the SDK Koin container.
 */
@file:JvmName("FileStoreKt")

package com.bellenor.sdk.data.filestore

import android.content.Context

import com.bellenor.sdk.di.SdkKoin

import okio.Path
import okio.Path.Companion.toOkioPath

internal fun getStorePath(path: String): Path {
    val context = SdkKoin.koin.get<Context>()
    return context.filesDir.resolve("filestore/$path").absoluteFile.toOkioPath()
}
