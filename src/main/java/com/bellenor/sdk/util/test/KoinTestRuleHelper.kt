package com.bellenor.sdk.util.test

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.bellenor.sdk.config.BuildConfig
import com.bellenor.sdk.config.ServerConfig
import com.bellenor.sdk.di.DiContainer
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.di.module.appModule
import com.bellenor.sdk.domain.model.Server
import org.koin.core.module.Module

@VisibleForTesting
class KoinTestRuleHelper(private val context: Context) {
  fun start(isAuthDisabled: Boolean, vararg modules: Module) {
    // Staging
    BuildConfig.production = false
    BuildConfig.debug = true
    BuildConfig.autoTest = true

    ServerConfig.defaultServer =
        Server(
            key = "staging",
            url = "https://api-staging.example/",
        )

    val newModules = listOf(appModule(context, true, isAuthDisabled), *modules)
    SdkKoin.start(newModules)
    // Created only after Koin has started.
    DiContainer.instance = DiContainer()
  }

  fun stop() {
    // Reverse of start: the container is dropped before Koin stops.
    DiContainer.instance = null
    SdkKoin.stop()
  }
}
