package com.bellenor.di

import com.bellenor.sdk.data.database.MainDatabase
import com.bellenor.sdk.di.SdkKoin

import org.koin.core.component.inject

/**
 * Provides the [MainDatabase] instance from the SDK's Koin context.
 */
internal object KoinDelegate {

    @JvmStatic
    val sdkMainDatabase: MainDatabase by SdkKoin.inject()
}
