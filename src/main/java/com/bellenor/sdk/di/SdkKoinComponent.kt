package com.bellenor.sdk.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Subclasses resolve from SdkContext instead of Koin's global context.
 */
abstract class SdkKoinComponent : KoinComponent {

    /**
     * The default way to DI in the SDK. This will be taken from the SDK's [SdkContext].
     */
    override fun getKoin(): Koin = SdkContext.get()
}
