/*
 * Sets up and tears down the SDK's dependency injection for tests. start forces staging build
 * flags and a staging default server, starts SdkKoin with appModule plus any extra modules, then
 * installs a fresh DiContainer. stop works in reverse order: it clears the container, then stops
 * SdkKoin.
 */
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
    BuildConfig.isProduction = false
    BuildConfig.isDebug = true
    BuildConfig.isAutoTest = true

    ServerConfig.defaultServer =
        Server(
            name = "staging",
            hostUrl = "https://api-staging.example/",
        )

    val newModules = appModule(context, true, isAuthDisabled) + modules
    SdkKoin.start(newModules)
    DiContainer.setInstance(DiContainer())
  }

  fun stop() {
    DiContainer.setInstance(null)
    SdkKoin.stop()
  }
}
