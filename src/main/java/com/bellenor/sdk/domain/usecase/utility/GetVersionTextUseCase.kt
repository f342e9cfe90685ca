/*
 * Builds a version label by formatting the app's versionName and versionCode into a string
 * resource. Non-production builds also get the server name and API level appended.
 */
package com.bellenor.sdk.domain.usecase.utility

import android.content.Context
import androidx.annotation.StringRes
import com.bellenor.sdk.config.ServerConfig
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class GetVersionTextUseCase(
  private val isProduction: Boolean,
  @StringRes private val versionTextRes: Int
) : ActionUseCase<String>() {
  private val context: Context by SdkKoin.inject()

  override suspend fun execute(): String =
      runCatching {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // With versionName 1.4 and code 12, the argument is "1.4 (12)". The else branch runs
            // to the end of the line, so production adds nothing.
            context.getString(
                versionTextRes, "${packageInfo.versionName} (${packageInfo.versionCode})") +
                if (isProduction) "" else ";  " + "Server: " + ServerConfig.serverName + ";  API: 2.7.11"
          }
          .getOrDefault("")
}
